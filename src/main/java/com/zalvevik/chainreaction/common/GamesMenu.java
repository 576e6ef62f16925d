/*
 * Game menu panel driven from the frame's touch events. Each touch-down highlights the first
 * button that contains it. Each release first clears every highlight and passes the event to
 * MainMenuScreen.statusbar. When MainMenuScreen.gulel_clicked is set, the release then acts on the
 * layout chosen by multiGulel_clicked: the online submenu or local play with a player-count picker
 * stored in shared preferences. draw reads the same flags and the players field, so layout and hit
 * rectangles stay in step.
 */
package com.zalvevik.chainreaction.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.google.android.gms.games.Games;
import com.zalvevik.chainreaction.Assets;
import com.zalvevik.chainreaction.GameApplication;
import com.zalvevik.chainreaction.GameScreen;
import com.zalvevik.chainreaction.MainMenuScreen;
import com.zalvevik.chainreaction.SampleGame;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.implementation.AndroidGame;

import java.util.List;

public class GamesMenu {
	private static int gamedivX = 210;
	private static int gamedivY = 190;

	private static int backX = 10;
	private static int backY = 10;
	/**
	 * Top-left of the promo image; the release hit test uses this point with that image's size.
	 */
	public int promoX = 400;
	public int promoY = 350;

	private static int scoreX = 330;
	private static int scoreY = 440;

	private int playersX = 30;
	private int playersY = 500;
	private int AIX = 210;
	private int AIY = 430;
	/**
	 * Selected player count. It is read from preferences when the menu is built, with 2 for a
	 * missing key, and re-read after player-count taps so that draw highlights the matching
	 * button.
	 */
	int players = AndroidGame.prefs.getInt("players", 2);

	int buttonY = 250;
	int buttonX = 150;
	/**
	 * Buttons that share coordinates overlap across the two layouts: Play and Play Online at y =
	 * 250, Online and Invite at y = 325, and Invitations at y = 400. The last two arguments place
	 * the label.
	 */
	MyButton playButton = new MyButton("Play", buttonX, buttonY, 55, 35);

	MyButton playOnlineButton = new MyButton("Play Online", buttonX, buttonY, 15, 35);
	MyButton MultiplayButton = new MyButton("Online", buttonX, buttonY + 75, 55, 35);
	MyButton InviteButton = new MyButton("Invite", buttonX, buttonY + 75, 55, 35);
	MyButton InvitationsButton = new MyButton("Invitations", buttonX, buttonY + 150, 15, 35);

	Paint paint = new Paint();

	public GamesMenu() {
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
	}

	public void login() {
		Assets.samplegame.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Assets.samplegame.loginToFacebook();

			}
		});
	}

	public void update() {
		try {
			List<TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();

			int len = touchEvents.size();
			for (int j = 0; j < len; j++) {
				TouchEvent event = touchEvents.get(j);

				if (event.type == TouchEvent.TOUCH_DOWN) {

					// Every button is hit-tested with the Qplay image size, which matches the
					// image MyButton draws at its X, Y.
					if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(),
							Assets.Qplay.getHeight())) {
						playButton.pressed = true;
						playOnlineButton.pressed = true;
					} else if (Methods.inBounds(event, MultiplayButton.X, MultiplayButton.Y, Assets.Qplay.getWidth(),
							Assets.Qplay.getHeight())) {
						MultiplayButton.pressed = true;

					} else if (Methods.inBounds(event, InvitationsButton.X, InvitationsButton.Y, Assets.Qplay.getWidth(),
							Assets.Qplay.getHeight())) {
						InvitationsButton.pressed = true;
					} else if (Methods.inBounds(event, InviteButton.X, InviteButton.Y, Assets.Qplay.getWidth(),
							Assets.Qplay.getHeight())) {
						InviteButton.pressed = true;
					}
				}
				if (event.type == TouchEvent.TOUCH_DRAGGED) {

				}
				// Clearing all pressed flags first means a release anywhere removes the highlight,
				// even off the button.
				if (event.type == TouchEvent.TOUCH_UP) {
					playButton.pressed = false;
					playOnlineButton.pressed = false;
					MultiplayButton.pressed = false;
					InviteButton.pressed = false;
					InvitationsButton.pressed = false;
					// The status bar hit-tests its own icons with this same release event.
					MainMenuScreen.statusbar.update(event);
					// The store launch is posted to the main thread. If no app handles the market:
					// URI, startActivity throws ActivityNotFoundException and the web store
					// address is opened instead.
					if (Methods.inBounds(event, promoX, promoY, Assets.gulel2.getWidth(), Assets.gulel2.getHeight())) {
						Assets.click.play(0.5f);
						Assets.samplegame.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								try {
									Assets.samplegame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
											"market://details?id=com.example.gulelgames")));

								} catch (ActivityNotFoundException e) {
									Assets.samplegame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
											"https://play.google.com/store/apps/details?id=com.example.gulelgames")));
								}

							}
						});

					}
					if (MainMenuScreen.gulel_clicked) {
						GameApplication.GAME="Atomic Reaction";
						if (MainMenuScreen.multiGulel_clicked) {

							// Back clears the flag, so the next draw shows the local layout again.
							if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(),
									Assets.back_ic.getHeight())) {
								Assets.click.play(0.5f);
								MainMenuScreen.multiGulel_clicked = false;

							} else if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(),
									Assets.Qplay.getHeight())) {

								// Play Online reuses playButton's rectangle, which sits where Play
								// Online is drawn. Without Google sign-in, this tap starts sign-in
								// rather than a game.
								AndroidGame.prefsEditor.putInt("mode", 0);
								AndroidGame.prefsEditor.commit();
								if (Assets.samplegame.isGoogleSignedIn()) {
									Assets.samplegame.startQuickGame();

								} else
									Assets.samplegame.GoogleSignIn();
							}

							else if (Methods.inBounds(event, InviteButton.X, InviteButton.Y, Assets.Qplay.getWidth(),
									Assets.Qplay.getHeight())) {
								Assets.click.play(0.5f);

								// Opponent picker allowing 1 to 3 opponents. The wait screen is
								// set before the picker opens, and the result returns to the
								// activity's onActivityResult under request code 10000.
								Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(
										Assets.samplegame.getApiClient(), 1, 3);

								Assets.samplegame.switchToWaitScreen("Loading..");

								Assets.samplegame.startActivityForResult(intent, 10000);

							} else if (Methods.inBounds(event, InvitationsButton.X, InvitationsButton.Y,
									Assets.Qplay.getWidth(), Assets.Qplay.getHeight())) {
								Assets.click.play(0.5f);

								// The invitation inbox returns under request code 10001, so the
								// result handler must tell the two codes apart.
								Intent intent = Games.Invitations
										.getInvitationInboxIntent(Assets.samplegame.getApiClient());
								Assets.samplegame.startActivityForResult(intent, 10001);

							}

						}

						else {
							if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(),
									Assets.Qplay.getHeight())) {
								Assets.click.play(0.5f);

								// Local game: mode 0 is stored and mMultiplayer is cleared before
								// the new GameScreen is created.
								AndroidGame.prefsEditor.putInt("mode", 0);
								AndroidGame.prefsEditor.commit();
								Assets.samplegame.mMultiplayer = false;
								Assets.samplegame.setScreen(new GameScreen(Assets.samplegame));
							}

							else if (Methods.inBounds(event, MultiplayButton.X, MultiplayButton.Y,
									Assets.Qplay.getWidth(), Assets.Qplay.getHeight())) {
								MainMenuScreen.multiGulel_clicked = true;
								Assets.click.play(0.5f);
							} else if (Methods.inBounds(event, AIX, AIY, Assets.playerson.getWidth(),
									Assets.playerson.getHeight())) {
								Assets.click.play(0.5f);
								// The AI option stores 1 player and enables the CPU. players is
								// re-read so that draw highlights this button.
								AndroidGame.prefsEditor.putInt("players", 1);
								GameScreen.cpuEnabled = true;
								AndroidGame.prefsEditor.commit();
								players = AndroidGame.prefs.getInt("players", 2);
							} else {
								// player-count buttons for 2 to 8 players
								int pi = 2;
								// Seven buttons 60 px apart: i = 0..360 pairs with pi = 2..8, so
								// the button at x = 30 + i holds 2 + i/60. A tap at x = 160 falls
								// in i = 120 and stores 4 players. pi advances on every pass so it
								// stays paired with i.
								for (int i = 0; i < 420; i += 60) {
									{
										if (Methods.inBounds(event, playersX + i, playersY, Assets.playerson.getWidth(),
												Assets.playerson.getHeight())) {

											Assets.click.play(0.5f);
											GameScreen.cpuEnabled = false;
											AndroidGame.prefsEditor.putInt("players", pi);
											AndroidGame.prefsEditor.commit();
										}
										pi += 1;
									}
								}
								// Runs even when no button was hit, which leaves players unchanged.
								players = AndroidGame.prefs.getInt("players", 2);
							}
						}
					}

				}

				// This is set after every event of any type, so the main screen repaints for each
				// processed touch.
				MainMenuScreen.needPaint = true;
			}
		} catch (Exception e) {

		}
	}

	public void draw(Graphics g) {
		// Reset each frame because the footer leaves the paint at size 30. Without it, button
		// labels would be drawn larger after the first frame.
		paint.setTextSize(25);
		g.drawRect(0, 0, 480, 800, Color.WHITE, 250);

		SampleGame samplegame = Assets.samplegame;
		long highscore = AndroidGame.prefs.getLong("score", 0);

		if (samplegame.encrypt(highscore) != AndroidGame.prefs.getLong("highscore", 0)) {
		}

		// In the online layout the back icon always shows, but the three online buttons appear
		// only once MainMenuScreen.gameChosen_clicked is set.
		if (MainMenuScreen.multiGulel_clicked) {

			g.drawImage(Assets.back_ic, backX, backY);
			if (MainMenuScreen.gameChosen_clicked) {

				playOnlineButton.draw(g, paint);

				InviteButton.draw(g, paint);

				InvitationsButton.draw(g, paint);
			}

		} else {
			playButton.draw(g, paint);

			MultiplayButton.draw(g, paint);

			if (players == 1)
				g.drawImage(Assets.playerson, AIX, AIY);
			else
				g.drawImage(Assets.playersoff, AIX, AIY);

			g.drawString("1", AIX + 20, AIY + 45, Color.BLACK, paint);
			int pi = 2;
			// Same i and pi sequence as update, so each drawn button matches its hit rectangle.
			// Labels sit 20 px right and 45 px down inside the image.
			for (int i = 0; i < 420; i += 60) {
				if (players == pi)
					g.drawImage(Assets.playerson, playersX + i, playersY);
				else
					g.drawImage(Assets.playersoff, playersX + i, playersY);

				g.drawString(pi + "", playersX + i + 20, playersY + 45, Color.BLACK, paint);
				pi += 1;
			}

		}

		g.drawImage(Assets.gulel2, promoX, promoY);
		paint.setTextSize(20);

		g.drawString("Powered by", 150, 620, Color.BLACK, paint);
		paint.setTextSize(30);
		g.drawString("Example Studios", 150, 650, Color.BLACK, paint);

	}

}
