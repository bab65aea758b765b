/*
 * Converts between dp and pixels using the display density, and reads the display's width and
 * height in pixels.
 */
package com.ixsanor.android.apps.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.0, 10.3dp gives
     * 20.6+0.5=21.1, returned as 21. If the density can't be read, for example with a null
     * context, the dp value comes back truncated.
     */
    public static int dp2px(Context ctx, float dpValue) {
        float scale = 0.0f;
        try {
            scale = ctx.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: 25px at density 2.0 gives 12.5+0.5=13.0, returned
     * as 13.
     */
    public static int px2dp(Context ctx, float pxValue) {
        float scale = 0.0f;
        try {
            scale = ctx.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a WindowManager the metrics keep their defaults, so the result is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

}
