/*
 * Shows a searchable list of followed users for one of two purposes, chosen by the int extra
 * "data". In one mode the user picks a friend to mention, and the FollowUserBean is returned under
 * AT_FRIEND. In the other the user picks a contact to message: the server is asked whether sending
 * is allowed, and then a P2P chat opens. initialize inflates a header holding the search box, a
 * recent list and a label, and places it above followAdapter's rows. loadData reads the search
 * text each time and calls a different service per mode; in contacts mode the server's boolSize is
 * carried from page to page and reset to 0 by onRefresh.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.ContactsBean;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.bean.request.GetContractsBody;
import com.solvaren.ouyi.bean.request.GetFriendsBody;
import com.solvaren.ouyi.netease.P2PMessageActivity;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.RecyclerViewUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends RefreshActivity {


    /**
     * Mode values for the "data" extra; when the extra is missing, initialize falls back to
     * TYPE_AT_FRIEND.
     */
    public static final int TYPE_AT_FRIEND = 0;

    public static final int TYPE_CONTACTS = 1;


    /**
     * Result extra key holding the chosen FollowUserBean.
     */
    public static final String AT_FRIEND = "at_friend";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts the activity for a result with request code 1001. In TYPE_CONTACTS mode, taps on the
     * main list open a chat instead of setting a result.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("data", type);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder;
    }

    private int mType;

    private ContactsAdapter followAdapter;
    private ContactsAdapter recentAdapter;
    AppCompatEditText edtSearch;
    RecyclerView rvRecent;


    TextView tvFollowTag;

    @Override
    protected void initialize() {
        mType = getIntent().getIntExtra("data", TYPE_AT_FRIEND);

        // Inflated against mRecyclerView without being attached, so it gets that parent's layout
        // params before it becomes followAdapter's header. edtSearch, rvRecent and tvFollowTag
        // live inside this header, not in the activity layout.
        View view = getLayoutInflater().inflate(R.layout.layout_contacts_header, mRecyclerView, false);
        edtSearch = view.findViewById(R.id.edtSearch);
        rvRecent = view.findViewById(R.id.rvRecent);
        tvFollowTag = view.findViewById(R.id.tvFollowTag);
        // Only contacts mode calls initRecyclerView and initRefreshLayout. A type value that
        // matches neither branch keeps the default toolbar and label, and loadData then requests
        // nothing.
        if (mType == TYPE_CONTACTS) {
            getToolbar().setTitle("选择联系人");
            getToolbar().setBackButton(R.mipmap.back);
            initRecyclerView();
            initRefreshLayout();
            tvFollowTag.setText("互相关注的人");
        } else if (mType == TYPE_AT_FRIEND) {
            getToolbar().setTitle("召唤好友");
            getToolbar().setBackButton(R.mipmap.guanbi);
            tvFollowTag.setText("你关注的人");
        }


        recentAdapter = new ContactsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecent.setLayoutManager(layoutManager);
        rvRecent.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        rvRecent.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectFriendsReturn(recentAdapter.getItem(position));
        });
        RecyclerViewUtil.autoFixHeight(rvRecent, layoutManager);

        followAdapter = new ContactsAdapter();
        followAdapter.addHeaderView(view);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        mRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FollowUserBean item = followAdapter.getItem(position);
            if (mType == TYPE_CONTACTS) {//选择联系人
                // getRelationMemberId is turned into a string here and parsed back to an Integer
                // in checkSendMsg, so it must be numeric.
                checkSendMsg(String.valueOf(item.getRelationMemberId()));
            } else if (mType == TYPE_AT_FRIEND) {//@好友
                selectFriendsReturn(item);
            }
        });

        // Only the search key or Enter on key-down triggers a reload; typing alone does not
        // search. loadData reads the box's text itself, so nothing needs storing here.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                onRefresh();
                return true;
            }
            return false;
        });

    }


    /**
     * Both lists finish through here, putting the bean into the result Intent under AT_FRIEND.
     */
    private void selectFriendsReturn(FollowUserBean atFriend) {
        Intent data = new Intent();
        data.putExtra(AT_FRIEND, atFriend);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onRefresh() {
        // Reset before the base refresh so that the first contacts request of a new search sends 0
        // instead of the last page's value.
        boolSize = 0;
        super.onRefresh();
    }

    @Override
    public void loadData() {

        String content = edtSearch.getText().toString();

        if (mType == TYPE_CONTACTS) {//选择联系人
            RetrofitClient.getMessageService()
                    .getContacts(new GetContractsBody(SPManager.getUid(), boolSize, PAGE_COUNT, mPage, content))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<ContactsBean>(this) {
                        @Override
                        public void onSuccess(@Nullable ContactsBean data) {
                            if (data != null) {
                                // Keeps the server's boolSize so the next page request sends it
                                // back. A null body is treated as an empty page.
                                boolSize = data.boolSize;
                                setLoadMore(followAdapter, data.mutualConcernList);
                            } else {
                                setLoadMore(followAdapter, new ArrayList<>());
                            }
                        }
                    });
        } else if (mType == TYPE_AT_FRIEND) {//@好友
            RetrofitClient.getPublishService()
                    .getFriends(new GetFriendsBody(SPManager.getUid(), content, PAGE_COUNT, mPage))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<List<FollowUserBean>>(this) {
                        @Override
                        public void onSuccess(@Nullable List<FollowUserBean> data) {
                            // Mention mode hands the list to setLoadData, not setLoadMore, and its
                            // request carries no boolSize.
                            setLoadData(followAdapter, data);
                        }
                    });
        }

    }

    private void checkSendMsg(String memberId) {
        RetrofitClient.getMessageService()
                .checkSendMsg(new CheckSendMsgBody(SPManager.getUid(), Integer.valueOf(memberId)))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<SendMsgCheckBean>() {
                    @Override
                    public void onSuccess(@Nullable SendMsgCheckBean data) {
                        if (data == null) return;
                        // Maps the flag to the third argument of P2PMessageActivity.start: 0 gives
                        // -1, 1 gives -2, 2 gives data.getSurplus(), and 3 gives 0. Any other
                        // flag, like a null body, opens nothing.
                        switch (data.getFlag()) {
                            case 0:
                                //可发
                                P2PMessageActivity.start(getActivity(), memberId, -1);
                                break;
                            case 1:
                                //黑名单
                                P2PMessageActivity.start(getActivity(), memberId, -2);
                                break;
                            case 2:
                                //今日消息已达上线
                                P2PMessageActivity.start(getActivity(), memberId, data.getSurplus());
                                break;
                            case 3:
                                //授权回复后才能发消息
                                P2PMessageActivity.start(getActivity(), memberId, 0);
                                break;
                        }
                    }
                });
    }

    /**
     * Paging value supplied by the server in contacts mode. It is 0 after each refresh, then
     * whatever the last successful page returned.
     */
    private int boolSize;
}
