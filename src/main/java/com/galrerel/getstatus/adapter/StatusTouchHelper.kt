/*
 * Maps a touch event to the touch target of the status view holder under its coordinates, found
 * through the adapter's RecyclerView. Both checks build on findItemAt.
 */
package com.galrerel.getstatus.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StatusTouchHelper(private val adapter: StatusAdapter) {

    fun findItemAt(event: MotionEvent): TouchTarget? {
        val recyclerView: RecyclerView = adapter.recyclerView
        // Returns null when the point lies over no child view.
        val child = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        val viewHolder = recyclerView.getChildViewHolder(child) as StatusAdapter.StatusViewHolder
        return viewHolder.touchTarget
    }

    // No item under the event counts as position -1
    fun hasItemAt(event: MotionEvent): Boolean = (findItemAt(event)?.position() ?: -1) != -1

    fun hasStatusAt(event: MotionEvent): Boolean {
        // Calls findItemAt a second time for the same event, and is true only when the target's
        // position is not -1 and its media is non-null.
        return hasItemAt(event) && findItemAt(event)?.media() != null
    }
}
