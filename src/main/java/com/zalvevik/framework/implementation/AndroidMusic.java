/*
 * Wraps one MediaPlayer over the asset's slice of the app package and prepares it at once.
 * isPrepared records whether start and seekTo may be called: stop clears it, and play prepares
 * again before it starts.
 */
package com.zalvevik.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zalvevik.framework.Music;

import java.io.IOException;

/**
 * A music track, which plays only while the "music" setting is on.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer = new MediaPlayer();
	boolean isPrepared;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		try {
			// The offset and length pick this one file out of the packed assets.
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
					assetDescriptor.getLength());
			prepare();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	private void prepare() throws IOException {
		mediaPlayer.prepare();
		isPrepared = true;
	}

	@Override
	public void play() {
		// The music setting counts as off when it was never stored; prefs must already have been
		// set by AndroidGame.onCreate.
		if (mediaPlayer.isPlaying() || !AndroidGame.prefs.getBoolean("music", false))
			return;
		try {
			if (!isPrepared)
				prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public void stop() {
		// A stopped MediaPlayer has to be prepared again before it can start.
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void seekBegin() {
		// seekTo is not valid on a stopped player, so it is skipped in that state.
		if (isPrepared)
			mediaPlayer.seekTo(0);
	}
}
