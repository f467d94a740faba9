/*
 * Runs MainActivity under Robolectric on files laid out by Statuses and checks the grid against
 * them. The first test checks that both folders are merged newest first, that a .txt file is left
 * out, that the video and saved marks follow the file type and the media store, and that the grid
 * shows once loading ends. The second changes the files between resumes and expects the list to
 * follow, down to the empty page. The third long-presses cells and checks that selection toggles
 * without opening the viewer.
 */
package com.galrerel.getstatus

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.galrerel.getstatus.Statuses.businessFolder
import com.galrerel.getstatus.Statuses.folder
import com.galrerel.getstatus.Statuses.lay
import com.galrerel.getstatus.Statuses.items
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun listsBothFoldersNewestFirst() {
        // Times of 3,000,000, 2,000,000 and 1,000,000 across both folders give b.mp4, c.png,
        // a.jpg; notes.txt is newest of all yet must not appear.
        lay(folder, "a.jpg", 1_000_000)
        lay(folder, "b.mp4", 3_000_000)
        lay(folder, "notes.txt", 4_000_000)
        lay(businessFolder, "c.png", 2_000_000)
        // c.png is the one name the media store reports, so only it is marked saved.
        val activity = Statuses.start("c.png").get()
        assertEquals(listOf("b.mp4", "c.png", "a.jpg"), activity.statuses.map { it.fileName })
        assertEquals(listOf(true, false, false), activity.items().map { it.video })
        assertEquals(listOf(false, true, false), activity.items().map { it.saved })
        // Child 0 is the grid, since statuses were found, and the dialog is closed because loading
        // has ended.
        assertEquals(0, activity.binding.viewSwitcher.displayedChild)
        assertFalse(activity.progressDialog.isShowing)
    }

    @Test
    fun refreshesOnResume() {
        val gone = lay(folder, "a.jpg", 1_000_000)
        lay(businessFolder, "b.png", 2_000_000)
        val controller = Statuses.start()
        val activity = controller.get()
        // Removed while the activity runs, so only the next resume can drop it from the list.
        gone.delete()
        lay(folder, "c.gif", 3_000_000)
        // Pausing and resuming runs onResume again, which launches a new load; loaded waits for
        // it.
        controller.pause().resume()
        Statuses.loaded(activity)
        // Compared as sets, so only the contents are checked, not the order.
        assertEquals(setOf("b.png", "c.gif"), activity.statuses.map { it.fileName }.toSet())
        folder.listFiles()!!.forEach { it.delete() }
        businessFolder.listFiles()!!.forEach { it.delete() }
        controller.pause().resume()
        Statuses.loaded(activity)
        assertTrue(activity.statuses.isEmpty())
        // With nothing left, the switcher shows its second child, the empty page.
        assertEquals(1, activity.binding.viewSwitcher.displayedChild)
    }

    @Test
    fun longPressTogglesSelection() {
        lay(folder, "a.jpg", 1_000_000)
        lay(folder, "b.jpg", 2_000_000)
        val activity = Statuses.start().get()
        val grid = activity.binding.recyclerView
        grid.itemAnimator = null // each item keeps its view, so the press's release reaches it
        // Holds the finger down for the long-press timeout by advancing the main looper, then
        // lifts it at the same point.
        fun longPress(x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            // The paused looper runs the detector's delayed long-press message only when time is
            // advanced this far.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout().toLong()))
            grid.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
            Statuses.idle { true }
        }
        val first = activity.items()[0]
        longPress(first.left + first.width / 2f, first.top + first.height / 2f)
        assertTrue(activity.items()[0].isActivated)
        assertFalse(activity.items()[1].isActivated)
        // No activity was started, so the release after the long press never reached the cell's
        // click.
        assertNull(shadowOf(activity).nextStartedActivity)
        longPress(first.left + first.width / 2f, first.top + first.height / 2f)
        assertFalse(activity.items()[0].isActivated)
        // A point near the grid's bottom edge, where no cell lies, so the press must change
        // nothing.
        longPress(grid.width / 2f, grid.height - 2f)
        assertEquals(listOf(false, false), activity.items().map { it.isActivated })
    }
}
