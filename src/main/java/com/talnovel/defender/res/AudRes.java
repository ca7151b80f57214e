/*
 * Plays audio assets through Android's MediaPlayer. init keeps the application context, which
 * every later call needs to open assets and read the sound and music switches, so init must run
 * first. Each sound gets a new player per call, and that player frees itself on completion. Music
 * players are created once per path, set to loop and kept in MUSICS, so pauseMusic and later
 * playMusic calls reach the same player.
 */
package com.talnovel.defender.res;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.talnovel.defender.util.LogKlw;
import com.talnovel.defender.util.OptionsAudioData;

import java.io.IOException;
import java.util.HashMap;

/**
 * Sounds and music from assets, each by its path there.
 */
public class AudRes {

	private static Context sContext;
	private static final HashMap<String, MediaPlayer> MUSICS = new HashMap<String, MediaPlayer>();

	public static void init(Context pContext) {
		sContext = pContext.getApplicationContext();
		MUSICS.clear();
	}

	/**
	 * Opens the path inside the app's assets and prepares the player synchronously; a path that is
	 * not an asset throws IOException to the caller.
	 */
	private static MediaPlayer create(String pPath) throws IOException {
		AssetFileDescriptor afd = sContext.getAssets().openFd(pPath);
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
		player.prepare();
		return player;
	}

	/**
	 * plays once while sound is on
	 */
	public static void playSound(String pPath) {
		if (!OptionsAudioData.isSoundOn(sContext)) {
			return;
		}
		try {
			MediaPlayer player = create(pPath);
			// Each sound releases its own player when it ends, so overlapping taps each play in
			// full.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer pPlayer) {
					pPlayer.release();
				}
			});
			player.start();
		} catch (IOException e) {
			LogKlw.d("sound " + pPath + ": " + e);
		}
	}

	/**
	 * plays in a loop while music is on
	 */
	public static void playMusic(String pPath) {
		// While music is off nothing is created or resumed; a track that is already playing is not
		// stopped by this check.
		if (!OptionsAudioData.isMusicOn(sContext)) {
			return;
		}
		try {
			MediaPlayer player = MUSICS.get(pPath);
			if (player == null) {
				player = create(pPath);
				player.setLooping(true);
				MUSICS.put(pPath, player);
			}
			// On a cached player, start resumes from where pauseMusic left it.
			player.start();
		} catch (IOException e) {
			LogKlw.d("music " + pPath + ": " + e);
		}
	}

	public static void pauseMusic(String pPath) {
		MediaPlayer player = MUSICS.get(pPath);
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}
}
