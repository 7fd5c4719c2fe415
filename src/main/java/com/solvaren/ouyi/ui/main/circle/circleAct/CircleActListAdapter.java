/*
 * Binds each CircleActBean to an item_circle_act_list row: the cover image, name, a date text
 * built from the start and end time, and the address. A state label is then set from getIshold().
 * The value 1 gets the first label on a light background, and any other value, including 0, gets
 * the second label on a darker one.
 */
package com.solvaren.ouyi.ui.main.circle.circleAct;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class CircleActListAdapter extends BaseRVAdapter<CircleActBean> {
    public CircleActListAdapter() {
        super(R.layout.item_circle_act_list);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CircleActBean item, int position) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageUtil.load(ivCover, item.getCoverPhotoUrl());
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvDate, DateUtil.getMergeSameDay(item.getStartTime(), item.getEndTime()))
                .setText(R.id.tvAddress, item.getAddress());

        TextView textView = holder.getView(R.id.tvActState);
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // item's state.
        if (item.getIshold() == 1) {
            textView.setText("进行中");
            textView.setBackgroundColor(Color.parseColor("#f3b73d"));
        } else {
            textView.setText("已结束");
            textView.setBackgroundColor(Color.parseColor("#504a6c"));
        }
    }
}
