/*
 * Opens StatusViewerActivity on click, passing the adapter's whole status list and the clicked
 * holder's adapter position so the viewer can start at that item.
 */
package com.galrerel.getstatus.adapter

import android.content.Intent
import android.view.View
import com.galrerel.getstatus.activity.StatusViewerActivity
import com.galrerel.getstatus.model.StatusMedia

class StatusClickListener(
    private val adapter: StatusAdapter,
    private val holder: StatusAdapter.StatusViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        Intent(v.context, StatusViewerActivity::class.java).also {
            it.putParcelableArrayListExtra("statuses", adapter.statuses as ArrayList<StatusMedia>)
            // adapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder is no
            // longer bound.
            it.putExtra("position", holder.adapterPosition)
            v.context.startActivity(it)
        }
    }
}
