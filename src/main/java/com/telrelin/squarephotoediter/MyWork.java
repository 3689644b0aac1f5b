/*
 * Decodes the last saved picture from external storage at start and shows it in the savedImage
 * view.
 */
package com.telrelin.squarephotoediter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

/** Shows the picture just saved: MainActivity1.savedFileName in the SquarePhotoEditor folder. */
public class MyWork extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_work);
		// The name is read from a static field of MainActivity1. If the file is missing,
		// decodeFile returns null and the view stays empty.
		String path = Environment.getExternalStorageDirectory() + "/SquarePhotoEditor/" + MainActivity1.savedFileName;
		((ImageView) findViewById(R.id.savedImage)).setImageBitmap(BitmapFactory.decodeFile(path));
	}
}
