// Stand-in for the player's track selector (see exoplayer2/Player.kt): nothing is selected.
package com.google.android.exoplayer2.trackselection

class r {
    @JvmField val c = Any()
    @JvmField var h: m? = null
    @JvmField var a: Any? = null
    @JvmField var b_2: Any? = null
}

/** The spatializer, which the stand-in never makes. */
class m {
    fun e() {}
}
