/*
 * Stand-in for the ad service's full-screen ad (stubs/): the real ad library and its network
 * are not here. A load succeeds at once with no ad to show, and show() reports the ad closed
 * to the listener straight away, so the app's path after the ad runs.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** No ad is fetched, so the unit is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** An ad is shown once: it is no longer loaded, and its close reaches the listener. */
	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
