/*
 * Shows one circle as a single-page ViewPager holding a ChildCircleFragment built from the
 * CircleBean in the launch intent, and lets a member leave the circle. The toolbar gets a quit
 * button only while the bean says the member has joined. Tapping the button opens a yes/no prompt,
 * and a positive answer sends the quit request. A successful quit broadcasts the change under the
 * shared EventBus tag, sets RESULT_OK and closes the screen. Any join or quit event received under
 * that tag also sets RESULT_OK, so the launching screen always gets a result after a change.
 */
package com.solvaren.ouyi.ui.main.circle.circleDetail;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.eventBusBean.RefreshCircleBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.ChildCircleFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.dialog.PromptDialogFragment;
import com.softgarden.baselibrary.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CircleDetailActivity extends ToolbarActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private CircleBean circleBean;// 圈子对象

    /**
     * Puts the bean under "data", the key initialize reads back, and starts for a result with
     * request code 22136 so the caller can see the RESULT_OK this screen sets.
     */
    public static void start(Activity activity, CircleBean data) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The real title is set in initialize, once the circle bean has been read from the intent.
        return builder.setTitle("");
    }

    @Override
    protected void initialize() {
        // Launching without the "data" extra leaves circleBean null, and the next line then
        // throws.
        circleBean = getIntent().getParcelableExtra("data");
        getToolbar().setTitle(circleBean.getName());

        // An isJoin of 1 adds the quit button; any other value leaves the toolbar with only the
        // title.
        if (circleBean.getIsJoin() == 1) {// 是加入的，可以退出圈子
            getToolbar().addRightText("退出圈子", v -> showConfirmDialog());
        }

        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                ChildCircleFragment.newInstance(circleBean));
        mViewPager.setAdapter(adapter);
    }

    private void showConfirmDialog() {
        new PromptDialogFragment()
                .setContent("确定要退出该圈子吗？")
                .setPositiveButton("是")
                .setNegativeButton("否")
                .setOnButtonClickListener((dialog, isPositive) -> {
                    if (isPositive) quitCircle();
                }).show(getSupportFragmentManager());
    }


    /**
     * 退出圈子
     */
    private void quitCircle() {
        // On success the order matters: the event goes out first so other screens update, then the
        // result is set before finish so the caller receives it.
        RetrofitClient.getCircleService().quitCircle(new CircleIdMemberIdBody(circleBean.getCircleId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String message) {
                        // This is the tag refreshCircleData listens on, so any subscriber for it
                        // gets this circle id with a state of 0.
                        EventBus.getDefault().post(new RefreshCircleBean(circleBean.getCircleId(), 0),
                                "TAG_Join_Or_Quit_Circle");
                        ToastUtil.s("已成功退出圈子");
                        setResult(Activity.RESULT_OK);
                        finish();// 退出之后关闭该界面
                    }
                });
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "TAG_Join_Or_Quit_Circle")
    private void refreshCircleData(RefreshCircleBean bean) {
        // Set for every event, even one about another circle, so the caller is told to refresh
        // whenever any join state changed.
        setResult(Activity.RESULT_OK);
        if (bean.circleId == circleBean.getCircleId()) {// 同一个圈子，更新加入状态
            circleBean.setIsJoin(bean.isJoin);
            if (bean.isJoin == 1) {// 重新加入后创建退出圈子按钮
                // Clearing first keeps repeated rejoin events from stacking a second quit button.
                // A state other than 1 only updates the bean and leaves the toolbar as it is.
                getToolbar().removeAllRightView();
                getToolbar().addRightText("退出圈子", v -> showConfirmDialog());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager;
    }
}
