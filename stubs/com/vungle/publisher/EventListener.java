// Stand-in for the Vungle SDK's ad event listener.
package com.vungle.publisher;

public interface EventListener {

	void onAdEnd(boolean pWasSuccessfulView, boolean pWasCallToActionClicked);

	void onAdStart();

	void onAdUnavailable(String pReason);

	void onAdPlayableChanged(boolean pIsAdPlayable);

	void onVideoView(boolean pIsCompletedView, int pWatchedMillis, int pVideoDurationMillis);
}
