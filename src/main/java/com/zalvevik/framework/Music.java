/*
 * Controls for one music track: play, pause, stop, looping, volume and rewind.
 */
package com.zalvevik.framework;

public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public void seekBegin();
}
