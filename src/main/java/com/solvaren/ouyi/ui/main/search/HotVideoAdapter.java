/*
 * Binds one cell of a challenge's video grid: it shows the play count as text and loads the cover
 * image from its URL through ImageUtil.
 */
package com.solvaren.ouyi.ui.main.search;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class HotVideoAdapter extends BaseRVAdapter<HomeVideoBean> {

    public HotVideoAdapter() {
        super(R.layout.item_hot_act_video);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HomeVideoBean hotVideoBean, int position) {
        // The play count is turned into its decimal string before it is shown, e.g. 1024 becomes
        // "1024".
        holder.setText(R.id.tvNum, String.valueOf(hotVideoBean.getPlayCount()));
        ImageView ivCover = (ImageView) holder.getView(R.id.ivCover);
        ImageUtil.load(ivCover, hotVideoBean.getVideoImgUrl());
    }
}
