package com.telrelin.squarephotoediter;

import android.content.Context;
import android.graphics.PointF;

/**
 * Drag detector. MainActivity1 creates it with its listener but feeds it no touches, so it
 * keeps the listener and reports no movement.
 */
public class MoveGestureDetector {

	private final SimpleOnMoveGestureListener listener;
	private final PointF focusDelta = new PointF();

	public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
		this.listener = listener;
	}

	/** Pixels the focus point moved since the last report. */
	public PointF getFocusDelta() {
		return focusDelta;
	}

	public static class SimpleOnMoveGestureListener {

		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}
}
