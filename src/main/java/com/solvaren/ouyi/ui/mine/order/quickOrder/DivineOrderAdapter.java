/*
 * Binds each order row to one shared layout, filling it from either the master-order or the
 * quick-order part of an OrderBean depending on its type. The payStatus fixed at construction
 * chooses the unpaid view (order date, pay and delete buttons) or the paid view (transaction date,
 * evaluate button). Click listeners for the action, look-all and speech views are only registered
 * here, and the hosting fragment's child-click handler acts on them by view id. Because holders
 * are recycled, when a project is present the image list and reply area are explicitly shown or
 * hidden for every case rather than left at layout defaults.
 */
package com.solvaren.ouyi.ui.mine.order.quickOrder;

import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MasterOrderBean;
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.util.Arrays;

public class DivineOrderAdapter extends BaseRVAdapter<OrderBean> {
    /**
     * Fixed by the constructor. 1 gives the paid layout, with payTime, an evaluate button and no
     * pay or delete buttons. 0 gives the unpaid layout, with createTime and the pay and delete
     * buttons.
     */
    private int payStatus;  //0 和 1

    public DivineOrderAdapter(int payStatus) {
        super(R.layout.item_divine_order);
        this.payStatus = payStatus;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, OrderBean item, int position) {
        // Type 1 is a master order and shows the master-only block rlMaster. Every other type
        // takes the quick-order branch below.
        holder.setVisible(R.id.rlMaster, item.getType() == 1)
                .setText(R.id.tvOrderType, item.getType() == 1 ? "大师测算" : "闪测订单");

        if (item.getType() == 1) {
            MasterOrderBean masterProject = item.getMasterProject();

            if (masterProject != null) {
                ImageUtil.loadHeader((ImageView) holder.getView(R.id.ivHeader), masterProject.getHeadPortrait());
                // Price is divided by 100, so a getRealPrice() of 1999 renders as ¥19.99. Evaluate
                // shows only for a paid order that has at least one answer and getIsEvaluate() of
                // 0. Pay and delete show only when the order is not paid.
                holder.setText(R.id.tvName, masterProject.getName())
                        .setText(R.id.tvUserInfo, String.format("%s，%s，%s，%s", "" + masterProject.getName(),
                                masterProject.getSex() == 0 ? "男" : "女",
                                masterProject.getBirthdayType() == 0 ? "阳历" : "阴历", masterProject.getBirthdayStr()))
                        .setText(R.id.tvBirthday, String.format("出生地：%s", masterProject.getBirthPlace()))
                        .setText(R.id.tvProjectName, String.format("【%s】%s",item.getType()==1?"大师":"闪测",masterProject.getTitle()))
                        .setText(R.id.tvQuestion, masterProject.getContent())
                        .setText(R.id.tvOrderSn, String.format("订单编号：%s", masterProject.getOrderSn()))
                        .setText(R.id.tvPrice, String.format("¥%.2f",
                                masterProject.getRealPrice() / 100f))
                        .setText(R.id.tvTime, String.format("%s日期：%s", payStatus == 0 ? "下单" : "成交", DateUtil.getDateStr(payStatus == 0 ? masterProject.getCreateTime() : masterProject.getPayTime(), "yyyy-MM-dd HH:mm:ss")))
                        .setVisible(R.id.tvEvaluate, payStatus == 1 && EmptyUtil.isNotEmpty(masterProject.getAnswerList()) && masterProject.getIsEvaluate() == 0)
                        .setVisible(R.id.tvDelete, payStatus != 1)
                        .setVisible(R.id.tvPay, payStatus != 1)
                        .addOnClickListener(R.id.tvEvaluate)
                        .addOnClickListener(R.id.tvPay)
                        .addOnClickListener(R.id.tvDelete)
                ;
                //problem 图片
                holder.setVisible(R.id.rvImages, EmptyUtil.isNotEmpty(masterProject.getQuizImg()));
                // Image addresses are joined by '#'. A run of separators counts as one, so
                // "a.jpg##b.jpg" yields two entries.
                if (EmptyUtil.isNotEmpty(masterProject.getQuizImg())) {
                    String[] imgList = masterProject.getQuizImg().split("[#]+");
                    // A value made only of '#' splits to an empty array, so the image list is
                    // hidden again even though it was just made visible.
                    if (imgList != null && imgList.length > 0) {
                        ((ImagePickerRecyclerView) holder.getView(R.id.rvImages))
                                .setData(Arrays.asList(imgList));

                    } else {
                        holder.setVisible(R.id.rvImages, false);
                    }
                }

                //answer 回复
                if (EmptyUtil.isNotEmpty(masterProject.getAnswerList())) {
                    // Only the first answer is rendered. Type 1 shows its text in tvAnswer, type 2
                    // shows a speech button, and any other type hides the reply area.
                    holder.setVisible(R.id.rlReply, true);
                    MasterOrderBean.AnswerBean bean = masterProject.getAnswerList().get(0);
                    if (bean.getAnswerType() == 1) {
                        // Answer text may contain <br> tags, which become newlines. Empty content
                        // leaves the answer view blank.
                        holder.setVisible(R.id.rlReply, true)
                                .setVisible(R.id.tvLookAll, true)
                                .setVisible(R.id.ivMasterHeader, false)
                                .setVisible(R.id.llAnswer, true)
                                .setVisible(R.id.tvSpeech, false)
                                .addOnClickListener(R.id.tvLookAll)
                                .setText(R.id.tvAnswer, EmptyUtil.isNotEmpty(bean.getAnswerContent()) ? bean.getAnswerContent().replaceAll("<br>", "\n") : "");
                    } else if (bean.getAnswerType() == 2) {
                        // Speech length is split into minutes and seconds, so a length of 125
                        // renders as 2 and 5.
                        ImageUtil.loadHeader(holder.getView(R.id.ivMasterHeader), masterProject.getHeadPortrait());
                        holder.setVisible(R.id.rlReply, true)
                                .setVisible(R.id.tvLookAll, false)
                                .setVisible(R.id.ivMasterHeader, true)
                                .setVisible(R.id.llAnswer, false)
                                .setVisible(R.id.tvSpeech, true)
                                .setText(R.id.tvSpeech, String.format("语音%d‘%d‘", bean.getSpeechLength() / 60, bean.getSpeechLength() % 60))
                                .addOnClickListener(R.id.tvSpeech);
                    } else {
                        holder.setVisible(R.id.rlReply, false);
                    }
                } else {
                    // With no answers, the reply area and look-all link are hidden so a recycled
                    // holder does not keep an earlier row's reply.
                    holder.setVisible(R.id.rlReply, false);
                    holder.setVisible(R.id.tvLookAll, false);

                }

            }
        } else {
            // A quick order carries its single answer directly on findProject rather than in an
            // answer list.
            OrderBean.FindProjectBean findProject = item.getFindProject();
            if (findProject != null) {
                // A quick order has no master name or avatar, so tvName is blanked and
                // ivMasterHeader hidden. Evaluate shows for a paid order whose answer type is 1 or
                // 2 and not yet evaluated.
                holder.setText(R.id.tvName, "")
                        .setText(R.id.tvUserInfo, String.format("%s，%s，%s，%s", "" + findProject.getName(),
                                findProject.getSex() == 0 ? "男" : "女",
                                findProject.getBirthdayType() == 0 ? "阳历" : "阴历", findProject.getBirthdayStr()))
                        .setText(R.id.tvBirthday, String.format("出生地：%s", findProject.getBirthPlace()))
                        .setText(R.id.tvProjectName, String.format("【%s】%s",item.getType()==1?"大师":"闪测",findProject.getFindProjectName()))
                        .setText(R.id.tvQuestion, findProject.getQuizContent())
                        .setText(R.id.tvOrderSn, String.format("订单编号：%s", findProject.getOrderSn()))
                        .setText(R.id.tvPrice, String.format("¥%.2f",
                                findProject.getRealPrice() / 100f))
                        .setText(R.id.tvTime, String.format("%s日期：%s", payStatus == 0 ? "下单" : "成交", DateUtil.getDateStr(payStatus == 0 ? findProject.getCreateTime() : findProject.getPayTime(), "yyyy-MM-dd HH:mm:ss")))
                        .setVisible(R.id.tvEvaluate, payStatus == 1 && (findProject.getAnswerType() == 1 || findProject.getAnswerType() == 2) && findProject.getIsEvaluate() == 0)
                        .setVisible(R.id.tvDelete, payStatus != 1)
                        .setVisible(R.id.tvPay, payStatus != 1)
                        .addOnClickListener(R.id.tvEvaluate)
                        .addOnClickListener(R.id.tvPay)
                        .addOnClickListener(R.id.tvDelete)
                        .setVisible(R.id.ivMasterHeader, false)
                ;
                holder.setVisible(R.id.rvImages, EmptyUtil.isNotEmpty(findProject.getQuizImg()));
                if (EmptyUtil.isNotEmpty(findProject.getQuizImg())) {
                    // Uses the same '#'-separated splitting and empty-array hiding as the master
                    // branch.
                    String[] imgList = findProject.getQuizImg().split("[#]+");
                    if (imgList != null && imgList.length > 0) {
                        ((ImagePickerRecyclerView) holder.getView(R.id.rvImages))
                                .setData(Arrays.asList(imgList));

                    } else {
                        holder.setVisible(R.id.rvImages, false);
                    }
                }
                // Answer type 1 shows the text answer with its look-all link, type 2 the speech
                // button, and anything else hides the reply area.
                if (findProject.getAnswerType() == 1) {
                    holder.setVisible(R.id.rlReply, true)
                            .setVisible(R.id.tvLookAll, true)
                            .setVisible(R.id.llAnswer, true)
                            .setVisible(R.id.tvSpeech, false)
                            .addOnClickListener(R.id.tvLookAll)
                            .setText(R.id.tvAnswer, EmptyUtil.isNotEmpty(findProject.getAnswerContent()) ? findProject.getAnswerContent().replaceAll("<br>", "\n") : "");
                } else if (findProject.getAnswerType() == 2) {
                    // A speech length of 59, for example, renders as 0 minutes and 59 seconds.
                    holder.setVisible(R.id.rlReply, true)
                            .setVisible(R.id.tvLookAll, false)
                            .setVisible(R.id.llAnswer, false)
                            .setVisible(R.id.tvSpeech, true)
                            .setText(R.id.tvSpeech, String.format("语音%d‘%d‘", findProject.getSpeechLength() / 60, findProject.getSpeechLength() % 60))
                            .addOnClickListener(R.id.tvSpeech);
                } else {
                    holder.setVisible(R.id.rlReply, false);
                    holder.setVisible(R.id.tvLookAll, false);

                }

            }
        }
    }
}
