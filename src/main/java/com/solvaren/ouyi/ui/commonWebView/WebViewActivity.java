/*
 * Hosts a single WebViewFragment inside a ViewPager, with the toolbar hidden and a transparent
 * immersive status bar. Callers go through start, which packs a type and an optional WebViewBean
 * into the intent that initialize later unpacks.
 */
package com.solvaren.ouyi.ui.commonWebView;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.WebViewBean;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

public class WebViewActivity extends ToolbarActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    public static void start(Context context, int type) {
        start(context, type, null);
    }

    /**
     * The extras "type" and "data" must match the keys initialize reads. webViewBean may be null,
     * as the two-argument start passes it.
     */
    public static void start(Context context, int type, WebViewBean webViewBean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", webViewBean);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        hideToolbar();

        // A missing type falls back to 0 and a missing bean arrives as null; both go unchanged to
        // WebViewFragment.newInstance.
        int type = getIntent().getIntExtra("type", 0);
        WebViewBean data = getIntent().getParcelableExtra("data");
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), WebViewFragment.newInstance(type, data));

        mViewPager.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }
}
