/*
 * Renders each membership price row with its duration in months, its price and a buy button; taps
 * on the button go to the adapter's child-click listener.
 */
package com.solvaren.ouyi.ui.main.circle.joinCircle;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.RankPriceBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class PriceAdapter extends SelectedAdapter<RankPriceBean> {

    public PriceAdapter() {
        super(R.layout.item_price);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, RankPriceBean bean, int position) {
        // Dividing by 100F gives the two-decimal amount, so 1990 shows as ¥19.90, and a validTime
        // of 3 shows as 开通3个月. The tvBuy registration is what feeds JoinCircleActivity's
        // item-child click handler.
        helper.setText(R.id.tvTime, String.format("开通%d个月", bean.getValidTime()))
                .setText(R.id.tvPrice, String.format("¥%.2f", bean.getRankPrice()/100F))// 后台给的对象是分
                .addOnClickListener(R.id.tvBuy);
    }
}
