// Stand-in for the Vungle SDK: no ad network, no ad is playable unless a test says so.
package com.vungle.publisher;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VunglePub {

	private static final VunglePub INSTANCE = new VunglePub();

	private final List<EventListener> mListeners = new CopyOnWriteArrayList<EventListener>();
	private volatile boolean mPlayable;

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context pContext, String pAppId) {
	}

	public void setEventListeners(EventListener... pListeners) {
		mListeners.clear();
		mListeners.addAll(Arrays.asList(pListeners));
	}

	public void clearEventListeners() {
		mListeners.clear();
	}

	public boolean isAdPlayable() {
		return mPlayable;
	}

	/**
	 * Listeners are called synchronously, and onAdEnd never follows onAdStart here, unlike the
	 * real SDK, which reports the end once the ad closes.
	 */
	public void playAd(AdConfig pConfig) {
		for (EventListener tListener : mListeners) {
			if (mPlayable) {
				tListener.onAdStart();
			} else {
				tListener.onAdUnavailable("No ad available");
			}
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	// Test hook: only tests call it.
	public void setAdPlayableForTest(boolean pPlayable) {
		mPlayable = pPlayable;
		for (EventListener tListener : mListeners) {
			tListener.onAdPlayableChanged(pPlayable);
		}
	}

	// Test hook: only tests call it.
	public void endAdForTest(boolean pWatched, boolean pClicked) {
		for (EventListener tListener : mListeners) {
			tListener.onAdEnd(pWatched, pClicked);
		}
	}
}
