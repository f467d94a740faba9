// Stand-in for the player's release task (see exoplayer2/Player.kt).
package com.google.android.exoplayer2.analytics

/** Releases the analytics collector. */
class ReleaseTask(private val collector: v) : Runnable {
    override fun run() {
        collector.released = true
    }
}
