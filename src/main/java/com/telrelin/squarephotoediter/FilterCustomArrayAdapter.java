package com.telrelin.squarephotoediter;

import android.content.Context;

/** The effects list (FilterArry), one item per colour effect. */
public class FilterCustomArrayAdapter extends ImageArrayAdapter {

	static Integer[] idss = repeat(R.drawable.effect, 10);

	public FilterCustomArrayAdapter(Context context, String[] items) {
		super(context, items, idss);
	}
}
