/*
 * Drives the app in Robolectric as a user would. The constructor builds MainActivity and takes it
 * to resumed, and the methods press the screen and the back key, let main-looper time pass, and
 * read back the engine's current scene and frame. screen() returns the frame as text, and
 * tap(String) looks in it for lines of the form "name [x,y wxh]" or "name#n [x,y wxh]" to find
 * where to touch, so tests can name regions instead of giving coordinates. events() returns what
 * was logged under a tag, which is where the analytics classes used in tests write their events.
 */
package com.talnovel.defender;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.kk.entity.scene.Scene;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * The host in tests and the example: the phone that starts MainActivity, and the user's finger and back key.
 */
public class Phone {

	/**
	 * Kept so tests can drive the lifecycle after setup, such as pausing, stopping and destroying
	 * the activity.
	 */
	public final ActivityController<MainActivity> mController;
	public final MainActivity mActivity;

	public Phone() {
		// Log lines are printed to standard output as well as kept, so a failing test shows what
		// the app logged.
		ShadowLog.stream = System.out;
		// Every data source gets media info (a length of 600000 ms, no preparation delay), so the
		// app can set up its sounds and music without Robolectric rejecting an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// setup() runs create, start, post-create and resume and makes the activity visible, so it
		// is on screen when the constructor returns.
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
	}

	public void tap(float pX, float pY) {
		View view = mActivity.getEngine().getView();
		// Down and up share the down time, and the up's event time is 50 ms later, but both are
		// dispatched at once with no looper time between them; coordinates are in the view's own
		// pixels.
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pX, pY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pX, pY, 0));
	}

	/** taps the middle of the topmost region of that name on the screen */
	public void tap(String pRegionName) {
		// The frame lists regions in drawing order, so the search runs from the last line back to
		// take the one drawn on top.
		String[] lines = screen().split("\n");
		for (int i = lines.length - 1; i >= 0; i--) {
			// The name must be followed by " [" or "#", so a longer name that merely begins with
			// pRegionName is skipped.
			if (lines[i].startsWith(pRegionName + " [") || lines[i].startsWith(pRegionName + "#")) {
				// Everything through the last "[" and the "]" is removed and the rest is split at
				// spaces, commas and x. For example, "a [100,200 80x40]" gives 100, 200, 80 and
				// 40, and the tap lands at the centre, 140 by 220.
				String[] rect = lines[i].replaceAll(".*\\[|\\]", "").split("[ ,x]");
				tap(Float.parseFloat(rect[0]) + Float.parseFloat(rect[2]) / 2,
						Float.parseFloat(rect[1]) + Float.parseFloat(rect[3]) / 2);
				return;
			}
		}
		// When no line matches, the test fails with the whole frame in the message to show which
		// names are there.
		throw new AssertionError(pRegionName + " is not on the screen:\n" + screen());
	}

	public void back() {
		// Back is sent as a key down followed by a key up, the pair a real press gives.
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	public void waitSeconds(float pSeconds) {
		// Runs what the main looper has queued over that much fake time; 0.5 s becomes 500 ms, and
		// the cast drops any fraction of a millisecond.
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	public String screen() {
		return mActivity.getEngine().getFrame();
	}

	public Scene scene() {
		return mActivity.getEngine().getScene();
	}

	/** the level screen from the menu, with the sign-in dialog closed and the first-run guide done */
	public void openLevelScreen() {
		tap("menu_button_start");
		tap("comm_redbutton_shut");
		waitSeconds(0.5f);
		tap("checkpoint_checkpoint_guide");
		tap("comm_redbutton_shut");
	}

	/** what was sent to an event stand-in's log */
	public static String events(String pTag) {
		// Each logged message goes on its own line, in log order, with the message only; a tag
		// with nothing logged gives an empty string.
		StringBuilder events = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			events.append(item.msg).append('\n');
		}
		return events.toString();
	}
}
