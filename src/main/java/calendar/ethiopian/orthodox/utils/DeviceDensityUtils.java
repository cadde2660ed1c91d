package calendar.ethiopian.orthodox.utils;

import android.content.Context;

public class DeviceDensityUtils {

    /**
     * Converts a size in dp to pixels on the device's display.
     */
    public static float convertDpToPixel(float dp, Context context) {
        // The result is not rounded. For example, 16 dp at density 2.0 is 32.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
