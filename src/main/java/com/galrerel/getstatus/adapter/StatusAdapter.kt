/*
 * Binds each status to a StatusImageView grid cell and keeps the set of statuses chosen by long
 * press. Glide loads the picture. The cell is marked as a video when mediaType is 2, marked saved
 * from the status's selected flag, and activated when the status is in selection. toggle flips one
 * status in selection and rebinds only that cell; each holder carries a TouchTarget that maps it
 * back to its status.
 */
package com.galrerel.getstatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galrerel.getstatus.R
import com.galrerel.getstatus.model.StatusMedia
import com.galrerel.getstatus.view.StatusImageView

class StatusAdapter(val statuses: List<StatusMedia>) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {
    lateinit var recyclerView: RecyclerView
    val selection = HashSet<StatusMedia>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount() = statuses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatusViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_status, parent, false) as StatusImageView
    )

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val status = statuses[position]
        Glide.with(holder.imageView).load(status.uri).into(holder.imageView)
        holder.imageView.setVideo(status.mediaType == 2)
        holder.imageView.setSaved(status.selected)
        // Set on every bind, to false as well, since a recycled view keeps the state of the status
        // it showed before.
        holder.imageView.isActivated = status in selection
        holder.imageView.setOnClickListener(StatusClickListener(this, holder))
    }

    /** Selects the status under a touch, or clears it when it is selected. */
    fun toggle(target: TouchTarget) {
        // A holder no longer in the adapter has position -1, so media() is null and the toggle
        // does nothing.
        val media = target.media() ?: return
        // remove gives false when the status was not selected, and then it is added; two toggles
        // leave it as before.
        if (!selection.remove(media)) selection.add(media)
        // Rebinding this one cell reapplies isActivated from selection.
        notifyItemChanged(target.position())
    }

    inner class StatusViewHolder(val imageView: StatusImageView) : RecyclerView.ViewHolder(imageView) {
        val touchTarget = TouchTarget(this@StatusAdapter, this)
    }
}
