// Stand-in for the player's stream volume receiver (see exoplayer2/Player.kt): volume is not tracked.
package com.google.android.exoplayer2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class VolumeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
