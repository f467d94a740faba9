/*
 * Inflates activity_main without a parent and keeps the root ViewSwitcher, exposed both by
 * getRoot() and as viewSwitcher, and the grid found by R.id.recycler_view. inflate throws
 * ClassCastException if the layout's root is not a ViewSwitcher.
 */
package com.galrerel.getstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.galrerel.getstatus.R;

/** The views of activity_main.xml, as view binding generates them. */
public final class ActivityMainBinding {
    private final ViewSwitcher rootView;
    public final RecyclerView recyclerView;
    /**
     * The tests expect displayedChild 0 when statuses are listed and 1 when none are found.
     */
    public final ViewSwitcher viewSwitcher;

    private ActivityMainBinding(ViewSwitcher rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewSwitcher = rootView;
    }

    public ViewSwitcher getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's own layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((ViewSwitcher) root, root.findViewById(R.id.recycler_view));
    }
}
