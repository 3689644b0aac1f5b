/*
 * Builds an AlertDialog whose view stacks a colour swatch over three seek bars running from 0 to
 * 255. Moving any bar repaints the swatch from all three bars' current values, and the positive
 * button hands the combined colour to the listener.
 */
package com.telrelin.squarephotoediter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks any opaque colour with a red, a green and a blue bar over a preview of the colour. OK
 * reports the colour once and closes the dialog.
 */
public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	private final SeekBar[] channels = new SeekBar[3];
	private final View preview;

	public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		setTitle("Red, green, blue");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, LayoutParams.MATCH_PARENT, 96);
		for (int i = 0; i < 3; i++) {
			channels[i] = new SeekBar(context);
			channels[i].setMax(255);
			// Shifts of 16, 8 and 0 pick out red, green and blue, and the alpha byte is dropped:
			// 0xFF336699 sets the bars to 51, 102 and 153.
			channels[i].setProgress(initialColor >> (16 - 8 * i) & 0xff);
			// The listener is attached after setProgress, so no repaint fires while the later bars
			// are still null; the other order would make getColor fail on channels[1].
			channels[i].setOnSeekBarChangeListener(this);
			layout.addView(channels[i]);
		}
		// The swatch is painted here because the setProgress calls above fired no listener.
		preview.setBackgroundColor(getColor());
		setView(layout);
		setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reads the bars when OK is tapped, so the last slider positions win. A null
				// listener would throw here.
				listener.onColorSelected(getColor());
			}
		});
	}

	/**
	 * Color.rgb always gives alpha 255, so the result is opaque whatever the initial colour held.
	 */
	private int getColor() {
		return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
