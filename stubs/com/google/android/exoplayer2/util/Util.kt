// Stand-in for the player's utilities (see exoplayer2/Player.kt).
package com.google.android.exoplayer2.util

import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log

object d0 {
    @JvmField val a = Build.VERSION.SDK_INT
    @JvmField val e_2 = "${Build.MODEL}, $a"

    /** Milliseconds to microseconds; the unset time stays unset. */
    @JvmStatic fun H(ms: Long) = if (ms == -9223372036854775807L) ms else ms * 1000
}

object n {
    @JvmStatic fun e(tag: String, message: String) = Log.i(tag, message)
    @JvmStatic fun h(tag: String, message: String, error: Throwable) = Log.e(tag, message, error)
}

/** A handler and its messages. */
class b0(@JvmField val a: Handler) {
    fun c(what: Int, obj: Any?) = Pending(a.obtainMessage(what, obj))
    fun f(what: Int) = a.sendEmptyMessage(what)
    fun e(runnable: Runnable) = a.post(runnable)

    class Pending(private val message: Message) {
        fun b() = message.sendToTarget()
    }
}
