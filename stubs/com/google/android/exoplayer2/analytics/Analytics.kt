// Stand-in for the player's analytics collector (see exoplayer2/Player.kt): it collects nothing.
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.b0

open class a

/** Released on its own handler. */
class v(@JvmField val s: b0) : a() {
    @JvmField var released = false
}
