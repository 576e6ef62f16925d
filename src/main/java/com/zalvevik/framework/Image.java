/*
 * Size in pixels of a picture that graphics has loaded.
 */
package com.zalvevik.framework;

public interface Image {
	public int getWidth();

	public int getHeight();
}
