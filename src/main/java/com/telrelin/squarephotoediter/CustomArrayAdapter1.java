/*
 * Builds nineteen sticker lists, each filling one category with copies of that category's icon,
 * and the constructor gives the list chosen by category to the shared adapter.
 */
package com.telrelin.squarephotoediter;

import android.content.Context;

/**
 * The sticker grid of one category. CatN holds the stickers of category N - 1, as long as
 * MainActivity1's String[] of the same name; addStickerView reads them.
 */
public class CustomArrayAdapter1 extends ImageArrayAdapter {

	/**
	 * Reading CustomArrayAdapter15.idss initialises that class first, so its icons exist before
	 * these copies are made. Each count sets how many grid positions can be shown and must be at
	 * least the length of the matching name array, since getView indexes by position.
	 */
	static Integer[] Cat1 = repeat(CustomArrayAdapter15.idss[0], 23);
	static Integer[] Cat2 = repeat(CustomArrayAdapter15.idss[1], 72);
	static Integer[] Cat3 = repeat(CustomArrayAdapter15.idss[2], 16);
	static Integer[] Cat4 = repeat(CustomArrayAdapter15.idss[3], 68);
	static Integer[] Cat5 = repeat(CustomArrayAdapter15.idss[4], 18);
	static Integer[] Cat6 = repeat(CustomArrayAdapter15.idss[5], 13);
	static Integer[] Cat7 = repeat(CustomArrayAdapter15.idss[6], 36);
	static Integer[] Cat8 = repeat(CustomArrayAdapter15.idss[7], 11);
	static Integer[] Cat9 = repeat(CustomArrayAdapter15.idss[8], 55);
	static Integer[] Cat10 = repeat(CustomArrayAdapter15.idss[9], 46);
	static Integer[] Cat11 = repeat(CustomArrayAdapter15.idss[10], 51);
	static Integer[] Cat12 = repeat(CustomArrayAdapter15.idss[11], 20);
	static Integer[] Cat13 = repeat(CustomArrayAdapter15.idss[12], 38);
	static Integer[] Cat14 = repeat(CustomArrayAdapter15.idss[13], 18);
	static Integer[] Cat15 = repeat(CustomArrayAdapter15.idss[14], 45);
	static Integer[] Cat16 = repeat(CustomArrayAdapter15.idss[15], 51);
	static Integer[] Cat17 = repeat(CustomArrayAdapter15.idss[16], 24);
	static Integer[] Cat18 = repeat(CustomArrayAdapter15.idss[17], 39);
	static Integer[] Cat19 = repeat(CustomArrayAdapter15.idss[18], 22);

	public CustomArrayAdapter1(Context context, String[] items, int category) {
		// category is zero-based: 0 picks Cat1 and 18 picks Cat19, while any other value throws
		// ArrayIndexOutOfBoundsException. The array of all nineteen lists is built anew for every
		// adapter.
		super(context, items, new Integer[][] { Cat1, Cat2, Cat3, Cat4, Cat5, Cat6, Cat7, Cat8, Cat9, Cat10, Cat11,
				Cat12, Cat13, Cat14, Cat15, Cat16, Cat17, Cat18, Cat19 }[category]);
	}
}
