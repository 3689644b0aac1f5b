package com.telrelin.squarephotoediter;

import android.content.Context;

/** The text sticker that the snap text dialog adds to the canvas. */
public class StickerTextView1 extends StickerTextView {

	public StickerTextView1(Context context) {
		super(context);
	}
}
