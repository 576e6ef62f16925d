/* Stand-in for Google Analytics' Tracker, which is not served here: it keeps the screen name, and hits go nowhere. */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getScreenName() {
		return screenName;
	}

	public void send(Map<String, String> hit) {
	}
}
