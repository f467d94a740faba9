/*
 * Rebuilds a StatusMedia from the single Uri in the parcel, read with the Uri class loader, so it
 * must match what writeToParcel wrote; newArray gives an array of nulls of the asked size.
 */
package com.galrerel.getstatus.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** StatusMedia's Parcelable.Creator: reads back the uri that writeToParcel wrote. */
public final class StatusMediaCreator implements Parcelable.Creator<StatusMedia> {
    public final StatusMedia createFromParcel(Parcel in) {
        Uri uri = in.readParcelable(Uri.class.getClassLoader());
        return new StatusMedia(uri);
    }

    public final StatusMedia[] newArray(int size) {
        return new StatusMedia[size];
    }
}
