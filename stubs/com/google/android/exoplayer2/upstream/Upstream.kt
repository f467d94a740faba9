// Stand-in for the player's bandwidth meter (see exoplayer2/Player.kt): nothing is measured.
package com.google.android.exoplayer2.upstream

import com.google.android.exoplayer2.Listeners

open class e

class s : e() {
    @JvmField val b = Listeners()
}
