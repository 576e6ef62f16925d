/*
 * Top-bar icons for share, help and settings. update takes one touch event from its caller, and
 * GamesMenu passes each release. It acts on the first icon that contains the event: share opens a
 * send chooser, while settings and help set the MainMenuScreen flags that Settings and Help clear
 * from their close icons. draw places the three icons along y = 10.
 */
package com.zalvevik.chainreaction.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.chainreaction.Assets;
import com.zalvevik.chainreaction.MainMenuScreen;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;

public class StatusBar {
	private static int settingX = 420;
	private static int settingY = 10;
	private static int shareX = 280;
	private static int shareY = 10;
	private static int helpX = 350;
	private static int helpY = 10;
	Paint paint = new Paint();

	public StatusBar() {
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
	}

	/**
	 * Posts loginToFacebook to the main thread.
	 */
	public void login() {
		Assets.samplegame.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Assets.samplegame.loginToFacebook();

			}
		});
	}

	public void update(TouchEvent event) {

		try {
			if (Methods.inBounds(event, shareX, shareY, Assets.share_ic.getWidth(), Assets.share_ic.getHeight())) {

				Assets.click.play(0.5f);
				Share();

			} else if (Methods.inBounds(event, settingX, settingY, Assets.settings_ic.getWidth(),
					Assets.settings_ic.getHeight())) {
				Assets.click.play(0.5f);

				MainMenuScreen.settings_clicked = true;

			} else if (Methods.inBounds(event, helpX, helpY, Assets.help.getWidth(), Assets.help.getHeight())) {
				Assets.click.play(0.5f);

				MainMenuScreen.help_clicked = true;

			}
		} catch (Exception e) {

		}
	}

	public void draw(Graphics g) {
		g.drawImage(Assets.settings_ic, settingX, settingY);
		g.drawImage(Assets.share_ic, shareX, shareY);
		g.drawImage(Assets.help, helpX, helpY);
	}

	public void Share()
	{
		
		 // Runs on the main thread through runOnUiThread. The plain-text message carries the store
		 // link, and Intent.createChooser lets the user pick the target app under the title "Share
		 // via".
		 Assets.samplegame.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                String url = "https://play.google.com/store/apps/details?id=com.example.chainreaction";
	                Intent intent = new Intent(Intent.ACTION_SEND);
	                intent.setType("text/plain");
	                intent.putExtra(Intent.EXTRA_TEXT, "Play Chain Reaction in Android:\n"+
	                url);
	                Assets.samplegame.startActivity(Intent.createChooser(intent, "Share via"));
	            }
	        });
	}
}
