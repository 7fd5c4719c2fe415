/*
 * Binds one membership order into an item_member_order row, showing the cover, rank name, benefit
 * description, order number and price. payStatus is compared with
 * MemberOrderListFragment.TYPE_Unpay (1), not 0 as in the classroom adapter. Unpaid rows show the
 * creation date and the pay and delete buttons; all other statuses show the pay time and hide both
 * buttons.
 */
package com.solvaren.ouyi.ui.mine.order.memberOrder;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MemberOrderAdapter extends BaseRVAdapter<MemberOrderBean> {

    private int payStatus;

    public MemberOrderAdapter(int payStatus) {
        super(R.layout.item_member_order);
        this.payStatus = payStatus;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MemberOrderBean item, int position) {
        ImageUtil.load(holder.<ImageView>getView(R.id.ivCover), item.getCoverImg());
        holder.setText(R.id.tvName, item.getRankName())
                .setText(R.id.tvContent, item.getProfitDepict())
                .setText(R.id.tvOrderSn, String.format("订单编号：%s", item.getOrderSn()))
                .setText(R.id.tvPrice, String.format("¥%.2f", item.getRealPrice() / 100f))
                .setText(R.id.tvTime, String.format("%s日期：%s", payStatus == MemberOrderListFragment.TYPE_Unpay ? "下单" : "成交", DateUtil.getDateStr(payStatus == MemberOrderListFragment.TYPE_Unpay ? item.getCreateTime() : item.getPayTime(), "yyyy-MM-dd HH:mm:ss")))

                .setVisible(R.id.tvDelete, payStatus == MemberOrderListFragment.TYPE_Unpay)
                .setVisible(R.id.tvPay, payStatus == MemberOrderListFragment.TYPE_Unpay)
                .addOnClickListener(R.id.tvPay)
                .addOnClickListener(R.id.tvDelete);
    }
}
