/*
 * Describes one status file by its Uri, deriving the file name, media type and MIME type from the
 * Uri's last path segment in the constructor. writeToParcel writes only the Uri; selected is the
 * one mutable field and is not written to the Parcel.
 */
package com.galrerel.getstatus.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatusMedia implements Parcelable {
    public static final Creator<StatusMedia> CREATOR = new StatusMediaCreator();

    public final int mediaType;
    public final Uri uri;
    public boolean selected;
    public final String fileName;
    public final String mimeType;

    public StatusMedia(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;

        String lastPathSegment = uri.getLastPathSegment();
        Intrinsics.checkNotNull(lastPathSegment);
        // substringAfterLast returns the whole segment when it contains no '/'.
        this.fileName = StringsKt.substringAfterLast(lastPathSegment, '/', lastPathSegment);

        // A name with no dot yields the whole name as the extension, e.g. "clip" gives extension
        // "clip", type 2 and mimeType "video/clip".
        String extension = StringsKt.substringAfterLast(this.fileName, '.', this.fileName);
        // 1 = image, 2 = video
        int type = 2;

        switch(extension) {
            case "png":
            case "gif":
            case "jpeg":
            case "jpg":
                type = 1;
                break;
        }
        this.mediaType = type;

        // The extension is used as it is, e.g. "a.jpg" gives "image/jpg" and "a.mp4" gives
        // "video/mp4".
        this.mimeType = (this.mediaType == 1 ? "image/" : "video/") + extension;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.uri, flags);
    }
}
