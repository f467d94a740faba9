/*
 * Builds the status list from the status manager's dir and businessDir, skipping either one when
 * it is null. All files are merged into one list, ordered with NewestFirstComparator and filtered
 * by extension. Each kept file becomes a StatusMedia whose selected flag is set by a media store
 * lookup on its display name.
 */
package com.galrerel.getstatus.activity

import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import com.galrerel.getstatus.model.StatusMedia
import java.util.Collections

class LoadStatusesCoroutine(private val activity: MainActivity) {

    fun load(): List<StatusMedia> {
        val manager = activity.statusManager
        val mediaList = ArrayList<StatusMedia>()
        val files = ArrayList<DocumentFile>()
        manager.dir?.let { files.addAll(it.listFiles()) }
        manager.businessDir?.let { files.addAll(it.listFiles()) }
        if (files.size > 1) Collections.sort(files, NewestFirstComparator())
        val validExtensions = listOf("jpg", "jpeg", "png", "gif", "mp4")
        for (docFile in files) {
            val fileName = docFile.name ?: ""
            // substringAfterLast returns the whole name when there is no dot, and the match is
            // case-sensitive. For example, "clip.MP4" gives "MP4" and is skipped, and a null name
            // becomes "" and is skipped too.
            val ext = fileName.substringAfterLast('.')
            if (ext in validExtensions) {
                val media = StatusMedia(docFile.uri)
                // A status counts as saved when a file with the same display name exists in the media store
                var saved = false
                manager.context.contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    arrayOf("_id"),
                    "_display_name = ?",
                    arrayOf(fileName),
                    null
                )?.use { cursor ->
                    if (cursor.count > 0) saved = true
                }
                media.selected = saved
                mediaList.add(media)
            }
        }
        return mediaList
    }
}
