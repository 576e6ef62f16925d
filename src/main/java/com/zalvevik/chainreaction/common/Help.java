/*
 * Rules overlay for the main menu. update scans the frame's touch events, and a release over the
 * close icon clears MainMenuScreen.help_clicked, the flag StatusBar sets from its help icon. Every
 * event also sets needPaint. draw paints a backdrop, a panel, the close icon and fixed rule text
 * positioned from textX and textY.
 */
package com.zalvevik.chainreaction.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.chainreaction.Assets;
import com.zalvevik.chainreaction.MainMenuScreen;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;

import java.util.List;

public class Help {
	private int closeX = 410;
	private int closeY = 85;
	/**
	 * Text block origin. Each line is drawn at textY plus a fixed offset, so the first line lands at
	 * y = 180.
	 */
	int textY = 160;
	int textX = 30;
	Paint paint = new Paint();

	public Help() {
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);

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
					// Only the release position counts, so a touch that starts elsewhere and lifts
					// over the close icon at (410, 85) still clears the flag.
					if (Methods.inBounds(event, closeX, closeY, Assets.close.getWidth(), Assets.close.getHeight())) {

						MainMenuScreen.help_clicked = false;

					}

				}

				MainMenuScreen.needPaint = true;
			}
		} catch (Exception e) {

		}
	}

	public void draw(Graphics g) {
		// The backdrop is drawn first, then the panel, the close icon and the text, so each later
		// draw sits on top of the earlier ones.
		g.drawRect(0, 0, 480, 800, Color.BLACK, 100);
		g.drawRect(10, 80, 460, 710, Color.WHITE, 240);
		g.drawImage(Assets.close, closeX, closeY);
		{

			// Lines within a paragraph step 30 px and paragraphs 40 to 45 px. With textY = 160
			// this puts the last line at y = 645.
			g.drawString("It is a strategy game for 2 to 8 players.", textX, textY + 20, Color.BLACK, paint);
			g.drawString("The objective of Chain Reaction is to ", textX, textY + 60, Color.BLACK, paint);
			g.drawString("take control of the board by eliminating ", textX, textY + 90, Color.BLACK, paint);
			g.drawString("your opponents' balls.", textX, textY + 120, Color.BLACK, paint);

			g.drawString("Players take it in turns to place their ", textX, textY + 165, Color.BLACK, paint);
			g.drawString("balls in a cell.", textX, textY + 195, Color.BLACK, paint);

			g.drawString("Once a cell has reached critical mass ", textX, textY + 235, Color.BLACK, paint);
			g.drawString("the balls explode into the surrounding ", textX, textY + 265, Color.BLACK, paint);
			g.drawString("cells adding an extra ball and claiming ", textX, textY + 295, Color.BLACK, paint);
			g.drawString("the cell for the player..", textX, textY + 325, Color.BLACK, paint);

			g.drawString("A player may only place their balls in a ", textX, textY + 365, Color.BLACK, paint);
			g.drawString("blank cell or a cell that contains balls ", textX, textY + 395, Color.BLACK, paint);
			g.drawString("of their own colour. As soon as a", textX, textY + 425, Color.BLACK, paint);
			g.drawString("player looses all their balls they are out ", textX, textY + 455, Color.BLACK, paint);
			g.drawString("of the game.", textX, textY + 485, Color.BLACK, paint);

		}

	}

}
