/*
 * Drawing calls the screens make, all in frame-buffer pixel coordinates, plus loading the images
 * that drawImage and drawBallImage take.
 */
package com.zalvevik.framework;

import android.graphics.Paint;

public interface Graphics {
	public static enum ImageFormat {
		RGB565
	}

	public Image newImage(String fileName, ImageFormat format);

	/**
	 * The alpha, from 0 to 255, takes the place of the colour's own alpha.
	 */
	public void drawRect(int x, int y, int width, int height, int color, int alpha);

	public void drawLine(int x, int y, int x2, int y2, int color);

	public void drawImage(Image image, int x, int y);

	/** Draws the image tinted in the given colour. */
	public void drawBallImage(Image image, int x, int y, int color);

	public void drawARGB(int a, int r, int g, int b);

	public void drawString(String text, int x, int y, int color, Paint paint);
}
