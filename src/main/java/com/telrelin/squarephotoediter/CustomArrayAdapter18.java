package com.telrelin.squarephotoediter;

import android.content.Context;

/** The shapes list (shapes): an outline over the photo, item 0 for none. */
public class CustomArrayAdapter18 extends ImageArrayAdapter {

	static Integer[] idss = repeat(R.drawable.shape, 27);

	public CustomArrayAdapter18(Context context, String[] items) {
		super(context, items, idss);
	}
}
