package com.telrelin.squarephotoediter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling list of its adapter's items; a tap on an item reaches the
 * OnItemClickListener. It is the framework's Gallery under the name the layouts use.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
