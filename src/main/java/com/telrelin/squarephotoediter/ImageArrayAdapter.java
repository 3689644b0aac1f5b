package com.telrelin.squarephotoediter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * The base of the editor's picture lists: one item per entry of the activity's String[], item n
 * showing the drawable pictures[n].
 */
class ImageArrayAdapter extends ArrayAdapter<String> {

	private final Integer[] pictures;

	ImageArrayAdapter(Context context, String[] items, Integer[] pictures) {
		super(context, 0, items);
		this.pictures = pictures;
	}

	/** count entries of the same drawable, for a list whose items share one picture. */
	static Integer[] repeat(int picture, int count) {
		Integer[] pictures = new Integer[count];
		Arrays.fill(pictures, picture);
		return pictures;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
		view.setImageResource(pictures[position]);
		return view;
	}
}
