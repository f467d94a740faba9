/*
 * Taps a grid cell and follows the intent it sends into StatusViewerActivity. One test checks the
 * intent's list and position. Another checks that a picture page shows its image on the switcher's
 * first child. A third checks that a video page shows the player view on the second child, and
 * that the player is paused, stopped and released as the activity pauses, stops and is destroyed.
 * The player checks read the player's fields directly.
 */
package com.galrerel.getstatus

import android.content.Intent
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.galrerel.getstatus.Statuses.folder
import com.galrerel.getstatus.Statuses.lay
import com.galrerel.getstatus.activity.StatusViewerActivity
import com.galrerel.getstatus.fragment.StatusPreviewFragment
import com.galrerel.getstatus.model.StatusMedia
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusViewerTest {
    /** Taps the grid's item at [position], with b.mp4 at 0 and a.jpg at 1; gives the intent sent. */
    private fun tap(position: Int): Intent {
        lay(folder, "a.jpg", 1_000_000)
        lay(folder, "b.mp4", 2_000_000)
        val main = Statuses.start().get()
        // The cell's click starts the viewer; Robolectric records the intent in place of launching
        // it.
        main.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun preview(viewer: StatusViewerActivity, position: Int): StatusPreviewFragment {
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which by default is
        // the position, so page 1 is "f1".
        Statuses.idle { viewer.supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return viewer.supportFragmentManager.findFragmentByTag("f$position") as StatusPreviewFragment
    }

    @Test
    fun tapOpensViewerAtPosition() {
        val intent = tap(1)
        assertEquals(StatusViewerActivity::class.java.name, intent.component!!.className)
        val statuses = intent.getParcelableArrayListExtra<StatusMedia>("statuses")!!
        assertEquals(listOf("b.mp4", "a.jpg"), statuses.map { it.fileName })
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun previewsPicture() {
        val viewer = Robolectric.buildActivity(StatusViewerActivity::class.java, tap(1)).setup().get()
        val view = preview(viewer, 1).requireView()
        // Waits for Glide to set the image's drawable before checking that child 0, the picture
        // page, is shown.
        Statuses.idle { view.findViewById<ImageView>(R.id.image_view).drawable != null }
        assertEquals(0, view.findViewById<ViewSwitcher>(R.id.view_switcher).displayedChild)
    }

    @Test
    fun playsVideo() {
        val controller = Robolectric.buildActivity(StatusViewerActivity::class.java, tap(0)).setup()
        val fragment = preview(controller.get(), 0)
        val player = fragment.player
        val playerView = fragment.requireView().findViewById<StyledPlayerView>(R.id.player_view)
        // Child 1 of the switcher is the player page, shown for the video.
        assertEquals(1, fragment.requireView().findViewById<ViewSwitcher>(R.id.view_switcher).displayedChild)
        assertSame(player, playerView.player)
        // Both flags start true in StyledPlayerView, so false means the fragment turned them off.
        assertFalse(playerView.showNextButton || playerView.showPreviousButton)
        // The playlist holds one item, b.mp4, the status at position 0.
        assertEquals("b.mp4", (player.o.single().b as i1).uri!!.lastPathSegment)
        // The player has left idle (1) for buffering (2) by the time the page is up.
        assertEquals(2, player.j0.e)
        // Asks for playback so that pausing the activity has something to turn off.
        player.S(true)
        controller.pause()
        assertFalse(player.y())
        controller.stop()
        // Stopping the activity brought the player back to idle (1).
        assertEquals(1, player.j0.e)
        controller.destroy()
        // Destroying the activity released the playback thread, which sets J on message 7.
        assertTrue(player.k.J)
    }
}
