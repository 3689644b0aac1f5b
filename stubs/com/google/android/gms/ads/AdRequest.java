/*
 * Stand-in for the ad service's request (stubs/): the real ad library is not served here.
 * A request carries nothing; it only lets the app ask for an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
