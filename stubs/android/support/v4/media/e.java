package android.support.v4.media;

/** Stand-in for the minified StringBuilder helper that StatusPreviewFragment calls. */
public final class e {
    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }
}
