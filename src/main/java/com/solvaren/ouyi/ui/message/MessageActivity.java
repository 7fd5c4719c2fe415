/*
 * Shows three tabs in one list: recent chat sessions read from the NetEase IM client, system and
 * helper notices, and received likes, the last two loaded page by page from the server. mTab holds
 * the checked radio button id and decides both which adapter sits on the list and which branch
 * loadData takes; a tab change swaps the adapter and refreshes. A recent-contact observer,
 * registered in initialize and removed in onDestroy, reloads the chat tab when sessions change.
 * Tapping a chat first asks the server whether sending is allowed, then opens the one-to-one chat
 * with a value taken from that answer.
 */
package com.solvaren.ouyi.ui.message;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.RequestCallback;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.MessageBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.SystemMsgBean;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.bean.request.GetMsgListBody;
import com.solvaren.ouyi.bean.request.PageBody;
import com.solvaren.ouyi.netease.P2PMessageActivity;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：私信会话、系统与小助手消息、收到的赞
 */
public class MessageActivity extends RefreshActivity {

    /**
     * One adapter per tab, all built once in initialize and swapped onto the same RecyclerView.
     */
    private BaseRVAdapter<RecentContact> mChatAdapter;
    private BaseRVAdapter<SystemMsgBean.SysNewsListBean> mNoticeAdapter;
    private BaseRVAdapter<MessageBean> mLikeAdapter;
    /**
     * Starts on the chat tab to match the adapter set in initialize; loadData and the observer
     * both read it.
     */
    private int mTab = R.id.rbChat;
    /**
     * Ignores the contacts it receives and reloads the full list instead, and only while the chat
     * tab is showing.
     */
    private final Observer<List<RecentContact>> recentObserver = contacts -> {
        if (mTab == R.id.rbChat) onRefresh();
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.message_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();
        mChatAdapter = new BaseRVAdapter<RecentContact>(R.layout.item_message_chat) {
            @Override
            public void onBindVH(BaseRVHolder holder, RecentContact item, int position) {
                // The unread badge is hidden when the count is 0, so it shows only a positive
                // number.
                holder.setText(R.id.tvName, getString(R.string.message_member, item.getContactId()))
                        .setText(R.id.tvTime, DateUtil.getDateStr(item.getTime(), "MM-dd HH:mm"))
                        .setText(R.id.tvUnread, String.valueOf(item.getUnreadCount()))
                        .setVisible(R.id.tvUnread, item.getUnreadCount() > 0);
                // MoonUtil turns emoji codes in the last message into images aligned to the text
                // bottom.
                MoonUtil.identifyFaceExpression(mContext, holder.getView(R.id.tvContent), item.getContent(), ImageSpan.ALIGN_BOTTOM);
            }
        };
        // The contact id serves as the account for both the send check and the chat screen.
        mChatAdapter.setOnItemClickListener((adapter, view, position) ->
                checkSendMsg(mChatAdapter.getItem(position).getContactId()));
        mNoticeAdapter = new BaseRVAdapter<SystemMsgBean.SysNewsListBean>(R.layout.item_message_notice) {
            @Override
            public void onBindVH(BaseRVHolder holder, SystemMsgBean.SysNewsListBean item, int position) {
                // Entries of the system type get the system label; every other type gets the
                // helper label.
                holder.setText(R.id.tvName, getString(item.getMsgType() == GetMsgListBody.TYPE_system ? R.string.message_system : R.string.message_helper))
                        .setText(R.id.tvContent, item.getFormatContent())
                        .setText(R.id.tvTime, item.getCreateTime());
            }
        };
        mLikeAdapter = new BaseRVAdapter<MessageBean>(R.layout.item_message_like) {
            @Override
            public void onBindVH(BaseRVHolder holder, MessageBean item, int position) {
                ImageUtil.loadHeader((ImageView) holder.getView(R.id.ivHeader), item.getHeadPortraitUrl());
                ImageUtil.load((ImageView) holder.getView(R.id.ivCover), item.getVideoImgUrl());
                holder.setText(R.id.tvName, item.getNickName())
                        .setText(R.id.tvTime, item.getReleaseData());
            }
        };
        mRecyclerView.setAdapter(mChatAdapter);
        ((RadioGroup) findViewById(R.id.mRgTab)).setOnCheckedChangeListener((group, checkedId) -> {
            // mTab is set before onRefresh so loadData takes the branch for the new tab.
            mTab = checkedId;
            mRecyclerView.setAdapter(checkedId == R.id.rbChat ? mChatAdapter
                    : checkedId == R.id.rbNotice ? mNoticeAdapter : mLikeAdapter);
            onRefresh();
        });
        // true registers; the same observer instance must later be passed with false to unregister
        // it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    @Override
    public void loadData() {
        // Chat sessions come from the local IM service in one call, not by page, so mPage is not
        // used in this branch.
        if (mTab == R.id.rbChat) {
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
                @Override
                public void onSuccess(List<RecentContact> list) {
                    setLoadData(mChatAdapter, list);
                }

                @Override
                public void onFailed(int code) {
                    // Failure and exception both pass null to setLoadData, the same call a success
                    // uses.
                    setLoadData(mChatAdapter, null);
                }

                @Override
                public void onException(Throwable exception) {
                    setLoadData(mChatAdapter, null);
                }
            });
        } else if (mTab == R.id.rbNotice) {
            // Requests page mPage of PAGE_COUNT entries.
            RetrofitClient.getMessageService().getSystemMsg(new PageBody(PAGE_COUNT, mPage))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<SystemMsgBean>(this) {
                        @Override
                        public void onSuccess(@Nullable SystemMsgBean bean) {
                            // System entries are placed before helper entries; a null bean or a
                            // null sub-list adds nothing, so an empty list still reaches
                            // setLoadMore.
                            List<SystemMsgBean.SysNewsListBean> list = new ArrayList<>();
                            if (bean != null && bean.getSysNewsList() != null) list.addAll(bean.getSysNewsList());
                            if (bean != null && bean.getHelperMsgList() != null) list.addAll(bean.getHelperMsgList());
                            setLoadMore(mNoticeAdapter, list);
                        }
                    });
        } else {
            // Likes are fetched for the logged-in user's id, page by page, with the like message
            // type.
            RetrofitClient.getMessageService()
                    .getMessageList(new GetMsgListBody(SPManager.getUid(), PAGE_COUNT, mPage, GetMsgListBody.TYPE_like_media))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<List<MessageBean>>(this) {
                        @Override
                        public void onSuccess(@Nullable List<MessageBean> list) {
                            setLoadMore(mLikeAdapter, list);
                        }
                    });
        }
    }

    /**
     * account must be a decimal number string, since Integer.valueOf throws NumberFormatException
     * otherwise.
     */
    private void checkSendMsg(String account) {
        RetrofitClient.getMessageService().checkSendMsg(new CheckSendMsgBody(SPManager.getUid(), Integer.valueOf(account)))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<SendMsgCheckBean>() {
                    @Override
                    public void onSuccess(@Nullable SendMsgCheckBean bean) {
                        // A null answer opens nothing.
                        if (bean == null) return;
                        int flag = bean.getFlag();
                        // The flag maps to the value handed to the chat screen: 0 gives -1, 1
                        // gives -2, 2 gives the surplus from the answer, and any other flag gives
                        // 0; for example flag 2 with surplus 3 passes 3.
                        P2PMessageActivity.start(getActivity(), account,
                                flag == 0 ? -1 : flag == 1 ? -2 : flag == 2 ? bean.getSurplus() : 0);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes the observer registered in initialize before the base class tears down.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }
}
