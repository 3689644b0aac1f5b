/*
 * Drives the editor's list pickers under Robolectric with native graphics and checks each result
 * by pixels of the drawn canvas or photo. Each test starts a fresh MainActivity1 through
 * Editor.start and opens a menu with its button. It then taps items through pick, which hands the
 * adapter's own item view to performItemClick and lets the main looper run. The photo's top-left
 * pixel stays red throughout, so the canvas corner that corner reads shows only what lies behind
 * the photo: blurred background, colour, image or frame.
 */
package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Background colours and images, effects, gradients, frames, collages and shapes (jobs 3, 4, 9, 11, 12). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest {

	/** The canvas as the screen shows it. */
	private static Bitmap canvas(MainActivity1 editor) {
		// The whole Convas view is drawn, so everything it holds shows together in one bitmap, as
		// on screen.
		return Editor.draw(editor.findViewById(R.id.Convas));
	}

	/** The canvas pixel at its bottom right corner, away from the 60x40 photo at its top left. */
	private static int corner(MainActivity1 editor) {
		Bitmap shot = canvas(editor);
		// The last column and row are width - 1 and height - 1, since getPixel counts from zero.
		return shot.getPixel(shot.getWidth() - 1, shot.getHeight() - 1);
	}

	private static Bitmap photo(MainActivity1 editor) {
		// Reads the bitmap the jangoo view shows, so effects and gradients are checked on the
		// photo itself rather than on the canvas.
		return Editor.shown(editor, R.id.jangoo);
	}

	private static int visibility(MainActivity1 editor, int id) {
		return editor.findViewById(id).getVisibility();
	}

	/** A tap on item position of the list: the list calls performItemClick with the item's view. */
	private static void pick(MainActivity1 editor, int listId, int position) {
		AdapterView<?> list = editor.findViewById(listId);
		// getView with a null convertView builds a fresh item view, and performItemClick runs the
		// list's item listener with that position and the adapter's id for it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
		// Queued main-looper work runs here, so the assertions after a pick see its effect.
		Editor.idle();
	}

	@Test
	public void swatchColoursTheCanvasAndHidesThePhotoBackground() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.backGround);
		Editor.click(editor, R.id.backDilogColor);
		assertEquals(View.VISIBLE, visibility(editor, R.id.colors));
		Editor.click(editor, R.id.scol2);
		assertEquals(View.GONE, visibility(editor, R.id.backgroundImage));
		// The corner shows the swatch only because the blurred photo background is now GONE.
		assertEquals(0xFFFF5733, corner(editor));
		// The photo still covers the top left over the new colour.
		assertEquals(Color.RED, canvas(editor).getPixel(5, 5));
	}

	@Test
	public void backgroundImageFillsTheCanvasAndHidesThePhotoBackground() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.backGround);
		Editor.click(editor, R.id.backImages);
		assertEquals(View.VISIBLE, visibility(editor, R.id.backImagesArray));
		pick(editor, R.id.backImagesArray, 4);
		assertEquals(View.GONE, visibility(editor, R.id.backgroundImage));
		// back_05 is a plain #94b21a square, stretched over the canvas.
		assertEquals(0xFF94B21A, corner(editor));
		assertEquals(Color.RED, canvas(editor).getPixel(5, 5));
	}

	@Test
	public void itemZeroOfBothBackgroundsBringsBackTheBlurredPhoto() throws Exception {
		MainActivity1 editor = Editor.start();
		// Read before any change: the blurred background corner that each item 0 must bring back.
		int blurred = corner(editor);
		Editor.click(editor, R.id.backGround);
		Editor.click(editor, R.id.backImages);
		pick(editor, R.id.backImagesArray, 4);
		pick(editor, R.id.backImagesArray, 0);
		assertEquals(View.VISIBLE, visibility(editor, R.id.backgroundImage));
		assertEquals(blurred, corner(editor));

		Editor.click(editor, R.id.backGround);
		Editor.click(editor, R.id.backDilogColor);
		Editor.click(editor, R.id.scol2);
		Editor.click(editor, R.id.scol0);
		assertEquals(View.VISIBLE, visibility(editor, R.id.backgroundImage));
		assertEquals(blurred, corner(editor));
		// scol0 also resets the canvas view's own background to black beneath the photo background
		// that shows again.
		assertEquals(Color.BLACK, ((ColorDrawable) editor.findViewById(R.id.Convas).getBackground()).getColor());
	}

	@Test
	public void effectRecoloursThePhotoByItsMatrix() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.Effects);
		assertEquals(View.VISIBLE, visibility(editor, R.id.FilterEffects));
		// Effect 3 turns each colour channel c into 255 - c.
		pick(editor, R.id.FilterEffects, 3);
		Bitmap photo = photo(editor);
		// The photo's white left column inverts to black, its red part to cyan and its blue part
		// to yellow.
		assertEquals(Color.BLACK, photo.getPixel(0, 5));
		assertEquals(Color.CYAN, photo.getPixel(10, 5));
		assertEquals(Color.YELLOW, photo.getPixel(45, 5));
	}

	@Test
	public void effectsInARowStartEachFromTheUnfilteredPhoto() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.Effects);
		// Effect 6 keeps red only: blue turns black.
		pick(editor, R.id.FilterEffects, 6);
		assertEquals(Color.BLACK, photo(editor).getPixel(45, 5));
		// Inverting the blue photo gives yellow; inverting the black preview would give white.
		pick(editor, R.id.FilterEffects, 3);
		assertEquals(Color.YELLOW, photo(editor).getPixel(45, 5));
		assertEquals(Color.CYAN, photo(editor).getPixel(10, 5));
	}

	@Test
	public void gradientDarkensThePhotoByItsMask() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.Gredients);
		assertEquals(View.VISIBLE, visibility(editor, R.id.masking));
		// gradient_01 runs from white at its left edge to #991e1e at its right edge.
		pick(editor, R.id.masking, 0);
		Bitmap photo = photo(editor);
		// The masked photo keeps the photo's width.
		assertEquals(Editor.WIDTH, photo.getWidth());
		// Where the mask is white the white photo column stays untouched.
		assertEquals(Color.WHITE, photo.getPixel(0, 20));
		assertTrue(Color.red(photo.getPixel(1, 20)) > 0xF0);
		int dark = photo.getPixel(Editor.WIDTH - 1, 20);
		// At the right edge the blue photo times #991e1e keeps no red, and blue 0xFF x 0x1E / 0xFF
		// gives about 0x1E, within 2 for rounding.
		assertEquals(0, Color.red(dark));
		assertEquals(0x1E, Color.blue(dark), 2);
		// Darker from left to right across the red half.
		assertTrue(Color.red(photo.getPixel(5, 20)) > Color.red(photo.getPixel(25, 20)));
		assertTrue(Color.red(photo.getPixel(25, 20)) < 0xE0);
	}

	@Test
	public void frameLaysItsOutlineOverTheCanvas() throws Exception {
		MainActivity1 editor = Editor.start();
		Bitmap before = canvas(editor);
		Editor.click(editor, R.id.framesNew);
		assertEquals(View.VISIBLE, visibility(editor, R.id.framesLatest));
		pick(editor, R.id.framesLatest, 5);
		// jangoo3 holds the frame and turns visible on a pick.
		assertEquals(View.VISIBLE, visibility(editor, R.id.jangoo3));
		// frame.png is a white outline around a clear middle.
		Bitmap after = canvas(editor);
		assertEquals(Color.WHITE, after.getPixel(after.getWidth() - 1, after.getHeight() - 1));
		// The frame's middle is clear, so the centre pixel matches the canvas from before the
		// frame.
		assertEquals(before.getPixel(after.getWidth() / 2, after.getHeight() / 2),
				after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
	}

	@Test
	public void itemZeroOfFramesCollagesAndShapesRemovesTheFrame() throws Exception {
		MainActivity1 editor = Editor.start();
		int blurred = corner(editor);
		// Each pair is a menu button and the list it shows; all three lists show and hide the same
		// jangoo3 view.
		int[][] lists = { { R.id.framesNew, R.id.framesLatest }, { R.id.collageframe, R.id.collages },
				{ R.id.shapesframe, R.id.shapesFrames } };
		for (int[] list : lists) {
			Editor.click(editor, list[0]);
			assertEquals(View.VISIBLE, visibility(editor, list[1]));
			pick(editor, list[1], 2);
			assertEquals(View.VISIBLE, visibility(editor, R.id.jangoo3));
			pick(editor, list[1], 0);
			assertEquals(View.GONE, visibility(editor, R.id.jangoo3));
			// With the frame gone, the corner is back to the blurred background read at the start.
			assertEquals(blurred, corner(editor));
		}
	}
}
