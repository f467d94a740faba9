/*
 * Lays out three files, starts the app, waits until every cell that is not a video has a picture,
 * then prints one line per status with its MIME type and the cell's play, saved and picture marks.
 * It prints "No statuses found" in place of the header when the switcher shows its second child.
 */
package com.galrerel.getstatus

import com.galrerel.getstatus.Statuses.businessFolder
import com.galrerel.getstatus.Statuses.folder
import com.galrerel.getstatus.Statuses.lay
import com.galrerel.getstatus.Statuses.items
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: the app on three statuses, as the launcher starts it; prints the grid. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        lay(folder, "morning.jpg", 1_000_000)
        lay(folder, "clip.mp4", 3_000_000)
        lay(businessFolder, "offer.png", 2_000_000)
        val activity = Statuses.start("offer.png").get()
        val views = activity.items()
        // Videos are skipped in the wait, so only picture cells must have a drawable.
        Statuses.idle { activity.statuses.indices.all { activity.statuses[it].mediaType == 2 || views[it].drawable != null } }
        println(if (activity.binding.viewSwitcher.displayedChild == 0) "Grid:" else "No statuses found")
        activity.statuses.zip(views).forEach { (status, view) ->
            println("  ${status.fileName} (${status.mimeType}) play=${view.video} saved=${view.saved} picture=${view.drawable != null}")
        }
    }
}
