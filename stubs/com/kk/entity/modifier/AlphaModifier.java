// Stand-in for the com.kk engine (no renderer): fades an entity over a duration.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class AlphaModifier extends SingleValueModifier {

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setAlpha(pValue);
	}
}
