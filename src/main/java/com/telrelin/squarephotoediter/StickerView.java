package com.telrelin.squarephotoediter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The base of the canvas stickers: a view over the canvas that draws its content where the user
 * drags it and, while in edit, its control items: a frame round the content and a delete handle
 * on the frame's top-left corner. A touch outside the content takes the sticker out of edit and
 * goes on to the views below.
 */
public abstract class StickerView extends View {

	/** Every sticker made, so that the control items of all can be hidden or shown at once. */
	private static final Set<StickerView> stickers = Collections.newSetFromMap(new WeakHashMap<StickerView, Boolean>());
	private static boolean controlItemsShown = true;

	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float handleRadius;
	private float x, y, lastX, lastY;
	private boolean inEdit;

	public StickerView(Context context) {
		super(context);
		stickers.add(this);
		handleRadius = 10 * getResources().getDisplayMetrics().density;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
		framePaint.setColor(Color.WHITE);
		handlePaint.setColor(Color.RED);
	}

	/** Shows the control items of every sticker while visible is true, else hides them. */
	public static void setControlItemsHidden(boolean visible) {
		controlItemsShown = visible;
		for (StickerView sticker : stickers) {
			sticker.invalidate();
		}
	}

	public static void setControlItemsVisible() {
		setControlItemsHidden(true);
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	boolean isInEdit() {
		return inEdit;
	}

	abstract float contentWidth();

	abstract float contentHeight();

	/** Draws the content with its top-left corner at (0, 0). */
	abstract void drawContent(Canvas canvas);

	/** A touch on the content: it takes the sticker into edit. */
	void onContentTouched() {
		setInEdit(true);
	}

	/** A tap on the delete handle: the sticker leaves the canvas. */
	void onDeleteTouched() {
		((ViewGroup) getParent()).removeView(this);
	}

	private RectF frame() {
		return new RectF(x - handleRadius, y - handleRadius, x + contentWidth() + handleRadius,
				y + contentHeight() + handleRadius);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (oldw == 0 && oldh == 0) {
			x = (w - contentWidth()) / 2;
			y = (h - contentHeight()) / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(x, y);
		drawContent(canvas);
		canvas.restore();
		if (inEdit && controlItemsShown) {
			RectF frame = frame();
			canvas.drawRect(frame, framePaint);
			canvas.drawCircle(frame.left, frame.top, handleRadius, handlePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float ex = event.getX();
		float ey = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			RectF frame = frame();
			if (inEdit && controlItemsShown && Math.hypot(ex - frame.left, ey - frame.top) <= handleRadius) {
				onDeleteTouched();
				return true;
			}
			if (!frame.contains(ex, ey)) {
				setInEdit(false);
				return false;
			}
			onContentTouched();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			x += ex - lastX;
			y += ey - lastY;
			invalidate();
		}
		lastX = ex;
		lastY = ey;
		return true;
	}
}
