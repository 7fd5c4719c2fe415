/*
 * Attaches a ThirdPartyBindActivity to its three binding rows: the constructor finds each row,
 * stores it in the activity's field and gives it a debounced click listener that forwards to
 * onViewClicked. unbind reverses all of that once, and throws if it is called again.
 */
package com.solvaren.ouyi.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ThirdPartyBindActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and that null marks the binding as used up.
     */
    private ThirdPartyBindActivity target;

    /**
     * These three fields keep the rows whose listeners unbind must remove.
     */
    private View view2131297050;
    private View view2131297048;
    private View view2131297051;

    @UiThread
    public ThirdPartyBindActivity_ViewBinding(ThirdPartyBindActivity target) {
        // Searches the whole window, so the activity's layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdPartyBindActivity_ViewBinding(final ThirdPartyBindActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing under source or the view is not an AppCompatTextView; the
        // description string names the field and handler in that error.
        view = Utils.findRequiredView(source, R.id.tvBindWechat, "field 'tvBindWechat' and method 'onViewClicked'");
        target.tvBindWechat = Utils.castView(view, R.id.tvBindWechat, "field 'tvBindWechat'", AppCompatTextView.class);
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three rows share onViewClicked, which switches on the ID of the view passed
                // here.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBindQQ, "field 'tvBindQQ' and method 'onViewClicked'");
        target.tvBindQQ = Utils.castView(view, R.id.tvBindQQ, "field 'tvBindQQ'", AppCompatTextView.class);
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBindWeibo, "field 'tvBindWeibo' and method 'onViewClicked'");
        target.tvBindWeibo = Utils.castView(view, R.id.tvBindWeibo, "field 'tvBindWeibo'", AppCompatTextView.class);
        view2131297051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdPartyBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest are cleared makes any further call to unbind throw.
        this.target = null;

        target.tvBindWechat = null;
        target.tvBindQQ = null;
        target.tvBindWeibo = null;

        // Removing the listeners ends each row's hold on the activity that its anonymous listener
        // captured.
        view2131297050.setOnClickListener(null);
        view2131297050 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297051.setOnClickListener(null);
        view2131297051 = null;
    }
}
