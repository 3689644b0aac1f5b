package com.telrelin.squarephotoediter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A text sticker: one line of white text with a dark shadow, dragged but never in edit. */
public class StickerTextView extends StickerView {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text = "";

	public StickerTextView(Context context) {
		super(context);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
		textPaint.setShadowLayer(2, 1, 1, Color.BLACK);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	/** A text sticker is dragged without going into edit, so it never shows a frame or handle. */
	@Override
	void onContentTouched() {
	}

	@Override
	float contentWidth() {
		return textPaint.measureText(text);
	}

	@Override
	float contentHeight() {
		return textPaint.descent() - textPaint.ascent();
	}

	@Override
	void drawContent(Canvas canvas) {
		canvas.drawText(text, 0, -textPaint.ascent(), textPaint);
	}
}
