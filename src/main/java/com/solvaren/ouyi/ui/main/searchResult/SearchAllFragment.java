/*
 * Summary tab of search results: it shows a short list each of users, songs and challenges for the
 * current query, with buttons that move the host activity to the full tab for one category. The
 * query is read from the static SearchResultActivity.mContent into content. lazyLoad sends the
 * three presenter requests, and each of their callbacks replaces the data of one adapter. When the
 * tab becomes visible again, it reloads only if the shared query has changed. Tapping a child view
 * in a user row follows or unfollows that user through a direct service call, then updates the
 * bean and posts a refresh event.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.music.detail.MusicActivity;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.RecyclerViewUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchAllFragment extends RefreshFragment<SearchPresenter> implements ISearchContract.Display {

    @BindView(R.id.rvUser)
    RecyclerView rvUser;
    @BindView(R.id.rvMusic)
    RecyclerView rvMusic;
    @BindView(R.id.rvAct)
    RecyclerView rvAct;
    @BindView(R.id.tvAllUser)
    AppCompatTextView tvAllUser;
    @BindView(R.id.tvAllMusic)
    AppCompatTextView tvAllMusic;
    @BindView(R.id.tvAllAct)
    AppCompatTextView tvAllAct;
    private UserAdapter userAdapter;
    private MusicAdapter musicAdapter;
    private ChallengeAdapter challengeAdapter;
    /**
     * The query that the current lists were loaded for; onUserVisible compares it with
     * SearchResultActivity.mContent to decide whether to reload.
     */
    private String content;


    public static SearchAllFragment newInstance() {
        Bundle args = new Bundle();
        SearchAllFragment fragment = new SearchAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_all;
    }

    @Override
    protected void initEventAndData() {
        content = SearchResultActivity.mContent;
        initRefreshLayout();
        initUser();
        initMusic();
        initAct();
    }


    private void initUser() {
        userAdapter = new UserAdapter();
        // Any child-view click in a user row is handled as the follow button; checkUnLogin
        // returning true stops a logged-out user before any dialog or request.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginUtil.checkUnLogin(getActivity())) {
                return;
            }
            showFollowDialog(position);
        });

        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped user's profile by member id.
            OtherUserInfoActivity.start(getActivity(), userAdapter.getItem(position).getMemberId());
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvUser.setLayoutManager(layoutManager);
        rvUser.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        rvUser.setAdapter(userAdapter);
        // Set up after the layout manager and adapter are attached, in the same way as the music
        // and challenge lists.
        RecyclerViewUtil.autoFixHeight(rvUser, layoutManager);
    }

    private void initMusic() {
        musicAdapter = new MusicAdapter();
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            MusicBean bean = musicAdapter.getItem(position);
            MusicActivity.start(getActivity(), bean.getMusicLibraryId());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMusic.setLayoutManager(layoutManager);
        rvMusic.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        rvMusic.setAdapter(musicAdapter);
        RecyclerViewUtil.autoFixHeight(rvMusic, layoutManager);
    }

    private void initAct() {
        challengeAdapter = new ChallengeAdapter();
        challengeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChallengeBean item = challengeAdapter.getItem(position);
            ChallengeActivity.start(getActivity(), item.getActivityId());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAct.setLayoutManager(layoutManager);
        rvAct.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#16112e")));
        rvAct.setAdapter(challengeAdapter);
        RecyclerViewUtil.autoFixHeight(rvAct, layoutManager);
    }

    @Override
    protected void lazyLoad() {
        // The shared query is read again so every load searches the latest text; each list asks
        // for page 1 with 3 items, so this tab only previews results.
        content = SearchResultActivity.mContent;
        //加载歌曲列表
        getPresenter().getMusicList(3, 1, content);
        //加载用户列表
        getPresenter().getUserList(3, 1, content);
        //加载活动列表
        getPresenter().getActList(3, 1, content);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same three requests again.
        lazyLoad();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // An unchanged query, such as coming back from another tab with the same text, skips the
        // reload; if the query changed, lazyLoad stores the new one before sending requests.
        if (TextUtils.equals(content, SearchResultActivity.mContent)) return;
        onRefresh();

    }

    @Override
    public void getUserList(List<MemberBean> memberBeans) {
        // finishRefresh runs in each of the three callbacks, so it is called once for each list
        // that arrives rather than once after all three.
        finishRefresh();
        // setNewData replaces the previous preview instead of appending to it.
        userAdapter.setNewData(memberBeans);
    }

    @Override
    public void getMusicList(List<MusicBean> musicBeans) {
        finishRefresh();
        musicAdapter.setNewData(musicBeans);
    }

    @Override
    public void getActList(List<ChallengeBean> challengeBeans) {
        finishRefresh();
        challengeAdapter.setNewData(challengeBeans);
    }

    @OnClick({R.id.tvAllUser, R.id.tvAllMusic, R.id.tvAllAct})
    public void onViewClicked(View view) {
        // The cast is checked first, so these buttons do nothing under any other host activity.
        if (getBaseActivity() instanceof SearchResultActivity) {
            switch (view.getId()) {
                case R.id.tvAllUser:
                    ((SearchResultActivity) getBaseActivity()).setCurrent(1);
                    break;
                case R.id.tvAllMusic:
                    ((SearchResultActivity) getBaseActivity()).setCurrent(2);
                    break;
                case R.id.tvAllAct:
                    ((SearchResultActivity) getBaseActivity()).setCurrent(3);
                    break;
            }
        }
    }

    /**
     * 关注/取关 提示
     */
    private void showFollowDialog(int pos) {
        // An isPassive value of 1 counts as already followed: unfollowing asks for confirmation
        // first, while following sends type 0 at once.
        if (userAdapter.getItem(pos).getIsPassive() == 1) {
            //已关注——>取关
            new CommonHintDialog()
                    .setContent("确定要取消关注吗？")
                    .setNegativeButton("否")
                    .setPositiveButton("是")
                    .setOnButtonClickListener((dialog, isPositiveButton) -> {
                        if (isPositiveButton) {
                            // Only the positive button sends type 2; choosing no leaves the follow
                            // state unchanged.
                            followUser(pos, 2);
                        }
                    }).show(getChildFragmentManager());
        } else {
            //未关注——>关注
            followUser(pos, 0);
        }
    }

    /**
     * 关注/取关
     *
     * @param type 2 取关  or 0 关注
     */
    private void followUser(int position, int type) {
        // The request body carries the stored uid of the current user, this row's member id and
        // the type.
        MemberBean bean = userAdapter.getItem(position);
        RetrofitClient.getUserService()
                .followUser(new FollowUserBody(SPManager.getUid(), bean.getMemberId(), type))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // On success the local flag is flipped to match the request: type 2 sets
                        // isPassive to 0 and type 0 sets it to 1, so the next tap on this row
                        // takes the other branch of showFollowDialog.
                        if (type == 2) {
                            ToastUtil.s("已取消关注");
                            userAdapter.getItem(position).setIsPassive(0);
                        } else {
                            ToastUtil.s("已关注");
                            userAdapter.getItem(position).setIsPassive(1);
                        }
                        // Only this row is redrawn, so its follow state is shown without rebinding
                        // the whole list.
                        userAdapter.notifyItemChanged(position);
                        // Posts an empty string under the TAG_REFRESH_FOLLOW tag, so subscribers
                        // to that tag can reload follow state.
                        EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
                    }
                });
    }


}
