/*
 * Binds one MusicBean to each item_select_music row: cover, name, singer, duration, a star for
 * collection state and a confirm area shown only on a selected row.
 */
package com.solvaren.ouyi.ui.main.music;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class MusicAdapter extends SelectedAdapter<MusicBean> {

    public MusicAdapter() {
        super(R.layout.item_select_music);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MusicBean item, int position) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageUtil.load(ivCover, item.getCoverUrl());
        // flConfirm visibility follows holder.itemView.isSelected(). Clicks on the star and on
        // flConfirm are registered as child clicks, which SelectMusicFragment.onItemChildClick
        // handles.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvSinger, item.getReleaseSinger())
                .setText(R.id.tvDuration, DateUtil.secToMinStr(item.getTime()))
                .setVisible(R.id.flConfirm, holder.itemView.isSelected())
                .addOnClickListener(R.id.ivCollection)
                .addOnClickListener(R.id.flConfirm);
        // isFollow 1 gets the red star; any other value, 0 included, gets the grey one. The
        // fragment reads the same value to choose between collect and uncollect.
        if (item.getIsFollow() == 1) {
            holder.setImageResource(R.id.ivCollection, R.mipmap.xingxing_red);
        } else {
            holder.setImageResource(R.id.ivCollection, R.mipmap.xingxing_gray);
        }
    }
}
