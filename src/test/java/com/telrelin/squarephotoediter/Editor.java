package com.telrelin.squarephotoediter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.io.File;
import java.io.FileOutputStream;

/** Test support: the editor started as the app starts it, and the taps a user makes in it. */
final class Editor {

	static final int WIDTH = 60, HEIGHT = 40;

	private Editor() {
	}

	/**
	 * A photo made on the spot: left half red, right half blue, with a white column at x = 0,
	 * so that a mirror and a blur both show in its pixels.
	 */
	static String photo(File dir) throws Exception {
		Bitmap photo = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < WIDTH; x++) {
			for (int y = 0; y < HEIGHT; y++) {
				photo.setPixel(x, y, x == 0 ? Color.WHITE : x < WIDTH / 2 ? Color.RED : Color.BLUE);
			}
		}
		File file = new File(dir, "photo" + System.nanoTime() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getAbsolutePath();
	}

	/** The gallery of the phone: MediaStore answers a picked Uri with the file's path. */
	static Intent galleryPick(final String path) {
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
				cursor.addRow(new Object[] { path });
				return cursor;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		return new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
	}

	/** The launcher screen, started through the manifest's MAIN / LAUNCHER intent. */
	static Camera_Gallary launcher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telrelin.squarephotoediter");
		assertEquals(Camera_Gallary.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Camera_Gallary.class, launch).setup().get();
	}

	/** Starts the app, picks a new photo in the gallery and opens the editor it starts. */
	static MainActivity1 start() throws Exception {
		Camera_Gallary launcher = launcher();
		launcher.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(launcher).getNextStartedActivity();
		shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, galleryPick(photo(launcher.getFilesDir())));
		Intent editor = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), editor.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity1.class, editor).setup().get();
	}

	/**
	 * showDialog as Android runs it: Robolectric's calls onPrepareDialog before the dialog is
	 * built, where the app's onPrepareDialog finds no EditText yet.
	 */
	@Implements(Activity.class)
	public static class ShowDialog extends ShadowActivity {
		@ForType(Activity.class)
		public interface Framework {
			@Direct
			boolean showDialog(int id, Bundle args);
		}

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			return Reflector.reflector(Framework.class, realActivity).showDialog(id, args);
		}
	}

	/** The picture an ImageView of the activity shows. */
	static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** The view as the screen draws it. */
	static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The text popup the editor opened last. */
	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
