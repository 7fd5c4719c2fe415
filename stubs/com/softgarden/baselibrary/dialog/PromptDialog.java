// Stand-in for the maker's base library (com.softgarden.baselibrary): a prompt dialog built in code
// (title, content, buttons); a button tells the listener and closes the dialog.
package com.softgarden.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class PromptDialog {
    private final Activity activity;
    private final PromptViews views = new PromptViews();
    private OnButtonClickListener listener;
    private boolean cancelable = true;
    private Dialog dialog;

    public interface OnButtonClickListener {
        void onButtonClick(PromptDialog dialog, boolean positive);
    }

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public PromptDialog setTitle(String title) {
        views.title = title;
        return this;
    }

    public PromptDialog setContent(String content) {
        views.content = content;
        return this;
    }

    public PromptDialog setPositiveButton(String label) {
        views.positive = label;
        return this;
    }

    public PromptDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(views.build(activity, positive -> {
            if (listener != null) listener.onButtonClick(this, positive);
            dismiss();
        }));
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
