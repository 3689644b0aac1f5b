/*
 * Checks the editor's blur, flip, rotate, margin and saturation tools on the photo (jangoo) and
 * the blurred background (backgroundImage). Each test starts a fresh MainActivity1 through
 * Editor.start, opens a tool with its button, then reads back the bitmap Editor.shown gives or a
 * view property. Seek bars are moved by release, which sets the progress and then fires the
 * listener's start and stop callbacks as a finger would. The fast blur runs behind a
 * ProgressDialog, and its result lands only after wait2s moves the main looper on two seconds. Two
 * tests set the static MainActivity1.frontFliper to 1 before Editor.start.
 */
package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 5 to 8 and 10: blur, flip, rotate, margins and saturation of the photo and its background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {

	@Test
	public void blurBarsBlurTheBackgroundBehindTheLoadingDialog() throws Exception {
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.Blur);
		assertEquals(View.VISIBLE, a.findViewById(R.id.blur_radius).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.blur_radius1).getVisibility());
		Bitmap before = Editor.shown(a, R.id.backgroundImage);
		// Nothing is blurred at once: the next lines find the dialog up and the background still
		// the very same bitmap object.
		release(a, R.id.blur_radius1, 5);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
		// assertSame proves no new bitmap was set yet, because the blur waits on the main looper
		// behind the dialog.
		assertSame(before, Editor.shown(a, R.id.backgroundImage));
		// Two seconds of looper time let the delayed blur finish and close the dialog.
		wait2s();
		assertFalse(dialog.isShowing());
		Bitmap back = Editor.shown(a, R.id.backgroundImage);
		assertEquals(Editor.WIDTH, back.getWidth());
		assertEquals(Editor.HEIGHT, back.getHeight());
		// a box of 11 px: pure red 10 px from the edge, the red / blue edge at x = 30 mixed
		assertEquals(Color.RED, back.getPixel(15, 20));
		int left = back.getPixel(29, 20), right = back.getPixel(30, 20);
		// Just left of the edge red still leads but some blue has bled in; just right of it the
		// reverse holds.
		assertTrue(Color.red(left) > Color.blue(left) && Color.blue(left) > 0);
		assertTrue(Color.blue(right) > Color.red(right) && Color.red(right) > 0);
		// RenderScript computes nothing here: the bar still sets a new bitmap of the photo's size
		release(a, R.id.blur_radius, 10);
		Bitmap script = Editor.shown(a, R.id.backgroundImage);
		// A fresh object again, although its pixels are not checked.
		assertNotSame(back, script);
		assertEquals(Editor.WIDTH, script.getWidth());
		assertEquals(Editor.HEIGHT, script.getHeight());
	}

	@Test
	public void fastBlurBarAtZeroLeavesThePhotoUnblurred() throws Exception {
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.Blur);
		// At radius 0 the columns stay sharp: white at x 0, red through 29, blue from 30.
		release(a, R.id.blur_radius1, 0);
		wait2s();
		Bitmap back = Editor.shown(a, R.id.backgroundImage);
		assertEquals(Color.WHITE, back.getPixel(0, 20));
		assertEquals(Color.RED, back.getPixel(29, 20));
		assertEquals(Color.BLUE, back.getPixel(30, 20));
	}

	@Test
	public void colourBackgroundOnlyToastsOnBlurAndHidesBackFlip() throws Exception {
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.backGround);
		Editor.click(a, R.id.backDilogColor);
		Editor.click(a, R.id.scol1);
		// After scol1 sets a plain colour background, Blur refuses with a toast, its bars stay
		// hidden, and Flip offers only the front flip.
		Editor.click(a, R.id.Blur);
		assertEquals("only Blur Background Images", ShadowToast.getTextOfLatestToast());
		assertNotEquals(View.VISIBLE, a.findViewById(R.id.blur_radius).getVisibility());
		assertNotEquals(View.VISIBLE, a.findViewById(R.id.blur_radius1).getVisibility());
		Editor.click(a, R.id.Flip);
		assertEquals(View.VISIBLE, a.findViewById(R.id.frontFlip).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.backFlip).getVisibility());
	}

	@Test
	public void flipMirrorsThePhotoAndTheBlurredBackground() throws Exception {
		MainActivity1.frontFliper = 1;
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.Flip);
		assertEquals(View.VISIBLE, a.findViewById(R.id.backFlip).getVisibility());
		Editor.click(a, R.id.frontFlip);
		Bitmap photo = Editor.shown(a, R.id.jangoo);
		// The white column from x 0 is now at the right edge.
		assertEquals(Color.WHITE, photo.getPixel(Editor.WIDTH - 1, 20));
		assertEquals(Color.BLUE, photo.getPixel(0, 20));
		// In a 60 px wide photo, x maps to 59 - x, so the red column at 29 lands on 30.
		assertEquals(Color.RED, photo.getPixel(59 - 29, 20));
		Editor.click(a, R.id.backFlip);
		wait2s();
		// blurred with the shared rate 1, then mirrored: the white column is now on the right
		Bitmap back = Editor.shown(a, R.id.backgroundImage);
		assertEquals(Editor.WIDTH, back.getWidth());
		assertEquals(Color.BLUE, back.getPixel(0, 20));
		assertEquals(Color.RED, back.getPixel(Editor.WIDTH - 10, 20));
		// The mirrored white column, blurred into the red, leaves green above 100 at the right
		// edge, where pure red would have none.
		assertTrue(Color.green(back.getPixel(Editor.WIDTH - 1, 20)) > 100);
	}

	@Test
	public void rotateTurnsThePhotoAndTheBackgroundBy90() throws Exception {
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.Rotate);
		assertEquals(View.VISIBLE, a.findViewById(R.id.RotateLinear).getVisibility());
		Editor.click(a, R.id.RotateRight);
		// Right adds 90 degrees and each left takes 90 away: 90 - 90 - 90 gives -90.
		assertEquals(90f, a.findViewById(R.id.jangoo).getRotation(), 0f);
		Editor.click(a, R.id.RotateLeft);
		Editor.click(a, R.id.RotateLeft);
		assertEquals(-90f, a.findViewById(R.id.jangoo).getRotation(), 0f);
		Editor.click(a, R.id.RotateBack);
		// RotateBack turns only the background; the photo keeps its -90.
		assertEquals(90f, a.findViewById(R.id.backgroundImage).getRotation(), 0f);
		assertEquals(-90f, a.findViewById(R.id.jangoo).getRotation(), 0f);
	}

	@Test
	public void marginsStepWrapAndToggle() throws Exception {
		MainActivity1 a = Editor.start();
		Editor.click(a, R.id.Laouts);
		assertEquals(View.VISIBLE, a.findViewById(R.id.laoutsLinear).getVisibility());
		// Eight presses step all four margins through 10, 20 ... 80, and the ninth press wraps
		// back to 10.
		for (int m = 10; m <= 80; m += 10) {
			Editor.click(a, R.id.LaoutMargin);
			assertMargins(a, m, m, m, m);
		}
		Editor.click(a, R.id.LaoutMargin);
		assertMargins(a, 10, 10, 10, 10);
		// SideMargin sets left and right to 80 and zeroes top and bottom; a second press clears
		// all four. UpMargin does the same for top and bottom.
		Editor.click(a, R.id.SideMargin);
		assertMargins(a, 80, 0, 80, 0);
		Editor.click(a, R.id.SideMargin);
		assertMargins(a, 0, 0, 0, 0);
		Editor.click(a, R.id.UpMargin);
		assertMargins(a, 0, 80, 0, 80);
		Editor.click(a, R.id.UpMargin);
		assertMargins(a, 0, 0, 0, 0);
	}

	@Test
	public void saturationZeroGivesGreyAndDoneKeepsIt() throws Exception {
		MainActivity1.frontFliper = 1;
		MainActivity1 a = Editor.start();
		// the drag starts from the flipped photo
		Editor.click(a, R.id.Flip);
		Editor.click(a, R.id.frontFlip);
		Editor.click(a, R.id.saturations);
		assertEquals(View.VISIBLE, a.findViewById(R.id.saturation).getVisibility());
		// Progress 0 turns every coloured pixel grey, while white stays white because its channels
		// are already equal.
		release(a, R.id.saturation, 0);
		assertGrey(Editor.shown(a, R.id.jangoo).getPixel(15, 20));
		assertGrey(Editor.shown(a, R.id.jangoo).getPixel(45, 20));
		assertEquals(Color.WHITE, Editor.shown(a, R.id.jangoo).getPixel(Editor.WIDTH - 1, 20));
		// doneSat hides the bar and its button and keeps the grey result as the photo.
		Editor.click(a, R.id.doneSat);
		assertEquals(View.GONE, a.findViewById(R.id.saturation).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.doneSat).getVisibility());
		// a later edit starts from the grey photo
		Editor.click(a, R.id.frontFlip);
		Bitmap photo = Editor.shown(a, R.id.jangoo);
		assertGrey(photo.getPixel(15, 20));
		assertEquals(Color.WHITE, photo.getPixel(0, 20));
	}

	/** A user's drag of the bar to progress, ending with the release. */
	private static void release(MainActivity1 a, int id, int progress) {
		SeekBar bar = a.findViewById(id);
		// setProgress alone is not a user drag, so both touch callbacks are fired by hand after
		// it.
		bar.setProgress(progress);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		listener.onStopTrackingTouch(bar);
	}

	private static void wait2s() {
		// idleFor runs every task posted up to two seconds ahead on the paused main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void assertGrey(int c) {
		// Equal channels mean grey, and the bound below 200 rules out white, whose channels are
		// also equal.
		assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) < 200);
	}

	private static void assertMargins(MainActivity1 a, int l, int t, int r, int b) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) a.findViewById(R.id.jangoo).getLayoutParams();
		// Joining the four margins into one string makes a failure print all of them at once.
		assertEquals(l + "," + t + "," + r + "," + b, p.leftMargin + "," + p.topMargin + "," + p.rightMargin + "," + p.bottomMargin);
	}
}
