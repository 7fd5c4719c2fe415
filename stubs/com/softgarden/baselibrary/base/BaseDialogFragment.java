// Stand-in for the maker's base library (com.softgarden.baselibrary): the dialog fragment base. The
// layout from getLayoutId() is inflated and bound (ButterKnife), then initContentView() sets up the
// window and initialize() fills the views; show and dismiss are reported to the listeners set here.
package com.softgarden.baselibrary.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends RxDialogFragment implements IBaseDisplay {
    private Unbinder mUnbinder;
    private OnShowListener mOnShowListener;
    private OnDismissListener mOnDismissListener;

    public interface OnShowListener {
        void onShow(DialogFragment fragment);
    }

    public interface OnDismissListener {
        void onDismiss(DialogFragment fragment);
    }

    public abstract int getLayoutId();

    public abstract void initialize();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initContentView();
        initialize();
    }

    /** Sets up the dialog window; subclasses size and place it after calling this. */
    protected void initContentView() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOnShowListener != null && getDialog() != null && getDialog().isShowing()) mOnShowListener.onShow(this);
    }

    public BaseDialogFragment setOnShowListener(OnShowListener listener) {
        mOnShowListener = listener;
        return this;
    }

    public BaseDialogFragment setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        setOnDismiss();
    }

    /** Tells the dismiss listener; subclasses may skip this. */
    protected void setOnDismiss() {
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(this);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showProgressDialog() {
        if (getBaseActivity() != null) getBaseActivity().showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getBaseActivity() != null) getBaseActivity().hideProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }
}
