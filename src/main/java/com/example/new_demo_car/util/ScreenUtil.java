/*
 * The static shortSide is shared by every caller and is set by init, which adapt and
 * adjustStatusBar both call. scale turns design pixels for a 720 px wide screen into real pixels,
 * and scaleSize and dpToPx are the same scaling under other names.
 */
package com.example.new_demo_car.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes are given in design pixels for a 720 px wide screen and scaled to the shorter side of
 * this screen.
 */
public class ScreenUtil {
	private static final int DESIGN_WIDTH = 720;
	private static int shortSide;

	public static void init(Context context) {
		init(context.getResources());
	}

	private static void init(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Using the shorter side gives the same scale in portrait and landscape.
		shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
	}

	public static void adapt(Context context) {
		init(context);
	}

	public static void adjustStatusBar(Activity activity) {
		init(activity);
	}

	public static int scale(int designPx) {
		if (shortSide == 0) {
			// If no Context was ever given, the system display metrics are used instead.
			init(Resources.getSystem());
		}
		// With a 1080 px short side, 88 design px gives round(88 × 1080 / 720) = 132.
		return Math.round(designPx * (float) shortSide / DESIGN_WIDTH);
	}

	public static int scaleSize(int designPx) {
		return scale(designPx);
	}

	public static int dpToPx(int designPx) {
		return scale(designPx);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
