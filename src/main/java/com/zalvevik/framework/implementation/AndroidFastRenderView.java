package com.zalvevik.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zalvevik.framework.Screen;

/**
 * Runs the game loop on its own thread while the surface exists, and scales the frame buffer onto
 * the surface after each frame.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	AndroidGame game;
	Bitmap framebuffer;
	Thread renderThread;
	volatile boolean running;

	public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		getHolder().addCallback(this);
	}

	/** One step of the loop: the current screen's update, then its paint into the frame buffer. */
	public void frame(float deltaTime) {
		Screen screen = game.getCurrentScreen();
		screen.update(deltaTime);
		screen.paint(deltaTime);
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// In hundredths of a second, at most 3.15 after a stall.
			float deltaTime = Math.min((System.nanoTime() - startTime) / 10000000f, 3.15f);
			startTime = System.nanoTime();
			frame(deltaTime);
			Canvas canvas = getHolder().lockCanvas();
			if (canvas == null)
				continue;
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(framebuffer, null, dstRect, null);
			getHolder().unlockCanvasAndPost(canvas);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
