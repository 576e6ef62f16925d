/*
 * A short effect, played at a volume from 0 to 1.
 */
package com.zalvevik.framework;

public interface Sound {
	public void play(float volume);
}
