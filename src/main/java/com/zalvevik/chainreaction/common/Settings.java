/*
 * Settings overlay backed by shared preferences. On each touch release, update either closes the
 * overlay by clearing MainMenuScreen.settings_clicked, flips the sound, music or bomb boolean, or
 * stores the tapped background swatch index. draw re-reads the three booleans every frame, using
 * the same defaults as update, and highlights the swatch held in the cached background field.
 */
package com.zalvevik.chainreaction.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.chainreaction.Assets;
import com.zalvevik.chainreaction.MainMenuScreen;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.implementation.AndroidGame;

import java.util.ArrayList;
import java.util.List;

public class Settings {
	private int soundX = 100;
	private int soundY = 200;
	private int swatchX = 100;
	private int swatchY = 200 + 180;

	private int musicX = 240;
	private int musicY = 200;

	private int bombX = 360;
	private int bombY = 200;
	private int closeX = 410;
	private int closeY = 85;
	/**
	 * Index into backgroundColors. It is read when the object is built, and a missing key means 0.
	 */
	int background = AndroidGame.prefs.getInt("background", 0);

	Paint paint = new Paint();

	/**
	 * List order matches the swatch order: 0 black, 1 gray, 2 light gray, 3 white.
	 */
	ArrayList<Integer> backgroundColors;

	public Settings() {
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		backgroundColors = new ArrayList<Integer>();
		backgroundColors.add(Color.BLACK);
		backgroundColors.add(Color.GRAY);
		backgroundColors.add(Color.LTGRAY);
		backgroundColors.add(Color.WHITE);
	}

	public void update() {

		try {
			List<TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();

			int len = touchEvents.size();
			for (int j = 0; j < len; j++) {
				TouchEvent event = touchEvents.get(j);

				if (event.type == TouchEvent.TOUCH_DOWN) {

				}
				if (event.type == TouchEvent.TOUCH_DRAGGED) {

				}
				if (event.type == TouchEvent.TOUCH_UP) {
					// The close icon is tested first, then each toggle, and a release on none of
					// them falls through to the swatch row.
					if (Methods.inBounds(event, closeX, closeY, Assets.close.getWidth(), Assets.close.getHeight())) {

						MainMenuScreen.settings_clicked = false;

					} else if (Methods.inBounds(event, soundX, soundY, Assets.soundon.getWidth(),
							Assets.soundon.getHeight())) {
						Assets.click.play(0.5f);
						// The default of true matches draw's, so on a fresh install the icon shows
						// on and the first tap stores false.
						if (AndroidGame.prefs.getBoolean("sound", true)) {
							AndroidGame.prefsEditor.putBoolean("sound", false);
							AndroidGame.prefsEditor.commit();
						} else {
							AndroidGame.prefsEditor.putBoolean("sound", true);
							AndroidGame.prefsEditor.commit();
						}

					}
					else if (Methods.inBounds(event, musicX, musicY, Assets.soundon.getWidth(),
							Assets.soundon.getHeight())) {
						// Music defaults to false in both update and draw, so its first tap stores
						// true. Its hit box uses the soundon image size.
						Assets.click.play(0.5f);
						if (AndroidGame.prefs.getBoolean("music", false)) {
							AndroidGame.prefsEditor.putBoolean("music", false);
							AndroidGame.prefsEditor.commit();
						} else {
							AndroidGame.prefsEditor.putBoolean("music", true);
							AndroidGame.prefsEditor.commit();
						}

					}
					else if (Methods.inBounds(event, bombX, bombY, Assets.soundon.getWidth(),
							Assets.soundon.getHeight())) {
						// Bomb toggles like sound, with a default of true.
						Assets.click.play(0.5f);
						if (AndroidGame.prefs.getBoolean("bomb", true)) {
							AndroidGame.prefsEditor.putBoolean("bomb", false);
							AndroidGame.prefsEditor.commit();
						} else {
							AndroidGame.prefsEditor.putBoolean("bomb", true);
							AndroidGame.prefsEditor.commit();
						}
					} else {
						// background colour swatches
						int pi = 0;
						// Four swatches 60 px apart at x = 100, 160, 220 and 280, for values 0 to
						// 3. A wider loop needs more entries in backgroundColors, or the get in
						// draw throws.
						for (int i = 0; i < 240; i += 60) {
							{
								if (Methods.inBounds(event, swatchX + i, swatchY, Assets.playerson.getWidth(),
										Assets.playerson.getHeight())) {

									Assets.click.play(0.5f);

									AndroidGame.prefsEditor.putInt("background", pi);
									AndroidGame.prefsEditor.commit();
								}
								pi += 1;
							}
						}

						// Re-read after the loop so the cached field follows the stored value;
						// when no swatch was hit it stays as it was.
						background = AndroidGame.prefs.getInt("background", 0);
					}
				}

				// This is set for every event, so the overlay repaints on each frame that had
				// touches.
				MainMenuScreen.needPaint = true;
			}
		} catch (Exception e) {

		}
	}

	public void draw(Graphics g) {
		g.drawRect(0, 0, 480, 800, Color.BLACK, 100);
		g.drawRect(10, 80, 460, 510, Color.WHITE, 240);
		g.drawImage(Assets.close, closeX, closeY);
		 // Toggle icons read preferences on every draw, while the swatch highlight uses the cached
		 // background field.
		 if(AndroidGame.prefs.getBoolean("sound", true))
		 g.drawImage(Assets.soundon, soundX, soundY);
		 else
		 g.drawImage(Assets.soundoff, soundX, soundY);
		
		 g.drawString("Background :", swatchX, swatchY - 30, Color.BLACK, paint);
		
		 int pi = 0;
		 for (int i = 0; i < 240; i += 60) {
		 if (background == pi ){
		
		
		 g.drawImage(Assets.playerson, swatchX + i, swatchY);
		 }
		 else{
		 g.drawImage(Assets.playersoff, swatchX + i, swatchY);
		 }
		
		 // The colour fill is inset 10 px into the swatch image. For example, background 2
		 // highlights the swatch at x = 220 and fills it with light gray.
		 g.drawRect(swatchX+i+10, swatchY+10, 40, 45,backgroundColors.get(pi),255);
		
		 pi += 1;
		 }
		 if(AndroidGame.prefs.getBoolean("music", false))
		 g.drawImage(Assets.musicon, musicX, musicY);
		 else
		 g.drawImage(Assets.musicoff, musicX, musicY);
		
		 if(AndroidGame.prefs.getBoolean("bomb", true))
		 g.drawImage(Assets.bombon, bombX, bombY);
		 else
		 g.drawImage(Assets.bomboff, bombX, bombY);

	}

}
