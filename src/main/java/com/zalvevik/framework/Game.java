/*
 * Gives screens their input, graphics and audio, and switches the current screen.
 */
package com.zalvevik.framework;

public interface Game {

	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);
}
