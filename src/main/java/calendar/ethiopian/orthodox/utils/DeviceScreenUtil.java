/*
 * Answers questions about the device screen: orientation from the default display's width and
 * height, the size bucket from the screen layout, and cached tablet and small-screen checks. Those
 * two answers are computed on the first call and kept in static fields, so later calls ignore
 * their context and a configuration change does not refresh them.
 */
package calendar.ethiopian.orthodox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import calendar.ethiopian.orthodox.enums.ScreenSize;

public class DeviceScreenUtil {

	/**
	 * null means not yet computed; the boxed Boolean lets the first call be told apart from a
	 * stored false.
	 */
	private static Boolean mIsTablet = null;
	private static Boolean mIsSmallScreen = null;

	public static int getScreenOrientation(Activity activity) {
		int screenOrientation;
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Equal width and height give the square constant; otherwise the shorter side decides, so
		// for example 720x1280 is portrait.
		if (display.getWidth() == display.getHeight()) {
			screenOrientation = Configuration.ORIENTATION_SQUARE;
		} else {
			if (display.getWidth() < display.getHeight()) {
				screenOrientation = Configuration.ORIENTATION_PORTRAIT;
			} else {
				screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
			}
		}
		return screenOrientation;
	}

	public static ScreenSize getScreenSize(Activity activity) {
		switch (activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			return ScreenSize.SMALL;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			return ScreenSize.NORMAL;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			return ScreenSize.LARGE;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return ScreenSize.XLARGE;
		// Size bits outside the four known buckets, such as an undefined size, yield null rather
		// than a ScreenSize.
		default:
			return null;
		}
	}

	public static boolean isTablet(Context context) {
        if (mIsTablet == null) {
            boolean xlarge = ((context.getResources()
                    .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE);
            boolean large = ((context.getResources()
                    .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE);
            mIsTablet = (xlarge || large);
        }
        return mIsTablet;
	}

    public static boolean isSmallScreen(Context context) {
        if (mIsSmallScreen == null) {
            final WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
			final Point size = new Point();
			display.getSize(size);
            // Compares the display width in pixels, so a width of 768 counts as small and 800 does
            // not.
            mIsSmallScreen = size.x <= 768;
        }
        return mIsSmallScreen;
    }
}
