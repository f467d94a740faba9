/*
 * Resolves a holder to its status at the time of asking: position() is the holder's current
 * adapter position, and media() is null when that is -1 or past the list's end.
 */
package com.galrerel.getstatus.adapter

/** The status that a holder shows, as StatusTouchHelper finds it under a touch. */
class TouchTarget(private val adapter: StatusAdapter, private val holder: StatusAdapter.StatusViewHolder) {
    fun position() = holder.adapterPosition

    fun media() = adapter.statuses.getOrNull(position())
}
