package com.zalvevik.framework.implementation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalvevik.chainreaction.SampleGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches SampleGame as the host would, then plays the steps given in
 * -Dsteps: "x,y" taps in 480x800 game coordinates, and "back" for the back key. Between steps the
 * game loop runs through the render view's frame, and the frame buffer goes to
 * target/start/step-N.png after each step (step-0 after the launch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// The host's media: every track is half a second long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		AndroidGame game = Robolectric.buildActivity(SampleGame.class).setup().get();
		File folder = new File("target/start");
		folder.mkdirs();
		for (File old : folder.listFiles())
			old.delete();
		String steps = System.getProperty("steps", "").trim();
		String[] list = steps.isEmpty() ? new String[0] : steps.split("\\s+");
		for (int n = 0; n <= list.length; n++) {
			if (n > 0) {
				String step = list[n - 1];
				if (step.equals("back")) {
					game.onBackPressed();
				} else {
					String[] xy = step.split(",");
					touch(game, MotionEvent.ACTION_DOWN, xy);
					touch(game, MotionEvent.ACTION_UP, xy);
				}
			}
			for (int i = 0; i < 60; i++)
				game.renderView.frame(1);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			File png = new File(folder, "step-" + n + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				game.renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("step " + n + ": " + png);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing())
				System.out.println("  dialog showing: " + shadowOf(dialog).getTitle());
			Intent started;
			while ((started = shadowOf(game).getNextStartedActivity()) != null)
				System.out.println("  started: " + started + " " + started.getExtras());
		}
	}

	private static void touch(AndroidGame game, int action, String[] xy) {
		float scaleX = ((AndroidInput) game.input).scaleX, scaleY = ((AndroidInput) game.input).scaleY;
		long now = SystemClock.uptimeMillis();
		game.renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				Integer.parseInt(xy[0]) / scaleX, Integer.parseInt(xy[1]) / scaleY, 0));
	}
}
