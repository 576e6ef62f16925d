/*
 * Draws onto the frame buffer through a single Canvas made in the constructor, so every call lands
 * in the bitmap that the render view later scales to the screen. Images are decoded from the
 * assets folder and wrapped as AndroidImage, the only Image type the draw methods accept.
 */
package com.zalvevik.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer. Images come from the assets folder.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Canvas canvas;
	/**
	 * Reused by drawRect and drawLine, so each call sets again the colour it needs.
	 */
	Paint paint = new Paint();
	Paint tint = new Paint();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Asks the decoder for 16-bit pixels to match the frame buffer.
		options.inPreferredConfig = Config.RGB_565;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null instead of throwing when the data is not an image.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidImage(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color, int alpha) {
		paint.setColor(color);
		// setColor has already set alpha from the colour, so this call must follow it to take
		// effect.
		paint.setAlpha(alpha);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawBallImage(Image image, int x, int y, int color) {
		// SRC_IN keeps each pixel's coverage from the bitmap and replaces its colour with the
		// given one.
		tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, tint);
	}

	@Override
	public void drawARGB(int a, int r, int g, int b) {
		canvas.drawARGB(a, r, g, b);
	}

	@Override
	public void drawString(String text, int x, int y, int color, Paint paint) {
		// Sets the colour on the caller's Paint, which keeps that colour after the call.
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);
	}
}
