/*
 * Hands twenty background drawables to the shared image adapter so that each list position shows
 * its own picture.
 */
package com.telrelin.squarephotoediter;

import android.content.Context;

/** The background images list (backArry); item 0 stands for the blurred photo. */
public class BackCustomArrayAdapter extends ImageArrayAdapter {

	/**
	 * getView reads this array by list position, so it must hold at least as many entries as the
	 * items array passed in.
	 */
	static Integer[] idss = { R.drawable.back_01, R.drawable.back_02, R.drawable.back_03, R.drawable.back_04,
			R.drawable.back_05, R.drawable.back_06, R.drawable.back_07, R.drawable.back_08, R.drawable.back_09,
			R.drawable.back_10, R.drawable.back_11, R.drawable.back_12, R.drawable.back_13, R.drawable.back_14,
			R.drawable.back_15, R.drawable.back_16, R.drawable.back_17, R.drawable.back_18, R.drawable.back_19,
			R.drawable.back_20 };

	public BackCustomArrayAdapter(Context context, String[] items) {
		super(context, items, idss);
	}
}
