/*
 * Touch-driven screen that maps each released touch to a fixed screen box. Depending on the box,
 * it switches to a new GameScreen, starts an activity by action name, or opens the system share
 * chooser. Every activity launch is wrapped in a Runnable and posted to the activity's UI thread
 * through Assets.samplegame. paint draws nothing, and the back key ends the process at once.
 */
package com.zalvevik.chainreaction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Input;
import com.zalvevik.framework.Screen;

import java.util.List;

public class SocialMenu extends Screen {

	Paint paint;

	SocialMenu(Game game) {
		super(game);
		paint = new Paint();
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	/**
	 * Sends a plain-text message containing the store listing address through a chooser titled
	 * "Share via", so the user picks the target app.
	 */
	public void Share() {
		Runnable runnable = new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT,
						"Play Gulel in Android:\nhttps://play.google.com/store/apps/details?id=com.zalvevik.chainreaction");
				Assets.samplegame.startActivity(Intent.createChooser(intent, "Share via"));
			}
		};
		Assets.samplegame.runOnUiThread(runnable);
	}

	/**
	 * Starts the activity registered for the HOMEACTIVITY action string, posted to the UI thread.
	 */
	public void updateView() {
		Runnable runnable = new Runnable() {
			public void run() {

				Intent intent = new Intent("com.zalvevik.chainreaction.HOMEACTIVITY");
				Assets.samplegame.startActivity(intent);

			}

		};

		Assets.samplegame.runOnUiThread(runnable);
	}

	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		// Only touch-up events trigger actions. Boxes are tested in order and the first match wins,
		// so an empty branch still absorbs the touch and the boxes after it are never checked.
		for (int j = 0; j < len; j++) {
			Input.TouchEvent event = touchEvents.get(j);

			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// For this box, a touch released at x 341 to 458 and y 231 to 268 replaces this
				// screen with a fresh GameScreen.
				if (inBounds(event, 340, 230, 120, 40)) {
					game.setScreen(new GameScreen(game));
				} else if (inBounds(event, 330, 285, 145, 40)) {
				} else if (inBounds(event, 320, 338, 165, 45)) {
					updateView();
				} else if (inBounds(event, 350, 395, 120, 40)) {
				} else if (inBounds(event, 35, 420, 100, 40)) {
					Share();

				} else if (inBounds(event, 15, 17, 185, 40)) {

				}
			} else {
				if (inBounds(event, 670, 420, 100, 40)) {
				}
			}
		}
	}

	/**
	 * Edges are exclusive. A box at x=35 with width 100 accepts event.x from 36 to 133 only.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Dialog with the text, then Browse above Download. Download only closes the dialog.
	 */
	public void showmenu(final String title, String text, final int position) {
		final Dialog dialog = new Dialog(Assets.samplegame);
		LinearLayout layout = new LinearLayout(Assets.samplegame);
		layout.setOrientation(LinearLayout.VERTICAL);
		final TextView tv = new TextView(Assets.samplegame);

		tv.setText(text);
		dialog.setTitle(title);
		final Button downloadButton = new Button(Assets.samplegame);

		downloadButton.setText("Download");
		downloadButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		final Button browseButton = new Button(Assets.samplegame);

		browseButton.setText("Browse");
		browseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					// Starts the activity for the EPAPER action and then closes the dialog. If
					// startActivity throws, the exception is swallowed and the dialog stays open.
					Intent intent = new Intent("com.zalvevik.gujaratnews.EPAPER");
					 Assets.samplegame.startActivity(intent);
					dialog.dismiss();
				} catch (Exception e) {

				}
			}
		});
		layout.addView(tv);
		layout.addView(browseButton);
		layout.addView(downloadButton);
		dialog.setContentView(layout);

		dialog.show();
	}

	public void paint(float deltaTime) {
		
	}

	public void pause() {

	}

	public void resume() {

	}

	public void dispose() {

	}

	@Override
	public void backButton() {
		// Ends the app's process directly, with no confirmation dialog.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
