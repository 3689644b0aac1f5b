/*
 * Passes the nineteen category icons to the shared image adapter, so position n shows entry n.
 */
package com.telrelin.squarephotoediter;

import android.content.Context;

/** The sticker category row: item n shows category n's sticker. */
public class CustomArrayAdapter15 extends ImageArrayAdapter {

	/**
	 * CustomArrayAdapter1 copies entry N - 1 into each CatN, so reordering this array changes both
	 * this row and each category's grid.
	 */
	static Integer[] idss = { R.drawable.sticker_01, R.drawable.sticker_02, R.drawable.sticker_03,
			R.drawable.sticker_04, R.drawable.sticker_05, R.drawable.sticker_06, R.drawable.sticker_07,
			R.drawable.sticker_08, R.drawable.sticker_09, R.drawable.sticker_10, R.drawable.sticker_11,
			R.drawable.sticker_12, R.drawable.sticker_13, R.drawable.sticker_14, R.drawable.sticker_15,
			R.drawable.sticker_16, R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19 };

	public CustomArrayAdapter15(Context context, String[] items) {
		super(context, items, idss);
	}
}
