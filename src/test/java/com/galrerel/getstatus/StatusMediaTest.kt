/*
 * Checks that a .jpg uri gives media type 1 and "image/jpg", that a .mp4 gives 2 and "video/mp4",
 * and that a StatusMedia written to a parcel and read back through CREATOR keeps its uri.
 */
package com.galrerel.getstatus

import android.net.Uri
import android.os.Parcel
import com.galrerel.getstatus.model.StatusMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusMediaTest {
    @Test
    fun typeAndParcel() {
        val picture = StatusMedia(Uri.parse("file:///s/.Statuses/a.jpg"))
        assertEquals(1, picture.mediaType)
        assertEquals("image/jpg", picture.mimeType)
        val video = StatusMedia(Uri.parse("file:///s/.Statuses/b.mp4"))
        assertEquals(2, video.mediaType)
        assertEquals("video/mp4", video.mimeType)
        val parcel = Parcel.obtain()
        video.writeToParcel(parcel, 0)
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0)
        assertEquals(video.uri, StatusMedia.CREATOR.createFromParcel(parcel).uri)
    }
}
