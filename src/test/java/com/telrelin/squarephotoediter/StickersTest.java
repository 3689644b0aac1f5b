/*
 * Tests stickers, snap text and touches on the photo through the editor canvas, with the
 * Editor.ShowDialog shadow installed. start resets StickerView's control items to visible,
 * launches a fresh MainActivity1 and keeps its Convas view group, which every helper uses. The
 * save test calls start twice to get a second editor. pick goes through the Stickers button, the
 * category row and the first sticker in the grid dialog, then returns the canvas's last child.
 * Touches go to the canvas through Editor.touch and drag, and results are read from Editor.draw
 * bitmaps and from the private mViews list by reflection.
 */
package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Editor.ShowDialog.class)
public class StickersTest {

	/** The canvas is 320 x 302: a new 48 px sticker sits at 136..184 x 127..175, its handle on (126, 117). */
	private static final int CX = 160, CY = 151, HX = 126, HY = 117;

	private MainActivity1 editor;
	private ViewGroup canvas;

	private void start() throws Exception {
		// This static reset runs before the activity starts, so control visibility left by an
		// earlier test does not carry over.
		StickerView.setControlItemsVisible();
		editor = Editor.start();
		canvas = editor.findViewById(R.id.Convas);
	}

	/** Stickers > the category row's item > the first sticker of its grid. */
	private StickerViewStickers pick(int category) {
		Editor.click(editor, R.id.Stickers);
		AdapterView<?> row = editor.findViewById(R.id.hlvCustomList);
		assertEquals(View.VISIBLE, row.getVisibility());
		// Position and id are both the category index; no item view is passed.
		row.performItemClick(null, category, category);
		Editor.idle();
		Dialog grid = ShadowDialog.getLatestDialog();
		((AdapterView<?>) grid.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
		Editor.idle();
		// Choosing a sticker closes the grid dialog.
		assertFalse(grid.isShowing());
		// A new sticker is added as the canvas's last child.
		return (StickerViewStickers) canvas.getChildAt(canvas.getChildCount() - 1);
	}

	private void drag(float x, float y, float dx, float dy) {
		// The whole offset is carried by a single move between down and up.
		Editor.touch(canvas, MotionEvent.ACTION_DOWN, x, y);
		Editor.touch(canvas, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		Editor.touch(canvas, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** mViews has no effect outside onTop, so only reflection shows it. */
	private List<?> views() throws Exception {
		Field field = MainActivity1.class.getDeclaredField("mViews");
		// The field is private, so access has to be opened first.
		field.setAccessible(true);
		return (List<?>) field.get(editor);
	}

	@Test
	public void stickersArePickedDraggedSelectedRaisedAndDeleted() throws Exception {
		start();
		StickerViewStickers first = pick(0);
		// The first category's sticker is 0xFFE53939 at its centre and red at its handle point.
		assertEquals(0xFFE53939, Editor.draw(first).getPixel(CX, CY));
		assertEquals(Color.RED, Editor.draw(first).getPixel(HX, HY));
		assertTrue(first.isInEdit());
		drag(CX, CY, -80, -60);
		assertEquals(0xFFE53939, Editor.draw(first).getPixel(CX - 80, CY - 60));
		// The old centre is now clear, so the sticker moved rather than grew.
		assertEquals(0, Editor.draw(first).getPixel(CX, CY));

		StickerViewStickers second = pick(1);
		assertEquals(0xFFE56F39, Editor.draw(second).getPixel(CX, CY));
		assertTrue(second.isInEdit());
		assertFalse(first.isInEdit());
		// mViews holds the stickers in the order they were added.
		assertEquals(Arrays.asList(first, second), views());

		// Two rounds: the first tap selects and raises first, and the second tap on the already
		// raised sticker must leave the same order with no duplicate.
		for (int touch = 0; touch < 2; touch++) {
			Editor.touch(canvas, MotionEvent.ACTION_DOWN, CX - 80, CY - 60);
			Editor.touch(canvas, MotionEvent.ACTION_UP, CX - 80, CY - 60);
			assertTrue(first.isInEdit());
			assertFalse(second.isInEdit());
			assertEquals(first, canvas.getChildAt(canvas.getChildCount() - 1));
			assertEquals(Arrays.asList(second, first), views());
		}

		// The handle moved with the sticker by (-80, -60); a down on it removes the sticker from
		// both the canvas and mViews.
		Editor.touch(canvas, MotionEvent.ACTION_DOWN, HX - 80, HY - 60);
		assertEquals(-1, canvas.indexOfChild(first));
		assertEquals(Arrays.asList(second), views());
	}

	private void applyText() {
		// Opens the text popup and presses its done button, which applies the text to the canvas.
		Editor.click(editor, R.id.openPopUp);
		Editor.popup().getContentView()
				.findViewById(R.id.dismiss).performClick();
		Editor.idle();
	}

	@Test
	public void removeCanvasTogglesTheControlsOnceTextIsApplied() throws Exception {
		start();
		StickerViewStickers sticker = pick(0);
		TextView toggle = editor.findViewById(R.id.removeCanvas);
		// Before any popup text the press leaves the handle drawn and only swaps the toggle's
		// background to canvasout.
		toggle.performClick();
		assertEquals(Color.RED, Editor.draw(sticker).getPixel(HX, HY));
		assertEquals(R.drawable.canvasout, shadowOf(toggle.getBackground()).getCreatedFromResId());

		applyText();
		assertEquals(View.VISIBLE, toggle.getVisibility());
		// Once text is applied, presses alternate: the first hides the handle (pixel 0, canvasin)
		// and the second shows it again (red, canvasout).
		for (int press = 0; press < 2; press++) {
			toggle.performClick();
			assertEquals(press == 0 ? 0 : Color.RED, Editor.draw(sticker).getPixel(HX, HY));
			assertEquals(press == 0 ? R.drawable.canvasin : R.drawable.canvasout,
					shadowOf(toggle.getBackground()).getCreatedFromResId());
		}
	}

	private View snap(String text) {
		Editor.click(editor, R.id.snapText);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(0)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Editor.idle();
		// The new text sticker is the canvas's last child.
		return canvas.getChildAt(canvas.getChildCount() - 1);
	}

	@Test
	public void snapTextAddsAMovableTextStickerEvenWhenEmpty() throws Exception {
		start();
		// A fully transparent bitmap of the canvas size, used as the blank to compare against.
		Bitmap empty = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		View text = snap("Hi");
		assertTrue(text instanceof StickerTextView1);
		Bitmap before = Editor.draw(text);
		assertFalse(before.sameAs(empty));
		drag(CX, CY, -70, -50);
		// This down at (300, 290) lands away from the moved text.
		Editor.touch(canvas, MotionEvent.ACTION_DOWN, 300, 290);
		Bitmap moved = empty.copy(Bitmap.Config.ARGB_8888, true);
		// The expected picture is the first drawing shifted by the drag's (-70, -50).
		new Canvas(moved).drawBitmap(before, -70, -50, null);
		assertTrue(moved.sameAs(Editor.draw(text)));

		int count = canvas.getChildCount();
		// An empty entry still adds a child, and that child draws nothing.
		View none = snap("");
		assertEquals(count + 1, canvas.getChildCount());
		assertTrue(Editor.draw(none).sameAs(empty));
	}

	private void fingers(int action, float x2) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		ids[0].id = 0;
		ids[1].id = 1;
		at[0].x = 100;
		at[0].y = at[1].y = 60;
		at[1].x = x2;
		// Both pointers sit on y 60, the first at x 100 and the second at x2; the two precision
		// arguments are 1.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		canvas.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void touchesOnThePhotoPanAndZoomItAndEndTheStickerEdit() throws Exception {
		start();
		StickerViewStickers sticker = pick(0);
		ImageView photo = editor.findViewById(R.id.jangoo);
		drag(20, 20, 30, 20);
		assertFalse(sticker.isInEdit());
		Matrix expected = new Matrix();
		expected.setTranslate(30, 20);
		// A drag that starts off the sticker ends its edit and pans the photo by the same (30,
		// 20).
		assertEquals(expected, photo.getImageMatrix());

		// The first finger goes down at (100, 60) before the second joins.
		Editor.touch(canvas, MotionEvent.ACTION_DOWN, 100, 60);
		// Pointer index 1 is shifted into the action, so this is a second finger coming down 20 px
		// from the first.
		fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120);
		fingers(MotionEvent.ACTION_MOVE, 140);
		// The gap grows from 20 to 40 px, so the photo scales by 2 about the fingers' first
		// midpoint: (100 + 120) / 2 = 110, with y 60.
		expected.postScale(2, 2, 110, 60);
		assertEquals(expected, photo.getImageMatrix());
	}

	/** Of the pixels where the controls show, how many there are and how many the saved picture has nearer them than the clean canvas. */
	private static int[] controls(Bitmap saved, Bitmap shown, Bitmap clean) {
		int[] count = { 0, 0 };
		for (int x = 0; x < clean.getWidth(); x++) {
			for (int y = 0; y < clean.getHeight(); y++) {
				int a = saved.getPixel(x, y), b = shown.getPixel(x, y), c = clean.getPixel(x, y);
				// A pixel counts as a control pixel when the shown canvas differs from the clean
				// one by more than 150 summed channel steps; count[1] counts those where the saved
				// picture is nearer the controls.
				if (distance(b, c) > 150) {
					count[0]++;
					count[1] += distance(a, b) < distance(a, c) ? 1 : 0;
				}
			}
		}
		return count;
	}

	private static int distance(int p, int q) {
		// Sum of the absolute red, green and blue differences, from 0 to 765; alpha is ignored.
		return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
				+ Math.abs(Color.blue(p) - Color.blue(q));
	}

	private static Bitmap saved() {
		// The saved file lies under SquarePhotoEditor in external storage, named by the static
		// savedFileName.
		return BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/SquarePhotoEditor/" + MainActivity1.savedFileName);
	}

	private static void assertNoControls(int[] count) {
		// More than 200 control pixels prove the controls really showed, and none of them may
		// reach the saved picture.
		assertTrue(count[0] > 200);
		assertEquals(0, count[1]);
	}

	@Test
	public void aSaveLeavesNoFrameOrHandleInThePicture() throws Exception {
		start();
		pick(0);
		Bitmap shown = Editor.draw(canvas);
		Editor.click(editor, R.id.Save);
		// The canvas drawn after this down at (5, 5) serves as the clean picture.
		Editor.touch(canvas, MotionEvent.ACTION_DOWN, 5, 5);
		assertNoControls(controls(saved(), shown, Editor.draw(canvas)));
		// Saving starts MyWork next.
		assertEquals(MyWork.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

		// A snap text moved and saved before any popup text: its controls would be where edit draws them.
		start();
		StickerView text = (StickerView) snap("Hi");
		drag(CX, CY, 0, 50);
		assertFalse(text.isInEdit());
		Bitmap clean = Editor.draw(canvas);
		Editor.click(editor, R.id.Save);
		// Turning edit back on draws the controls where the saved picture would have held them,
		// for the comparison.
		text.setInEdit(true);
		assertNoControls(controls(saved(), Editor.draw(canvas), clean));
	}
}
