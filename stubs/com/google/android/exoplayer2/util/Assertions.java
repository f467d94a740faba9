package com.google.android.exoplayer2.util;

/** Stand-in for the player's state checks that StatusPreviewFragment calls (see exoplayer2/Player.kt). */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
