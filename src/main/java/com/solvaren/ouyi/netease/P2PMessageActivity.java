/*
 * Hosts a one-to-one chat whose sending is gated by the server's flag. initialize reads account
 * and flag from the intent and attaches a ChatFragment. The fragment shows the quota tip once its
 * view is created and routes every send back to the activity. send refuses when the flag is -2 or
 * 0; otherwise it asks the server to count one message and, on success, has the fragment deliver
 * it and refresh the remaining count. The fragment reaches the activity by casting getActivity(),
 * so it only works inside this activity.
 */
package com.solvaren.ouyi.netease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.request.GetMsgListBody;
import com.solvaren.ouyi.bean.request.SendMsgBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 一对一聊天。flag 来自服务器的发送校验：-1 可随意发送，-2 存在拉黑关系，0 需互相关注，大于 0 为剩余可发条数
 */
public class P2PMessageActivity extends ToolbarActivity {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_FLAG = "flag";

    private String mAccount;
    private int mFlag;
    private ChatFragment mFragment;

    /**
     * account must parse as an integer, because send passes it to Integer.parseInt as the receiver
     * id.
     */
    public static void start(Activity activity, String account, int flag) {
        activity.startActivity(new Intent(activity, P2PMessageActivity.class)
                .putExtra(KEY_ACCOUNT, account).putExtra(KEY_FLAG, flag));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.message_chat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    protected void initialize() {
        mAccount = getIntent().getStringExtra(KEY_ACCOUNT);
        // A missing flag reads as 0, which send treats as no quota.
        mFlag = getIntent().getIntExtra(KEY_FLAG, 0);
        mFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.mFlContainer);
        // After recreation the fragment manager has already restored the fragment in mFlContainer,
        // and adding another here would stack a second chat.
        if (mFragment == null) {
            mFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putString(MessageFragment.EXTRA_ACCOUNT, mAccount);
            mFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.mFlContainer, mFragment).commit();
        }
    }

    /**
     * Maps the flag to a tip or null: -2 gives the blocked text, 0 the no-quota text and 3 the
     * quota text with 3. -1 and other negatives give null, so no tip is shown.
     */
    private String quotaTip() {
        if (mFlag == -2) return getString(R.string.message_tip_black);
        if (mFlag == 0) return getString(R.string.message_tip_no_quota);
        return mFlag > 0 ? getString(R.string.message_tip_quota, mFlag) : null;
    }

    /**
     * Returns false on both paths; the real send happens later in deliver, and only after the
     * server accepts the message.
     */
    private boolean send(IMMessage message) {
        if (mFlag == -2 || mFlag == 0) {
            ToastUtil.s(quotaTip());
            return false;
        }
        // content is a number on this endpoint: one message sent
        RetrofitClient.getMessageService().sendMsg(new SendMsgBody(SPManager.getUid(), Integer.parseInt(mAccount), GetMsgListBody.TYPE_oneToOne, 1))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String surplus) {
                        mFragment.deliver(message);
                        // Only a counted quota is updated. With flag 3 and reply "2" the flag
                        // becomes 2 and a tip appears. A reply of "0" sets the flag to 0, so later
                        // sends are refused.
                        if (mFlag > 0 && surplus != null) {
                            mFlag = Integer.parseInt(surplus);
                            mFragment.showTip(quotaTip());
                        }
                    }
                });
        return false;
    }

    public static class ChatFragment extends MessageFragment {

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            showTip(((P2PMessageActivity) getActivity()).quotaTip());
        }

        @Override
        public boolean sendMessage(IMMessage message) {
            return ((P2PMessageActivity) getActivity()).send(message);
        }

        /**
         * Calls the base sendMessage directly, skipping the override that would ask the activity
         * again, then clears the input.
         */
        void deliver(IMMessage message) {
            super.sendMessage(message);
            messageEditText.setText(null);
        }

        /**
         * Adds a local tip message to this session's list; a null tip, as for flag -1, adds
         * nothing.
         */
        void showTip(String tip) {
            if (tip == null) return;
            IMMessage message = MessageBuilder.createTipMessage(sessionId, SessionTypeEnum.P2P);
            message.setContent(tip);
            appendMessage(message);
        }
    }
}
