/*
 * Stand-in for Google Play services' GoogleApiClient, the sign-in client, which is not served here:
 * connect signs the stand-in player in at once.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	/** The signed-in stand-in player. */
	public static final String PLAYER_ID = "me";
	private boolean connected;

	public static class Builder {
		public Builder(Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
