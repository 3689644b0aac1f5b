/*
 * Drives the whole app under Robolectric with native graphics. Each test starts its own editor
 * through Editor.start, which picks a generated half-red, half-blue photo from the launcher. The
 * tests then check the shown photo and its blur, the camera round trip back into the editor,
 * cancelled picks, saving and MyWork, and the exit dialog.
 */
package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Start, background photo, save and back: the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

	/** Also the README's start: it writes the editor's screen to target/editor-screen.png. */
	@Test
	public void launcherPickOpensTheEditorOnThePhotoOverItsBlur() throws Exception {
		MainActivity1 editor = Editor.start();
		Bitmap photo = Editor.shown(editor, R.id.jangoo);
		Bitmap back = Editor.shown(editor, R.id.backgroundImage);
		// Editor.photo makes column 0 white and columns 1 to 29 red, so these two pixels show the
		// photo keeps its left edge on the left.
		assertEquals(Color.WHITE, photo.getPixel(0, 0));
		assertEquals(Color.RED, photo.getPixel(29, 20));
		assertEquals(photo.getWidth(), back.getWidth());
		// radius 60 spreads the blue into the red half and the red into the blue half
		assertTrue(Color.blue(back.getPixel(15, 20)) > 60);
		// At x = 45 the photo itself has red 0, so a red value above 60 proves the blur reached
		// across the midline at x = 30.
		assertTrue(Color.red(back.getPixel(45, 20)) > 60);

		// Draws the whole decor view, so the file shows the full screen as laid out; the path is
		// relative to the working directory.
		Bitmap picture = Editor.draw(editor.getWindow().getDecorView());
		try (FileOutputStream out = new FileOutputStream("target/editor-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void cameraInCameraGallaryGivesTheEditorANewBlurredBackground() throws Exception {
		MainActivity1 editor = Editor.start();
		Bitmap before = Editor.shown(editor, R.id.backgroundImage);
		Editor.click(editor, R.id.backGround);
		Editor.click(editor, R.id.backGallary);
		IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		// receiveResult later passes this same intent so that Robolectric maps the result back to
		// request code 1234.
		assertEquals(1234, request.requestCode);

		Camera_Gallary picker = Robolectric.buildActivity(Camera_Gallary.class, request.intent).setup().get();
		// With no calling activity, Camera_Gallary would start MainActivity1 instead of returning
		// a result; setting one takes the setResult branch.
		shadowOf(picker).setCallingActivity(new ComponentName(editor, MainActivity1.class));
		Editor.click(picker, R.id.camera);
		Intent capture = shadowOf(picker).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Bitmap thumbnail = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		thumbnail.eraseColor(Color.GREEN);
		// The camera result carries its Bitmap under data, which save writes to a PNG file and
		// returns by path.
		shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// Passes the picker's result intent, holding param_result, to the editor as if the picker
		// had just closed.
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Bitmap after = Editor.shown(editor, R.id.backgroundImage);
		// A uniform picture stays green under any blur, so width 20 and the green pixel show the
		// new background came from the thumbnail.
		assertEquals(20, after.getWidth());
		assertEquals(Color.GREEN, after.getPixel(10, 5));
		assertEquals(View.VISIBLE, editor.findViewById(R.id.backgroundImage).getVisibility());
		assertNotEquals(before, after);
	}

	@Test
	public void cancelledCameraOrGalleryLeavesThingsAsTheyWere() throws Exception {
		Camera_Gallary launcher = Editor.launcher();
		Editor.click(launcher, R.id.camera);
		// A null intent meets the early return in onActivityResult.
		shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		Editor.click(launcher, R.id.gallery);
		// Here the intent is not null, so the RESULT_CANCELED check alone has to stop it.
		shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), Activity.RESULT_CANCELED,
				new Intent());
		// Neither cancel started the editor or finished the launcher.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void saveWritesTheCanvasAndMyWorkShowsIt() throws Exception {
		MainActivity1 editor = Editor.start();
		View canvas = editor.findViewById(R.id.Convas);
		Editor.click(editor, R.id.Save);

		File saved = new File(Environment.getExternalStorageDirectory() + "/SquarePhotoEditor", MainActivity1.savedFileName);
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		// The saved file matches the canvas view's size.
		assertEquals(canvas.getWidth(), picture.getWidth());
		assertEquals(canvas.getHeight(), picture.getHeight());
		assertEquals("Photo Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());

		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(MyWork.class.getName(), next.getComponent().getClassName());
		MyWork work = Robolectric.buildActivity(MyWork.class, next).setup().get();
		// MyWork decodes the same file, so its width matches the one just saved.
		assertEquals(picture.getWidth(), Editor.shown(work, R.id.savedImage).getWidth());
	}

	@Test
	public void exitDialogStaysRatesAndLeaves() throws Exception {
		MainActivity1 editor = Editor.start();
		editor.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No closes the dialog and keeps the editor open; the second back press opens a new
		// dialog, fetched again as the latest.
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(editor.isFinishing());

		editor.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.rate).performClick();
		Intent store = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the package id at the end of the link is checked.
		assertTrue(store.getDataString().endsWith("id=com.telrelin.squarephotoediter"));
		dialog.findViewById(R.id.yes).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void exitAfterTheTextPopupClosesThePopupAndLeaves() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.openPopUp);
		editor.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		// The text popup was still open when Yes was tapped, so leaving has to dismiss it too.
		assertFalse(Editor.popup().isShowing());
		assertTrue(editor.isFinishing());
	}
}
