package com.zalvevik.framework.implementation;

import android.media.SoundPool;

import com.zalvevik.framework.Sound;

/**
 * A sound effect, silent while the "sound" setting is off.
 */
public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		if (AndroidGame.prefs.getBoolean("sound", true))
			soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
