package com.telrelin.squarephotoediter;

import android.content.Context;

/**
 * Two-finger rotation detector. MainActivity1 creates it with its listener but feeds it no
 * touches, so it keeps the listener and reports no rotation.
 */
public class RotateGestureDetector {

	private final SimpleOnRotateGestureListener listener;
	private float rotationDegreesDelta;

	public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
		this.listener = listener;
	}

	/** Degrees turned since the last report. */
	public float getRotationDegreesDelta() {
		return rotationDegreesDelta;
	}

	public static class SimpleOnRotateGestureListener {

		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}
}
