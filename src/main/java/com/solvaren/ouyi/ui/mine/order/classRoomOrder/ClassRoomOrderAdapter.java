/*
 * Binds one classroom purchase record into an item_classroom_order row. A record may carry an
 * offline activity, an offline class or an online class, and the first non-null one in that order
 * supplies the cover, title, description, speaker, buyer count, price and a fixed type label. The
 * payStatus passed to the constructor decides which date is shown and which buttons appear. Clicks
 * on pay, cover, detail and delete are only registered here and are handled by the list fragment's
 * child-click listener.
 */
package com.solvaren.ouyi.ui.mine.order.classRoomOrder;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ClassRoomOrderBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class ClassRoomOrderAdapter extends BaseRVAdapter<ClassRoomOrderBean> {

    /**
     * Fixed for the adapter's lifetime; 0 is treated as the unpaid list and any other value as
     * completed orders.
     */
    private int payStatus;

    public ClassRoomOrderAdapter(int payStatus) {
        super(R.layout.item_classroom_order);
        this.payStatus = payStatus;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ClassRoomOrderBean item, int position) {
        ClassRoomOrderBean.OfflineActivityBean activityBean = item.getOffLineActivity();
        ClassRoomOrderBean.OfflineClassBean offlineClassBean = item.getOfflineClass();
        ClassRoomOrderBean.OpenLineClassBean openLineClassBean = item.getOpenLineClass();
        // Defaults let a record with none of the three sub-objects still bind, showing blank text,
        // no type label and a price of ¥0.00.
        String photoUrl = "";//封面图
        String photoTitle = "";//标题
        String activityIntroduce = "";//描述
        String realName = "";//主讲人
        String typeName = "";
        int num = 0;
        int price = 0;
        // Only one branch runs, so if a record carried several sub-objects, the offline activity
        // would win over the offline class, and that over the online class.
        if (activityBean != null) {
            price = activityBean.getPrice();
            photoUrl = activityBean.getCoverPhotoUrl();
            photoTitle = activityBean.getCoverPhotoTitle();
            activityIntroduce = activityBean.getActivityIntroduce();
            typeName = "线下活动";
            realName = activityBean.getContactName();
            num = activityBean.getSignPeople();
        } else if (offlineClassBean != null) {
            price = offlineClassBean.getPrice();
            photoUrl = offlineClassBean.getCoverUrl();
            photoTitle = offlineClassBean.getIntroduceTitle();
            activityIntroduce = offlineClassBean.getActivityIntroduce();
            typeName = "线下课堂";
            realName = offlineClassBean.getContactName();
            num = offlineClassBean.getSignPeople();
        } else if (openLineClassBean != null) {
            price = openLineClassBean.getPrice();
            photoUrl = openLineClassBean.getCoverPhotoUrl();
            photoTitle = openLineClassBean.getCoverPhotoTitle();
            activityIntroduce = openLineClassBean.getActivityIntroduce();
            typeName = "线上课堂";
            realName = openLineClassBean.getContactName();
            num = openLineClassBean.getSignPeople();
        }
        ImageUtil.load(holder.<ImageView>getView(R.id.ivCover), photoUrl);
        // Price arrives in cents and is divided by 100: 12990 becomes "¥129.90".
        holder.setText(R.id.tvName, photoTitle)
                .setText(R.id.tvOrderType, typeName)
                .setText(R.id.tvContent, activityIntroduce)
                .setText(R.id.tvOrderSn, String.format("订单编号：%s", item.getPaySn()))
                .setText(R.id.tvPrice, String.format("¥%.2f", price / 100f))
                .setText(R.id.tvMasterName, realName)
                .setText(R.id.tvNum, String.format("%d人已购买", num))
                .setText(R.id.tvTime, String.format("%s日期：%s", payStatus == 0 ? "下单" : "成交", DateUtil.getDateStr(payStatus == 0 ? item.getCreateTime() : item.getLastTime(), "yyyy-MM-dd HH:mm:ss")))

                .setVisible(R.id.tvDelete, payStatus == 0)
                .setVisible(R.id.tvPay, payStatus == 0)
                .setVisible(R.id.tvGoDetail, payStatus != 0 && item.getTagTypeTable() == 5)
                .addOnClickListener(R.id.tvPay)
                .addOnClickListener(R.id.ivCover)
                .addOnClickListener(R.id.tvGoDetail)
                .addOnClickListener(R.id.tvDelete);
    }
}
