package android.support.v4.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.galrerel.getstatus.model.StatusMedia;

/** StatusMedia's Parcelable.Creator: reads back the uri that writeToParcel wrote. */
public final class a implements Parcelable.Creator<StatusMedia> {
    // The minifier's case number; this creator has the one case, 17.
    public a(int type) {
    }

    public final StatusMedia createFromParcel(Parcel in) {
        Uri uri = in.readParcelable(Uri.class.getClassLoader());
        return new StatusMedia(uri);
    }

    public final StatusMedia[] newArray(int size) {
        return new StatusMedia[size];
    }
}
