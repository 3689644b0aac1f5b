package com.telrelin.squarephotoediter;

import android.content.Context;

/** A text sticker; MainActivity1 makes none, it only takes one out of edit. */
public class BubbleTextView extends StickerTextView {

	public BubbleTextView(Context context) {
		super(context);
	}
}
