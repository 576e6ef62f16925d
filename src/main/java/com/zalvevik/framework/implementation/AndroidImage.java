/*
 * Wraps a decoded Bitmap; AndroidGraphics casts every Image to this class to reach the bitmap.
 */
package com.zalvevik.framework.implementation;

import android.graphics.Bitmap;

import com.zalvevik.framework.Image;

public class AndroidImage implements Image {
	Bitmap bitmap;

	public AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
