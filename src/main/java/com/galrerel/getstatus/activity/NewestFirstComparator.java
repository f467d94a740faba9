/*
 * Swaps the arguments of Long.compare: with first at 3 and second at 1 it gives -1, so the file at
 * 3 comes first; equal times give 0.
 */
package com.galrerel.getstatus.activity;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/** Orders status files newest first, by their last modified time. */
public final class NewestFirstComparator implements Comparator<DocumentFile> {
    public final int compare(DocumentFile first, DocumentFile second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
