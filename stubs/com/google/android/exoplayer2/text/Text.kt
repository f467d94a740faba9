// Stand-in for the player's subtitles (see exoplayer2/Player.kt): m is the empty cue group.
package com.google.android.exoplayer2.text

class c {
    companion object {
        @JvmField val m = c()
    }
}
