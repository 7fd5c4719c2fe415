/*
 * A LinearLayoutManager that measures every adapter item itself so the RecyclerView can size its
 * height to its content. onMeasure goes through all items, measures each one through
 * measureScrapChild into the shared mMeasuredDimension array, and adds up the sizes along the
 * orientation. The first item's size sets the other axis.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class Mylayout extends LinearLayoutManager {
    /**
     * A scratch array of width and height, overwritten for each measured item.
     */
    private int[] mMeasuredDimension = new int[2];

    public Mylayout(Context context) {
        super(context);
    }

    public Mylayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                // Each item may be as tall as it wants, since heightSize is passed with
                // UNSPECIFIED mode.
                int heightSpec1 = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.UNSPECIFIED);
                measureScrapChild(recycler, i, widthSpec, heightSpec1, mMeasuredDimension);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // 如果是水平滚动
                width += mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }

            } else {
                // 如果是竖直滚动
                height += mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        // The width spec is passed through unchanged. The height is the exact size when the parent
        // fixes it. Otherwise it is the summed height for a vertical list (for example, items of
        // 100, 120 and 80 give 300) or the first item's height for a horizontal list.
        setMeasuredDimension(widthSpec,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {

        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Combines the height spec with this manager's vertical padding and the item's own
            // height parameter.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);

            // Margins are included so the totals match the space each item takes in the list.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Returns the measured view to the recycler so layout can reuse it.
            recycler.recycleView(view);
        }

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
