/*
 * Binds each HomeVideoBean to an item_music_video cell: the cover is loaded into ivCover and the
 * play count is shown as text. The cover's scale type is set on every bind, FIT_CENTER when the
 * media type is 0 and CENTER_CROP for any other value, so a recycled cell never keeps the previous
 * item's scale type.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class VideoListAdapter extends BaseRVAdapter<HomeVideoBean> {

    public VideoListAdapter() {
        super(R.layout.item_music_video);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HomeVideoBean item, int position) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        if (item.getMediaType() == 0) {
            ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageUtil.load(ivCover, item.getVideoImgUrl());
        holder.setText(R.id.tvNum, String.valueOf(item.getPlayCount()));
    }
}
