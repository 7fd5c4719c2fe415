/*
 * Opens the "个人资料" (personal profile) screen, whose ViewPager shows the user's own detail fragment
 * as its one page.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

/**
 * <pre>
 *
 *     desc   : 个人资料
 *
 * </pre>
 */
public class SelfDetailActivity extends ToolbarActivity {
    /**
     * Filled by SelfDetailActivity_ViewBinding from the activity_viewpager layout.
     */
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Starts the activity with no extras, so nothing reaches the fragment through the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelfDetailActivity.class);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("个人资料");
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the mViewPager id, or binding throws.
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initialize() {
        // Only one new SelfDetailFragment is passed to the adapter, so the pager holds a single
        // page.
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), SelfDetailFragment.newInstance());
        mViewPager.setAdapter(adapter);
    }
}
