package com.telrelin.squarephotoediter;

import android.graphics.Bitmap;

/**
 * Box blur: every pixel becomes the mean of the square of side 2 * radius + 1 around it, edges
 * repeated, computed as a horizontal pass and then a vertical one.
 */
public class FastBlur {

	/**
	 * Blurs sentBitmap by radius. It is blurred in place when canReuseInBitmap is set and it is
	 * mutable, else a copy is. A radius below 1 returns that bitmap unblurred.
	 */
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] line = new int[Math.max(w, h)];
		for (int y = 0; y < h; y++) {
			blurLine(pix, y * w, 1, w, radius, line);
		}
		for (int x = 0; x < w; x++) {
			blurLine(pix, x, w, h, radius, line);
		}
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Blurs the count pixels at start, start + step, ... with a sliding window of sums. */
	private static void blurLine(int[] pix, int start, int step, int count, int radius, int[] line) {
		int[] sum = new int[4];
		for (int k = -radius; k <= radius; k++) {
			add(sum, pix[start + Math.max(0, Math.min(k, count - 1)) * step], 1);
		}
		int size = 2 * radius + 1;
		for (int i = 0; i < count; i++) {
			line[i] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
			add(sum, pix[start + Math.min(i + radius + 1, count - 1) * step], 1);
			add(sum, pix[start + Math.max(i - radius, 0) * step], -1);
		}
		for (int i = 0; i < count; i++) {
			pix[start + i * step] = line[i];
		}
	}

	private static void add(int[] sum, int color, int sign) {
		for (int c = 0; c < 4; c++) {
			sum[c] += sign * (color >>> (24 - 8 * c) & 0xff);
		}
	}
}
