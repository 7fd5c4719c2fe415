/*
 * A list dialog three quarters of the screen wide, with an optional title, selectable rows of
 * SelectorItem text and up to two buttons. The caller configures it with chained setters, and
 * initialize reads those fields to fill the title, the buttons and the adapter. When the positive
 * button is tapped, OnButtonClickListener receives the adapter's selected list. Both buttons then
 * dismiss the dialog.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

import java.util.List;

/**
 * 列表对话框
 */
public class SelectorDialog extends BaseDialogFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvNegative)
    AppCompatTextView tvNegative;
    @BindView(R.id.tvPositive)
    AppCompatTextView tvPositive;

    private String title;
    /**
     * When true, initialize leaves the text, visibility and color of both buttons as the layout
     * defines them.
     */
    private boolean useDefaultButton;
    private String negativeLabel;
    private String positiveLabel;
    /**
     * A color resource id, where 0 means none was given and the layout's text color is kept.
     */
    private int negativeTextColor;
    private int positiveTextColor;
    private OnButtonClickListener listener;
    /**
     * Passed to the adapter unchanged; stays null if setData is never called.
     */
    private List<SelectorItem> mData;

    private SelectedAdapter<SelectorItem> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selector_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        //设置宽度
        double width = ScreenUtil.getScreenWidth(getContext()) * 0.75;
        // The width is 75% of the screen width, cast to int; for example, 720 px gives 540.
        getDialog().getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initialize() {

        tvTitle.setText(title);
        // A null or empty title hides the title view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        // In custom mode, a button whose label is null or empty is hidden. So calling only
        // setPositiveButton("OK") shows just the positive button.
        if (!useDefaultButton) {
            tvPositive.setText(positiveLabel);
            tvNegative.setText(negativeLabel);
            tvPositive.setVisibility(TextUtils.isEmpty(positiveLabel) ? View.GONE : View.VISIBLE);
            tvNegative.setVisibility(TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);
            // A color is only applied for a non-zero resource id. The single-argument button
            // setters never set one, so they keep the layout's color.
            if (positiveTextColor != 0) {
                tvPositive.setTextColor(ContextUtil.getColor(positiveTextColor));
            }
            if (negativeTextColor != 0) {
                tvNegative.setTextColor(ContextUtil.getColor(negativeTextColor));
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectedAdapter<SelectorItem>(R.layout.item_dialog_selector) {
            @Override
            public void onBindVH(BaseRVHolder helper, SelectorItem item, int position) {
                helper.setText(R.id.tvContent, item.getItemText());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The adapter is attached, put into select mode and only then given its data.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSelectMode(true, true);
        mAdapter.setNewData(mData);
    }

    @OnClick({R.id.tvNegative, R.id.tvPositive})
    public void onClick(View view) {
        // With no listener set, either button only dismisses the dialog.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tvPositive:
                    // Only tvPositive is handled here, so isPositive is always true and the
                    // negative button never calls the listener.
                    listener.onButtonClick(this, true, mAdapter.getSelectedList());
                    break;
            }
        }
        // Dismisses after the callback, for both buttons.
        dismiss();
    }

    public SelectorDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectorDialog setTitle(@StringRes int stringRes) {
        return setTitle(ContextUtil.getString(stringRes));
    }

    /**
     * 使用默认按钮模式
     */
    public SelectorDialog useDefaultButton() {
        // Nothing on this instance can set it back to false.
        this.useDefaultButton = true;
        return this;
    }

    public SelectorDialog setData(List<SelectorItem> data) {
        mData = data;
        return this;
    }

    // =================== 以下是方便链式调用 ====================

    /**
     * @param color R.color.xxx
     */
    public SelectorDialog setNegativeButton(@StringRes int text, @ColorRes int color) {
        // The label is looked up immediately; color stays a resource id until initialize resolves
        // it.
        return setNegativeButton(ContextUtil.getString(text), color);
    }

    /**
     * @param color         R.color.xxx
     */
    public SelectorDialog setNegativeButton(String negativeLabel, @ColorRes int color) {
        this.negativeLabel = negativeLabel;
        // A color resource id such as R.color.xxx, not a color value.
        this.negativeTextColor = color;
        return this;
    }

    public SelectorDialog setNegativeButton(@StringRes int label) {
        return setNegativeButton(ContextUtil.getString(label));
    }

    /**
     * Leaves any color set earlier unchanged.
     */
    public SelectorDialog setNegativeButton(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public SelectorDialog setPositiveButton(@StringRes int text, @ColorRes int color) {
        return setPositiveButton(ContextUtil.getString(text), color);
    }

    /**
     * @param color         R.color.xxx
     */
    public SelectorDialog setPositiveButton(String positiveLabel, @ColorRes int color) {
        this.positiveLabel = positiveLabel;
        this.positiveTextColor = color;
        return this;
    }

    public SelectorDialog setPositiveButton(@StringRes int positiveLabel) {
        return setPositiveButton(ContextUtil.getString(positiveLabel));
    }

    /**
     * Leaves any color set earlier unchanged.
     */
    public SelectorDialog setPositiveButton(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public SelectorDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * show(FragmentManager, String) 的快捷调用
     */
    public void show(AppCompatActivity context) {
        // Shows the dialog with an empty fragment tag.
        show(context.getSupportFragmentManager(), "");
    }


    public interface OnButtonClickListener {

        /**
         * @param dialog    当前Dialog
         * @param isPositive 是否是点击“确定”按钮
         * @param selectedList 选中数据下标列表
         */
        void onButtonClick(SelectorDialog dialog, boolean isPositive, List<Integer> selectedList);
    }

    /**
     * Each row shows the value of getItemText.
     */
    public interface SelectorItem {
        String getItemText();
    }
}
