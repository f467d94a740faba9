/*
 * Builds each folder from the external storage root on every read of dir or businessDir, so a
 * folder made or removed later is seen at the next read; a path that is a plain file also gives
 * null.
 */
package com.galrerel.getstatus.model

import android.content.Context
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import java.io.File

/** The two status folders under the external storage directory; a folder that is not there is null. */
class StatusManager(val context: Context) {
    val dir get() = folder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    val businessDir get() = folder("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")

    private fun folder(path: String): DocumentFile? {
        val file = File(Environment.getExternalStorageDirectory(), path)
        return if (file.isDirectory) DocumentFile.fromFile(file) else null
    }
}
