/*
 * Binds each MemberBean to one item_user row: avatar, name, car info, age, height, city, user
 * number, and a follow button whose text and selected state follow isPassive. The follow button is
 * registered as a child click, so the owning fragment's item-child listener handles its taps.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class UserAdapter extends BaseRVAdapter<MemberBean> {
    public UserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MemberBean item, int position) {
        ImageUtil.load((ImageView) holder.getView(R.id.ivHeader), item.getHeadPortrait());
        // The car info row shows only when the type name is non-empty. The auth badge is hidden
        // only when examineStatus is exactly 2.
        holder.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvCarInfo, item.getDirTypeName())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(item.getDirTypeName()))
                .setVisible(R.id.ivCarAuth, item.getExamineStatus() != 2)
                .setText(R.id.tvAge, String.format("年龄:%d", DateUtil.getYear(item.getBirthdayTime())))
                .setText(R.id.tvHeight, String.format("身高:%dcm", item.getHeight()))
                .setText(R.id.tvCity, String.format("城市:%s", item.getDomicile()))
                .setText(R.id.tvUserId, String.format("偶易号：%d", item.getBasicId()))
                .setText(R.id.tvFollow, item.getIsPassive() == 1 ? "已关注" : "关注")
                .addOnClickListener(R.id.tvFollow);
        // Selected is the reverse of followed: true for isPassive 0 and false for 1, matching the
        // "关注" versus "已关注" text set above.
        holder.setSelected(R.id.tvFollow, item.getIsPassive() != 1);
    }
}
