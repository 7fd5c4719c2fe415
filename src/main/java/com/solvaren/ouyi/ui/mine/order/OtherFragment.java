/*
 * Shows a refreshable list of divination orders and acts on buttons inside each row. Those actions
 * are deleting after a confirmation dialog, opening the payment screen, submitting a rating, and
 * playing a recorded voice answer. Deletes and ratings go through the order service with a network
 * transformer tied to this fragment, then edit the list locally or refresh it. A single
 * MediaPlayer is created on first playback, reused for later clips, paused when the fragment
 * becomes invisible and released in onDestroy.
 */
package com.solvaren.ouyi.ui.mine.order;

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
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.bean.request.DeleteQuickOrderBody;
import com.solvaren.ouyi.bean.request.EvaluateQuickOrderBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.dialog.EvaluateDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mine.order.quickOrder.DivineOrderAdapter;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class OtherFragment extends RefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int TYPE_Quick = 0;
    public static final int TYPE_Master = 1;

    /**
     * Derived once from the page position and handed to DivineOrderAdapter.
     */
    private int payStatus;
    private DivineOrderAdapter mAdapter;

    /**
     * Created lazily by playRing and set back to null in onDestroy, so every use outside playRing
     * is guarded by a null check.
     */
    private MediaPlayer player;

    public static OtherFragment newInstance() {
        Bundle args = new Bundle();
        OtherFragment fragment = new OtherFragment();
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
        // For example, a getPosition() of 0 gives payStatus 1, and a position of 1 gives 0.
        payStatus = getPosition() == 0 ? 1 : 0;
        mAdapter = new DivineOrderAdapter(payStatus);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's project is read once before the switch, so every button acts on the same
        // order. The delete callback keeps both this object and the tapped position.
        OrderBean.FindProjectBean findProject = mAdapter.getItem(position).getFindProject();
        switch (view.getId()) {
            case R.id.tvDelete:
                //删除订单
                new CommonHintDialog()
                        .setContent("您确定要删除该订单吗？")
                        .useDefaultButton()
                        .setOnButtonClickListener((dialog, isPositive) -> {
                            if (isPositive) {
                                // The network call is made only after the user confirms; a
                                // negative answer just closes the dialog.
                                deleteOrder(position, findProject);
                            }
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.tvPay:
                //立即付款
                SelectPayTypeActivity.start(this, findProject);
                break;
            case R.id.tvEvaluate:
                //立即评论
                showEvaluateDialog(findProject);
                break;
            case R.id.tvSpeech:
                //回复语音
                if (CheckUtil.isEmpty(findProject.getAnswerContent(), "播放失败")) {
                    return;
                }
                playRing(ImageUtil.checkUrl(findProject.getAnswerContent()));
                break;
        }
    }


    private void playRing(String url) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // reset returns the player to the idle state from any earlier clip, which is the only
            // state where setDataSource is accepted.
            player.reset();
            player.setDataSource(url);
            AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // With the music stream muted, the method returns after reset and setDataSource. The
            // player is left loaded but never prepared, so nothing plays.
            if (currentVolume == 0) {
                return;
            }
            if (player != null) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(false);
                // The listeners are attached before prepareAsync() so they are in place when the
                // player becomes prepared or fails.
                player.setOnPreparedListener(mediaPlayer -> {
                    // Playback begins only after asynchronous preparation completes, so fetching
                    // the remote clip does not block the UI thread.
                    player.start();
                });
                player.setOnErrorListener((mp, what, extra) -> {
                    ToastUtil.s("播放失败");
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                });
                player.prepareAsync();
            }
        } catch (Exception e) {
            ToastUtil.s("播放失败");
            e.printStackTrace();
        }
    }

    /**
     * Pausing on the first and on every later invisibility stops a clip from playing on while
     * another page is shown.
     */
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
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
        if (player != null) {
            // stop then release frees the native player. Nulling the field lets a later playRing
            // build a fresh one instead of using a released instance.
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }

    private void showEvaluateDialog(OrderBean.FindProjectBean item) {
        new EvaluateDialog()
                .setOnEvaluateListener((score, content) -> {
                    orderEvaluate(item, score, content);
                })
                .show(getChildFragmentManager());

    }

    private void orderEvaluate(OrderBean.FindProjectBean item, int score, String content) {
        // The body carries 0, the order project id, the typed text and the score. On success the
        // list is reloaded through onRefresh rather than edited in place.
        RetrofitClient.getOrderService()
                .evaluateQuickOrder(new EvaluateQuickOrderBody(0, item.getFindOrderProjectId(), content, score))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        ToastUtil.s("评论成功");
                        OtherFragment.this.onRefresh();
                    }
                });
    }

    private void deleteOrder(int position, OrderBean.FindProjectBean findProject) {
        RetrofitClient.getOrderService()
                .deleteQuickOrder(new DeleteQuickOrderBody(findProject.getFindOrderProjectId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        ToastUtil.s("删除成功");
                        // Removes the row at the position captured when delete was tapped, then
                        // animates just that row out instead of reloading the whole list.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 22136 triggers a reload; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22136) {
                onRefresh();
            }
        }
    }
}
