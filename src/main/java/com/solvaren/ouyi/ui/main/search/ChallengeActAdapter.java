/*
 * Adapter for the hot challenge rows: each row shows a challenge's name, its participant count and
 * a three-column grid of at most three of its videos. Each ViewHolder creates its nested grid and
 * HotVideoAdapter once, and convert only swaps their data when a row is rebound. A tap on a nested
 * video is re-raised as a click on the outer row, and tvJoin is registered as a child click. The
 * host therefore receives both through this adapter's own listeners.
 */
package com.solvaren.ouyi.ui.main.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.widget.GridDivider;

public class ChallengeActAdapter extends BaseQuickAdapter<ChallengeBean, ChallengeActAdapter.ViewHolder> {

    public ChallengeActAdapter() {
        super(R.layout.item_hot_act);
    }

    @Override
    protected void convert(ViewHolder holder, ChallengeBean item) {
        //添加视频列表、只显示前三个视频
        if (item.getActivityList() != null && item.getActivityList().size() > 3) {
            // subList gives a view over the bean's own list, holding the first three items. For
            // example, 5 videos show items 0, 1 and 2. A null list or one of three or fewer is
            // passed through unchanged.
            holder.hotvideoAdapter.setNewData(item.getActivityList().subList(0, 3));
        } else {
            holder.hotvideoAdapter.setNewData(item.getActivityList());
        }

        // The listener is set again on every bind so that it refers to the holder currently shown.
        // The reported position is the outer row minus header rows, so the host receives the
        // challenge index, not the index of the tapped video.
        holder.hotvideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(view, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });

        // %d inserts useNum, so 12 participants read "12人参加". Registering tvJoin makes it reach
        // the host's item-child click listener.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvJoin, String.format("%d人参加", item.getUseNum()))
                .addOnClickListener(R.id.tvJoin);
    }

    public class ViewHolder extends BaseRVHolder {
        public RecyclerView rvVideo;
        public HotVideoAdapter hotvideoAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            rvVideo = getView(R.id.rvVideo);
            // Three columns match the three-video cap, so one row is filled at most.
            rvVideo.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            // The 5dp gap is converted to pixels for this device before it is handed to the grid
            // divider.
            rvVideo.addItemDecoration(new GridDivider(3,
                    DisplayUtil.dip2px(itemView.getContext(), 5), true));
            hotvideoAdapter = new HotVideoAdapter();
            rvVideo.setAdapter(hotvideoAdapter);
        }
    }
}
