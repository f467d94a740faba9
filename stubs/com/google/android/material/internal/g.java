package com.google.android.material.internal;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified null checks that the app calls: each hands on to Kotlin's Intrinsics. */
public final class g {
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
