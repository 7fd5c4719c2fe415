/*
 * Renders one row per followed user: avatar, profile text and a nested horizontal list of that
 * user's media. Each row's ViewHolder builds its nested RecyclerView and ChildVideoAdapter once.
 * convert only swaps in new data and a fresh click listener, so recycled rows reuse the nested
 * list.
 */
package com.solvaren.ouyi.ui.follow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

public class FollowAdapter extends BaseQuickAdapter<FollowUserBean, FollowAdapter.ViewHolder> {
    public FollowAdapter() {
        super(R.layout.item_follow);
    }

    protected void convert(ViewHolder helper, final FollowUserBean data) {
        ImageUtil.loadHeader((ImageView) helper.getView(R.id.ivHeader), data.getHeadPortraitUrl());
        helper.childVideoAdapter.setNewData(data.getMediaListVo());
        // The listener is replaced on every bind so that a tap uses the current row's user and
        // media list, not those of a row this holder showed earlier.
        helper.childVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                VideoDetailActivity.start(mContext, 4,
                        data.getRelationMemberId(), helper.childVideoAdapter.getData(), position);
            }
        });

        // The car auth icon shows for any examine status other than 2, and the car info row shows
        // only when the car model text is non-empty.
        helper.setText(R.id.tvName, data.getNickName())
                .setText(R.id.tvCarInfo, data.getDicCarModel())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(data.getDicCarModel()))
                .setVisible(R.id.ivCarAuth, data.getExamineStatus() != 2)
                .setText(R.id.tvAge, String.format("年龄:%d", DateUtil.getYear(data.getBirthdayTime())))
                .setText(R.id.tvHeight, String.format("身高:%dcm", data.getHeight()))
                .setText(R.id.tvCity, String.format("城市:%s", data.getDomicile()));
    }

    public static class ViewHolder extends BaseRVHolder {
        public RecyclerView rvVideo;
        public ChildVideoAdapter childVideoAdapter;

        public ViewHolder(View view) {
            super(view);
            rvVideo = getView(R.id.rvVideo);
            // A horizontal, non-reversed layout makes thumbnails scroll sideways in adapter order
            // within the row.
            rvVideo.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvVideo.addItemDecoration(new ColorDividerDecoration(0, 0, DisplayUtil.dip2px(view.getContext(), 4), 0));
            childVideoAdapter = new ChildVideoAdapter();
            rvVideo.setAdapter(childVideoAdapter);
        }
    }
}
