/*
 * Stand-in for the ad service's listener (stubs/): the real ad library is not served here.
 * Only the callback that MainActivity1 overrides is present.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when the user closes a shown ad. */
	public void onAdClosed() {
	}
}
