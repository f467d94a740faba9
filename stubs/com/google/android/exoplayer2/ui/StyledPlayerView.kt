// Stand-in for the player's view (see exoplayer2/Player.kt): it keeps the player and the two
// button flags and draws nothing.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.h0

class StyledPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var player: h0? = null
    var showNextButton = true
    var showPreviousButton = true
}
