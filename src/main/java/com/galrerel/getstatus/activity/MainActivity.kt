/*
 * Shows the status files as a three-column grid and loads them again on every resume once storage
 * may be read. onCreate builds the views, the StatusManager and an adapter over the statuses list,
 * and installs a long-press listener. onResume shows the progress dialog and launches
 * UpdateStatusesCoroutine on the lifecycle scope, handing it this activity. A long press on a
 * status toggles it in the adapter's selection and takes the rest of that touch from the grid.
 */
package com.galrerel.getstatus.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrerel.getstatus.adapter.StatusAdapter
import com.galrerel.getstatus.adapter.StatusTouchHelper
import com.galrerel.getstatus.databinding.ActivityMainBinding
import com.galrerel.getstatus.model.StatusManager
import com.galrerel.getstatus.model.StatusMedia
import kotlinx.coroutines.launch

/** The start: the grid of statuses, loaded again each time the screen resumes. */
class MainActivity : AppCompatActivity() {
    lateinit var statusManager: StatusManager
    /**
     * The adapter is given this same list object, so changes made to it reach the grid once the
     * adapter is notified.
     */
    val statuses = ArrayList<StatusMedia>()
    lateinit var binding: ActivityMainBinding
    lateinit var statusAdapter: StatusAdapter
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusManager = StatusManager(this)
        statusAdapter = StatusAdapter(statuses)
        progressDialog = ProgressDialog(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = statusAdapter
        binding.recyclerView.addOnItemTouchListener(SelectionListener(StatusTouchHelper(statusAdapter)))
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The screen resumes once the request is answered, and loads then.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so access granted while the screen was away starts a load;
        // without it the grid keeps what it held.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            progressDialog.show()
            lifecycleScope.launch { UpdateStatusesCoroutine(this@MainActivity).update() }
        }
    }

    /** A long press over a status toggles its selection, and the touch then opens nothing. */
    private inner class SelectionListener(private val helper: StatusTouchHelper) :
        RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Set by a long press that landed on a status and cleared at each ACTION_DOWN, so it lasts
         * one gesture.
         */
        private var pressed = false
        private val detector = GestureDetector(this@MainActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(event: MotionEvent) {
                // A long press over empty grid space leaves pressed false, so that touch still
                // goes on to the grid.
                if (helper.hasStatusAt(event)) {
                    statusAdapter.toggle(helper.findItemAt(event)!!)
                    pressed = true
                }
            }
        })

        override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) pressed = false
            // Every event goes to the detector, which needs the whole stream from the down onwards
            // to time a long press.
            detector.onTouchEvent(event)
            // Once this is true, the RecyclerView takes the rest of the gesture and the cell gets
            // a cancel, so its click does not run on release.
            return pressed
        }
    }
}
