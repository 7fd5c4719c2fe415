/*
 * Recycler adapter that fills each item_changllge row from a challenge bean: the cover is loaded
 * from the banner image URL, and the row shows the name and the use count followed by the
 * participants suffix.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ChallengeAdapter extends BaseRVAdapter<ChallengeBean> {


    public ChallengeAdapter() {
        super(R.layout.item_changllge);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ChallengeBean item, int position) {
        ImageUtil.load((ImageView) holder.getView(R.id.ivCover), item.getBannerImgUrl());
        // The count is joined to the suffix as a string, so a use count of 12 shows as 12 followed
        // by 人参加.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvNum, item.getUseNum() + "人参加");
    }
}
