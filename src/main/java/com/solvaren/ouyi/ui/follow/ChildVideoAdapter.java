/*
 * Binds one thumbnail cell in a follow row's horizontal media list: the play count as text and the
 * cover image loaded from its URL.
 */
package com.solvaren.ouyi.ui.follow;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ChildVideoAdapter extends BaseRVAdapter<HomeVideoBean> {
    public ChildVideoAdapter() {
        super(R.layout.item_follow_child_video);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HomeVideoBean item, int position) {
        holder.setText(R.id.tvNum, item.getPlayCount() + "");
        ImageView ivCover = holder.getView(R.id.ivCover);
        // Media type 0 fits the whole cover inside the view; any other type crops the cover to
        // fill it.
        if (item.getMediaType() == 0) {
            ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageUtil.load(ivCover, item.getVideoImgUrl());
    }
}
