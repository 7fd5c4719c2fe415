/*
 * A bottom sheet that reads the "filters" asset folder, shows each filter as a thumbnail in a
 * horizontal strip under a single tab, and passes the tapped filter's name to a listener.
 * onCreateView sets up the window before the base class builds the view. initContentView sizes the
 * window again. initialize builds the tab bar and then the adapter, which takes its data from
 * getFilters. The click handler reads onConfigSelectListener when a click happens, so a listener
 * set after showing still receives later clicks.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class FilterDialog extends BaseDialogFragment {

    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mRVFilter)
    RecyclerView mRVFilter;

    /**
     * Null until setOnConfigSelectListener is called; while it is null, taps on filters report
     * nothing.
     */
    private OnConfigSelectListener onConfigSelectListener;

    /**
     * Created in initAdapter. The click handler maps a tapped position back to an item through it.
     */
    private SelectedAdapter<ItemBean> filterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Anchors the window to the bottom, makes it full width and as tall as its content, turns
        // off the background dim and sets the dialogAnim animation style. FLAG_ALT_FOCUSABLE_IM is
        // set without FLAG_NOT_FOCUSABLE, so the window does not need to interact with the input
        // method.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        getDialog().getWindow().setDimAmount(0f);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Sets full width and wrap-content height again at this later stage. setCancelable(true)
        // lets the back key and outside taps close the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void initialize() {

        // There is only one tab, so this listener only ever passes position 0 to switchView.
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntityBean("滤镜"));
        mTabLayout.setTabData(tabList);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                switchView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initAdapter();
    }

    private void initAdapter() {
        filterAdapter = new SelectedAdapter<ItemBean>(R.layout.item_filter) {

            @Override
            public void onBindVH(BaseRVHolder helper, ItemBean item, int position) {
                // item.path is an asset URI built in getFilters: filters/none.png for the first
                // entry, otherwise thumb.png inside that filter's folder.
                ImageView imageView = helper.getView(R.id.mIvFilter);
                ImageUtil.load(imageView, item.path);
                helper.setText(R.id.mTvName, item.name);
            }

            @Override
            public void onBindViewHolder(BaseRVHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView mIvSelect = holder.getView(R.id.mIvSelect);
                // Runs after super.onBindViewHolder, so it reads whatever selected state that call
                // leaves on itemView. The checkmark shows only for a selected row and is GONE
                // otherwise.
                mIvSelect.setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);
            }
        };
        // Sends the item's name: "none" for the first entry, otherwise the asset folder name. For
        // example, tapping the entry for folder "warm" sends "warm".
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onConfigSelectListener != null) {
                onConfigSelectListener.configFilter(filterAdapter.getItem(position).name);
            }
        });
        // getFilters returns null if listing the assets throws.
        filterAdapter.setNewData(getFilters());
        mRVFilter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRVFilter.setAdapter(filterAdapter);
    }

    /**
     * Builds the filter list, with a fixed "none" entry first and then one entry for each name
     * under assets/filters that does not end in .png. For example, none.png plus a folder "warm"
     * gives [none → filters/none.png, warm → filters/warm/thumb.png]. If the listing throws
     * IOException, or yields null, the method returns null.
     */
    private List<ItemBean> getFilters() {
        try {
            String[] list = getContext().getAssets().list("filters");
            if (list != null) {
                List<ItemBean> list1 = new ArrayList<>();
                list1.add(new ItemBean("none", "file:///android_asset/filters/none.png"));
                for (int i = 0; i < list.length; i++) {
                    String name = list[i];
                    // Every top-level .png is skipped, including none.png, so "none" appears only
                    // once. Every other name is treated as a folder holding thumb.png.
                    if (name.endsWith(".png")) {
                        continue;
                    }
                    list1.add(new ItemBean(name, "file:///android_asset/filters/" + name + "/thumb.png"));
                }
                return list1;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hides the list first, and only case 0 shows it again. Any other position leaves the list
     * hidden.
     */
    private void switchView(int position) {

        mRVFilter.setVisibility(android.view.View.GONE);

        switch (position) {
            case 0:
                mRVFilter.setVisibility(android.view.View.VISIBLE);
                break;
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public FilterDialog setOnConfigSelectListener(OnConfigSelectListener onConfigSelectListener) {
        this.onConfigSelectListener = onConfigSelectListener;
        return this;
    }

    /**
     * filter is "none" or the name of a folder under assets/filters.
     */
    public interface OnConfigSelectListener {
        void configFilter(String filter);
    }
}
