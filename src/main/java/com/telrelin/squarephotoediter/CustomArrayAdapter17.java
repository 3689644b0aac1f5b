package com.telrelin.squarephotoediter;

import android.content.Context;

/** The collages list (collage): an outline over the photo, item 0 for none. */
public class CustomArrayAdapter17 extends ImageArrayAdapter {

	static Integer[] idss = repeat(R.drawable.collage, 24);

	public CustomArrayAdapter17(Context context, String[] items) {
		super(context, items, idss);
	}
}
