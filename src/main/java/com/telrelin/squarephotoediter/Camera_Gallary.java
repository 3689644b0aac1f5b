package com.telrelin.squarephotoediter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher screen: a photo from the camera or the gallery. Started for a result it returns the
 * photo's file path under "param_result"; started from the launcher it opens MainActivity1 with
 * the path under "name". A cancelled camera or gallery changes nothing.
 */
public class Camera_Gallary extends Activity {

	private static final int CAMERA_REQUEST = 20;
	private static final int PICK_IMAGE_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_gallary);
		findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
			}
		});
		findViewById(R.id.gallery).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
						PICK_IMAGE_REQUEST);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode != RESULT_OK || intent == null) {
			return;
		}
		String path;
		try {
			path = requestCode == CAMERA_REQUEST ? save((Bitmap) intent.getExtras().get("data"))
					: pickedPath(intent.getData());
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (getCallingActivity() != null) {
			setResult(RESULT_OK, new Intent().putExtra("param_result", path));
			finish();
		} else {
			startActivity(new Intent(this, MainActivity1.class).putExtra("name", path));
		}
	}

	/** The camera's picture comes as a thumbnail; it is kept as a PNG file of this app's. */
	private String save(Bitmap thumbnail) throws IOException {
		File file = new File(getFilesDir(), "camera" + System.currentTimeMillis() + ".png");
		FileOutputStream fout = new FileOutputStream(file);
		thumbnail.compress(Bitmap.CompressFormat.PNG, 100, fout);
		fout.close();
		return file.getAbsolutePath();
	}

	/** The gallery's pick is a content Uri; its file path is MediaStore's DATA column. */
	private String pickedPath(Uri uri) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
		cursor.moveToFirst();
		String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
		cursor.close();
		return picturePath;
	}
}
