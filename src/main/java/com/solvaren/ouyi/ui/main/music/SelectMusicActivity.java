/*
 * Screen for picking background music, opened for a result through start. A tab bar drives a pager
 * that holds two SelectMusicFragment pages. A search box pushes its trimmed text into the visible
 * page and reloads that page. When the select-only flag is set, the record and upload shortcuts
 * are hidden, and a confirmed pick in the fragment is returned to the caller instead of opening
 * the recorder.
 */
package com.solvaren.ouyi.ui.main.music;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.ui.shortVideo.selectVideoPicture.SelectVideoPictureActivity;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

public class SelectMusicActivity extends BaseActivity {
    /**
     * Extra key under which the fragment returns the chosen music, a VideoEditBean, in the result
     * intent.
     */
    public static final String KEY_MUSIC = "KEY_MUSIC";
    /**
     * Boolean extra read in initialize and passed on to both fragments. True means a confirmed
     * pick only returns a result.
     */
    public static final String Select_only = "Select_only";
    /**
     * Request code that start passes to startActivityForResult.
     */
    public static final int REQUEST_CODE_SELECT_MUSIC = 13090;
    @BindView(R.id.tvUpload)
    AppCompatTextView tvUpload;
    @BindView(R.id.tvStartVideo)
    AppCompatTextView tvStartVideo;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * @param isSelectOnly 选择音乐 返回结果。
     */
    public static void start(Activity context, boolean isSelectOnly) {
        Intent intent = new Intent(context, SelectMusicActivity.class);
        intent.putExtra(Select_only, isSelectOnly);
        // Always launched for a result, so a select-only pick can come back through the fragment's
        // setResult call.
        context.startActivityForResult(intent, REQUEST_CODE_SELECT_MUSIC);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_music;
    }


    @Override
    protected void initialize() {
        // Defaults to false when the extra is absent, which shows both shortcut buttons.
        boolean isSelectOnly = getIntent().getBooleanExtra(Select_only, false);
        tvStartVideo.setVisibility(isSelectOnly ? View.GONE : View.VISIBLE);
        tvUpload.setVisibility(isSelectOnly ? View.GONE : View.VISIBLE);


        //获取tab标题数据
        String[] titleTab = this.getResources().getStringArray(R.array.MusicTab);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        // One tab per string in R.array.MusicTab. The selected tab's position is used directly as
        // the pager index.
        for (String str : titleTab) {
            tabEntities.add(new TabEntityBean(str));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Both pages are built with the same flag. Each fragment chooses its list in loadData by
        // branching on getPosition().
        final FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                SelectMusicFragment.newInstance(isSelectOnly),
                SelectMusicFragment.newInstance(isSelectOnly));
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, 2, so the hidden page is kept alive with its
        // list and player.
        mViewPager.setOffscreenPageLimit(adapter.getCount());

        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard search action or a hardware Enter press. event can be
            // null for IME actions. Only ACTION_DOWN counts, so one keypress does not search
            // twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                int position = mViewPager.getCurrentItem();
                // The search applies only to the visible page. The other page keeps its previous
                // musicName.
                SelectMusicFragment fragment = (SelectMusicFragment) adapter.getItem(position);
                fragment.musicName = edtSearch.getText().toString().trim();
                fragment.loadData();
                return true;// 是否消费事件
            }
            return false;
        });
    }


    @OnClick({R.id.tvCancel, R.id.tvStartVideo, R.id.tvUpload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUpload: {
                // Both shortcuts pass null where the fragment passes a VideoEditBean carrying
                // music.
                SelectVideoPictureActivity.start(getActivity(), null);
            }
            break;
            case R.id.tvStartVideo: {
                VideoRecordActivity.start(getActivity(), null);
            }
            break;
            case R.id.tvCancel:
                onBackPressed();
                break;
        }
    }


}
