/*
 * onCreate builds one 480x800 RGB_565 bitmap and hands it both to the render view, which shows it
 * scaled, and to the graphics that screens draw into; the first screen comes from the subclass's
 * getInitScreen. Settings live in one shared-preferences file held in static fields. setScreen
 * swaps the screen field, and the render thread reads that field every frame.
 */
package com.zalvevik.framework.implementation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.zalvevik.framework.Audio;
import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.framework.Screen;

/**
 * The activity behind Game: a 480x800 frame buffer that the render view shows, and the graphics,
 * input and audio that the screens use. The back key and pause / resume go to the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	/**
	 * Read statically by AndroidMusic and AndroidSound; null until onCreate has run.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	public static boolean adsEnabled = true;
	public static AdRequest adRequest;
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("highScore", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Config.RGB_565);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(this);
		// Ratio of buffer size to display size: on a display 1080 pixels wide, 480/1080 maps a
		// touch at x=540 to x=240.
		input = new AndroidInput(renderView, 480f / metrics.widthPixels, 800f / metrics.heightPixels);
		screen = getInitScreen();
		// The view is attached only after the first screen exists, because its surface starts the
		// render thread that uses that screen.
		setContentView(renderView);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		screen.pause();
		// dispose runs only when the activity is finishing, not on every pause.
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity by itself; the screen decides
		// what back does.
		screen.backButton();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public abstract Screen getInitScreen();
}
