/*
 * Recycler adapter that fills each item_music row from a music bean: the cover is loaded from the
 * cover URL, and the row shows the name, the singer and the use count followed by the users
 * suffix.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MusicAdapter extends BaseRVAdapter<MusicBean> {

    public MusicAdapter() {
        super(R.layout.item_music);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MusicBean item, int position) {
        ImageUtil.load((ImageView) holder.getView(R.id.ivCover), item.getCoverUrl());
        // The count is joined to the suffix as a string, so a use count of 5 shows as 5 followed
        // by 人使用.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvSinger, item.getReleaseSinger())
                .setText(R.id.tvUseNum, item.getUseNum() + "人使用");
    }
}
