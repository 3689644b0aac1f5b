package com.telrelin.squarephotoediter;

/**
 * Two-finger vertical shove detector. MainActivity1 declares a listener for it but creates none,
 * so it reports no shove.
 */
public class ShoveGestureDetector {

	private float shovePixelsDelta;

	/** Pixels shoved since the last report. */
	public float getShovePixelsDelta() {
		return shovePixelsDelta;
	}

	public static class SimpleOnShoveGestureListener {

		public boolean onShove(ShoveGestureDetector detector) {
			return false;
		}
	}
}
