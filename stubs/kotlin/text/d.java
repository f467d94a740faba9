package kotlin.text;

/** Stand-in for the minified string helper that StatusMedia calls: hands on to StringsKt. */
public final class d {
    public static String P(String value, char delimiter) {
        return StringsKt.substringAfterLast(value, delimiter, value);
    }
}
