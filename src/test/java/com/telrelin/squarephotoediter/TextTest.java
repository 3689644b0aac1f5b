/*
 * Tests the text editor both as the popup inside MainActivity1 and as the separate Text_Activity
 * screen, with the Editor.ShowDialog shadow installed. drive works every control of either editor
 * on its label: text entry, four styles, the fonts, six swatch pairs, the colour picker and four
 * seek bars. It ends by checking the values with styled. The popup test then checks that done
 * copies the label's look to the canvas text. The activity test checks that done leaves the text
 * and a captured bitmap in Text_Activity's static fields and that the editor shows the text from
 * the result. Tests reset those statics first, since static fields keep their values beyond any
 * one activity.
 */
package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Editor.ShowDialog.class)
public class TextTest {

	/**
	 * Exactly 20 characters, the most either editor accepts.
	 */
	private static final String TWENTY = "twenty letters here!";

	@Test
	public void popupDoneStylesTheCanvasText() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.openPopUp);
		PopupWindow popup = Editor.popup();
		assertTrue(popup.isShowing());
		TextView label = drive(popup.getContentView());
		click(popup.getContentView(), R.id.dismiss);
		assertFalse(popup.isShowing());
		TextView canvas = editor.findViewById(R.id.isntaText);
		assertEquals("Hello", canvas.getText().toString());
		styled(canvas);
		// look draws sample text in each view's typeface, so equal hashes mean the canvas text got
		// the label's font and style.
		assertEquals(look(label), look(canvas));
	}

	@Test
	public void textActivityDoneKeepsTextAndImageForTheEditor() throws Exception {
		MainActivity1 editor = Editor.start();
		// Cleared so the later bitmap checks can only pass on a capture made by this screen.
		Text_Activity.bitmap = null;
		Editor.click(editor, R.id.textScreen);
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(1250, started.requestCode);
		// The intent the editor started is replayed into a real Text_Activity.
		ActivityController<Text_Activity> controller = Robolectric.buildActivity(Text_Activity.class, started.intent).setup();
		Text_Activity screen = controller.get();
		View root = screen.getWindow().getDecorView();
		drive(root);
		click(root, R.id.dismiss);
		assertTrue(screen.isFinishing());
		// The screen is taken through to destroy before the statics are read, so its done results
		// have to outlast it.
		controller.pause().stop().destroy();
		assertEquals("Hello", Text_Activity.text);
		// The capture is as tall as the TextContainer view.
		assertEquals(root.findViewById(R.id.TextContainer).getHeight(), Text_Activity.bitmap.getHeight());
		// Some pixel of the capture carries the picked text colour.
		assertTrue(IntStream.of(pixels(Text_Activity.bitmap)).anyMatch(c -> c == 0xFF123456));
		// The editor gets the screen's result code and data as if returning from it.
		shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals("Hello", text(editor.getWindow().getDecorView(), R.id.isntaText));
	}

	@Test
	public void overTwentyLettersAreRefusedOnBothScreens() throws Exception {
		MainActivity1 editor = Editor.start();
		Editor.click(editor, R.id.openPopUp);
		View root = Editor.popup().getContentView();
		// The popup starts from Example Text; 21 characters are refused, so the canvas keeps
		// Example Text.
		enter(root, TWENTY + "?");
		click(root, R.id.dismiss);
		assertEquals("Example Text", text(editor.getWindow().getDecorView(), R.id.isntaText));
		Editor.click(editor, R.id.openPopUp);
		root = Editor.popup().getContentView();
		enter(root, TWENTY);
		assertEquals(TWENTY, text(root, R.id.text));
		// Over the limit a toast appears and the label keeps the earlier 20 characters.
		enter(root, TWENTY + "?");
		assertEquals("Maximum 20 letters", ShadowToast.getTextOfLatestToast());
		assertEquals(TWENTY, text(root, R.id.text));
		click(root, R.id.dismiss);
		assertEquals(TWENTY, text(editor.getWindow().getDecorView(), R.id.isntaText));

		Text_Activity screen = Robolectric.buildActivity(Text_Activity.class).setup().get();
		root = screen.getWindow().getDecorView();
		// Cleared so the next check sees only this screen's toast.
		ShadowToast.reset();
		enter(root, TWENTY + "?");
		assertEquals("Maximum 20 letters", ShadowToast.getTextOfLatestToast());
		assertEquals("Example Text", text(root, R.id.text));
	}

	@Test
	public void backLeavesTextActivityWithoutCapture() {
		Text_Activity.text = "kept";
		Text_Activity.bitmap = null;
		Text_Activity screen = Robolectric.buildActivity(Text_Activity.class).setup().get();
		enter(screen.getWindow().getDecorView(), "Other");
		// Back finishes without done, so the statics keep the values the test set.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals("kept", Text_Activity.text);
		assertNull(Text_Activity.bitmap);
	}

	/** Every control of the text editor (popup or Text_Activity), checked on its label. */
	private static TextView drive(View root) {
		TextView label = root.findViewById(R.id.text);
		assertEquals("Example Text", text(root, R.id.text));
		enter(root, "Hello");
		assertEquals("Hello", text(root, R.id.text));
		click(root, R.id.style);
		int[] styles = { R.id.bold, R.id.italic, R.id.boldItalic, R.id.normal };
		int[] hovers = { R.drawable.btn_bold_hover, R.drawable.btn_italics_hover, R.drawable.btn_bold_italics_hover,
				R.drawable.btn_normal_hover };
		for (int i = 0; i < 4; i++) {
			click(root, styles[i]);
			// Clicks run bold, italic, bold italic, normal; Typeface styles are 1, 2, 3 and 0,
			// which is (i + 1) % 4, and a null typeface counts as normal (0).
			assertEquals((i + 1) % 4, label.getTypeface() == null ? 0 : label.getTypeface().getStyle());
			assertEquals(hovers[i], drawable(root, styles[i]));
		}
		int[] plain = { R.drawable.btn_bold, R.drawable.btn_italics, R.drawable.btn_bold_italics };
		for (int i = 0; i < 3; i++) {
			// Once normal is picked, the other three are back to their plain backgrounds.
			assertEquals(plain[i], drawable(root, styles[i]));
		}
		HashSet<Integer> looks = new HashSet<>(Arrays.asList(look(label)));
		for (int font : new int[] { R.id.font1, R.id.font2, R.id.font3, R.id.font4, R.id.font5, R.id.font6,
				R.id.font7, R.id.font8, R.id.font9 }) {
			click(root, font);
			looks.add(look(label));
		}
		// The starting look plus nine fonts reach ten only if every rendering is distinct.
		assertEquals(10, looks.size());
		int[] swatches = { 0xFF000000, 0xFFFF5733, 0xFFFFF133, 0xFF56FF33, 0xFF0D44FA, 0xFFFA0DE9 };
		int[] cols = { R.id.col1, R.id.col2, R.id.col3, R.id.col4, R.id.col5, R.id.col6 };
		int[] scols = { R.id.scol1, R.id.scol2, R.id.scol3, R.id.scol4, R.id.scol5, R.id.scol6 };
		click(root, R.id.color);
		// Each colN sets the text colour and each scolN the shadow colour to the same swatch.
		for (int i = 0; i < 6; i++) {
			click(root, cols[i]);
			assertEquals(swatches[i], label.getCurrentTextColor());
			click(root, scols[i]);
			assertEquals(swatches[i], label.getShadowColor());
		}
		click(root, R.id.col7);
		// col7 opens the picker for a custom text colour, and scol7 does the same for the shadow.
		pick(0x123456);
		assertEquals(0xFF123456, label.getCurrentTextColor());
		click(root, R.id.scol7);
		pick(0x654321);
		assertEquals(0xFF654321, label.getShadowColor());
		// Pairs of bar id and progress; styled checks the shadow and size they lead to.
		int[] bars = { R.id.seek1, 70, R.id.seek2, 30, R.id.seek3, 5, R.id.seek4, 30 };
		for (int i = 0; i < 8; i += 2) {
			((SeekBar) root.findViewById(bars[i])).setProgress(bars[i + 1]);
		}
		styled(label);
		return label;
	}

	/** Colours, shadow and size as drive() sets them. */
	private static void styled(TextView view) {
		assertEquals(0xFF123456, view.getCurrentTextColor());
		assertEquals(0xFF654321, view.getShadowColor());
		assertEquals(20f, view.getShadowDx(), 0);
		assertEquals(-20f, view.getShadowDy(), 0);
		assertEquals(5f, view.getShadowRadius(), 0);
		assertEquals(30f, view.getTextSize(), 0);
	}

	/** In the picker the app opened (at white), moves the bars to rgb and presses OK. */
	private static void pick(int rgb) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		List<SeekBar> bars = new ArrayList<>();
		bars(picker.getWindow().getDecorView(), bars);
		for (int i = 0; i < 3; i++) {
			// All three bars start at 255, so the picker opens at white.
			assertEquals(255, bars.get(i).getProgress());
			// Channel i comes from shifts of 16, 8 and 0: 0x123456 gives 0x12, 0x34, 0x56.
			bars.get(i).setProgress(rgb >> (16 - 8 * i) & 0xff);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Editor.idle();
		assertFalse(picker.isShowing());
	}

	private static void bars(View view, List<SeekBar> bars) {
		// Depth-first collection keeps the bars in layout order, and pick takes the first three as
		// red, green and blue.
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		}
		// The instanceof test in the loop condition also guards the cast for views that are not
		// groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			bars(((ViewGroup) view).getChildAt(i), bars);
		}
	}

	/** Add Text: the "Enter Text:" dialog, an entry and OK. */
	private static void enter(View root, String text) {
		click(root, R.id.alertBox);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enter Text:", shadowOf(dialog).getMessage().toString());
		((EditText) dialog.findViewById(0)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Editor.idle();
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		Editor.idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int drawable(View root, int id) {
		return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** "Example Text" drawn in the view's typeface. */
	private static int look(TextView view) {
		Paint paint = new Paint();
		paint.setTypeface(view.getTypeface());
		// Fixed text, size and canvas make the hash depend only on the typeface.
		paint.setTextSize(40);
		Bitmap bitmap = Bitmap.createBitmap(300, 50, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText("Example Text", 0, 40, paint);
		// The hash of every pixel stands for the rendering.
		return Arrays.hashCode(pixels(bitmap));
	}

	private static int[] pixels(Bitmap image) {
		int w = image.getWidth(), h = image.getHeight(), pixels[] = new int[w * h];
		// Stride w yields one row after another in the array.
		image.getPixels(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}
}
