/*
 * An editor that lets the user restyle one line of text and then exports it as an image. onCreate
 * looks up every view and attaches listeners that change alertText directly: typeface, style, text
 * colour, text size and shadow. Shadow offset, radius and colour are kept in fields, so every
 * setShadowLayer call rebuilds the whole shadow from the latest values, and moving one control
 * keeps the other three settings. The text itself is entered through a managed dialog: showDialog
 * calls onCreateDialog once and onPrepareDialog on every showing. The dismiss button stores the
 * text and a bitmap of the styled container in the static fields text and bitmap, then finishes.
 */
package com.telrelin.squarephotoediter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class Text_Activity extends Activity

{
    /**
     * Assigned only by the dismiss handler, as a copy of the container's drawing cache. Being
     * static, it outlives this activity instance and keeps its last value until the next dismiss.
     */
    static Bitmap bitmap;
    TextView alertText;
    /**
     * Last vertical and horizontal shadow offsets. Both start at 0 and are reused by every shadow
     * call, not only by the seek bar that sets them.
     */
    private float dy;
    private float dx;
    private float mFocusY = 0;
    /**
     * Starts at 1.5 so the shadow blurs slightly before the radius bar is touched. After the bar
     * moves it only holds whole numbers.
     */
    private float radius = 1.5f;
    int style;
    /**
     * Code of the last typeface or style choice: fonts set 1 to 6 and 11 to 13, while bold,
     * italic, bold italic and normal set 7, 8, 9 and 10.
     */
    int type;
    int style1;
    int style2;
    int style3;
    /**
     * Current shadow colour, black by default. Every shadow update passes it, so swatches and the
     * shadow picker must write it for later seek bar moves to keep the colour.
     */
    int dilogColor = Color.BLACK;
    /**
     * Last value from the size bar. It is passed to setTextSize(float), which reads it as scaled
     * pixels.
     */
    int sizeofText = 20;
    private static final String TAG = "DialogActivity";
    /**
     * Id given to the dialog's EditText so onPrepareDialog can find it again inside the reused
     * dialog.
     */
    private static final int TEXT_ID = 0;
    private static final int DLG_EXAMPLE1 = 0;
    private static final int DLG_EXAMPLE2 = 1;
    /**
     * Index of the last tapped text swatch, 1 to 6 for fixed colours and 7 for the custom picker.
     * Both picker methods return this field.
     */
    int color;
    /**
     * Index of the last tapped shadow swatch, 1 to 7, with 7 opening the shadow picker.
     */
    int scolor;
    TextView col1, col2, col3, col4, col5, col6, col7;
    TextView scol1, scol2, scol3, scol4, scol5, scol6;
    Button btnDismiss, scol7;
    TextView font1, font2, font3, font4, font5, font6, font7, font8, font9;
    Button fontStyleDisplay, fontColorDisplay, bold, italic, boldItalic, normal;
    Button alertBox, save;
    String value;
    Typeface tf;
    int n;
    /**
     * dilogColorFont holds the last colour chosen in the text colour picker.
     */
    int i, b, bi, dilogColorFont, sticker;
    boolean vari = false;
    static String text;
    /**
     * Incremented each time the text dialog is requested.
     */
    int check = 0;
    int strongCheck;
    TextView removeCanvas;
    int canvasRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = 1;
        style1 = 1;
        style2 = 1;
        style3 = 1;
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.popup);
        btnDismiss = findViewById(R.id.dismiss);
        fontStyleDisplay = findViewById(R.id.style);
        fontColorDisplay = findViewById(R.id.color);
        bold = findViewById(R.id.bold);
        italic = findViewById(R.id.italic);
        boldItalic = findViewById(R.id.boldItalic);
        normal = findViewById(R.id.normal);
        alertBox = findViewById(R.id.alertBox);
        alertText = findViewById(R.id.text);
        col1 = findViewById(R.id.col1);
        col2 = findViewById(R.id.col2);
        col3 = findViewById(R.id.col3);
        col4 = findViewById(R.id.col4);
        col5 = findViewById(R.id.col5);
        col6 = findViewById(R.id.col6);
        col7 = findViewById(R.id.col7);
        scol1 = findViewById(R.id.scol1);
        scol2 = findViewById(R.id.scol2);
        scol3 = findViewById(R.id.scol3);
        scol4 = findViewById(R.id.scol4);
        scol5 = findViewById(R.id.scol5);
        scol6 = findViewById(R.id.scol6);
        scol7 = findViewById(R.id.scol7);
        font1 = findViewById(R.id.font1);
        font2 = findViewById(R.id.font2);
        font3 = findViewById(R.id.font3);
        font4 = findViewById(R.id.font4);
        font5 = findViewById(R.id.font5);
        font6 = findViewById(R.id.font6);
        font7 = findViewById(R.id.font7);
        font8 = findViewById(R.id.font8);
        font9 = findViewById(R.id.font9);
        // The four bars are locals: b1 and b2 set the shadow offsets, b3 the blur radius and b4
        // the text size.
        SeekBar b1 = findViewById(R.id.seek1);
        SeekBar b2 = findViewById(R.id.seek2);
        SeekBar b3 = findViewById(R.id.seek3);
        SeekBar b4 = findViewById(R.id.seek4);
        // Three panels share one area. The style button shows styles and fonts and hides
        // shadowcolor; the colour button does the reverse.
        final RelativeLayout styles = findViewById(R.id.styles);
        final RelativeLayout fonts = findViewById(R.id.fonts);
        final RelativeLayout shadowcolor = findViewById(R.id.shadowcolor);
        final RelativeLayout TextContainer= findViewById(R.id.TextContainer);
        fontStyleDisplay.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                styles.setVisibility(View.VISIBLE);
                fonts.setVisibility(View.VISIBLE);
                shadowcolor.setVisibility(View.GONE);


            }
        });
        fontColorDisplay.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                styles.setVisibility(View.GONE);
                fonts.setVisibility(View.GONE);
                shadowcolor.setVisibility(View.VISIBLE);


            }
        });
        // Placeholder text, shown until the dialog supplies a value.
        alertText.setText("Example Text");
        // Horizontal shadow offset, centred on progress 50
        b1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()

        {

            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                // Example: progress 30 gives an offset of -20, so the shadow moves 20 pixels left
                // while keeping the stored dy.
                float offset = progressChanged - 50;
                alertText.setShadowLayer(radius, offset, dy, dilogColor);
                // Stored after the call so the vertical bar, the radius bar and the colour choices
                // reuse this offset.
                dx = offset;

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Vertical shadow offset, centred on progress 50
        b2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()

        {

            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                // Example: progress 75 gives 25, so the shadow sits 25 pixels below the text and
                // keeps the stored dx.
                float offset = progressChanged - 50;
                alertText.setShadowLayer(radius, dx, offset, dilogColor);
                dy = offset;

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        b3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()

        {

            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                // The int progress replaces the initial 1.5. A progress of 0 gives a radius of 0,
                // which Android treats as removing the shadow layer.
                radius = progressChanged;

                alertText.setShadowLayer(radius, dx, dy, dilogColor);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        b4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()

        {

            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                sizeofText = progressChanged;
                // Applied immediately on each change, whether or not the user is dragging.
                alertText.setTextSize(sizeofText);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if (sticker == 1) {
            StickerView.setControlItemsHidden(vari);
        }
        alertBox.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                // Counts the request and raises strongCheck before the managed dialog is shown.
                check = check + 1;
                strongCheck = 1;
                // The first call builds the dialog through onCreateDialog. Later calls reuse it
                // and pass through onPrepareDialog, which clears the input.
                showDialog(DLG_EXAMPLE1);


            }

        });
        bold.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {

                type=7;
                // Each of bold, italic and bold italic resets only the normal button's background.
                // Only the normal handler resets all three highlights.
                normal.setBackgroundResource(R.drawable.btn_normal);
                // A null family with a style picks the default family, so any asset font chosen
                // earlier is replaced. Tapping a font afterwards drops the bold in turn.
                alertText.setTypeface(null, Typeface.BOLD);
                bold.setBackgroundResource(R.drawable.btn_bold_hover);
            }

        });
        italic.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=8;
                normal.setBackgroundResource(R.drawable.btn_normal);
                alertText.setTypeface(null, Typeface.ITALIC);
                italic.setBackgroundResource(R.drawable.btn_italics_hover);

            }

        });

        boldItalic.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=9;
                normal.setBackgroundResource(R.drawable.btn_normal);
                alertText.setTypeface(null, Typeface.BOLD_ITALIC);
                boldItalic.setBackgroundResource(R.drawable.btn_bold_italics_hover);

            }

        });
        normal.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=10;
                // Returns to the default family in regular style, dropping any asset font as well.
                alertText.setTypeface(null, Typeface.NORMAL);
                normal.setBackgroundResource(R.drawable.btn_normal_hover);
                boldItalic.setBackgroundResource(R.drawable.btn_bold_italics);
                italic.setBackgroundResource(R.drawable.btn_italics);
                bold.setBackgroundResource(R.drawable.btn_bold);

            }

        });
        col1.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 1;
                // Each fixed swatch, col1 to col6, parses its hex literal on every tap and sets
                // the text colour directly. None of them touches the shadow.
                alertText.setTextColor(Color.parseColor("#000000"));

            }

        });
        col2.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 2;

                alertText.setTextColor(Color.parseColor("#ff5733"));

            }

        });
        col3.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 3;
                alertText.setTextColor(Color.parseColor("#fff133"));

            }

        });
        col4.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 4;
                alertText.setTextColor(Color.parseColor("#56ff33"));

            }

        });
        col5.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 5;
                alertText.setTextColor(Color.parseColor("#0d44fa"));

            }

        });
        col6.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 6;
                alertText.setTextColor(Color.parseColor("#fa0de9"));

            }

        });
        col7.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                color = 7;
                // The colour is applied later, from the picker's callback, not here.
                showTextColorPicker();

            }

        });
        scol1.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 1;


                // Applies the shadow colour with the current radius and offsets. The colour is
                // then stored in dilogColor so later bar moves keep it. The same two steps repeat
                // for scol2 to scol6.
                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#000000"));
                dilogColor = Color.parseColor("#000000");

            }

        });
        scol2.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 2;

                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#ff5733"));
                dilogColor = Color.parseColor("#ff5733");

            }

        });
        scol3.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 3;
                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#fff133"));
                dilogColor = Color.parseColor("#fff133");

            }

        });
        scol4.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 4;
                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#56ff33"));
                dilogColor = Color.parseColor("#56ff33");

            }

        });
        scol5.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 5;
                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#0d44fa"));
                dilogColor = Color.parseColor("#0d44fa");

            }

        });
        scol6.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 6;
                alertText.setShadowLayer(radius, dx, dy, Color.parseColor("#fa0de9"));
                dilogColor = Color.parseColor("#fa0de9");

            }

        });
        scol7.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                scolor = 7;
                // Like col7, the colour arrives later through the picker callback. The returned
                // value is discarded.
                showShadowColorPicker();

            }

        });
        font1.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=1;
                // Each tap loads the font file from assets again and replaces any style chosen
                // with the style buttons. font1 to font9 all follow this pattern.
                tf = Typeface.createFromAsset(getAssets(), "fonts/BLKCHCRY.TTF");
                alertText.setTypeface(tf);

            }

        });

        font2.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=2;
                tf = Typeface.createFromAsset(getAssets(), "fonts/Qoncrete.ttf");

                alertText.setTypeface(tf);

            }

        });
        font3.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=3;
                tf = Typeface.createFromAsset(getAssets(), "fonts/CoventryGarden.ttf");

                alertText.setTypeface(tf);

            }

        });
        font4.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=4;
                tf = Typeface.createFromAsset(getAssets(), "fonts/RaceFlow.ttf");

                alertText.setTypeface(tf);

            }

        });
        font5.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=5;
                tf = Typeface.createFromAsset(getAssets(), "fonts/Relief_BD.ttf");

                alertText.setTypeface(tf);

            }

        });
        font6.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=6;
                tf = Typeface.createFromAsset(getAssets(), "fonts/LABRIT__.ttf");

                alertText.setTypeface(tf);

            }

        });
        font7.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=11;
                tf = Typeface.createFromAsset(getAssets(), "fonts/quaderno_bianco_regular.ttf");

                alertText.setTypeface(tf);

            }

        });
        font8.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=12;
                tf = Typeface.createFromAsset(getAssets(), "fonts/Thirdly.ttf");

                alertText.setTypeface(tf);

            }

        });
        font9.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                type=13;
                tf = Typeface.createFromAsset(getAssets(), "fonts/FutureStyle.ttf");

                alertText.setTypeface(tf);

            }

        });

        // Captures the styled text container as a bitmap and closes the editor
        btnDismiss.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                // The string is read before capture so the static text and bitmap describe the
                // same state.
                text = alertText.getText().toString();
                // getDrawingCache() builds a cache only while the drawing cache is enabled, so
                // this call must come first or the captured bitmap may be null. The cache is
                // recycled when the view is detached, so a copy is kept.
                TextContainer.setDrawingCacheEnabled(true);
                // Captures TextContainer, not only alertText, so everything drawn inside the
                // container at that moment is in the image.
                bitmap = Bitmap.createBitmap(TextContainer.getDrawingCache());
                // The caller receives nothing through an intent; the results are left only in the
                // static fields.
                finish();
            }

        });
    }
    /**
     * Closes without touching text or bitmap, so they keep whatever the last dismiss stored.
     */
    public void onBackPressed() {

        finish();

    }
    @Override
    protected Dialog onCreateDialog(int id) {
        // Called once per id by showDialog. The result is cached and reused on later showDialog
        // calls.
        switch (id) {
            case DLG_EXAMPLE1:
                return createExampleDialog();
            default:
                return null;
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DLG_EXAMPLE1:
                // The cached dialog keeps its EditText, so the old entry is cleared on every
                // showing.
                EditText text_id = dialog.findViewById(TEXT_ID);
                text_id.setText("");
                break;
            case DLG_EXAMPLE2:
                EditText text_id2 = dialog.findViewById(TEXT_ID);
                text_id2.setText("");
                break;
        }
    }

    private Dialog createExampleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Hello User");
        builder.setMessage("Enter Text:");

        final EditText input = new EditText(this);
        // Without this id, the findViewById calls in onPrepareDialog could not locate the field.
        input.setId(TEXT_ID);
        builder.setView(input);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                value = input.getText().toString();
                // Example: 21 characters show the toast and leave the text unchanged, while 20 are
                // accepted. An empty entry passes and blanks the text. The dialog closes either
                // way.
                if(value.length()>20)
                {
                    Toast.makeText(Text_Activity.this, "Maximum 20 letters",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                Log.d(TAG, "User name: " + value);
                alertText.setText(value);
                // Every accepted entry resets the text colour to black, overriding any swatch or
                // picker colour. Font, style, size and shadow are kept.
                alertText.setTextColor(Color.BLACK);
                }
            }
        });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    // Cancel does nothing here beyond the default dismissal; alertText keeps its
                    // previous text.
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                    }
                });
        return builder.create();
    }

    /**
     * Picker for the text colour; showShadowColorPicker is the shadow one. Both open at white,
     * and the returned color is its value at call time, before the user picks.
     */
    private int showTextColorPicker() {
        // The dialog is shown without blocking. The listener runs only if the user picks a colour,
        // so alertText may stay as it was.
        new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {

                    public void onColorSelected(int clr) {
                        alertText.setTextColor(clr);
                        // Stored along with the colour that has just been applied.
                        dilogColorFont=clr;

                    }
                }).show();
        // Returns color as it stood when the picker opened, which is 7 when reached through col7.
        return color;
    }

    private int showShadowColorPicker() {
        // Opens at white, just like the text picker.
        new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {

                    public void onColorSelected(int clr) {
                        // Applies the picked colour with the current radius and offsets, so the
                        // shadow keeps its shape.
                        alertText.setShadowLayer(radius, dx, dy, clr);
                        // Stored so later bar moves keep the picked colour instead of the previous
                        // one.
                        dilogColor = clr;
                    }
                }).show();
        // Returns the text swatch index color, not scolor. The scol7 listener ignores the value.
        return color;
    }
}
