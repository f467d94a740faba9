/*
 * Multiplies by density and rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, so 26
 * px.
 */
package com.galrerel.getstatus.view;

import android.content.Context;

/** Converts dp to pixels by the display density. */
public final class DisplayUnits {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
