/*
 * Pages through the status list that the grid's tap puts in the intent, one preview fragment per
 * status, and starts on the tapped position. The intent must carry "statuses", or the !! throws; a
 * missing "position" opens the first page.
 */
package com.galrerel.getstatus.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrerel.getstatus.R
import com.galrerel.getstatus.fragment.StatusPreviewFragment
import com.galrerel.getstatus.model.StatusMedia

/** Pages through the statuses, one StatusPreviewFragment each, from the tapped position. */
class StatusViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_viewer)
        val statuses = intent.getParcelableArrayListExtra<StatusMedia>("statuses")!!
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = statuses.size

            // The status goes in the fragment's arguments rather than a constructor, so a fragment
            // the system recreates gets it again.
            override fun createFragment(position: Int) = StatusPreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("status", statuses[position]) }
            }
        }
        // Set after the adapter so the page count is known; false jumps there without the scroll
        // animation.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
