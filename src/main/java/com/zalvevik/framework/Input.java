package com.zalvevik.framework;

import java.util.List;

public interface Input {

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	/** The touch events since the previous call, in the 480x800 frame buffer's coordinates. */
	public List<TouchEvent> getTouchEvents();
}
