/*
 * Passes fifteen gradient drawables to the shared image adapter so that each list position shows
 * its own gradient.
 */
package com.telrelin.squarephotoediter;

import android.content.Context;

/** The gradients list (masking): makeMaskImage multiplies gradient n over the photo. */
public class MaskingCustomArrayAdapter extends ImageArrayAdapter {

	/**
	 * getView reads entry n for position n, so the items array must not hold more than fifteen
	 * entries.
	 */
	static Integer[] idss = { R.drawable.gradient_01, R.drawable.gradient_02, R.drawable.gradient_03,
			R.drawable.gradient_04, R.drawable.gradient_05, R.drawable.gradient_06, R.drawable.gradient_07,
			R.drawable.gradient_08, R.drawable.gradient_09, R.drawable.gradient_10, R.drawable.gradient_11,
			R.drawable.gradient_12, R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15 };

	public MaskingCustomArrayAdapter(Context context, String[] items) {
		super(context, items, idss);
	}
}
