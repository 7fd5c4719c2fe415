/*
 * Wires ReportActivity's view fields and its submit click to views found under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each view by id and fails if a required view is missing or has
 * the wrong type. unbind undoes everything and may run only once, because a second call throws.
 */
package com.solvaren.ouyi.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View viewBtnSubmit;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
        target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tvContentNum, "field 'tvContentNum'", AppCompatTextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", AppCompatEditText.class);
        // The button is fetched as a plain View so the same reference can be cast for the field
        // and kept in viewBtnSubmit, where unbind removes its listener.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
        viewBtnSubmit = view;
        // The debouncing listener drops rapid repeated taps before forwarding to onViewClicked, so
        // a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // target is nulled just below, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReason = null;
        target.tvContentNum = null;
        target.edtContent = null;
        target.btnSubmit = null;

        // Detaching the listener stops the button from keeping the activity reachable through the
        // anonymous listener after unbinding.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
