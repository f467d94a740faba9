package com.google.android.play.core.appupdate;

import android.content.Context;

/** Converts dp to pixels by the display density. */
public final class b {
    public static int t(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
