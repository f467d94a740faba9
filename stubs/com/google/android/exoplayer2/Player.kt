// Stand-in for the ExoPlayer 2.18.1 internals that StatusPreviewFragment inlines: it holds the
// playlist, the playback state and a playback thread, and decodes and renders nothing.
package com.google.android.exoplayer2

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.Surface
import com.google.android.exoplayer2.analytics.a
import com.google.android.exoplayer2.analytics.v
import com.google.android.exoplayer2.source.Factory
import com.google.android.exoplayer2.source.b1
import com.google.android.exoplayer2.text.c
import com.google.android.exoplayer2.trackselection.r
import com.google.android.exoplayer2.upstream.e
import com.google.android.exoplayer2.upstream.s
import com.google.android.exoplayer2.util.d0
import java.util.concurrent.CopyOnWriteArraySet
import com.google.android.exoplayer2.util.b0 as Handlers

/** The builder: it builds one player. */
class u(@JvmField val a: Context) {
    @JvmField var r = false
}

/** A media item, and its builder. */
class i1(@JvmField val uri: Uri?)

class w0 {
    @JvmField var b: Uri? = null
    fun a() = i1(b)
}

/** A playlist entry: its source and a uid. */
class r1(@JvmField val a: com.google.android.exoplayer2.source.a, useLazyPreparation: Boolean) {
    @JvmField val b = Any()
}

/** A playlist entry's uid and timeline. */
class g0(@JvmField val a: Any, @JvmField val b: Any)

/** The playlist's timeline: a window for each entry. */
class g2(holders: List<g0>, @JvmField val order: b1) {
    @JvmField val holders = holders.toList()
    @JvmField val o = holders.size
    fun s() = o == 0
    fun c(shuffled: Boolean) = if (s()) -1 else if (shuffled) order.order[0] else 0
}

class v0 : IllegalStateException("Illegal seek position")

/** The playback info: timeline, playing entry, state (1 idle, 2 buffering, 4 ended), positions. */
class w1(@JvmField val a: g2, @JvmField val b: g0, @JvmField val e: Int) {
    @JvmField var p = 0L
    @JvmField var q = 0L
    @JvmField var r = 0L
    fun f(state: Int) = copy(b, state)
    fun a(period: g0) = copy(period, e)
    private fun copy(period: g0, state: Int) = w1(a, period, state).also { it.p = p; it.q = q; it.r = r }
}

/** The playback thread: it takes the playlist (message 17) and the release (message 7). */
class o0 : Handler.Callback {
    @JvmField val t = HandlerThread("Playback").apply { start() }
    @JvmField val s = Handlers(Handler(t.looper, this))
    @JvmField var J = false
    @JvmField val F = 500L
    @JvmField var playlist: k0? = null

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 17) playlist = msg.obj as k0
        if (msg.what == 7) {
            synchronized(this) {
                J = true
                (this as Object).notifyAll()
            }
            t.quit()
        }
        return true
    }

    /** Waits, holding this lock, until the condition holds or the time runs out. */
    fun n0(condition: i0, timeoutMs: Long) {
        val end = System.currentTimeMillis() + timeoutMs
        var left = timeoutMs
        while (!condition.get() && left > 0) {
            (this as Object).wait(left)
            left = end - System.currentTimeMillis()
        }
    }
}

/** Holds once the playback thread has released. */
class i0(private val player: o0, kind: Int) {
    fun get() = player.J
}

class k0(@JvmField val a: List<r1>, @JvmField val b: b1, @JvmField val c: Int, @JvmField val d: Long)

object p {
    @JvmField val o = IllegalStateException("Player release timed out")
}

/** The registered library modules: the stand-in registers none. */
object p0 {
    @JvmField val a = HashSet<String>()
    @JvmField val b = ""
}

/** Audio focus: the stand-in plays no sound, so it holds none and grants each request. */
class d {
    @JvmField var c: Any? = null
    fun a() {}
    fun e(playWhenReady: Boolean, state: Int) = if (playWhenReady) 1 else -1
}

/** Stream volume: the stand-in listens to no volume changes, so its receiver stays null. */
class m2(@JvmField val a: Context) {
    @JvmField var e: VolumeChangeReceiver? = null
}

/** A wake lock, Wi-Fi lock or noisy-audio receiver: only whether it is on. */
class Switch {
    @JvmField var on = false
    fun b(on: Boolean) {
        this.on = on
    }
    fun f(on: Boolean) = b(on)
}

/** Listeners, each told of an event as a message; released with their owner. */
class Listeners {
    @JvmField val all: MutableSet<Any> = CopyOnWriteArraySet()
    fun d(event: Int, what: Any?) = all.forEach { (it as Handler.Callback).handleMessage(Message.obtain(null, event, what)) }
    fun c() = all.clear()
    fun i(listener: Any) = all.remove(listener)
}

/** The player, used on the thread that built it. */
class h0(builder: u) {
    @JvmField val i = Handlers(Handler(Looper.myLooper()!!))
    @JvmField val q = Factory()
    @JvmField val o: MutableList<g0> = ArrayList()
    @JvmField var H = 0
    @JvmField val p_2 = true
    @JvmField var M = b1()
    @JvmField val G = false
    @JvmField var j0 = w1(g2(emptyList(), M), g0(Unit, Unit), 1)
    @JvmField val k = o0()
    @JvmField var P: AudioTrack? = null
    @JvmField val z = Switch()
    @JvmField val B = m2(builder.a)
    @JvmField val C = Switch()
    @JvmField val D = Switch()
    @JvmField val A = d()
    @JvmField val l = Listeners()
    @JvmField val t: e = s()
    @JvmField val r_2: a = v(i)
    @JvmField val h = r()
    @JvmField var R: Surface? = null
    @JvmField var d0_2 = c.m
    private var playWhenReady = false

    fun b0() = check(Looper.myLooper() == i.a.looper) { "Player accessed on the wrong thread" }
    fun x() = j0.a.holders.indexOf(j0.b)
    fun t() = u(j0)
    fun N(count: Int) = o.subList(0, count).clear()
    fun I(timeline: g2, window: Int, positionMs: Long) =
        if (window == -1) null else Pair(timeline.holders[window], d0.H(positionMs))
    fun H(info: w1, timeline: g2, period: Pair<g0, Long>?) = w1(timeline, period?.first ?: g0(Unit, Unit), info.e)
    fun Z(info: w1, reason: Int, change: Int, seek: Boolean, discontinuity: Boolean, why: Int, positionMs: Long, index: Int) {
        j0 = info
    }
    fun u(info: w1) = info.r / 1000
    fun L() {
        // An idle player only moves to buffering (2), or to ended (4) on an empty timeline, and
        // nothing is sent to the playback thread. ExoPlayer goes on to load the media and reach
        // the ready state, but here the player stays in buffering.
        if (j0.e == 1) j0 = j0.f(if (j0.a.s()) 4 else 2)
    }
    fun S(play: Boolean) {
        playWhenReady = play
    }
    fun y() = playWhenReady
    fun W(error: Any?) {
        j0 = j0.f(1)
    }
    fun O() {}
}
