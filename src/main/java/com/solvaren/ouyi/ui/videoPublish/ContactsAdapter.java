/*
 * Binds each FollowUserBean to an item_user row, filling the avatar, name, ID, age, height and
 * city and choosing which optional views to show; the follow button is hidden in every row.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class ContactsAdapter extends BaseRVAdapter<FollowUserBean> {

    public ContactsAdapter() {
        super(R.layout.item_user);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, FollowUserBean s, int position) {

        ImageUtil.load((ImageView) holder.getView(R.id.ivHeader), s.getHeadPortraitUrl());
        // The car-info row appears only when the car model is non-empty, and the badge is hidden
        // only when the examine status equals 2. The age label shows whatever DateUtil.getYear
        // returns for the birthday time.
        holder.setText(R.id.tvName, s.getNickName())
                .setText(R.id.tvCarInfo, s.getDicCarModel())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(s.getDicCarModel()))
                .setVisible(R.id.ivCarAuth, s.getExamineStatus() != 2)
                .setText(R.id.tvUserId, String.format("偶易号：%d",s.getMemberBasicInfoId()))
                .setText(R.id.tvAge, String.format("年龄:%d",DateUtil.getYear(s.getBirthdayTime())))
                .setText(R.id.tvHeight, String.format("身高:%dcm",s.getHeight()))
                .setText(R.id.tvCity, String.format("城市:%s",s.getDomicile()))
                .setVisible(R.id.tvFollow,false)
        ;
    }
}
