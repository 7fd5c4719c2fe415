/*
 * Opens another member's profile as a full screen. start puts the member id in the intent and
 * launches for a result with request code 22136. initialize puts one OtherFragment, with its back
 * arrow shown, into a pager. That fragment sets RESULT_OK here after a successful unfollow or
 * blacklist.
 */
package com.solvaren.ouyi.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

public class OtherUserInfoActivity extends BaseActivity {

    public static void start(Activity context, int data) {
        Intent intent = new Intent(context, OtherUserInfoActivity.class);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, 22136);
    }

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user_info;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setImmersiveTransparentStatusBar(this);

        // A missing extra gives member id 0.
        int memberId = getIntent().getIntExtra("data", 0);
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                OtherFragment.newInstance(memberId, true));
        mViewPager.setAdapter(adapter);
    }

}
