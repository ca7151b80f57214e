// Stand-in for the Vungle SDK's ad config: the incentivized flag changes nothing here.
package com.vungle.publisher;

public class AdConfig {

	public void setIncentivized(boolean pIncentivized) {
	}
}
