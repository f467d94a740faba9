package androidx.coordinatorlayout.widget;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/** Orders status files newest first, by their last modified time. */
public final class h implements Comparator<DocumentFile> {
    // The minifier's case number; this comparator has the one case, 4.
    public h(int type) {
    }

    public final int compare(DocumentFile first, DocumentFile second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
