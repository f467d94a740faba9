/*
 * Lays out files for the app's tests and starts the app on them. It writes tiny images with chosen
 * modified times into the two status folders and registers a media store that knows only the given
 * names. It then grants storage access, launches MainActivity through the launch intent and waits
 * for the first load. Each wait advances the paused main looper in 20 ms steps until a condition
 * holds, for at most ten seconds, sleeping between steps so work on other threads can land.
 */
package com.galrerel.getstatus

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.galrerel.getstatus.activity.MainActivity
import com.galrerel.getstatus.view.StatusImageView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Lays out status files in the two status folders and starts the app on them, as the launcher does. */
object Statuses {
    /**
     * The same paths StatusManager looks in, built again on each read.
     */
    val folder get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    val businessFolder get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")

    /** Writes a small picture (a .txt or .mp4 gets the same bytes) with the given modified time. */
    fun lay(folder: File, name: String, modified: Long) = File(folder, name).also {
        folder.mkdirs()
        // Always PNG bytes, whatever the extension, so the app can tell types apart only by the
        // name.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
        // Set after writing, since the write stamps the current time; the tests order files by
        // these values.
        it.setLastModified(modified)
    }

    /** The media store, the host's part: it holds the given display names. */
    class MediaStore(private val names: Set<String>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id")).apply { if (args!![0] in names) addRow(arrayOf(1)) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    fun start(vararg saved: String): ActivityController<MainActivity> {
        // Registered under the "media" authority that MediaStore uris use, so the app's lookups
        // reach this provider.
        ShadowContentResolver.registerProviderInternal("media", MediaStore(saved.toSet()))
        val context = RuntimeEnvironment.getApplication()
        // Granted before launch, so onCreate requests nothing and the first onResume loads at
        // once.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // setup runs create, start and resume; loaded then waits for that resume's load.
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { loaded(it.get()) }
    }

    /** Runs the main thread until the load has landed and the grid is laid out. */
    fun loaded(activity: MainActivity) = idle { !activity.progressDialog.isShowing }

    /**
     * Every position must be laid out, or findViewHolderForAdapterPosition gives null and the !!
     * throws.
     */
    fun MainActivity.items() = statuses.indices.map {
        binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView as StatusImageView
    }

    fun idle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // The main looper is paused, so queued and delayed messages run only when time is
            // advanced here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Throws "timed out" once ten seconds of wall time have passed without the condition
            // holding.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }
}
