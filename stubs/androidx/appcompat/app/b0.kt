// Stand-in for the player's stream volume receiver (see exoplayer2/Player.kt): volume is not tracked.
package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class b0 : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
