/*
 * Runs the photo editing screen: it decodes the image whose path arrives in the launching intent's
 * "name" extra, shows it in jangoo over a FastBlur copy in backgroundImage, and lets toolbar
 * buttons open panels that recolor, mask, desaturate, mirror, rotate, frame and decorate that
 * picture inside the rel layout. Most state lives in integer flag fields shared by the anonymous
 * listeners registered in onCreate; cameraGallary chooses which bitmap the blur and
 * background-flip paths read, and backGroundChecker decides whether the blur panel may open.
 * Foreground edits are computed from filtered into newFiltered; doneSat copies newFiltered back
 * into filtered, and frontFlip replaces filtered with a mirrored copy. Text is styled in a popup
 * preview and replayed onto isntaText, and stickers are added as views to the same layout. Saving
 * captures rel's drawing cache to a JPEG on external storage, then shows a loaded interstitial,
 * whose close handler opens MyWork, or opens MyWork at once.
 */
package com.telrelin.squarephotoediter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every listener is created in onCreate or in a method it calls, and the handlers coordinate
 * mostly through the fields below, so the numeric codes stored in those fields (1 to 4, 15, 7 to
 * 13 and so on) act as the contract between handlers and must stay in step when any one handler is
 * changed.
 */
public class MainActivity1 extends Activity implements OnTouchListener {
	/**
	 * backPressDilog becomes 1 after a save. canvasRemove is 0 until text is applied, then
	 * alternates between 1 and 2 with removeCanvas. stickerAdded and savePhoto become 1 once a
	 * sticker or text is placed and make save and touch hide edit controls. sizeofText, 20 by
	 * default, comes from seek4. fixBack is the margin in pixels shared by the three margin
	 * buttons.
	 */
	int backPressDilog,canvasRemove,stickerAdded,savePhoto,sticker,sizeofText = 20,fixBack;
	/**
	 * Ids understood by progressDialog: progress_bar_type creates and shows a spinner, dismiss
	 * closes the spinner last stored in pDialog.
	 */
	public static final int dismiss = 3;
	public static final int progress_bar_type = 5;
	Drawable d;
	String value;
	GridView gridView;
	boolean vari = false;
	Button bold,italic,boldItalic,normal,scol7,alertBox;
	/**
	 * bitmap is the decoded source image, later replaced by a picture from request 1234; filtered
	 * is the accepted foreground and newFiltered the working result of filters, masks and
	 * saturation. bmp, bmp1, bmp2 and jan hold the blurred copies that backFlip's posted Runnables
	 * flip and display a second later.
	 */
	Bitmap bitmap,bmp,bmp1,bmp2,jan,newFiltered, filtered;
	/**
	 * Counts the overlays the cross button can still hide; at 1 a press finds nothing left to
	 * hide.
	 */
	int overlayCount = 1;
	TextView alertText;
	StickerTextView1 tv_sticker1;
	StickerView object;
	/**
	 * The three detectors and their listeners write mScaleFactor, mRotationDegrees and the focus
	 * point; mMatrix is built once in onCreate from the starting values of those fields to place
	 * jangoo2.
	 */
	private ScaleGestureDetector mScaleDetector;
	private RotateGestureDetector mRotateDetector;
	private MoveGestureDetector mMoveDetector;
	private Matrix mMatrix = new Matrix();

	public static InterstitialAd interstitialAd;
	
	/**
	 * Starts at 0.4 for the initial placement of jangoo2; ScaleListener keeps it between 0.1 and
	 * 10.
	 */
	private float mScaleFactor = .4f;
	private float mRotationDegrees = 0.f;
	private float mFocusX = 0.f;
	private float mFocusY = 0.f;
	/**
	 * Shadow blur radius used for the preview text and for isntaText on apply; seek3 replaces it
	 * with its progress.
	 */
	private float radius = 1.5f;
	/**
	 * Opacity value that ShoveListener keeps within 0 to 255.
	 */
	private int mAlpha = 255;
	private BubbleTextView mCurrentEditTextView;
	private StickerViewStickers mCurrentView;
	/**
	 * Nominal size used only to center jangoo2's starting matrix on the focus point.
	 */
	private int mImageHeight = 10, mImageWidth = 10;
	private HorizontalListView MaskingArry, backImagesArray, filterArry;
	String[] masking = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	String[] backArry = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	String[] FilterArry = {"", "", "", "", "", "", "", "", "", ""};
	 Bitmap saturated;
	/**
	 * color and scolor record the text and shadow swatch codes 1 to 7, and type the font or style
	 * code 1 to 13; the popup's apply step re-applies the look from these codes. mode is the touch
	 * state NONE, DRAG or ZOOM used by onTouch.
	 */
	int color, scolor, type, mode = 0;
	/**
	 * rate is the blur radius shared by both blur seekbars and backFlip; it starts at 1 until a
	 * seekbar is released.
	 */
	float rate = 1, TextSize, rateOP;
	/**
	 * Shadow offsets in pixels, each the seekbar progress minus 50, so progress 50 means no offset
	 * and progress 80 means 30 px.
	 */
	private float dx, dy;
	TextView col1, col2, col3, col4, col5, col6, col7;
	TextView scol1, scol2, scol3, scol4, scol5, scol6;
	TextView font1, font2, font3, font4, font5, font6, font7, font8, font9;
	int i, bi, b, n, croped;

	/**
	 * 3 at start and after a picture comes back from request 1234, 2 while a pick is pending, 1
	 * for a solid color or image background, 15 when the blurred picture is shown again. The blur
	 * and flip buttons branch on it.
	 */
	int backGroundChecker;
	/**
	 * cameraGallary picks the source for blur and background flip: 1 camera bitmap thumbnail, 2
	 * gallery pick backGallary, 3 bitmap, 4 yourSelectedImage. backGroundButtonChecker is set to 2
	 * while the background panel opens and to 1 by other tools.
	 */
	int cameraGallary, check = 0, style = 1, style1 = 1, style2 = 1, style3 = 1, strongCheck,backGroundButtonChecker = 1,flipper,
			backFlipper = 1;
	TextView removeCanvas, isntaText;
	int ReturenFromMyWork;
	/**
	 * Touch state for onTouch: start is the first finger's down point, oldDist the finger gap when
	 * zoom began, and mid the pivot of the zoom.
	 */
	PointF start = new PointF();
	float oldDist = 1f;
	PointF mid = new PointF();
	Intent intent;
	Button fontStyleDisplay;
	Button fontColorDisplay;
	Button btnDismiss, btnOpenPopup, btnOPenSnapText;
	View popupView;
	PopupWindow popupWindow;
	 /**
	  * Touch modes stored in mode by onTouch; only DRAG and ZOOM make a move change the matrix.
	  */
	 static final int ZOOM =        2;
	 static final int NONE =        0;
	 static final int DRAG =        1;
	/**
	 * dilogColor is the current shadow color, black until a swatch or the picker changes it;
	 * dilogColorFont holds the picked text color used when color is 7.
	 */
	int dilogColorFont,dilogColor = Color.BLACK;
	/**
	 * TEXT_ID is the id given to the EditText inside both input dialogs so onPrepareDialog can
	 * find and clear it; the two DLG ids select which dialog onCreateDialog builds.
	 */
	private static final int TEXT_ID = 0;
	private static final int DLG_EXAMPLE1 = 0;
	private static final int DLG_EXAMPLE2 = 1;
	private static final String TAG = "DialogActivity";
	Bitmap croppedImage,thumbnail;
	/**
	 * Source for blur when cameraGallary is 4; it is static, so one value is shared by every
	 * instance of the activity.
	 */
	static Bitmap yourSelectedImage;
	int status;
	Button yesButton, noButton, rateButton;
	Bitmap backGallary;
	ImageView backgroundImage,jangoo,jangoo2,jangoo3,jangoo4,jangoo5
	,jangoo6,jangoo7,jangoo8,jangoo9,jangoo10,jangoo11;
	Button btnSaVE,cross;
	InterstitialAd mInterstitialAd;
	 /**
	  * seekBar blurs with RenderScript when released; seekBar1 blurs with FastBlur behind a
	  * progress spinner; saturation drives loadBitmapSat.
	  */
	 SeekBar seekBar1,seekBar,saturation; // rate seekbar
	/**
	 * Name of the last JPEG written by save_image, static so it outlives this instance.
	 */
	static String savedFileName;
	SeekBar opacity;
	Typeface tf;
	RelativeLayout rel; // main layout
	/**
	 * Request code for a camera result; onActivityResult compares this.requestCode because its
	 * parameter of the same name hides this field.
	 */
	private final int requestCode = 20; // camera request code
	/**
	 * Request code whose result is resolved from a content URI through MediaStore into a file
	 * path.
	 */
	private int PICK_IMAGE_REQUEST = 1;
	/**
	 * fliteredColorMatrix selects the branch in the static FilterEffect; frontFliper is the toggle
	 * that flip reads and changes on every call, shared by frontFlip and backFlip.
	 */
	static int fliteredColorMatrix, frontFliper = 1;
	int filteredint;
	Button save;
	/**
	 * The spinner last created by progressDialog; a later dismiss call closes this one.
	 */
	private ProgressDialog pDialog;
	/**
	 * mViews lists added stickers in the order onTop keeps; mContentRootView is the same Convas
	 * layout as rel, so stickers become part of the saved image.
	 */
	private ArrayList<View> mViews;
	private RelativeLayout mContentRootView;
	/**
	 * Adapter built by the last showStickerDialog call; addStickerView reads its CatN arrays to
	 * turn a grid position into a drawable id.
	 */
	CustomArrayAdapter1 adapter;
	
	private HorizontalListView mHlvCustomList, framesLatest, shapesFrames, collages;
	 private String[] mCustomData = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] latestFrames = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
	 String[] collage = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", ""};
	 String[] shapes = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""};
	 /**
	  * Sticker category chosen in mHlvCustomList; set before showStickerDialog so that
	  * addStickerView maps the same category as the grid.
	  */
	 int Cat;
	 
	 /**
	  * Cat1 to Cat19 are the arrays handed to CustomArrayAdapter1 for categories 0 to 18 in
	  * showStickerDialog.
	  */
	 private String[] Cat1 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat2 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat3 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat4 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat5 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat6 = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat7 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat8 = {"", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat9 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
	 private String[] Cat10 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat11 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", ""};
	 private String[] Cat12 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat13 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat14 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat15 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	 private String[] Cat16 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", ""};
	 private String[] Cat17 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                ""};
     private String[] Cat18 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
     private String[] Cat19 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	/**
	 * Drawable ids of the current sticker category; empty until addStickerView assigns one of the
	 * adapter's arrays.
	 */
	Integer[] idss = {};

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The ad object and its close handler are set up before any request, so closing an ad
		// shown after a save leads on to MyWork.
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId(getResources().getString(R.string.add_Interstial));

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Load the next ad, then finish, then open MyWork.
				requestNewInterstitial();
				finish();
				Intent intent = new Intent(MainActivity1.this, MyWork.class);
				startActivity(intent);
				super.onAdClosed();
			}
		});
		// Requests the first ad now so it has time to load before the user saves; save_image skips
		// the ad if it is not loaded yet.
		requestNewInterstitial();

		// The screen center becomes the starting focus; the deprecated getWidth and getHeight give
		// the display size in pixels, so a 1080 by 1920 display gives a focus of 540, 960.
		Display display = getWindowManager().getDefaultDisplay();
		mFocusX = display.getWidth() / 2f;
		mFocusY = display.getHeight() / 2f;

			jangoo2 = findViewById(R.id.jangoo2);
			jangoo3 = findViewById(R.id.jangoo3);
			jangoo4 = findViewById(R.id.jangoo4);
			jangoo5 = findViewById(R.id.jangoo5);
			jangoo6 = findViewById(R.id.jangoo6);
			jangoo7 = findViewById(R.id.jangoo7);
			jangoo8 = findViewById(R.id.jangoo8);
			jangoo9 = findViewById(R.id.jangoo9);
			jangoo10 = findViewById(R.id.jangoo10);
			jangoo11 = findViewById(R.id.jangoo11);
			jangoo = findViewById(R.id.jangoo);
		backgroundImage = findViewById(R.id.backgroundImage);
		seekBar1 = findViewById(R.id.blur_radius1);
		saturation = findViewById(R.id.saturation);
		saturation.setOnSeekBarChangeListener(seekBarChangeListener);
		opacity = findViewById(R.id.opacity);
		isntaText = findViewById(R.id.isntaText);
		// The caption view isntaText gets this asset font at start; font6 in the popup loads the
		// same file.
		tf = Typeface.createFromAsset(getAssets(), "fonts/LABRIT__.ttf");
		isntaText.setTypeface(tf);
		// All overlays from jangoo2 to jangoo10 start hidden; jangoo, which shows the photo, and
		// jangoo11 keep the visibility set by the layout.
		jangoo2.setVisibility(View.GONE);
		jangoo3.setVisibility(View.GONE);
		jangoo4.setVisibility(View.GONE);
		jangoo5.setVisibility(View.GONE);
		jangoo6.setVisibility(View.GONE);
		jangoo7.setVisibility(View.GONE);
		jangoo8.setVisibility(View.GONE);
		jangoo9.setVisibility(View.GONE);
		jangoo10.setVisibility(View.GONE);
		// The FastBlur seekbar stays hidden until the blur panel opens.
		seekBar1.setVisibility(View.GONE);

		btnSaVE = findViewById(R.id.Save);
		cross = findViewById(R.id.cross);
		rel = findViewById(R.id.Convas);
		removeCanvas = findViewById(R.id.removeCanvas);
		// Both the photo and the first overlay are dragged and pinch-zoomed by onTouch, which uses
		// one matrix1 for both.
		jangoo2.setOnTouchListener(this);
		jangoo.setOnTouchListener(this);
		mViews = new ArrayList<View>();
 		// Same view as rel; stickers added to it are drawn into rel's drawing cache when saving.
 		mContentRootView = findViewById(R.id.Convas);
		
		// Before the first text apply canvasRemove is 0 and a press does nothing. After it, each
		// press alternates hiding and showing StickerView's edit controls and swaps the button
		// image to match.
		removeCanvas.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (canvasRemove == 1) {
					canvasRemove = 2;
					removeCanvas.setBackgroundResource(R.drawable.canvasin);
					StickerView.setControlItemsHidden(vari);
				} else if (canvasRemove == 2) {
					canvasRemove = 1;
					removeCanvas.setBackgroundResource(R.drawable.canvasout);
					StickerView.setControlItemsVisible();
				}
			}
		});

		
		// Save writes the canvas and then leaves for MyWork, either directly or after the ad
		// closes.
		btnSaVE.setOnClickListener(new OnClickListener() {
 			@Override
			public void onClick(View arg0) {
				save_image();
 			}
		});

		cross.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// overlayCount counts overlays from jangoo2 upward. Each press hides the highest
				// one and decrements the count. At 2 the button also hides itself, and at 1 a press
				// does nothing.
				if (overlayCount == 11) {
					overlayCount = 10;
					jangoo11.setVisibility(View.GONE);
				} else if (overlayCount == 10) {
					overlayCount = 9;
					jangoo10.setVisibility(View.GONE);
					
				} else if (overlayCount == 9) {
					overlayCount = 8;
					jangoo9.setVisibility(View.GONE);
					
				} else if (overlayCount == 8) {
					overlayCount = 7;
					jangoo8.setVisibility(View.GONE);
					
				} else if (overlayCount == 7) {
					overlayCount = 6;
					jangoo7.setVisibility(View.GONE);
					
				} else if (overlayCount == 6) {
					overlayCount = 5;
					jangoo6.setVisibility(View.GONE);
					
				} else if (overlayCount == 5) {
					overlayCount = 4;
					jangoo5.setVisibility(View.GONE);
					
				} else if (overlayCount == 4) {
					overlayCount = 3;
					jangoo4.setVisibility(View.GONE);
					
				} else if (overlayCount == 3) {
					overlayCount = 2;
					jangoo3.setVisibility(View.GONE);
					
				} else if (overlayCount == 2) {
					// The cross button hides itself together with the last overlay, so it is not
					// offered once nothing remains to hide.
					cross.setVisibility(View.INVISIBLE);
					overlayCount = 1;
					jangoo2.setVisibility(View.GONE);
				}
 			}
		});

		// Start state: blur reads bitmap, the blur panel may open, and flipper is set to 1.
		cameraGallary = 3;
		backGroundChecker = 3;
		flipper = 1;

		// The path in the "name" extra must name a decodable image; the same bitmap becomes the
		// foreground, the base for filters and saturation, and the source of a radius-60 FastBlur
		// background.
		Intent i1 = getIntent();
		Bundle extras = i1.getExtras();
		String path = (String) extras.get("name");
		bitmap = BitmapFactory.decodeFile(path);
		// filtered and saturated start as the same object as bitmap; the effect methods draw into
		// new bitmaps instead of changing it.
		filtered = bitmap;
		saturated=bitmap;
		jangoo.setImageBitmap(bitmap);
		backgroundImage.setImageBitmap(blur(bitmap, 60));

		// Acts only when the thumb is released: rate takes the progress, a spinner shows, the blur
		// of the current source runs on the main thread after a second, and the spinner is
		// dismissed after another second.
		seekBar1.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Progress is used as the FastBlur radius and is truncated to an int inside blur;
				// progress 0 passes radius 0.
				rate = seekBar1.getProgress();
				if (cameraGallary == 1) {
					progressDialog(progress_bar_type);
					// Both delays count from this moment on the main thread, so the blur starts at
					// one second and the spinner closes at two seconds, or right after the blur if
					// the blur runs past that.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(blur(thumbnail,
									rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 2) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(blur(
									backGallary, rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 3) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(blur(bitmap,
									rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				}

				else if (cameraGallary == 4) {
					progressDialog(progress_bar_type);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(blur(bitmap,
									rate));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);

				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});

		// Each horizontal list gets its adapter; most item clicks below read a drawable id from
		// the matching adapter's static idss array at the clicked position.
		mHlvCustomList = findViewById(R.id.hlvCustomList);

		backImagesArray = findViewById(R.id.backImagesArray);
		
		filterArry=findViewById(R.id.FilterEffects);
		
		MaskingArry=findViewById(R.id.masking);
		
		framesLatest=findViewById(R.id.framesLatest);

		collages=findViewById(R.id.collages);
		

		shapesFrames=findViewById(R.id.shapesFrames);
		
		
		
         CustomArrayAdapter15 customAdapter15 = new CustomArrayAdapter15(this,mCustomData);
         CustomArrayAdapter16 customAdapter16=new CustomArrayAdapter16(this,latestFrames);
         CustomArrayAdapter17 customAdapter17=new CustomArrayAdapter17(this,collage);
         CustomArrayAdapter18 customAdapter18=new CustomArrayAdapter18(this,shapes);
         BackCustomArrayAdapter backAdapter = new BackCustomArrayAdapter(this,backArry);
		 FilterCustomArrayAdapter filterAdapter = new FilterCustomArrayAdapter(this, FilterArry);


		mHlvCustomList.setAdapter(customAdapter15);
		backImagesArray.setAdapter(backAdapter);
		filterArry.setAdapter(filterAdapter);
		framesLatest.setAdapter(customAdapter16);
		collages.setAdapter(customAdapter17);
		shapesFrames.setAdapter(customAdapter18);
		MaskingArry.setAdapter(new MaskingCustomArrayAdapter(this, masking));
		
		
		MaskingArry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	// The mask at this position is multiplied into jangoo's image by makeMaskImage.
	        	makeMaskImage(jangoo, position);
	        }
        });
		
		
	
		filterArry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Each branch starts from filtered, the accepted image, so picking another filter
				// replaces the last one rather than stacking; doneSat makes the current result
				// permanent. A position above 9 leaves newFiltered equal to filtered and the view
				// as it was.
				newFiltered=filtered;
				// Position N sets fliteredColorMatrix to N, which FilterEffect reads statically;
				// position 3, for example, inverts every color channel.
				if (position == 0) {
					filteredint = 1;
					fliteredColorMatrix = 0;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
					 

				}
				if (position == 1) {
					filteredint = 1;
					fliteredColorMatrix = 1;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 2) {
					filteredint = 1;
					fliteredColorMatrix = 2;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 3) {
					filteredint = 1;
					fliteredColorMatrix = 3;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 4) {
					filteredint = 1;
					fliteredColorMatrix = 4;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 5) {
					filteredint = 1;
					fliteredColorMatrix = 5;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 6) {
					filteredint = 1;
					fliteredColorMatrix = 6;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 7) {
					filteredint = 1;
					fliteredColorMatrix = 7;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 8) {
					filteredint = 1;
					fliteredColorMatrix = 8;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}
				if (position == 9) {
					filteredint = 1;
					fliteredColorMatrix = 9;
					 newFiltered = FilterEffect(filtered);
					jangoo.setImageBitmap(newFiltered);
				}

			}
		});
		backImagesArray.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Position 0 brings back the blurred picture and records 15; any other position
				// hides it and paints rel with that adapter image, recording 1 so the blur button
				// refuses.
				if (position == 0) {
					backGroundChecker = 15;
					backgroundImage.setVisibility(View.VISIBLE);
				} else {
					backGroundChecker = 1;
					backgroundImage.setVisibility(View.GONE);
					rel.setBackgroundResource(BackCustomArrayAdapter.idss[position]);
				}
			}
		});

		
		mHlvCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// Cat must be set before the dialog opens, because the grid click later reads
					// it in addStickerView.
					Cat=position;
		        	showStickerDialog(position);
		        
				 }
                });

		
		framesLatest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					 // Frames, collages and shapes all use jangoo3, so a pick from any of the
					 // three replaces the previous one; position 0 removes it.
					 if (position == 0) {
						 jangoo3.setVisibility(View.GONE);
					 } else {
							jangoo3.setVisibility(View.VISIBLE);
						 jangoo3.setBackgroundResource(CustomArrayAdapter16.idss[position]);
					}
				
			}
		});


		collages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Same jangoo3 overlay as the frames list, filled from the collage adapter's ids.
				if (position == 0) {
					 jangoo3.setVisibility(View.GONE);
				 } else {
						jangoo3.setVisibility(View.VISIBLE);
					 jangoo3.setBackgroundResource(CustomArrayAdapter17.idss[position]);
				}
			}
		});

		
		shapesFrames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				 // Same jangoo3 overlay again, filled from the shapes adapter's ids.
				 if (position == 0) {
					 jangoo3.setVisibility(View.GONE);
				 } else {
						jangoo3.setVisibility(View.VISIBLE);
					 jangoo3.setBackgroundResource(CustomArrayAdapter18.idss[position]);
				}
			}
		});
		

		final Button gallary = findViewById(R.id.backGallary);
		final Button photoButton = findViewById(R.id.backCamera);
		final Button backImages = findViewById(R.id.backImages);
		final Button backDilogColor = findViewById(R.id.backDilogColor);
		final Button okButton = findViewById(R.id.okButton);
		final Button backGroundButton = findViewById(R.id.backGround);
		final Button layoutMarginButton = findViewById(R.id.LaoutMargin);
		final Button sideMarginButton = findViewById(R.id.SideMargin);
		final Button layoutsButton = findViewById(R.id.Laouts);
		final Button rotateButton = findViewById(R.id.Rotate);
		
		final Button framesNewButton = findViewById(R.id.framesNew);
		final Button collageFrameButton = findViewById(R.id.collageframe);
		final Button shapesFrameButton = findViewById(R.id.shapesframe);
		final Button upMarginButton = findViewById(R.id.UpMargin);
		final Button blurButton = findViewById(R.id.Blur);
		final Button stickersButton = findViewById(R.id.Stickers);
		final Button frontFlip = findViewById(R.id.frontFlip);
		final Button backFlip = findViewById(R.id.backFlip);
		final Button flipButton = findViewById(R.id.Flip);
		final Button rotateRightButton = findViewById(R.id.RotateRight);
		final Button rotateLeftButton = findViewById(R.id.RotateLeft);
		final Button rotateBackButton = findViewById(R.id.RotateBack);
		final Button doneSat = findViewById(R.id.doneSat);
		final Button effectsButton = findViewById(R.id.Effects);
		final Button saturationsButton = findViewById(R.id.saturations);
		final Button gradientsButton = findViewById(R.id.Gredients);
		final LinearLayout laoutsLinear = findViewById(R.id.laoutsLinear);
		final LinearLayout RotateLinear = findViewById(R.id.RotateLinear);
		final HorizontalScrollView colors = findViewById(R.id.colors);
		final LinearLayout lin = findViewById(R.id.backGroundImageSelection);
		final TextView colorView0 = findViewById(R.id.scol0);
		final TextView colorView1 = findViewById(R.id.scol1);
		final TextView colorView2 = findViewById(R.id.scol2);
		final TextView colorView3 = findViewById(R.id.scol3);
		final TextView colorView4 = findViewById(R.id.scol4);
		final TextView colorView5 = findViewById(R.id.scol5);
		final TextView colorView6 = findViewById(R.id.scol6);
		final TextView colorView7 = findViewById(R.id.scol7);
		final TextView colorView8 = findViewById(R.id.scol8);
		final TextView colorView9 = findViewById(R.id.scol9);
		final TextView colorView10 = findViewById(R.id.scol10);
		final TextView colorView11 = findViewById(R.id.scol11);
		final TextView colorView12 = findViewById(R.id.scol12);
		final TextView colorView13 = findViewById(R.id.scol13);
		final TextView colorView14 = findViewById(R.id.scol14);
		final TextView colorView15 = findViewById(R.id.scol15);
		final TextView colorView16 = findViewById(R.id.scol16);
		final TextView colorView17 = findViewById(R.id.scol17);
		final TextView colorView18 = findViewById(R.id.scol18);
		final TextView colorView19 = findViewById(R.id.scol19);
		final TextView colorView20 = findViewById(R.id.scol20);
		// seekBar1 is looked up again; it is the same view found earlier, so the listener set on
		// it stays in place.
		seekBar = findViewById(R.id.blur_radius);
		seekBar1 = findViewById(R.id.blur_radius1);
		// Color swatches and the ok button stay hidden until a panel shows them.
		colors.setVisibility(View.GONE);
		okButton.setVisibility(View.GONE);

		gallary.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Gallery and camera both open Camera_Gallary with request 1234; backGroundChecker
				// stays 2 until the result arrives, and a cancel leaves it at 2.
				backGroundChecker = 2;
				backImagesArray.setVisibility(View.GONE);
				Intent intent = new Intent(MainActivity1.this, Camera_Gallary.class);
				startActivityForResult(intent, 1234);

			}
		});
		
		doneSat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Commits the working image: later filters, saturation changes, masks and front
				// flips start from this result. For example, apply a filter, drag saturation,
				// press done, and a second filter is then applied on top of both.
				filtered=newFiltered;			
			doneSat.setVisibility(View.GONE);	
			saturation.setVisibility(View.GONE);
			}
		});
		

		photoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backGroundChecker = 2;
				backImagesArray.setVisibility(View.GONE);
				colors.setVisibility(View.GONE);
				Intent intent = new Intent(MainActivity1.this, Camera_Gallary.class);
				startActivityForResult(intent, 1234);
			}
		});

		backDilogColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Switches the background panel to the color row and hides the image list and the
				// other source buttons.
				backImages.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.GONE);
				colors.setVisibility(View.VISIBLE);
				okButton.setVisibility(View.VISIBLE);
				photoButton.setVisibility(View.GONE);
				gallary.setVisibility(View.GONE);
				backDilogColor.setVisibility(View.GONE);
				framesLatest.setVisibility(View.GONE);

			}
		});
		backImages.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Switches the background panel to the image list and hides the color row and
				// source buttons.
				backImages.setVisibility(View.GONE);
				colors.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.VISIBLE);
				okButton.setVisibility(View.VISIBLE);
				photoButton.setVisibility(View.GONE);
				gallary.setVisibility(View.GONE);
				backDilogColor.setVisibility(View.GONE);
				framesLatest.setVisibility(View.GONE);
			}
		});

		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Closes whichever background, filter or frame list is open and marks the
				// background panel closed.
				backGroundButtonChecker = 1;
				colors.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
				photoButton.setVisibility(View.GONE);
				gallary.setVisibility(View.GONE);
				backImages.setVisibility(View.GONE);
				backDilogColor.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.GONE);
				framesLatest.setVisibility(View.GONE);
				filterArry.setVisibility(View.GONE);
			}
		});
		colorView0.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The first swatch shows the blurred picture again over a plain backdrop and
				// records 15; every other swatch hides it, fills rel with a solid color and
				// records 1, which makes blur refuse and hides backFlip.
				backGroundChecker = 15;
				backgroundImage.setVisibility(View.VISIBLE);
				rel.setBackgroundColor(Color.parseColor("#000000"));
			}
		});

		colorView1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#000000"));
			}
		});

		colorView2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#ff5733"));
			}
		});
		colorView3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#fff133"));
			}
		});

		colorView4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#56ff33"));
			}
		});

		colorView5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#0d44fa"));
			}
		});

		colorView6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#fa0de9"));
			}
		});

		colorView7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#c2f42f"));
			}
		});
		colorView8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#0eeca0"));
			}
		});
		colorView9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#5eaaf3"));
			}
		});
		colorView10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#2e1835"));
			}
		});

		colorView11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#e74c3c"));
			}
		});
		colorView12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#8e44ad"));
			}
		});

		colorView13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#3498db"));
			}
		});
		colorView14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#1abc9c"));
			}
		});
		colorView15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#f4d03f"));
			}
		});
		colorView16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#e67e22"));
			}
		});

		colorView17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#f4d03f"));
			}
		});

		colorView18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#2c3e50"));
			}
		});

		colorView19.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#21618c"));
			}
		});

		colorView20.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				backGroundChecker = 1;
				backgroundImage.setVisibility(View.GONE);
				rel.setBackgroundColor(Color.parseColor("#5b2c6f"));
			}
		});

		// seekBar blurs with RenderScript, unlike seekBar1's FastBlur with spinner and delays.
		seekBar.setOnSeekBarChangeListener(onSeekBarChanged());

		// Each toolbar handler from here shows its own panel and hides the others by name; a panel
		// added to the layout must be hidden in each handler, or it stays on screen when another
		// tool opens.
		backGroundButton.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				// Marks the background panel open and shows its gallery, color and image buttons;
				// the camera button stays hidden here.
				backGroundButtonChecker = 2;
				laoutsLinear.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.GONE);
				doneSat.setVisibility(View.GONE);
				backDilogColor.setVisibility(View.VISIBLE);
				gallary.setVisibility(View.VISIBLE);
				lin.setVisibility(View.VISIBLE);
				photoButton.setVisibility(View.GONE);
				colors.setVisibility(View.INVISIBLE);
				backImagesArray.setVisibility(View.GONE);
				filterArry.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				backImages.setVisibility(View.VISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				saturation.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE); 
				shapesFrames.setVisibility(View.INVISIBLE);
				
			}
		});

		layoutsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Shows the margin buttons in laoutsLinear and hides every other panel.
				laoutsLinear.setVisibility(View.VISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				saturation.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
				
				
			}
		});
		framesNewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				laoutsLinear.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				saturation.setVisibility(View.INVISIBLE);
				// Only the frames list is shown among the frame lists.
				framesLatest.setVisibility(View.VISIBLE);
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});
		collageFrameButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				laoutsLinear.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				saturation.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.INVISIBLE);
				// Only the collage list is shown among the frame lists.
				collages.setVisibility(View.VISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});
		shapesFrameButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				laoutsLinear.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				saturation.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
				// Hidden just above with the others and shown again here, so the shapes list ends
				// visible.
				shapesFrames.setVisibility(View.VISIBLE);
			}
		});
		rotateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				laoutsLinear.setVisibility(View.INVISIBLE);
				// Only the rotation buttons are shown.
				RotateLinear.setVisibility(View.VISIBLE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				backImagesArray.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				saturation.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});

		layoutMarginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each press adds 10 px to all four margins of jangoo: 10, 20 and so on up to 80,
				// and a press at 80 starts again at 10. The margin buttons share fixBack, so a
				// value left by side or up margin continues this count.
				if (fixBack == 80) {
					fixBack  = 0;
				}
			   fixBack  = fixBack + 10;
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// New MATCH_PARENT params are built each time, so margins set by the other margin
				// buttons are replaced, not added to.
				layoutParams.setMargins(fixBack , fixBack , fixBack , fixBack );
				jangoo.setLayoutParams(layoutParams);

				if (fixBack  == 90) {
					fixBack  = 0;
					RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layoutParams1.setMargins(fixBack , fixBack , fixBack , fixBack );
					jangoo.setLayoutParams(layoutParams1);

			}
			}
		});
		sideMarginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A toggle: at 80 all margins are cleared, otherwise jangoo gets 80 px left and
				// right only. Because fixBack is shared, a press after layout margin reached 80
				// clears instead of setting side margins.
				if (fixBack == 80) {

					fixBack  = 0;
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layoutParams.setMargins(fixBack , fixBack , fixBack , fixBack );
					jangoo.setLayoutParams(layoutParams);
				}

				else {
					
					fixBack  = 0;
					fixBack  = fixBack  + 80;
						RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						layoutParams1.setMargins(fixBack , 0, fixBack , 0);
						jangoo.setLayoutParams(layoutParams1);
				}

				}
		});
		
		upMarginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same toggle as side margin, but the 80 px margins go on top and bottom.
				if (fixBack == 80) {

					fixBack  = 0;
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layoutParams.setMargins(fixBack , fixBack , fixBack , fixBack );
					jangoo.setLayoutParams(layoutParams);
				}

				else {
					
					fixBack  = 0;
					fixBack  = fixBack  + 80;
					RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layoutParams1.setMargins(0, fixBack , 0, fixBack );
					jangoo.setLayoutParams(layoutParams1);

				}

				
				}
		});

		blurButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backGroundButtonChecker = 1;
				// For 15 and any other value, a press does nothing.
				if (backGroundChecker == 1) {
					backFlip.setVisibility(View.GONE);
					Toast.makeText(MainActivity1.this, "only Blur Background Images", Toast.LENGTH_SHORT).show();
				} else if (backGroundChecker == 2) {
					lin.setVisibility(View.INVISIBLE);
					colors.setVisibility(View.GONE);
					backDilogColor.setVisibility(View.INVISIBLE);
					seekBar.setVisibility(View.VISIBLE);
					seekBar1.setVisibility(View.VISIBLE);
					okButton.setVisibility(View.INVISIBLE);
					colors.setVisibility(View.INVISIBLE);
					backImagesArray.setVisibility(View.INVISIBLE);
					doneSat.setVisibility(View.INVISIBLE);
					mHlvCustomList.setVisibility(View.INVISIBLE);
					frontFlip.setVisibility(View.INVISIBLE);
					backFlip.setVisibility(View.INVISIBLE);
					filterArry.setVisibility(View.INVISIBLE);
					laoutsLinear.setVisibility(View.INVISIBLE);
					RotateLinear.setVisibility(View.INVISIBLE);
					framesLatest.setVisibility(View.GONE);
					saturation.setVisibility(View.INVISIBLE);
					collages.setVisibility(View.INVISIBLE);
					shapesFrames.setVisibility(View.INVISIBLE);
				} else if (backGroundChecker == 3) {
					lin.setVisibility(View.INVISIBLE);
					backDilogColor.setVisibility(View.INVISIBLE);
					seekBar.setVisibility(View.VISIBLE);
					seekBar1.setVisibility(View.VISIBLE);
					okButton.setVisibility(View.INVISIBLE);
					colors.setVisibility(View.INVISIBLE);
					doneSat.setVisibility(View.INVISIBLE);
					backImagesArray.setVisibility(View.INVISIBLE);
					mHlvCustomList.setVisibility(View.INVISIBLE);
					frontFlip.setVisibility(View.INVISIBLE);
					backFlip.setVisibility(View.INVISIBLE);
					filterArry.setVisibility(View.INVISIBLE);
					laoutsLinear.setVisibility(View.INVISIBLE);
					RotateLinear.setVisibility(View.INVISIBLE);
					framesLatest.setVisibility(View.GONE);
					saturation.setVisibility(View.INVISIBLE);
					collages.setVisibility(View.INVISIBLE);
					shapesFrames.setVisibility(View.INVISIBLE);
				}
			}
		});

		
		stickersButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the sticker category list; a category click then opens showStickerDialog.
				backGroundButtonChecker = 1;
				colors.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.GONE);
				seekBar.setVisibility(View.INVISIBLE);
				laoutsLinear.setVisibility(View.GONE);
				doneSat.setVisibility(View.GONE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				backImagesArray.setVisibility(View.GONE);
				mHlvCustomList.setVisibility(View.VISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				saturation.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE);

			}
		});

		flipButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// backFlip is offered unless the background is a solid color or image, code 1;
				// frontFlip is shown either way.
				if (backGroundChecker == 1) {
					backFlip.setVisibility(View.GONE);
				} else {
					backFlip.setVisibility(View.VISIBLE);
				}
				backGroundButtonChecker = 1;
				colors.setVisibility(View.GONE);
				backImagesArray.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.INVISIBLE);
				doneSat.setVisibility(View.INVISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.VISIBLE);
				backImagesArray.setVisibility(View.INVISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				laoutsLinear.setVisibility(View.INVISIBLE);
				RotateLinear.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				saturation.setVisibility(View.INVISIBLE);
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);

			}
		});

		frontFlip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The two flip calls toggle the static frontFliper twice, so exactly one of them
				// mirrors, whichever value backFlip left, and the view shows the new filtered.
				filtered = flip(flip(filtered));			
				// The view shows the new filtered at once; an effect still waiting in newFiltered
				// is no longer displayed.
				jangoo.setImageBitmap(filtered);			
			} 
		});

		backFlip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Re-blurs the current source at rate, then flips the result after a second.
				// frontFlip's double call leaves the flip toggle where it was, so successive
				// presses here alternate a mirrored and a plain background.
				if (cameraGallary == 1) {
					progressDialog(progress_bar_type);
					// The blur runs now, during the click; only the flip and the display wait for
					// the delay.
					bmp = blur(thumbnail, rate);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(flip(bmp));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 2) {
					progressDialog(progress_bar_type);
					bmp1 = blur(backGallary, rate);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(flip(bmp1));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				} else if (cameraGallary == 3) {
					progressDialog(progress_bar_type);
					bmp2 = blur(bitmap, rate);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(flip(bmp2));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);
				}

				else if (cameraGallary == 4) {
					progressDialog(progress_bar_type);
					jan = blur(yourSelectedImage, rate);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							backgroundImage.setImageBitmap(flip(jan));
						}
					}, 1000);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							progressDialog(dismiss);
						}
					}, 2000);

				}
			}
		});

		rotateRightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Rotation is a view property of jangoo, not a bitmap change, so it accumulates:
				// four presses give 360 degrees, and rel's drawing cache includes it when saved.
				jangoo.setRotation(jangoo.getRotation() + 90);
			}
		});
		rotateBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Turns the background view by 90 degrees per press, independent of the photo's
				// rotation.
				backgroundImage.setRotation(backgroundImage.getRotation() + 90);
			}
		});

		rotateLeftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				jangoo.setRotation(jangoo.getRotation() - 90);
			}
		});
		
		
		effectsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backGroundButtonChecker = 1;
				// Opens the filter list; okButton closes it again.
				filterArry.setVisibility(View.VISIBLE);
				colors.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.VISIBLE);
				doneSat.setVisibility(View.GONE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				laoutsLinear.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				RotateLinear.setVisibility(View.INVISIBLE); 
				saturation.setVisibility(View.INVISIBLE);	
				collages.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});

		saturationsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backGroundButtonChecker = 1;
				filterArry.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				// Opens the saturation seekbar together with doneSat, which commits the result.
				doneSat.setVisibility(View.VISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				backFlip.setVisibility(View.INVISIBLE);
				laoutsLinear.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				RotateLinear.setVisibility(View.INVISIBLE);
				saturation.setVisibility(View.VISIBLE);	
				okButton.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});

	
		gradientsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backGroundButtonChecker = 1;
				// Opens the mask list, with okButton to close the other panels.
				MaskingArry.setVisibility(View.VISIBLE);
				filterArry.setVisibility(View.INVISIBLE);
				colors.setVisibility(View.GONE);
				lin.setVisibility(View.INVISIBLE);
				backDilogColor.setVisibility(View.INVISIBLE);
				seekBar.setVisibility(View.INVISIBLE);
				seekBar1.setVisibility(View.INVISIBLE);
				okButton.setVisibility(View.VISIBLE);
				mHlvCustomList.setVisibility(View.INVISIBLE);
				frontFlip.setVisibility(View.INVISIBLE);
				framesLatest.setVisibility(View.GONE);
				backFlip.setVisibility(View.INVISIBLE);
				shapesFrames.setVisibility(View.INVISIBLE);
			}
		});

		// Centers jangoo2's nominal 10 by 10 size on the focus: with a focus x of 540 and scale
		// 0.4, translateX is 540 - 10 * 0.4 / 2 = 538.
		float translateX = mFocusX - mImageWidth * mScaleFactor / 2;

		float translateY = mFocusY - mImageHeight * mScaleFactor / 2;

		// Scale comes before translate, so the translation is in screen pixels and is not itself
		// scaled.
		mMatrix.postScale(mScaleFactor, mScaleFactor);
		mMatrix.postTranslate(translateX, translateY);
		jangoo2.setImageMatrix(mMatrix);

		// Detectors for scale, rotation and move, built on the application context with the
		// listener classes declared at the end of this class.
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
		mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
		mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());

		btnOpenPopup = findViewById(R.id.openPopUp);
		btnOPenSnapText = findViewById(R.id.snapText);

		btnOpenPopup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every press builds a new popup and new listeners. Fields like bold and col1 then
				// point at the latest popup's views. popupWindow is kept after the popup is
				// dismissed, and finish() clears it.
				LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the root's own layout attributes are ignored and the
				// PopupWindow's MATCH_PARENT size applies.
				popupView = layoutInflater.inflate(R.layout.popup, null);
				popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

				btnDismiss = popupView.findViewById(R.id.dismiss);
				fontStyleDisplay = popupView.findViewById(R.id.style);
				fontColorDisplay = popupView.findViewById(R.id.color);
				bold = popupView.findViewById(R.id.bold);
				italic = popupView.findViewById(R.id.italic);
				boldItalic = popupView.findViewById(R.id.boldItalic);
				normal = popupView.findViewById(R.id.normal);
				alertBox = popupView.findViewById(R.id.alertBox);
				alertText = popupView.findViewById(R.id.text);
				col1 = popupView.findViewById(R.id.col1);
				col2 = popupView.findViewById(R.id.col2);
				col3 = popupView.findViewById(R.id.col3);
				col4 = popupView.findViewById(R.id.col4);
				col5 = popupView.findViewById(R.id.col5);
				col6 = popupView.findViewById(R.id.col6);
				col7 = popupView.findViewById(R.id.col7);
				scol1 = popupView.findViewById(R.id.scol1);
				scol2 = popupView.findViewById(R.id.scol2);
				scol3 = popupView.findViewById(R.id.scol3);
				scol4 = popupView.findViewById(R.id.scol4);
				scol5 = popupView.findViewById(R.id.scol5);
				scol6 = popupView.findViewById(R.id.scol6);
				scol7 = popupView.findViewById(R.id.scol7);
				font1 = popupView.findViewById(R.id.font1);
				font2 = popupView.findViewById(R.id.font2);
				font3 = popupView.findViewById(R.id.font3);
				font4 = popupView.findViewById(R.id.font4);
				font5 = popupView.findViewById(R.id.font5);
				font6 = popupView.findViewById(R.id.font6);
				font7 = popupView.findViewById(R.id.font7);
				font8 = popupView.findViewById(R.id.font8);
				font9 = popupView.findViewById(R.id.font9);

				SeekBar seek1 = popupView.findViewById(R.id.seek1);
				SeekBar seek2 = popupView.findViewById(R.id.seek2);
				SeekBar seek3 = popupView.findViewById(R.id.seek3);
				SeekBar seek4 = popupView.findViewById(R.id.seek4);
				// styles and fonts form one tab and shadowcolor the other; the two display buttons
				// switch between them.
				final RelativeLayout styles = popupView.findViewById(R.id.styles);
				final RelativeLayout fonts = popupView.findViewById(R.id.fonts);
				final RelativeLayout shadowcolor = popupView.findViewById(R.id.shadowcolor);
				RelativeLayout layout3 = popupView.findViewById(R.id.list);

				fontStyleDisplay.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						styles.setVisibility(View.VISIBLE);
						fonts.setVisibility(View.VISIBLE);
						shadowcolor.setVisibility(View.GONE);
					}
				});
				fontColorDisplay.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						styles.setVisibility(View.GONE);
						fonts.setVisibility(View.GONE);
						shadowcolor.setVisibility(View.VISIBLE);
					}
				});
				// The preview shows example text until the input dialog accepts an entry.
				alertText.setText("Example Text");
				// seek1 sets the horizontal shadow offset as progress minus 50: progress 70 gives
				// 20 px right. Each redraw keeps the other offset, the radius and dilogColor.
				seek1.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seek1, 
					                              int pos, boolean fromUser) {
					  	alertText.setShadowLayer(radius, pos-50, dy, dilogColor);
					  	dx=pos-50;
					}
					public void onStartTrackingTouch(SeekBar seek1) {}
					public void onStopTrackingTouch(SeekBar seek1) {}  
				});
				// Vertical offset by the same rule: progress 30 gives -20, that is 20 px up.
				seek2.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seek2, 
					                              int pos, boolean fromUser) {
					  	alertText.setShadowLayer(radius, dx, pos-50, dilogColor);
					  	dy=pos-50;
					}
					public void onStartTrackingTouch(SeekBar seek2) {}
					public void onStopTrackingTouch(SeekBar seek2) {}  
				});
				// The shadow radius equals the progress, stored in radius so the other seekbars
				// and the apply step reuse it.
				seek3.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seek3, 
					                              int pos, boolean fromUser) {
					  	alertText.setShadowLayer(pos+0f, dx, dy, dilogColor);
					  	radius=pos+0f;
					}
					public void onStartTrackingTouch(SeekBar seek3) {}
					public void onStopTrackingTouch(SeekBar seek3) {}  
				});
				// Text size in the default scaled-pixel unit; the value is copied to isntaText on
				// apply.
				seek4.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seek4, 
					                              int sizePos, boolean fromUser) {
					  	alertText.setTextSize(sizePos);
					  	sizeofText=sizePos;
					}
					public void onStartTrackingTouch(SeekBar seek4) {}
					public void onStopTrackingTouch(SeekBar seek4) {}  
				});
				
				// If text was already applied, the edit controls are hidden while the popup is
				// open.
				if (sticker == 1) {
					StickerView.setControlItemsHidden(vari);
				}
				
				alertBox.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// An accepted entry sets strongCheck 1, which makes the apply step use value
						// instead of the example text.
						check = check + 1;
						showDialog(DLG_EXAMPLE1);
					}
				});

				// Style codes are 7 to 10 and fonts 1 to 6 and 11 to 13, all stored in the one
				// field type, so only the last style or font pressed is re-applied to isntaText.
				bold.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						type = 7;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.BOLD);
						bold.setBackgroundResource(R.drawable.btn_bold_hover);
					}
				});

				italic.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 8;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.ITALIC);
						italic.setBackgroundResource(R.drawable.btn_italics_hover);
					}
				});

				boldItalic.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 9;
						normal.setBackgroundResource(R.drawable.btn_normal);
						alertText.setTypeface(null, Typeface.BOLD_ITALIC);
						boldItalic.setBackgroundResource(R.drawable.btn_bold_italics_hover);

					}
				});

				normal.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						type = 10;
						alertText.setTypeface(null, Typeface.NORMAL);
						normal.setBackgroundResource(R.drawable.btn_normal_hover);
						boldItalic.setBackgroundResource(R.drawable.btn_bold_italics);
						italic.setBackgroundResource(R.drawable.btn_italics);
						bold.setBackgroundResource(R.drawable.btn_bold);
					}
				});

				// Swatch codes 1 to 6 are fixed colors; the apply step maps each code back to the
				// same color string.
				col1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						color = 1;
						alertText.setTextColor(Color.parseColor("#000000"));
					}
				});

				col2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						color = 2;
						alertText.setTextColor(Color.parseColor("#ff5733"));
					}
				});

				col3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						color = 3;
						alertText.setTextColor(Color.parseColor("#fff133"));
					}
				});

				col4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						color = 4;
						alertText.setTextColor(Color.parseColor("#56ff33"));
					}
				});

				col5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						color = 5;
						alertText.setTextColor(Color.parseColor("#0d44fa"));
					}
				});

				col6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						color = 6;
						alertText.setTextColor(Color.parseColor("#fa0de9"));
					}
				});
				// Code 7 stands for the picked color, which the picker callback stores in
				// dilogColorFont.
				col7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						color = 7;
						showTextColorPicker();
					}
				});

				// Besides the code, the color goes into dilogColor so the offset and radius
				// seekbars redraw the shadow with it.
				scol1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 1;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#000000"));
						dilogColor=Color.parseColor("#000000");
					}
				});
				scol2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 2;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#ff5733"));
						dilogColor=Color.parseColor("#ff5733");
						
					}
				});
				scol3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 3;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#fff133"));
						dilogColor=Color.parseColor("#fff133");
					}
				});
				scol4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 4;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#56ff33"));
						dilogColor=Color.parseColor("#56ff33");
					}
				});
				scol5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 5;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#0d44fa"));
						dilogColor=Color.parseColor("#0d44fa");
					}
				});
				scol6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						scolor = 6;
						alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#fa0de9"));
						dilogColor=Color.parseColor("#fa0de9");
					}
				});
				// Shadow code 7 applies dilogColor, which the picker callback sets.
				scol7.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						scolor = 7;
						showShadowColorPicker();
					}
				});

				// Each font press loads the asset again into tf; the apply step loads it once more
				// for isntaText.
				font1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 1;
						tf = Typeface.createFromAsset(getAssets(),
								"fonts/BLKCHCRY.TTF");
						alertText.setTypeface(tf);
					}
				});
				
				font2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 2;
						tf = Typeface.createFromAsset(getAssets(),
								"fonts/Qoncrete.ttf");
						alertText.setTypeface(tf);
					}
				});

				font3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 3;
						tf = Typeface.createFromAsset(getAssets(),
								"fonts/CoventryGarden.ttf");
						alertText.setTypeface(tf);
					}
				});

				font4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 4;
						tf = Typeface.createFromAsset(getAssets(),
								"fonts/RaceFlow.ttf");
						alertText.setTypeface(tf);
					}
				});

				font5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						type = 5;
						tf = Typeface.createFromAsset(getAssets(),
								"fonts/Relief_BD.ttf");
						alertText.setTypeface(tf);
					}
				});

				font6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 6;
						tf = Typeface.createFromAsset(getAssets(), "fonts/LABRIT__.ttf");
						alertText.setTypeface(tf);
					}
				});
				
				font7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 11;
						tf = Typeface.createFromAsset(getAssets(), "fonts/quaderno_bianco_regular.ttf");
						alertText.setTypeface(tf);
					}
				});
				
				font8.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 12;
						tf = Typeface.createFromAsset(getAssets(), "fonts/Thirdly.ttf");
						alertText.setTypeface(tf);
					}
				});
				
				font9.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = 13;
						tf = Typeface.createFromAsset(getAssets(), "fonts/FutureStyle.ttf");
						alertText.setTypeface(tf);
					}
				});

				// Applies the preview settings to isntaText by replaying the stored codes rather
				// than copying from alertText. check is 0 only before any apply or text entry;
				// once an entry was accepted strongCheck is 1 and value is shown, otherwise the
				// example text.
				btnDismiss.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						new StickerTextView(MainActivity1.this);
						sticker = 1;
						if (check == 0) {
							check = check + 1;
							isntaText.setText("Example Text");
							// This shadow uses a fixed color and stays when scolor is still 0; a
							// chosen swatch below overrides it.
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#FF3D803D"));
						}

						else if (check > 0 && strongCheck == 1) {
							isntaText.setText(value);
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#FF3D803D"));
						}

						else if (check > 0) {
							isntaText.setText("Example Text");
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#FF3D803D"));
						}

						// Shadow, text color and typeface are applied in that order; codes still
						// at 0 leave that part of the look unchanged.
						if (scolor == 1) {

							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#000000"));
						}
						if (scolor == 2) {
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#ff5733"));
						}
						if (scolor == 3) {
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#fff133"));
						}
						if (scolor == 4) {
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#56ff33"));
						}
						if (scolor == 5) {
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#0d44fa"));
						}
						if (scolor == 6) {
							isntaText.setShadowLayer(radius, dx, dy, Color.parseColor("#fa0de9"));
						}
						if (scolor == 7) {
							isntaText.setShadowLayer(radius, dx, dy, dilogColor);
						}
						if (color == 1) {
							isntaText.setTextColor(Color.parseColor("#000000"));
						}
						if (color == 2) {
							isntaText.setTextColor(Color.parseColor("#ff5733"));
						}

						if (color == 3) {
							isntaText.setTextColor(Color.parseColor("#fff133"));
						}
						if (color == 4) {
							isntaText.setTextColor(Color.parseColor("#56ff33"));
						}
						if (color == 5) {
							isntaText.setTextColor(Color.parseColor("#0d44fa"));
						}
						if (color == 6) {
							isntaText.setTextColor(Color.parseColor("#fa0de9"));
						}
						if (color == 7) {
							isntaText.setTextColor(dilogColorFont);
						}

						// Font codes recreate tf from assets; style codes 7 to 10 instead pass
						// null, which gives the default family in that style.
						if (type == 1) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/BLKCHCRY.TTF");
							isntaText.setTypeface(tf);
						}

						if (type == 2) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/Qoncrete.ttf");
							isntaText.setTypeface(tf);
						}
						if (type == 3) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/CoventryGarden.ttf");
							isntaText.setTypeface(tf);
						}
						if (type == 4) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/RaceFlow.ttf");
							isntaText.setTypeface(tf);
						}
						if (type == 5) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/Relief_BD.ttf");
							isntaText.setTypeface(tf);
						}

						if (type == 6) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/LABRIT__.ttf");
							isntaText.setTypeface(tf);
						}

						if (type == 7) {
							isntaText.setTypeface(null, Typeface.BOLD);
						}
						if (type == 8) {
							isntaText.setTypeface(null, Typeface.ITALIC);
						}
						if (type == 9) {
							isntaText.setTypeface(null, Typeface.BOLD_ITALIC);
						}

						if (type == 10) {
							isntaText.setTypeface(null, Typeface.NORMAL);
						}
						
						if (type == 11) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/quaderno_bianco_regular.ttf");
							isntaText.setTypeface(tf);
						}
						
						if (type == 12) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/Thirdly.ttf");
							isntaText.setTypeface(tf);
						}
						
						if (type == 13) {
							tf = Typeface.createFromAsset(getAssets(),
									"fonts/FutureStyle.ttf");
							isntaText.setTypeface(tf);
						}
						
						// Last come the text size and the flags that enable the removeCanvas
						// toggle and make save and touch hide edit controls.
						isntaText.setTextSize(sizeofText);
						canvasRemove = 1;
						savePhoto = 1;
						removeCanvas.setVisibility(View.VISIBLE);
						popupWindow.dismiss();
					}
				});
				// Anchored to its own view at offset 0, 0; the popup fills the window as sized
				// when it was built.
				popupWindow.showAsDropDown(popupView, 0, 0);
			}
		});

		btnOPenSnapText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the dialog that adds a movable StickerTextView1 to rel.
				showDialog(DLG_EXAMPLE2);
			}
		});

		findViewById(R.id.textScreen).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text_Activity returns through request 1250, and its static text is then copied
				// onto isntaText.
				Intent intent = new Intent(MainActivity1.this, Text_Activity.class);
				startActivityForResult(intent, 1250);
			}
		});
	}

	private void addStickerView(int i) {

		// i is the grid position clicked in showStickerDialog, used as an index into the
		// category's id array.
		StickerViewStickers sticker = new StickerViewStickers(this);
 		
		// Cat is set from the category row just before showStickerDialog builds adapter for that same
		// category. adapter.CatN here therefore matches the grid the user picked from. Cat 0..18
		// maps to Cat1..Cat19. Any other value leaves idss as it was, and it starts as an empty
		// array.
		if (Cat == 0){
			idss=adapter.Cat1; 	}
		if (Cat == 1){
			idss=adapter.Cat2; 	}
		if (Cat == 2){
			idss=adapter.Cat3; 	}
		if (Cat == 3){
			idss=adapter.Cat4; 	}
		if (Cat == 4){
			idss=adapter.Cat5; }
		if (Cat == 5){
			idss=adapter.Cat6; 	}
		if (Cat == 6){
			idss=adapter.Cat7; 	}
		if (Cat == 7){
			idss=adapter.Cat8;}
		if (Cat == 8){
			idss=adapter.Cat9; 	}
		if (Cat == 9){
			idss=adapter.Cat10;}
		if (Cat == 10){
			idss=adapter.Cat11;	 	}
		if (Cat == 11){
    		idss=adapter.Cat12; 	 	}
		if (Cat == 12){
    		idss=adapter.Cat13; 	 }
		if (Cat == 13){
    		idss=adapter.Cat14;}
		if (Cat == 14){
    		idss=adapter.Cat15; 	 	}
		if (Cat == 15){
    		idss=adapter.Cat16; 	}
		if (Cat == 16){
    		idss=adapter.Cat17; 	 	}
		if (Cat == 17){
    		idss=adapter.Cat18;  	 	}	
		if (Cat == 18){
    		idss=adapter.Cat19; 	 }
	
		// The resource id at the clicked position becomes the sticker image; stickerAdded then
		// tells save and touch that mCurrentView is set.
		sticker.setImageResource(idss[i]);	
		stickerAdded = 1;
		sticker.setOperationListener(new StickerViewStickers.OperationListener() {
			@Override
			public void onDeleteClick() {
				// Delete removes the sticker from both the list and the layout.
				mViews.remove(sticker);
				mContentRootView.removeView(sticker);
			}

			@Override
			public void onEdit(StickerViewStickers stickerView) {
				// Edit focus moves: the text view loses it if there is one, the previous sticker
				// loses it, and the touched sticker gains it.
				if (mCurrentEditTextView != null) {
					mCurrentEditTextView.setInEdit(false);
				}
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerViewStickers stickerView) {
				// Moves the sticker to the end of mViews unless it is already last; only the list
				// order changes here.
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

		// Full-size params let the sticker view cover the whole canvas; it is then listed and made
		// the one in edit.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mContentRootView.addView(sticker, layoutParams);
		mViews.add(sticker);
		setCurrentEdit(sticker);
	}
	/**
	 * Same flow as addStickerView, but the image comes from a bitmap instead of a category id.
	 */
	private void addStickerViewTest (Bitmap i) {

		StickerViewStickers sticker = new StickerViewStickers(this);
 		
		sticker.setImageBit(i);			
		stickerAdded = 1;
		sticker.setOperationListener(new StickerViewStickers.OperationListener() {
			@Override
			public void onDeleteClick() {
				mViews.remove(sticker);
				mContentRootView.removeView(sticker);
			}

			@Override
			public void onEdit(StickerViewStickers stickerView) {
				if (mCurrentEditTextView != null) {
					mCurrentEditTextView.setInEdit(false);
				}
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerViewStickers stickerView) {
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mContentRootView.addView(sticker, layoutParams);
		mViews.add(sticker);
		setCurrentEdit(sticker);
	}

	/**
	 * Set the input focus on new added input.
	 */
	private void setCurrentEdit(StickerViewStickers stickerView) {
		// hide the indicator at first.
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		// hide last edit text status if it has.
		if (mCurrentEditTextView != null) {
			mCurrentEditTextView.setInEdit(false);
		}
		// The new sticker becomes mCurrentView only after the old one has been cleared, so only
		// the new sticker is left in edit.
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results come from the sticker picker 1111, Text_Activity 1250, the camera 20,
		// Camera_Gallary 1234 and a gallery pick 1. The 1111 check stands alone; the rest form one
		// chain in which 1250 is handled whatever the result code.
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {

			// param_result carries a sticker index as text, for example "4", parsed into an int.
			String paramResult = intent.getExtras().getString("param_result");
			int id = Integer.parseInt(paramResult);
			addStickerView(id);
		}

			if ((requestCode) == 1250) {
				isntaText.setText(Text_Activity.text);
 
			} else 	if (this.requestCode == requestCode && resultCode == RESULT_OK) {
				cameraGallary = 1;
				// The camera returns a bitmap under "data"; it becomes blur source 1 and the
				// background, over a dark fill.
				thumbnail = (Bitmap) intent.getExtras().get("data");
				backgroundImage.setImageBitmap(thumbnail);
				backgroundImage.setVisibility(View.VISIBLE);
				rel.setBackgroundColor(Color.parseColor("#2e2d2d"));
			}

			else if (requestCode == 1234) {
				if (resultCode == Activity.RESULT_OK) {
					// Camera_Gallary returns a file path. bitmap is reassigned, but jangoo and
					// filtered keep the first image, so only the background source changes; blur
					// codes go back to 3.
					String paramResult = intent.getExtras().getString("param_result");
					cameraGallary = 3;
					backGroundChecker = 3;
					flipper = 1;
					bitmap = BitmapFactory.decodeFile(paramResult);
					backgroundImage.setImageBitmap(bitmap);
					// Shown blurred at the current rate, which is still 1 if no blur seekbar was
					// released.
					backgroundImage.setImageBitmap(blur(bitmap, rate));
					backgroundImage.setVisibility(View.VISIBLE);
					rel.setBackgroundColor(Color.parseColor("#2e2d2d"));
				}
			} else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && intent != null
					&& intent.getData() != null) {
				cameraGallary = 2;
				Uri uri = intent.getData();

				// The DATA column gives a file path for the URI, and that path is then decoded
				// directly.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				backGallary = BitmapFactory.decodeFile(picturePath);
				backgroundImage.setImageBitmap(backGallary);
				backgroundImage.setVisibility(View.VISIBLE);
				rel.setBackgroundColor(Color.parseColor("#2e2d2d"));
			}
		}

	/**
	 * Click listener for Sliders
	 */
	private SeekBar.OnSeekBarChangeListener onSeekBarChanged() {
		// Used once in onCreate for seekBar. rate is shared, so the next backFlip or seekBar1
		// action starts from this radius.
		return new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				rate = seekBar.getProgress();
				if (cameraGallary == 1) {
					// Unlike seekBar1, there is no spinner or delay: the RenderScript blur runs
					// within the release callback.
					backgroundImage.setImageBitmap(createBlurBitmap(thumbnail, rate));

				}

				else if (cameraGallary == 2) {
					backgroundImage.setImageBitmap(createBlurBitmap(backGallary, rate));
				}

				else if (cameraGallary == 3) {
					backgroundImage.setImageBitmap(createBlurBitmap(bitmap, rate));
				}

				else if (cameraGallary == 4) {
					backgroundImage.setImageBitmap(createBlurBitmap(yourSelectedImage, rate));
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}
		};
	}

	/**
	 * Blurs a copy of the image with FastBlur.
	 *
	 * @param original
	 *            image to blur
	 * @param radius
	 *            blur radius, truncated to an int
	 */
	private Bitmap blur(Bitmap original, float radius) {
		// With scale fixed at 1 the copy keeps the original's size. It is a new ARGB_8888 bitmap,
		// and FastBlur receives this copy, not the original.
		float scale = 1f;

		int width = (int) (original.getWidth() / scale);
		int height = (int) (original.getHeight() / scale);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint();
		// Bitmap filtering would smooth a scaled draw; at scale 1 the draw is one to one.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(original, 0, 0, paint);

		// The float radius is truncated: 2.9 becomes 2, and any value between 0 and 1 becomes 0.
		int r = (int) radius;
		return FastBlur.doBlur(bitmap, r, true);
	}

	private Bitmap createBlurBitmap(Bitmap bitmapOriginal, float radius) {

		if (radius <= 0)
			// radius can not be equal or less than zero
			radius = 0.1f;
		else if (radius > 25)
			// ScriptIntrinsicBlur accepts radii up to 25
			radius = 25f;

		// The output matches the source size; seekbar progress 40 arrives here clamped to 25, and
		// 0 to 0.1.
		Bitmap blurredBitmap = Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(),
				Bitmap.Config.ARGB_8888);

		// prepare RenderScript
		RenderScript renderScript = RenderScript.create(this);
		// Input and output allocations are backed by the two bitmaps; U8_4 is four unsigned bytes
		// per pixel, the layout of ARGB_8888.
		Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmapOriginal);
		Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);

		// Script action - Load RenderScript intrinsic Gaussian blur
		ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript,
				Element.U8_4(renderScript));

		// Script action - set input, blur and output
		scriptIntrinsicBlur.setInput(inputAllocation);

		scriptIntrinsicBlur.setRadius(radius);
		scriptIntrinsicBlur.forEach(outputAllocation);

		// The result is copied back into blurredBitmap before the context is destroyed.
		outputAllocation.copyTo(blurredBitmap);

		renderScript.destroy();

		return blurredBitmap;
	}

	/**
	 * Static and shared: each call toggles frontFliper. At 1 it mirrors left to right and sets 2;
	 * at 2 it uses an unscaled matrix and sets 1, so the image comes back unmirrored. Two calls in
	 * a row therefore mirror exactly once.
	 */
	public static Bitmap flip(Bitmap bmp1) {
		Matrix matrix = new Matrix();
		if (frontFliper == 1) {

			frontFliper = 2;
			matrix.preScale(-1.0f, 1.0f);
		} else if (frontFliper == 2) {

			frontFliper = 1;
			matrix.preScale(1, 1.0f);
		}
		// A scale of -1 about the origin works here because createBitmap places the transformed
		// area inside the new bitmap.
		return Bitmap.createBitmap(bmp1, 0, 0, bmp1.getWidth(), bmp1.getHeight(), matrix, true);
	}

	/**
	 * Opens the picker seeded with white; the chosen color reaches the preview shadow and
	 * dilogColor later through the callback. The return value is the text color code read at once,
	 * and col7 and scol7 ignore it.
	 */
	private int showShadowColorPicker() {

		ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.WHITE,
				new ColorPickerDialog.OnColorSelectedListener() {
					@Override
					public void onColorSelected(int theColor) {
						alertText.setShadowLayer(radius, dx, dy, theColor);
						dilogColor=theColor;
					}
				});

		colorPickerDialog.show();
		return color;
	}

	/**
	 * Same pattern for the text color: the picked color goes to the preview and to dilogColorFont,
	 * which the apply step uses when color is 7.
	 */
	private int showTextColorPicker() {

		ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.WHITE,
				new ColorPickerDialog.OnColorSelectedListener() {
					@Override
					public void onColorSelected(int theColor) {
						alertText.setTextColor(theColor);
						dilogColorFont = theColor;
					}
				});
		colorPickerDialog.show();
		return color;
	}

	@SuppressWarnings("deprecation")
	public void save_image() {
		
		// Edit controls and the current sticker's edit state are turned off first so they are not
		// drawn into the saved picture.
		if (savePhoto == 1) {
			StickerView.setControlItemsHidden(vari);
		}


		if (stickerAdded == 1) {
			mCurrentView.setInEdit(false);
		}


		Calendar c = Calendar.getInstance();
		// The drawing cache holds rel as drawn at this moment. It is disabled again after the
		// write, or after a failure.
		rel.setDrawingCacheEnabled(true);
		Bitmap bitmap = rel.getDrawingCache();
		try {
			// The folder is created under the external storage root the first time, with a toast
			// only then.
			File file = new File(Environment.getExternalStorageDirectory() + "/SquarePhotoEditor");
			if (!file.exists()) {
				file.mkdirs();
				Toast.makeText(MainActivity1.this, "Saving in SquarePhoto", Toast.LENGTH_LONG).show();
			}
			// The name uses the current time in milliseconds, so 123 gives image123.jpg, and each
			// save in a different millisecond gets its own file.
			savedFileName = ("image" + c.getTimeInMillis() + ".jpg");

			File fileName = new File(file.getAbsolutePath() + "/" + savedFileName);
			Log.e("path...", "" + fileName.getAbsolutePath());
			FileOutputStream fout = new FileOutputStream(fileName);
			// Quality 100 is the highest JPEG setting; the stream is closed before the scan so the
			// scanner reads the complete file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.close();
			// refresh gallary
			MediaScannerConnection.scanFile(this, new String[] { fileName.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {
							Log.i("ExternalStorage", "Scanned " + path + ":");
							Log.i("ExternalStorage", "-> uri=" + uri);
						}
					});
			Toast.makeText(MainActivity1.this, "Photo Saved", Toast.LENGTH_LONG).show();
			// Controls return before leaving, as in the failure path below.
			if (savePhoto == 1) {
				StickerView.setControlItemsVisible();
			}


			rel.setDrawingCacheEnabled(false);
			// backPressDilog records the completed save; then the ad's close handler, or the else
			// branch, finishes this screen and opens MyWork.
			backPressDilog = 1;
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				finish();
				Intent intent = new Intent(MainActivity1.this, MyWork.class);
				startActivity(intent);
			}

		} catch (Exception e) {
			// A failure is printed and told to the user; the controls come back and the activity
			// stays open.
			e.printStackTrace();
			if (savePhoto == 1) {
				StickerView.setControlItemsVisible();
			}
			rel.setDrawingCacheEnabled(false);
			Toast.makeText(MainActivity1.this, "Photo not saved", Toast.LENGTH_LONG).show();
		}

	}

	// These matrices will be used to scale points of the image
	Matrix matrix1 = new Matrix();
	Matrix savedMatrix1 = new Matrix();

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Registered only on jangoo and jangoo2, both ImageViews, so the cast holds.
		ImageView view = (ImageView) v;
		// stickerAdded becomes 1 only when a sticker is added, and that same call sets
		// mCurrentView, so mCurrentView is non-null here.
		if (stickerAdded == 1) {

			mCurrentView.setInEdit(false);
		}
		// Touching the picture also hides the text and sticker controls and puts removeCanvas in
		// its hidden state, so the next removeCanvas press shows them again.
		if (savePhoto == 1) {
			StickerView.setControlItemsHidden(vari);
			canvasRemove = 2;
			removeCanvas.setBackgroundResource(R.drawable.canvasin);
		}
		// ACTION_MASK strips the pointer index so a second finger's down and up events match the
		// POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// The matrix and finger position at touch down are the base that every later move is
			// measured from.
			savedMatrix1.set(matrix1);
			start.set(event.getX(), event.getY());
			Log.d(TAG, "mode=DRAG"); // write to LogCat
			mode = DRAG;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture; the remaining finger does not drag until a new
		// touch begins.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			Log.d(TAG, "mode=NONE");
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			Log.d(TAG, "oldDist=" + oldDist);
			// Fingers 10 px apart or closer do not enter ZOOM; the mode stays DRAG.
			if (oldDist > 10f) {
				savedMatrix1.set(matrix1);
				midPoint(mid, event);
				mode = ZOOM;
				Log.d(TAG, "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_MOVE:

			if (mode == DRAG) {
				// Each move restarts from the saved matrix and applies the total offset since
				// touch down: down at 100,100 and now at 130,90 translates by 30, -10.
				matrix1.set(savedMatrix1);
				// create the transformation in the matrix of points
				matrix1.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				// pinch zooming
				float newDist = spacing(event);
				Log.d(TAG, "newDist=" + newDist);
				if (newDist > 10f) {
					matrix1.set(savedMatrix1);
					// scale > 1 zooms in, scale < 1 zooms out
					float scale = (newDist / oldDist);
					// The scale is the finger-gap ratio: going from 100 px to 200 px apart gives 2.
					// Scaling pivots on the midpoint saved when the second finger went down.
					matrix1.postScale(scale, scale, mid.x, mid.y);
				}
			}

			break;
		}

		// matrix1 is one field for both views, so a gesture on one view begins from the matrix
		// last set by a gesture on the other.
		view.setImageMatrix(matrix1); // display the transformation on screen

		// Returning true for the down event is what makes the view receive the moves that follow.
		return true; // indicate event was handled

	}

	/*
	 * --------------------------------------------------------------------------
	 * Method: spacing Parameters: MotionEvent Returns: float Description:
	 * distance between the first two fingers
	 * ----------------------------------------------------
	 */

	private float spacing(MotionEvent event) {
		// Needs a second pointer, so it is called only on a second finger's down and while in
		// ZOOM. Fingers at (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);

	}

	/*
	 * --------------------------------------------------------------------------
	 * Method: midPoint Parameters: PointF object, MotionEvent Returns: void
	 * Description: calculates the midpoint between the two fingers
	 * ------------------------------------------------------------
	 */

	private void midPoint(PointF point, MotionEvent event) {
		// Averages the first two pointers: fingers at 0,0 and 30,40 give 15,20.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	public void onBackPressed() {

		// Back asks through the exit dialog instead of closing the screen at once.
		showExitDialog();
	}

	public void showExitDialog() {
		final Dialog dialog = new Dialog(this);
		// No title bar and a white window background; taps outside do not close the dialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.exit_dilog_saving);

		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		yesButton = dialog.findViewById(R.id.yes);
		rateButton = dialog.findViewById(R.id.rate);
		noButton = dialog.findViewById(R.id.no);

		yesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Goes through the overridden finish, which also closes a popup still present.
				finish(); // Exit
			}
		});

		rateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the app's store page with ACTION_VIEW; the dialog stays open behind it.
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telrelin.squarephotoediter"));
				startActivity(intent);
			}
		});

		noButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * When popupWindow is set, finish() also dismisses the popup and clears the reference. The
	 * exit dialog, the ad close handler and save_image all go through this method.
	 */
	@Override
	public void finish() {
		// dismiss is called only while the popup shows, and the reference is cleared in both
		// cases.
		if (popupWindow != null) {
			if (popupWindow.isShowing())
				popupWindow.dismiss();

			popupWindow = null;
		}
		super.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Called by the deprecated showDialog mechanism the first time each id is shown; the
		// Activity keeps and reuses the dialog, so each builder below runs once per id.
		switch (id) {

		case DLG_EXAMPLE1:
			return createExampleDialog();

		case DLG_EXAMPLE2:
			return createExampleDialog1();

		default:
			break;
		}
		return null;

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing of a managed dialog, so each opening starts with an empty
		// input; the EditText is found through TEXT_ID.
		switch (id) {

		case DLG_EXAMPLE1:
			EditText textName = dialog.findViewById(TEXT_ID);
			textName.setText("");
			break;
		case DLG_EXAMPLE2:
			EditText textName1 = dialog.findViewById(TEXT_ID);
			textName1.setText("");
			break;
		default:
			break;
		}

	}

	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Hello User");
		builder.setMessage("Enter Text:");
		// The EditText is built in code, and TEXT_ID becomes its id so onPrepareDialog can find
		// it.
		final EditText input = new EditText(this);
		input.setId(TEXT_ID);
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// An entry over 20 characters is refused: alertText and value, which the apply
				// step puts on the canvas, both keep the last accepted text.
				String entry = input.getText().toString();
				if (entry.length() > 20) {

					Toast.makeText(MainActivity1.this, "Maximum 20 letters", Toast.LENGTH_LONG).show();

				} else {
					value = entry;
					strongCheck = 1;
					Log.d(TAG, "User name: " + value);
					alertText.setText(value);
					// Only the preview is set to a fixed color here; the color code is unchanged,
					// so the apply step still uses the last swatch.
					alertText.setTextColor(Color.parseColor("#000000"));

				}
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Canceled.
			}
		});

		return builder.create();
	}

	private Dialog createExampleDialog1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Hello User");
		builder.setMessage("Enter Text:");
		// This dialog accepts text of any length; the EditText again carries TEXT_ID so
		// onPrepareDialog clears it.
		final EditText input = new EditText(this);
		input.setId(TEXT_ID);
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// value is overwritten too, so a later popup apply with strongCheck 1 shows this
				// text as well.
				value = input.getText().toString();
				tv_sticker1 = new StickerTextView1(MainActivity1.this);
		        tv_sticker1.setText(value);
		        // Added with rel's default layout params; each Ok adds another view and none is
		        // removed here.
		        rel.addView(tv_sticker1);
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Canceled.
			}
		});

		return builder.create();
	}

	/**
	 * Showing Dialog
	 */
	@SuppressWarnings("deprecation")
	protected Dialog progressDialog(int id) {
		// progress_bar_type builds, shows and returns a new spinner that outside taps do not
		// close, kept in pDialog; dismiss closes the one in pDialog and returns null, as does any
		// other id.
		switch (id) {
		case progress_bar_type:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading...");

			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pDialog.show();
			return pDialog;
		case dismiss:
			pDialog.dismiss();
			break;

		default:
			return null;
		}
		return null;
	}

	public static Bitmap FilterEffect (Bitmap bitmap1) {
		// Static: reads the static fliteredColorMatrix, draws the source through one color filter
		// into a new ARGB_8888 bitmap of the same size and returns it. A code outside 0 to 9 draws
		// nothing and returns a fully transparent bitmap.
		Bitmap bitmapResult = Bitmap.createBitmap(bitmap1.getWidth(),
				bitmap1.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvasResult = new Canvas(bitmapResult);
		Paint paint = new Paint();
		
		if (fliteredColorMatrix == 0) {
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix1()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		} 
		if (fliteredColorMatrix == 1) {
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		} 
		if (fliteredColorMatrix == 2) {
			
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix2()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);			
		}
		if (fliteredColorMatrix == 3) {		
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix3()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);			
		}
		if (fliteredColorMatrix == 4) {
	
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix4()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);			
		}
		if (fliteredColorMatrix == 5) {
		
			paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix5()));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);			
		}
		if (fliteredColorMatrix == 6) {
			// LightingColorFilter multiplies each channel by the matching channel of its first
			// argument and adds the second, here 0; codes 6 to 9 differ only in that multiplier.
			paint.setColorFilter(new LightingColorFilter(0xFFFF0000, 0x00000000));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		}
		if (fliteredColorMatrix == 7) {		
			paint.setColorFilter(new LightingColorFilter(0xFFFFFF00, 0x00000000));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		}
		if (fliteredColorMatrix == 8) {			
			paint.setColorFilter(new LightingColorFilter(0xFF0000FF, 0x00000000));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		}
		if (fliteredColorMatrix == 9) {
			
			paint.setColorFilter(new LightingColorFilter(0xFF00FF00, 0x00000000));
			canvasResult.drawBitmap(bitmap1, 0, 0, paint);
		}
		return bitmapResult;
	}

	private static ColorMatrix getColorMatrix() {
		ColorMatrix colorMatrix = new ColorMatrix(); 
		// Saturation 0 turns each pixel into its gray value.
		colorMatrix.setSaturation(0);
		return colorMatrix;
	}

	private static ColorMatrix getColorMatrix1() {
		ColorMatrix colorMatrix1 = new ColorMatrix(); 
		// Gray first, then blue scaled by 0.8: a gray of 200 becomes 200, 200, 160.
		colorMatrix1.setSaturation(0);
		ColorMatrix colorScale1 = new ColorMatrix();
		colorScale1.setScale(1, 1, .8f, 1);
		colorMatrix1.postConcat(colorScale1);
		return colorMatrix1;
	}

	private static ColorMatrix getColorMatrix2() {
		ColorMatrix colorMatrix2 = new ColorMatrix(); 
		// Gray, then each channel becomes 255 times itself plus alpha minus 32640, clamped to 0 to
		// 255. With alpha 255, gray 127 gives 0 and 128 gives 255, so the picture turns pure black
		// and white.
		colorMatrix2.setSaturation(0);
		ColorMatrix cmEffect2 = new ColorMatrix(new float[] {
				255, 0, 0, 1, -32640, // red
				0, 255, 0, 1, -32640, // green
				0, 0, 255, 1, -32640, // blue
				0, 0, 0, 1, 0 });


		colorMatrix2.postConcat(cmEffect2); 
		return colorMatrix2;
	}

	private static ColorMatrix getColorMatrix3() {
		// Inverts each color channel and keeps alpha: red 200 becomes 55.
		ColorMatrix cmEffect3 = new ColorMatrix(new float[] {
				-1, 0, 0, 0, 255, // red
				0, -1, 0, 0, 255, // green
				0, 0, -1, 0, 255, // blue
				0, 0, 0, 1, 0 });
	

		return cmEffect3;
	}

	private static ColorMatrix getColorMatrix4() {
		// Rows of the 4 by 5 matrix: red becomes 0, green 0.3 times red plus 50, blue 255, and
		// alpha 0.2R + 0.4G + 0.4B - 30. White gives green 126.5 and alpha 225; black gives alpha
		// 0, so dark areas turn transparent.
		ColorMatrix cmEffect4 = new ColorMatrix(new float[] { 0, 0, 0, 0, 0, 0.3f,
				0, 0, 0, 50, 0, 0, 0, 0, 255, 0.2f, 0.4f, 0.4f, 0, -30 });
	
		return cmEffect4;

	}

	private static ColorMatrix getColorMatrix5() {
		// Red becomes 255, green 0, blue 0.2 times red plus 50, and alpha 0.2 times the sum of the
		// colors minus 20. White gives blue 101 and alpha 133; black again comes out transparent.
		ColorMatrix cmEffect5 = new ColorMatrix(new float[] { 0, 0, 0, 0, 255, 0, 0,
				0, 0, 0, 0.2f, 0, 0, 0, 50, 0.2f, 0.2f, 0.2f, 0, -20f });		
		return cmEffect5;
	}
	
	
	private void requestNewInterstitial() {
		// Loads an interstitial with a default request; called at start and again whenever an ad
		// closes.
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	public void makeMaskImage(ImageView img,int a) {
		// Decodes the mask drawable at position a from MaskingCustomArrayAdapter.idss into
		// newFiltered, which the one-argument overload then reads.
		newFiltered = BitmapFactory.decodeResource(getResources(), MaskingCustomArrayAdapter.idss[a]);
		makeMaskImage(img);
	}
	public void makeMaskImage(ImageView img) {
		 // Builds a bitmap of filtered's size, scales the mask to it, draws the mask plainly and
		 // filtered over it with MULTIPLY, and shows the result in img. MULTIPLY multiplies
		 // channels: photo 200 over mask 128 gives about 100, and a white mask leaves the photo as
		 // it is.
		 Bitmap grayscale = Bitmap.createBitmap(
			         filtered.getWidth(), filtered.getHeight(),
			         Bitmap.Config.ARGB_8888);

		 newFiltered = Bitmap.createScaledBitmap(newFiltered, filtered.getWidth(), filtered.getHeight(), true);
			 
			        Canvas c = new Canvas(grayscale);
			        
			        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
			        c.drawBitmap(newFiltered, 0, 0, null);
			        c.drawBitmap(filtered, 0f, 0f, paint);
			        paint.setXfermode(null);
			        img.setImageBitmap(grayscale);
	}


	public void showStickerDialog(final int Category) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.stickers_xml1);

		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);

		// Categories 0 to 18 build a new adapter from Cat1 to Cat19; another value keeps the
		// previous adapter. A grid click adds that sticker and closes the dialog, and outside taps
		// do not close it.
		gridView = dialog.findViewById(R.id.gridView1);
		if (Category == 0){
			adapter = new CustomArrayAdapter1(this, Cat1,Category); 	}
		if (Category == 1){
			adapter = new CustomArrayAdapter1(this, Cat2,Category); 	}
		if (Category == 2){
		adapter = new CustomArrayAdapter1(this, Cat3,Category); 	}
		if (Category == 3){
			adapter = new CustomArrayAdapter1(this, Cat4,Category); 	}
		if (Category == 4){
		adapter = new CustomArrayAdapter1(this, Cat5,Category); }
		if (Category == 5){
			adapter = new CustomArrayAdapter1(this, Cat6,Category); 	}
		if (Category == 6){
		adapter = new CustomArrayAdapter1(this, Cat7,Category); 	}
		if (Category == 7){
			adapter = new CustomArrayAdapter1(this, Cat8,Category); 	}
		if (Category == 8){
		adapter = new CustomArrayAdapter1(this, Cat9,Category); 	}
		if (Category == 9){
			adapter = new CustomArrayAdapter1(this, Cat10,Category); 	}
		if (Category == 10){
		adapter = new CustomArrayAdapter1(this, Cat11,Category); 	 	}
		if (Category == 11){
			adapter = new CustomArrayAdapter1(this, Cat12,Category); 	 	}
		if (Category == 12){
		adapter = new CustomArrayAdapter1(this, Cat13,Category); 	 }
		if (Category == 13){
			adapter = new CustomArrayAdapter1(this, Cat14,Category); 	}
		if (Category == 14){
		adapter = new CustomArrayAdapter1(this, Cat15,Category); 	 	}
		if (Category == 15){
			adapter = new CustomArrayAdapter1(this, Cat16,Category); 	 	
		}
		if (Category == 16){
		adapter = new CustomArrayAdapter1(this, Cat17,Category); 	}
		if (Category == 17){
			adapter = new CustomArrayAdapter1(this, Cat18,Category); 	 	
		}
		if (Category == 18){
			adapter = new CustomArrayAdapter1(this, Cat19,Category); 	}		
						
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
	        @Override
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	addStickerView(position);
	        	dialog.dismiss();
			 }
       });

		dialog.show();
	}


	private void loadBitmapSat() {
	
		// Only runs when filtered exists. The progress divided by 256 is the saturation: 128 gives
		// 0.5, half color, and 0 gives gray.
		if (filtered != null) {
			float progess = saturation.getProgress()/256f;		
			newFiltered=updateSat(newFiltered, progess);
			jangoo.setImageBitmap(newFiltered);
		}
	}
	
	/**
	 * Registered on the saturation seekbar in onCreate; only the start and the end of a drag do
	 * work.
	 */
	SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			loadBitmapSat();
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
			// Each drag starts again from filtered, so accepted effects and flips are carried into
			// the saturation result.
			newFiltered=filtered;
 		}

		@Override
		public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
		}
	};
	
	private Bitmap updateSat(Bitmap bitmap, float progess) {
		// Draws the source through a saturation matrix into a new bitmap of the same size; 1 keeps
		// the colors, 0 removes them, and values above 1 strengthen them.
		Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

   Canvas canvasResult = new Canvas(bitmapResult);
   Paint paint = new Paint();
   ColorMatrix colorMatrix = new ColorMatrix();
   colorMatrix.setSaturation(progess);
   ColorMatrixColorFilter f = new ColorMatrixColorFilter(colorMatrix);
   paint.setColorFilter(f);
   canvasResult.drawBitmap(bitmap, 0, 0, paint);
   return bitmapResult;
		}
	
	
	private  boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // True when the system reports any active network, without checking that it is connected.
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	

		
		private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Multiplies the running scale by each gesture step and clamps it: 8 scaled by 1.5 is
			// 12, kept at 10.
			mScaleFactor *= detector.getScaleFactor();
			// Don't let the object get too small or too large.
			mScaleFactor = Math.max(.1f, Math.min(mScaleFactor, 10.0f));

			return true;
		}
	}
		
	 private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
	        @Override
	        public boolean onShove( ShoveGestureDetector detector ) {
	            // Adds each shove step to mAlpha and clamps it: 250 plus 20 stays at 255, and 10
	            // minus 30 becomes 0.
	            mAlpha += detector.getShovePixelsDelta();
	            if ( mAlpha > 255 )
	                mAlpha = 255;
	            else if ( mAlpha < 0 )
	                mAlpha = 0;
	            return true;
	        }
	    }
	
	private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
		@Override
		public boolean onRotate(RotateGestureDetector detector) {

			// Subtracts each rotation step from the running mRotationDegrees.
			mRotationDegrees -= detector.getRotationDegreesDelta();
			return true;
		}
	}

	private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MoveGestureDetector detector) {
			// Adds each focus movement to mFocusX and mFocusY, which started at the screen center.
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;

			return true;
		}
	}
	
}
