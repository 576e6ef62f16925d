/*
 * Loads music tracks and sound effects from the app's assets; each track gets its own MediaPlayer,
 * while all effects share one SoundPool.
 */
package com.zalvevik.framework.implementation;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.zalvevik.framework.Audio;
import com.zalvevik.framework.Music;
import com.zalvevik.framework.Sound;

import java.io.IOException;

/**
 * Sounds and music from the assets folder.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	/**
	 * Shared by every effect, with at most 20 playing at once.
	 */
	SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(Activity activity) {
		assets = activity.getAssets();
	}

	@Override
	public Music createMusic(String filename) {
		try {
			return new AndroidMusic(assets.openFd(filename));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	@Override
	public Sound createSound(String filename) {
		try {
			// The second argument of load is the priority; the returned id is what AndroidSound
			// later plays.
			return new AndroidSound(soundPool, soundPool.load(assets.openFd(filename), 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
