/*
 * Shows one challenge: a header with its banner, participant count and intro, above a three-column
 * grid of its videos. The challenge id comes from the "data" intent extra. initialize builds the
 * list and fetches the detail once, while loadData fetches video pages using the base class's
 * mPage and PAGE_COUNT. Joining opens the recorder with the loaded challenge attached, and tapping
 * a video opens the detail screen with the whole loaded list and the tapped position.
 */
package com.solvaren.ouyi.ui.main.challenge;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.bean.request.GetChallengeBody;
import com.solvaren.ouyi.bean.request.GetChallengeVideoListBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.VideoListAdapter;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.widget.GridHeaderDivider;

import java.util.List;

public class ChallengeActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvJoin)
    AppCompatTextView tvJoin;
    private VideoListAdapter mAdapter;
    /**
     * These header views are looked up by hand in initialize because the header is inflated on its
     * own, outside the layout that ButterKnife binds.
     */
    ImageView ivHeader;
    TextView tvUseNum;
    LinearLayout llNum;
    TextView tvIntro;
    private ChallengeBean challengeBean;
    /**
     * Holds 0 when the intent carries no "data" extra.
     */
    private int activityId;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ChallengeActivity.class);
        // The "data" key must match the one read in initialize.
        intent.putExtra("data", id);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The title stays empty until loadDetail sets the challenge name.
        return builder.setTitle("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge;
    }

    @Override
    protected void initialize() {

        initRecyclerView();
        initRefreshLayout();

        // Inflating against the RecyclerView with attachToRoot false gives the header proper
        // layout params and leaves adding it to the adapter.
        View header = getLayoutInflater().inflate(R.layout.header_challenge, mRecyclerView, false);
        ivHeader = header.findViewById(R.id.ivHeader);
        tvUseNum = header.findViewById(R.id.tvUseNum);
        llNum = header.findViewById(R.id.llNum);
        tvIntro = header.findViewById(R.id.tvIntro);

        activityId = getIntent().getIntExtra("data", 0);

        getToolbar().setTitle("");
        mAdapter = new VideoListAdapter();
        // The header becomes the adapter's first row, ahead of all videos.
        mAdapter.addHeaderView(header);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Span count 3 must agree with the GridLayoutManager above; the spacing is 3dp converted
        // to pixels.
        mRecyclerView.addItemDecoration(new GridHeaderDivider(3, DisplayUtil.dip2px(getContext(), 3), false));
        mRecyclerView.setAdapter(mAdapter);

        // Only the detail is fetched here; video pages come through loadData.
        loadDetail();
    }

    private void loadDetail() {
        RetrofitClient.getHomeService()
                .getChallenge(new GetChallengeBody(activityId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<ChallengeBean>() {
                    @Override
                    public void onSuccess(@Nullable ChallengeBean t) {

                        // challengeBean stays null until this call succeeds; the join button reads
                        // it, so it relies on the detail having loaded.
                        challengeBean = t;

                        ImageUtil.load(ivHeader, t.getBannerImgUrl());
                        getToolbar().setTitle(t.getName());
                        // Fills the count into the "%d人参加" pattern, so 12 gives "12人参加".
                        tvUseNum.setText(String.format("%d人参加", t.getUseNum()));
                        tvIntro.setText(t.getContent());
                    }
                });
    }

    @Override
    public void loadData() {
        // Requests page mPage of PAGE_COUNT items for this challenge and passes the result to
        // setLoadMore with the adapter.
        RetrofitClient.getHomeService()
                .getChallengeVideoList(new GetChallengeVideoListBody(PAGE_COUNT, mPage, activityId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> t) {
                        setLoadMore(mAdapter, t);
                    }
                });
    }

    @OnClick({R.id.tvJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvJoin:
                VideoEditBean videoEditBean = new VideoEditBean();
                // Attaches the loaded challenge to the edit bean that is passed to the recorder.
                videoEditBean.challengeBean = challengeBean;
                VideoRecordActivity.start(getActivity(), videoEditBean);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the challenge id, the whole loaded video list and the tapped position to the
        // detail screen.
        VideoDetailActivity.start(getActivity(), 6, activityId, mAdapter.getData(), position);
    }

}
