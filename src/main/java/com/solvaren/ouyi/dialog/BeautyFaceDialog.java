/*
 * Presents a bottom sheet of beauty settings in which a tab bar switches between a horizontal list
 * of image filters and lists of level choices, with taps reported through OnConfigSelectListener.
 * initialize builds the two tabs and then calls initAdapter, which creates three SelectedAdapter
 * lists, fills them (filters from the app's assets, levels 0 to 5) and attaches them to their
 * RecyclerViews. switchView hides all three lists and shows the one that matches the tab position.
 * The listener may be set at any time, because each tap reads it when it fires.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ItemBean;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 美颜 弹框
 **/
public class BeautyFaceDialog extends BaseDialogFragment {
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mRVFilter)
    RecyclerView mRVFilter;
    @BindView(R.id.mRVSkin)
    RecyclerView mRVSkin;
    @BindView(R.id.mRvEyeFace)
    RecyclerView mRvEyeFace;

    /**
     * One adapter per RecyclerView; they are created in initAdapter and exist only after
     * initialize has run.
     */
    private SelectedAdapter<ItemBean> filterAdapter;
    private SelectedAdapter<ItemBean> skinAdapter;
    private SelectedAdapter<ItemBean> eyeFaceAdapter;
    private static final String[] VIDEOFILTERS =
            {"None", "nature", "pink", "jelly", "ruddy", "sugar", "honey", "clear", "timber", "whitening", "porcelain"};
    /**
     * Read at tap time; while null, taps report nothing.
     */
    private OnConfigSelectListener onConfigSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);//set attribute to match_parent
        getDialog().getWindow().setDimAmount(0);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        // With the window focusable, this flag makes it behave as not needing the soft keyboard,
        // so opening the sheet does not bring one up.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    private void initAdapter() {
        filterAdapter = new SelectedAdapter<ItemBean>(R.layout.item_filter) {
            @Override
            public void onBindVH(BaseRVHolder vh, ItemBean item, int position) {
                // Loads the thumbnail from the asset path built in getFilters.
                ImageUtil.load((ImageView) vh.getView(R.id.mIvFilter), item.path);
                vh.setText(R.id.mTvName, item.name);
            }

            @Override
            public void onBindViewHolder(BaseRVHolder holder, int position) {
                // Base binding runs first; the check mark then follows the item view's selected
                // state, visible when selected and gone otherwise.
                super.onBindViewHolder(holder, position);
                holder.getView(R.id.mIvSelect).setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);
            }
        };
        skinAdapter = new SelectedAdapter<ItemBean>(R.layout.item_beauty_level) {
            @Override
            public void onBindVH(BaseRVHolder vh, ItemBean item, int position) {
                vh.setText(R.id.mTvName, item.name);
            }
        };
        eyeFaceAdapter = new SelectedAdapter<ItemBean>(R.layout.item_beauty_level) {
            @Override
            public void onBindVH(BaseRVHolder vh, ItemBean item, int position) {
                vh.setText(R.id.mTvName, item.name);
            }
        };
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onConfigSelectListener != null) {
                // Sends the filter's name, which is the asset folder name or "none", not its
                // thumbnail path.
                onConfigSelectListener.configFilter(filterAdapter.getItem(position).name);
            }
        });
        skinAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onConfigSelectListener != null) {
                // Position doubles as the level: row i is labelled String.valueOf(i), so tapping
                // the row showing "3" reports 3.
                onConfigSelectListener.configSkinLevel(position);
            }
        });
        eyeFaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onConfigSelectListener != null) {
                onConfigSelectListener.configEyeFaceLevel(position);
            }
        });

        // Six rows per list, labelled "0" through "5", giving levels 0 to 5.
        List<ItemBean> skinList = new ArrayList<>();
        List<ItemBean> eyeFaceList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            skinList.add(new ItemBean(String.valueOf(i)));
            eyeFaceList.add(new ItemBean(String.valueOf(i)));
        }
        // Receives null when the asset listing fails or returns nothing; see getFilters.
        filterAdapter.setNewData(getFilters());
        skinAdapter.setNewData(skinList);
        eyeFaceAdapter.setNewData(eyeFaceList);
        mRVFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRVSkin.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvEyeFace.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRVFilter.setAdapter(filterAdapter);
        mRVSkin.setAdapter(skinAdapter);
        mRvEyeFace.setAdapter(eyeFaceAdapter);
    }


    /**
     * Builds the filter list from the "filters" asset folder: a fixed "none" entry comes first,
     * then one entry for each non-PNG item, treated as a folder holding thumb.png. For example, a
     * listing of none.png, pink and sugar yields none, pink and sugar, with pink's image at
     * filters/pink/thumb.png inside the assets. On an IOException or a null listing it returns
     * null.
     */
    private List<ItemBean> getFilters() {
        try {
            String[] filters = getContext().getAssets().list("filters");
            if (filters != null) {

                List<ItemBean> list = new ArrayList<>();
                list.add(new ItemBean("none", "file:///android_asset/filters/none.png"));
                for (int i = 0; i < filters.length; i++) {

                    // PNG files at the top level, such as the none thumbnail added above, are
                    // skipped so they are not listed as filters.
                    if (filters[i].endsWith(".png")) {
                        continue;
                    }
                    list.add(new ItemBean(filters[i], "file:///android_asset/filters/" + filters[i] + "/thumb.png"));
                }
                return list;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void initialize() {
        // Two tabs, positions 0 and 1, which show the filter and skin lists.
        List<CustomTabEntity> data = new ArrayList();
        data.add(new TabEntityBean("滤镜"));
        data.add(new TabEntityBean("磨皮"));
        mTabLayout.setTabData(data);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchView(position);
            }

            // Reselecting the current tab does nothing; only a change of tab calls switchView.
            @Override
            public void onTabReselect(int position) {
            }
        });
        initAdapter();
    }

    /**
     * Hides all three lists first, so exactly one is visible for positions 0 to 2; any other
     * position leaves all of them hidden.
     */
    private void switchView(int position) {
        mRVFilter.setVisibility(View.GONE);
        mRVSkin.setVisibility(View.GONE);
        mRvEyeFace.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mRVFilter.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRVSkin.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRvEyeFace.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns this for chaining; it can be set before or after the sheet is shown.
     */
    public BeautyFaceDialog setOnConfigSelectListener(OnConfigSelectListener onConfigSelectListener) {
        this.onConfigSelectListener = onConfigSelectListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_beauty_face;
    }


    /**
     * configFilter gets a filter name from getFilters, and the two level callbacks get a list
     * position from 0 to 5.
     */
    public interface OnConfigSelectListener {
        void configFilter(String path);

        void configSkinLevel(int value);

        void configEyeFaceLevel(int value);
    }
}
