// Stand-in for the maker's base library (com.softgarden.baselibrary): a coloured line between list
// rows (below each row, or right of it in a horizontal list), none after the last row and none
// after the first headerCount rows.
package com.softgarden.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation, size, headerCount;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(int color) {
        this(LinearLayout.VERTICAL, color, 1, 0);
    }

    public ColorDividerDecoration(int color, int size) {
        this(LinearLayout.VERTICAL, color, size, 0);
    }

    public ColorDividerDecoration(int orientation, int color, int size, int headerCount) {
        this.orientation = orientation;
        this.size = size;
        this.headerCount = headerCount;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position >= headerCount && position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) outRect.set(0, 0, 0, 0);
        else if (orientation == LinearLayout.VERTICAL) outRect.set(0, 0, 0, size);
        else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == LinearLayout.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
