/*
 * Grid adapter for video items that can put a drafts tile in front. showDraft is fixed at
 * construction and decides whether refreshDraft reads the locally stored draft list; hasLocalVideo
 * then records whether any draft exists. While it is true, setNewData inserts an empty placeholder
 * at position 0, getItem returns null there, the view type there is 0, and onBindVH draws the tile
 * from the first draft. refreshDraft must run before setNewData for the tile to reflect current
 * drafts.
 */
package com.solvaren.ouyi.ui.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ADBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.util.List;

public class VideoListAdapter extends BaseRVAdapter<HomeVideoBean> {

    private boolean hasLocalVideo;
    private boolean showDraft;

    /**
     * Read only when showDraft is true; it keeps its last value when drafts are later cleared, but
     * hasLocalVideo then stops it being used.
     */
    private List<LocalDraftBean> draftList;

    public VideoListAdapter(boolean showDraft) {
        super(R.layout.item_grid_hot_act_video);
        this.showDraft = showDraft;
        refreshDraft();
    }

    public void refreshDraft() {
        if (showDraft) {
            draftList = SPManager.getDraftList();
            hasLocalVideo = EmptyUtil.isNotEmpty(draftList);
        } else {
            hasLocalVideo = false;
        }

    }

    @Override
    public void setNewData(@Nullable List<HomeVideoBean> data) {
        // The placeholder is added only to a non-empty page, so an empty or null page shows no
        // tile; the caller's list itself gets the extra item.
        if (hasLocalVideo && EmptyUtil.isNotEmpty(data)) {
            data.add(0, new HomeVideoBean());
        }
        super.setNewData(data);
    }

    public boolean isHasLocalVideo() {
        return hasLocalVideo;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // View type 0 marks the tile; every other position uses the layout id as its type.
        if (hasLocalVideo && position == 0)
            return 0;
        return R.layout.item_grid_hot_act_video;
    }

    @Nullable
    @Override
    public HomeVideoBean getItem(int position) {
        // Callers get null for the tile, so code reading items must handle position 0 when drafts
        // exist.
        if (hasLocalVideo && position == 0)
            return null;
        return super.getItem(position);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HomeVideoBean item, int position) {
        TextView tvNum = (TextView) holder.getView(R.id.tvNum);
        ImageView ivCover = (ImageView) holder.getView(R.id.ivCover);

        if (hasLocalVideo && getItemViewType(position) == 0) {
            // Only the first stored draft is shown, whatever the number of drafts.
            LocalDraftBean draftBean = draftList.get(0);
            tvNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.caogaoxiang, 0, 0, 0);
            holder.setText(R.id.tvNum, "草稿箱");
            // A draft without a video path is fitted inside the tile, and one with a path is
            // cropped to fill it; the cover image loads either way.
            if (EmptyUtil.isEmpty(draftBean.videoPath))
                ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            else
                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.load(ivCover, draftBean.coverPath);
        } else {
            tvNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bofangliang, 0, 0, 0);
            holder.setText(R.id.tvNum, item.getPlayCount() + "");
            // An advertisement item shows its ad's title image, and no image is loaded when the ad
            // object is null.
            if (item.getIsAdvertisement() == 1) {
                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ADBean advertisementVo = item.getAdvertisementVo();
                if (advertisementVo != null)
                    ImageUtil.load(ivCover, advertisementVo.getTitleUrl());
            } else {
                // Media type 0 is fitted inside the tile; any other type is cropped to fill it.
                if (item.getMediaType() == 0)
                    ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                else
                    ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.load(ivCover, item.getVideoImgUrl());
            }
        }
    }
}
