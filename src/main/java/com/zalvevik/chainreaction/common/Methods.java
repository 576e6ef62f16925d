package com.zalvevik.chainreaction.common;

import com.zalvevik.framework.Input.TouchEvent;

public class Methods {
	/**
	 * Bounds are strict on both edges, as in the screens' own copies: x=340 and width=120 accept
	 * only event.x from 341 to 458.
	 */
	public static boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
	}
}
