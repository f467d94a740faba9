/*
 * Reconciles the activity's status list with a fresh load. The load runs on Dispatchers.Default,
 * then the list, the adapter notifications and the view switcher are updated back in the caller's
 * context. The progress dialog is dismissed last, whichever branch ran. Child 0 of the switcher is
 * shown when statuses exist, and child 1 when nothing was loaded.
 */
package com.galrerel.getstatus.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateStatusesCoroutine(private val activity: MainActivity) {

    suspend fun update() {
        val loaded = withContext(Dispatchers.Default) {
            LoadStatusesCoroutine(activity).load()
        }
        val adapterStatuses = activity.statuses
        val switcher = activity.binding.viewSwitcher
        if (adapterStatuses.isEmpty() && loaded.isNotEmpty()) {
            adapterStatuses.addAll(loaded)
            activity.statusAdapter.notifyDataSetChanged()
            if (switcher.displayedChild == 1) switcher.showPrevious()
        } else if (adapterStatuses.isNotEmpty() && loaded.isNotEmpty()) {
            // Drop statuses that are no longer present, then append the new ones
            var i = 0
            // i only advances when the item is kept, because removeAt shifts later items down;
            // after removing index 2 of five, the old index 3 sits at 2 and is checked next.
            while (i < adapterStatuses.size) {
                // contains relies on StatusMedia equality, so kept and new items are matched by
                // equals rather than by identity.
                if (!loaded.contains(adapterStatuses[i])) {
                    adapterStatuses.removeAt(i)
                    if (i != 0) {
                        activity.statusAdapter.notifyItemRemoved(i)
                    } else {
                        activity.statusAdapter.notifyDataSetChanged()
                    }
                } else {
                    i++
                }
            }
            // start is taken after the removals, so the inserted range covers only the appended
            // items; if nothing was new, the count is 0.
            val start = adapterStatuses.size
            for (media in loaded) {
                if (!adapterStatuses.contains(media)) {
                    adapterStatuses.add(media)
                }
            }
            activity.statusAdapter.notifyItemRangeInserted(start, adapterStatuses.size - start)
            if (switcher.displayedChild == 1) switcher.showPrevious()
        } else {
            // Reached whenever the load came back empty, whatever the list held before.
            adapterStatuses.clear()
            activity.statusAdapter.notifyDataSetChanged()
            if (switcher.displayedChild == 0) switcher.showNext()
        }
        activity.progressDialog.dismiss()
    }
}
