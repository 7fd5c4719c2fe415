/*
 * Shows a circle the user may join. A header holds the cover, name, description, member count,
 * rank name and a list of membership prices, and a paged list of the circle's activities sits
 * below it. For page 1, loadData fetches the circle detail, whose reply fills the header, the
 * price list and the first activities; later pages fetch only activities. Tapping a buy button
 * opens payment selection, tapping an activity opens its detail, and tapping the rights link opens
 * the member rights screen. A direct join, or an OK result with request code 22136, sets RESULT_OK
 * and closes the screen.
 */
package com.solvaren.ouyi.ui.main.circle.joinCircle;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.RankPriceBean;
import com.solvaren.ouyi.ui.main.circle.MemberRightsActivity;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActDetailActivity;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActListAdapter;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.RecyclerViewUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class JoinCircleActivity extends RefreshActivity<JoinCirclePresenter> implements
        IJoinCircleContract.Display, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mToolbar)
    BaseToolbar mToolbar;

    /**
     * These views live in the separately inflated header layout, so initialize looks them up with
     * findViewById instead of binding them from the activity layout.
     */
    ImageView ivHeader;
    AppCompatTextView tvRights;
    AppCompatTextView tvName;
    AppCompatTextView tvMemberName;
    AppCompatTextView tvContent;
    AppCompatTextView tvNum;
    RecyclerView mRVPrice;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CircleActListAdapter mAdapter;
    private PriceAdapter priceAdapter;

    /**
     * Null until the first detail reply; the rights link and the buy buttons check it before use.
     */
    private CircleAddInfoBean detailBean;
    private CircleBean circleBean;

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult with
     * request code 22136.
     */
    public static void start(Fragment fragment, CircleBean data) {
        Intent intent = new Intent(fragment.getContext(), JoinCircleActivity.class);
        intent.putExtra("data", data);
        fragment.startActivityForResult(intent, 22136);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_circle;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // No toolbar builder is given here; initialize sets up the mToolbar view from the layout
        // itself, with a white title on a transparent background.
        return null;
    }

    @Override
    protected void initialize() {
        circleBean = getIntent().getParcelableExtra("data");
        initRecyclerView();
        initRefreshLayout();

        setSupportActionBar(mToolbar);
        mToolbar.setBackButton(R.mipmap.back);
        mToolbar.setTitle(R.string.i_want_join);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);

        //-----------------------------------header
        View view = getLayoutInflater().inflate(R.layout.layout_join_circle_header, mRecyclerView, false);

        // The header is inflated against mRecyclerView without being attached, so its views are
        // found in it directly, and it later becomes the adapter's header row through
        // addHeaderView.
        ivHeader = view.findViewById(R.id.ivHeader);
        view.findViewById(R.id.tvRights).setOnClickListener(v -> {
            // The rights screen needs the details, so taps before the first detail reply are
            // ignored.
            if (detailBean != null)
                MemberRightsActivity.start(getActivity(), detailBean);
        });
        tvName = view.findViewById(R.id.tvName);
        tvMemberName = view.findViewById(R.id.tvMemberName);
        tvContent = view.findViewById(R.id.tvContent);
        tvNum = view.findViewById(R.id.tvNum);
        mRVPrice = view.findViewById(R.id.mRVPrice);
        priceAdapter = new PriceAdapter();
        priceAdapter.setOnItemClickListener((adapter, view2, position) -> {
        });
        // Price rows can remain after a later null detail response, so a buy button does nothing
        // while detailBean is null.
        priceAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (detailBean == null) return;
            // position indexes priceAdapter's own list, which is the rank price list from the
            // latest non-null detail reply.
            RankPriceBean bean = priceAdapter.getItem(position);
            SelectPayTypeActivity.start(getActivity(), detailBean, bean);
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRVPrice.setLayoutManager(layoutManager);
        mRVPrice.setAdapter(priceAdapter);
        RecyclerViewUtil.autoFixHeight(mRVPrice, layoutManager);

        mAdapter = new CircleActListAdapter();
        mAdapter.addHeaderView(view);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorDarkPink)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleActDetailActivity.start(this, mAdapter.getItem(position));
    }

    @Override
    public void loadData() {
        // Page 1 comes from the detail request, whose reply includes the first activities. For
        // example, a refresh with mPage 1 reloads both the header and the list, while scrolling on
        // to mPage 2 asks only for activities.
        if (mPage == 1) {
            getPresenter().getAddCircleDetail(circleBean.getCircleId(), PAGE_COUNT, mPage);
        } else {
            getPresenter().getCircleActList(circleBean.getCircleId(), PAGE_COUNT, mPage);
        }
    }

    @Override
    public void getAddCircleDetail(CircleAddInfoBean detailBean) {
        // Stored even when null, which turns off the rights link and the buy buttons; the header
        // and lists then keep whatever they already showed.
        this.detailBean = detailBean;
        if (detailBean != null) {
            ImageUtil.load(ivHeader, detailBean.getCoverImg());
            tvName.setText(detailBean.getName());
            tvContent.setText(detailBean.getDesc());
            tvNum.setText(String.valueOf(detailBean.getJoinNum()));
            tvMemberName.setText(detailBean.getRankName());
            priceAdapter.setNewData(detailBean.getRankPriceList());
            // The activities in the detail reply go through the same paging path that later pages
            // use in getCircleActList.
            setLoadMore(mAdapter, detailBean.getActivityList());
        }
    }

    @Override
    public void getCircleActList(List<CircleActBean> list) {
        setLoadMore(mAdapter, list);
    }

    @Override
    public void addCircle(String message) {
        // A direct join closes the screen the same way a completed purchase does.
        joinSuccess();
    }

    @Override
    public void getPayInfo(int payType, PayInfoBean bean) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 22136 counts; other codes and other result codes leave
        // the screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22136) {// 加入圈子成功，关闭本页面
                joinSuccess();
            }
        }
    }

    private void joinSuccess() {
        // The result is set before finish so the launching fragment sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
