/*
 * Image button for the menus: it keeps a top-left position, a label offset and a pressed flag, and
 * draw uses the flag to pick QplayPressed or Qplay.
 */
package com.zalvevik.chainreaction.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.chainreaction.Assets;
import com.zalvevik.framework.Graphics;

class MyButton {
	int X, Y, dx, dy;
	String name;
	boolean pressed;

	public MyButton(String Name, int x, int y, int dX, int dY) {
		X = x;
		Y = y;
		dx = dX;
		dy = dY;
		name = Name;
		pressed = false;
	}

	public void draw(Graphics g, Paint paint) {
		if (pressed)
			g.drawImage(Assets.QplayPressed, X, Y);
		else
			g.drawImage(Assets.Qplay, X, Y);
		// The label goes at X + dx, Y + dy, so Play at (150, 250) with offset (55, 35) prints at
		// (205, 285).
		g.drawString(name, X + dx, Y + dy, Color.BLACK, paint);

	}
}
