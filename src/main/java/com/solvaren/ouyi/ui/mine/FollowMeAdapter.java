/*
 * Binds FollowUserBean entries into item_user rows showing the avatar, name, car model, age,
 * height, city and user id. It also adds a follow button whose taps go to the host's child-click
 * listener.
 */
package com.solvaren.ouyi.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class FollowMeAdapter extends BaseRVAdapter<FollowUserBean> {
    public FollowMeAdapter() {
        super(R.layout.item_user);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, FollowUserBean item, int position) {
        ImageUtil.load((ImageView) holder.getView(R.id.ivHeader), item.getHeadPortraitUrl());


        // The car info row shows only when the car model is non-empty, and the car auth icon is
        // hidden only when the examine status is 2. The %d formats need integer values from the
        // getters; for example, a height of 175 gives "身高:175cm".
        holder.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvCarInfo, item.getDicCarModel())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(item.getDicCarModel()))
                .setVisible(R.id.ivCarAuth, item.getExamineStatus() != 2)
                .setText(R.id.tvAge, String.format("年龄:%d", DateUtil.getYear(item.getBirthdayTime())))
                .setText(R.id.tvHeight, String.format("身高:%dcm", item.getHeight()))
                .setText(R.id.tvCity, String.format("城市:%s", item.getDomicile()))
                .setText(R.id.tvUserId, String.format("偶易号：%d", item.getMemberBasicInfoId()));
        holder.addOnClickListener(R.id.tvFollow);

        TextView tvFollow = holder.getView(R.id.tvFollow);
        // A value of 1 marks a mutual follow and shows "相互关注", and any other value shows the plain
        // "关注". The label is set on every bind so recycled rows don't keep an old one.
        if (item.getIsMutualRelation() == 1) {
            tvFollow.setText("相互关注");
        } else {
            tvFollow.setText("关注");
        }
    }
}
