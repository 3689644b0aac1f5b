package com.telrelin.squarephotoediter;

import android.content.Context;

/** The frames list (latestFrames): an outline over the photo, item 0 for none. */
public class CustomArrayAdapter16 extends ImageArrayAdapter {

	static Integer[] idss = repeat(R.drawable.frame, 53);

	public CustomArrayAdapter16(Context context, String[] items) {
		super(context, items, idss);
	}
}
