// Stand-in for the maker's base library (com.softgarden.baselibrary): a prompt as a DialogFragment,
// built in code; a button tells the listener and closes the dialog.
package com.softgarden.baselibrary.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class PromptDialogFragment extends DialogFragment {
    private final PromptViews views = new PromptViews();
    private int positiveRes, positiveColorRes, negativeRes, negativeColorRes;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onButtonClick(PromptDialogFragment fragment, boolean isPositive);
    }

    public PromptDialogFragment setContent(String content) {
        views.content = content;
        return this;
    }

    public PromptDialogFragment setPositiveButton(String label) {
        views.positive = label;
        return this;
    }

    public PromptDialogFragment setNegativeButton(String label) {
        views.negative = label;
        return this;
    }

    public PromptDialogFragment setPositiveButton(int labelRes, int colorRes) {
        positiveRes = labelRes;
        positiveColorRes = colorRes;
        return this;
    }

    public PromptDialogFragment setNegativeButton(int labelRes, int colorRes) {
        negativeRes = labelRes;
        negativeColorRes = colorRes;
        return this;
    }

    public PromptDialogFragment setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void show(Activity activity) {
        show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (positiveRes != 0) views.positive = getString(positiveRes);
        if (positiveColorRes != 0) views.positiveColor = ContextCompat.getColor(getContext(), positiveColorRes);
        if (negativeRes != 0) views.negative = getString(negativeRes);
        if (negativeColorRes != 0) views.negativeColor = ContextCompat.getColor(getContext(), negativeColorRes);
        return views.build(getContext(), positive -> {
            if (listener != null) listener.onButtonClick(this, positive);
            dismissAllowingStateLoss();
        });
    }
}
