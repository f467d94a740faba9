package com.bumptech.glide;

/** Stand-in for the minified precondition checks that StatusPreviewFragment calls. */
public final class c {
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T f(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
