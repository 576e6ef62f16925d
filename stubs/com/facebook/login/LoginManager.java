/*
 * Stand-in for the Facebook SDK's LoginManager, a sign-in service not rebuilt here: a login
 * succeeds at once for a stand-in user.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
	public static final String USER_ID = "100000000000001";
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		callback.onSuccess(new LoginResult(new AccessToken(USER_ID)));
	}
}
