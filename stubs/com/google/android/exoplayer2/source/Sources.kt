// Stand-in for the player's media sources (see exoplayer2/Player.kt): nothing is loaded.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.i1

/** The source of one item; until it is prepared its timeline is the item alone. */
class a(@JvmField val item: i1) {
    @JvmField val o: Any = item
}

class Factory {
    fun a(item: i1) = com.google.android.exoplayer2.source.a(item)
}

/** A shuffle order of the playlist's entries. */
class b1(@JvmField val order: IntArray = IntArray(0)) {
    fun a(length: Int) = b1(IntArray(length) { it }.apply { shuffle() })
}
