/*
 * Shows a paged list of the user's quick and master orders, filtered by paid status, and handles
 * the buttons on each row. initEventAndData derives payStatus from the fragment position and
 * builds DivineOrderAdapter with it, and lazyLoad requests pages using that same status.
 * onItemChildClick sends row clicks to evaluation, payment, deletion, the full-answer dialog or
 * audio playback. A finished evaluation, or an OK activity result with request code 22136, leads
 * to onRefresh, while a deletion removes only the matching row. A single MediaPlayer is shared by
 * all speech clicks, paused when the fragment becomes invisible and released on destroy.
 */
package com.solvaren.ouyi.ui.mine.order.quickOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.MasterOrderBean;
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.bean.request.DeleteQuickOrderBody;
import com.solvaren.ouyi.bean.request.EvaluateQuickOrderBody;
import com.solvaren.ouyi.bean.request.GetQuickOrderBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.dialog.EvaluateDialog;
import com.solvaren.ouyi.dialog.ReplyResultDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderListFragment extends RefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Values of OrderBean.getType(): 0 for quick orders and 1 for master orders, which agrees with
     * the adapter's type == 1 test.
     */
    public static final int TYPE_Quick = 0;
    public static final int TYPE_Master = 1;


    private DivineOrderAdapter mAdapter;
    /**
     * 1 for the paid list and 0 for the unpaid one. It is passed both to the adapter and to every
     * page request.
     */
    private int payStatus;

    /**
     * The arguments bundle is empty, and the list's paid status comes from getPosition() in
     * initEventAndData.
     */
    public static OrderListFragment newInstance() {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();

        setEnableEmptyView(true, 6);

        // Position 0 gets payStatus 1 (paid) and every other position gets 0 (unpaid). This must
        // run before the adapter is built, because the adapter copies the value in its
        // constructor.
        payStatus = getPosition() != 0 ? 0 : 1;

        mAdapter = new DivineOrderAdapter(payStatus);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.transparent, 5);

    }

    @Override
    protected void lazyLoad() {
        // Requests page mPage of PAGE_COUNT orders for the stored user id and payStatus. The
        // result, which is annotated as possibly null, goes to setLoadMore along with mAdapter.
        RetrofitClient.getOrderService().getQuickOrder(new GetQuickOrderBody(SPManager.getUid(), payStatus, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<OrderBean>>(this))
                .subscribe(new RxCallback<List<OrderBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<OrderBean> result) {
                        setLoadMore(mAdapter, result);
                    }

                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Both project beans are read up front, but only the one matching item.getType() is
        // dereferenced below.
        final OrderBean item = mAdapter.getItem(position);
        OrderBean.FindProjectBean findProjectBean = item.getFindProject();
        MasterOrderBean masterProject = item.getMasterProject();
        switch (view.getId()) {
            case R.id.tvEvaluate:   //评论
                // A quick order is evaluated as project type 0 by its find-order project id, and a
                // master order as type 1 by its master calculation id.
                if (item.getType() == TYPE_Quick) {
                    showEvaluateDialog(0, findProjectBean.getFindOrderProjectId());
                } else {
                    showEvaluateDialog(1, masterProject.getMasterOrderCalculationId());
                }
                break;
            case R.id.tvPay:        //支付
                if (item.getType() == TYPE_Quick) {
                    // The project bean for the order's type is handed to SelectPayTypeActivity
                    // together with this fragment.
                    SelectPayTypeActivity.start(this, findProjectBean);
                } else {
                    SelectPayTypeActivity.start(this, masterProject);
                }
                break;
            case R.id.tvDelete:     //删除
                // Deletion runs only after the positive button. The row is looked up again by its
                // item when the request succeeds.
                new CommonHintDialog()
                        .setContent("您确定要删除该订单吗？")
                        .useDefaultButton()
                        .setOnButtonClickListener((dialog, isPositiveButton) -> {
                            if (isPositiveButton) {
                                deleteOrder(position, item);
                            }
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.tvLookAll:
                // The adapter shows tvLookAll only for a text answer, and for master orders only
                // when the answer list is non-empty, so get(0) reads the same first answer the row
                // displays.
                String contentStr = item.getType() == TYPE_Quick ? findProjectBean.getAnswerContent() : masterProject.getAnswerList().get(0).getAnswerContent();
                new ReplyResultDialog().setContent(contentStr).show(getChildFragmentManager());
                break;
            case R.id.tvSpeech:
                if (item.getType() == TYPE_Quick) {
                    // For speech, the answer content holds the audio address. An empty address
                    // returns here without playing, and CheckUtil is given the failure text.
                    if (CheckUtil.isEmpty(findProjectBean.getAnswerContent(), "播放失败")) {
                        return;
                    }
                    playRing(ImageUtil.checkUrl(findProjectBean.getAnswerContent()));
                } else {
                    // A master order needs a non-empty answer list; otherwise the failure toast is
                    // shown directly.
                    if (EmptyUtil.isNotEmpty(masterProject.getAnswerList())) {
                        if (CheckUtil.isEmpty(masterProject.getAnswerList().get(0).getAnswerContent(), "播放失败")) {
                            return;
                        }
                        playRing(ImageUtil.checkUrl(masterProject.getAnswerList().get(0).getAnswerContent()));
                    } else {
                        ToastUtil.s("播放失败");
                    }
                }
                break;
        }
    }

    /**
     * Created lazily by playRing and reused for every clip. It is set back to null by onDestroy.
     */
    private MediaPlayer player;

    private void playRing(String RingUrl) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // reset() returns the shared player to its idle state, so a new source can be set even
            // while an earlier clip is playing or preparing.
            player.reset();//重置为初始状态
            player.setDataSource(RingUrl);
            AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // When the music stream volume is 0, nothing is prepared or played and no toast is
            // shown.
            if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                if (player != null) {
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setLooping(false);
                    // Playback starts only when preparation finishes. The error listener returns
                    // true to mark the error as handled after showing its toast.
                    player.setOnPreparedListener(mediaPlayer -> player.start());
                    player.setOnErrorListener((mp, what, extra) -> {
                        ToastUtil.s("播放失败");
                        return true;
                    });
                    // prepareAsync() buffers in the background, then the listener starts playback.
                    // A bad address or IO error ends in the error listener or the catch with a toast.
                    player.prepareAsync();//进行缓冲
                }
            }
        } catch (Exception e) {
            ToastUtil.s("播放失败");
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Audio is paused whenever the fragment becomes invisible to the user, and nothing here
        // resumes it later.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        // stop and release free the native player before the fragment is torn down. Nulling the
        // field makes any later playRing create a fresh one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void showEvaluateDialog(int projectType, int projectId) {
        // projectType and projectId are captured by the listener and sent only once the dialog
        // reports a score and content.
        new EvaluateDialog().setOnEvaluateListener((score, content) -> orderEvaluate(projectType, projectId, score, content))
                .show(getChildFragmentManager());
    }

    private void orderEvaluate(int projectType, int projectId, int score, String content) {
        RetrofitClient.getOrderService().evaluateQuickOrder(new EvaluateQuickOrderBody(projectType, projectId, content, score))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        ToastUtil.s("评论成功");
                        // Reloading the list lets the row's evaluate button reflect the new
                        // evaluation state.
                        onRefresh();
                    }
                });

    }

    private void deleteOrder(final int position, OrderBean item) {
        // Both order types are deleted by the order's getFindMasterOrderId().
        RetrofitClient.getOrderService().deleteQuickOrder(new DeleteQuickOrderBody(item.getFindMasterOrderId()))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        ToastUtil.s("删除成功");
                        // If the list was reloaded while the request ran and the item is gone,
                        // indexOf returns -1 and nothing is removed. Otherwise notifyItemRemoved
                        // updates only that row.
                        int index = mAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            mAdapter.getData().remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 22136 triggers a refresh, posted on the
        // TAG_ORDER_REFRESH tag with an empty payload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22136) {
                //通知刷新
                EventBus.getDefault().post("", "TAG_ORDER_REFRESH");
            }
        }
    }

    /**
     * Receives posts tagged TAG_ORDER_REFRESH and reloads this list. The string payload is
     * ignored.
     */
    @Subscriber(tag = "TAG_ORDER_REFRESH") //刷新
    public void orderRefresh(String unused) {
        onRefresh();
    }


}
