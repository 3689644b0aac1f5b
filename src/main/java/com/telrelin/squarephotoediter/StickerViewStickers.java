package com.telrelin.squarephotoediter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * An image sticker. Its listener hears of a tap on the delete handle, of a touch while it is out
 * of edit, and of every touch, which also raises it over the other views of the canvas.
 */
public class StickerViewStickers extends StickerView {

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerViewStickers stickerView);

		void onTop(StickerViewStickers stickerView);
	}

	private Bitmap bitmap;
	private OperationListener operationListener;

	public StickerViewStickers(Context context) {
		super(context);
	}

	public void setImageResource(int resId) {
		setImageBit(BitmapFactory.decodeResource(getResources(), resId));
	}

	public void setImageBit(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public void setOperationListener(OperationListener operationListener) {
		this.operationListener = operationListener;
	}

	@Override
	float contentWidth() {
		return bitmap.getWidth();
	}

	@Override
	float contentHeight() {
		return bitmap.getHeight();
	}

	@Override
	void drawContent(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	void onContentTouched() {
		if (!isInEdit()) {
			operationListener.onEdit(this);
		}
		bringToFront();
		operationListener.onTop(this);
	}

	@Override
	void onDeleteTouched() {
		operationListener.onDeleteClick();
	}
}
