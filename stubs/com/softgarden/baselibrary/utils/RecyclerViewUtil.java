// Stand-in for the maker's base library (com.softgarden.baselibrary): lets a list inside a
// scrolling parent take the full height of its rows.
package com.softgarden.baselibrary.utils;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewUtil {
    public static void autoFixHeight(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        manager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
