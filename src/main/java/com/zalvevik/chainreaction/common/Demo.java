/*
 * Placeholder panel shaped like the menu panels: update walks the frame's touch events and
 * branches on down, drag and up without acting on any of them, and draw renders nothing.
 */
package com.zalvevik.chainreaction.common;

import com.zalvevik.chainreaction.Assets;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;

import java.util.List;

public class Demo {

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

				}
			}
		} catch (Exception e) {

		}
	}

	public void draw(Graphics g) {

	}

}
