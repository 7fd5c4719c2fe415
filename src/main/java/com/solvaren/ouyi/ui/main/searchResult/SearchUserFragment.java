/*
 * Users tab of the search results: it lists members matching the shared search term, page by page,
 * and lets the viewer follow or unfollow each one. The term is copied from
 * SearchResultActivity.mContent into content. lazyLoad asks the presenter for a page, and the
 * presenter's getUserList callback appends it through setLoadMore. When the tab becomes visible
 * again with a different shared term, the list refreshes. A follow tap checks login, may ask for
 * confirmation, calls the follow service, then flips the row's isPassive flag and posts
 * TAG_REFRESH_FOLLOW.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchUserFragment extends RefreshFragment<SearchPresenter> implements ISearchContract.Display {
    /**
     * The term the current list was loaded for. It is compared with the shared term to detect a
     * newer search.
     */
    private String content;
    private UserAdapter userAdapter;

    public static SearchUserFragment newInstance() {
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        content = SearchResultActivity.mContent;
        initRecyclerView();
        initRefreshLayout();

        setEnableEmptyView(true, View.GONE);

        initUser();
    }

    private void initUser() {
        userAdapter = new UserAdapter();
        // Only views registered with addOnClickListener fire this, which in UserAdapter is the
        // follow button alone. If the viewer is not logged in, the tap ends after checkUnLogin.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginUtil.checkUnLogin(getActivity())) {
                return;
            }
            showFollowDialog(position);
        });
        // Opens the tapped member's profile by member id; unlike following, this needs no login
        // check.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            OtherUserInfoActivity.start(SearchUserFragment.this.getActivity(), userAdapter.getItem(position).getMemberId());
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        mRecyclerView.setAdapter(userAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Re-read so that a search made while this page was hidden is used. PAGE_COUNT and mPage
        // come from RefreshFragment.
        content = SearchResultActivity.mContent;
        getPresenter().getUserList(PAGE_COUNT, mPage, content);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // An unchanged term means the list is current, so nothing reloads. For example, after
        // searching "a" here and then "b" on another tab, returning finds "a" differs from "b" and
        // refreshes.
        if (TextUtils.equals(content, SearchResultActivity.mContent))
            return;
        content = SearchResultActivity.mContent;
        onRefresh();
    }

    /**
     * Left empty because the display contract is shared with the other tabs, and this page only
     * requests users.
     */
    @Override
    public void getMusicList(List<MusicBean> list) {

    }

    @Override
    public void getUserList(List<MemberBean> list) {
        setLoadMore(userAdapter, list);
    }

    @Override
    public void getActList(List<ChallengeBean> list) {

    }

    private void showFollowDialog(int position) {
        // isPassive 1 means the member is already followed, so unfollowing asks for confirmation
        // and sends status 2. Otherwise the follow is sent at once with status 0.
        if (userAdapter.getItem(position).getIsPassive() == 1) {
            new CommonHintDialog()
                    .setContent("确定要取消关注吗？")
                    .setNegativeButton("否")
                    .setPositiveButton("是")
                    .setOnButtonClickListener((dialog, positive) -> {
                        if (positive) {
                            followUser(position, 2);
                        }
                    })
                    .show(getChildFragmentManager());
        } else {
            followUser(position, 0);
        }
    }

    /**
     * status is sent with the viewer's uid and the member's id. When updating the row, 2 counts as
     * unfollow and any other value counts as follow.
     */
    private void followUser(int position, int status) {
        MemberBean memberBean = userAdapter.getItem(position);

        RetrofitClient.getUserService().followUser(
                new FollowUserBody(SPManager.getUid(), memberBean.getMemberId(), status))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The flag is set from the request, not the reply: status 2 leaves
                        // isPassive at 0 and status 0 leaves it at 1, so the button flips without
                        // a reload.
                        if (status == 2) {
                            ToastUtil.s("已取消关注");
                            userAdapter.getItem(position).setIsPassive(0);
                        } else {
                            ToastUtil.s("已关注");
                            userAdapter.getItem(position).setIsPassive(1);
                        }
                        // Redraws only this row, then posts an empty string under the tag for any
                        // subscriber to that tag.
                        userAdapter.notifyItemChanged(position);
                        EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
                    }
                });
    }
}
