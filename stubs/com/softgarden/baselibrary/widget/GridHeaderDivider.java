// Stand-in for the maker's base library (com.softgarden.baselibrary): GridDivider for a grid whose
// first row is a full-width header.
package com.softgarden.baselibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridHeaderDivider extends GridDivider {
    public GridHeaderDivider(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    protected int cellIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position <= 0 ? -1 : position - 1;
    }
}
