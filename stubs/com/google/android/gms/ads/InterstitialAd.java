/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which is not served here: no ad is ever served, so a
 * load request stays pending and show has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loading;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		loading = true;
	}

	public boolean isLoading() {
		return loading;
	}

	public void show() {
	}
}
