/*
 * Binds each CircleBean to an item_circle row. The cover image is loaded through ImageUtil into
 * ivCover, and the name, description and count fill three text views, with the count turned into a
 * string first.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class CircleListAdapter extends BaseRVAdapter<CircleBean> {
    public CircleListAdapter() {
        super(R.layout.item_circle);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CircleBean item, int position) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageUtil.load(ivCover, item.getCoverImg());
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvContent, item.getDescContent())
                .setText(R.id.tvNum, String.valueOf(item.getCountCirlce()));
    }
}
