// Stand-in for the player's merged release task (see exoplayer2/Player.kt).
package androidx.activity

import com.google.android.exoplayer2.analytics.v

/** Releases the analytics collector; kind is the minifier's case number (7). */
class d(private val collector: v, kind: Int) : Runnable {
    override fun run() {
        collector.released = true
    }
}
