package androidx.core.app;

/** Stand-in for the minified lock object that StatusImageView reads. */
public final class e {
    public static final Object a = new Object();
}
