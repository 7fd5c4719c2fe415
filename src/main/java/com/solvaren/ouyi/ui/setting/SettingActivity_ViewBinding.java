/*
 * Connects a SettingActivity to the views of its window: the constructor looks up ten views by ID,
 * stores each one in a field of the activity, and gives nine of them a debounced click listener
 * that forwards to the activity's single onViewClicked handler. Those nine clicked views are also
 * kept in this object's own fields, so that unbind can later detach their listeners and clear the
 * activity's references. After unbind the binding cannot be used again.
 */
package com.solvaren.ouyi.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private SettingActivity target;

    /**
     * Each of these nine fields holds a view that was given a click listener, and is kept only so
     * unbind can remove that listener; tvCacheSize gets no listener and so has no field here.
     */
    private View view2131297053;
    private View view2131297202;
    private View view2131297034;
    private View view2131297094;
    private View view2131297206;
    private View view2131297158;
    private View view2131297033;
    private View view2131296552;
    private View view2131296337;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in the window before this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent under source, and the description string
        // names the field and method in that error; castView on the next line throws in the same
        // way if the view is not an AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.tvBlacklist, "field 'tvBlacklist' and method 'onViewClicked'");
        target.tvBlacklist = Utils.castView(view, R.id.tvBlacklist, "field 'tvBlacklist'", AppCompatTextView.class);
        view2131297053 = view;
        // The listener is debounced, so a second tap that arrives before the first click has been
        // handled is dropped; the anonymous class captures target, which is why unbind must remove
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same method and pass the clicked view, which is the
                // only thing that tells the nine sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTreaty, "field 'tvTreaty' and method 'onViewClicked'");
        target.tvTreaty = Utils.castView(view, R.id.tvTreaty, "field 'tvTreaty'", AppCompatTextView.class);
        view2131297202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAccountManage, "field 'tvAccountManage' and method 'onViewClicked'");
        target.tvAccountManage = Utils.castView(view, R.id.tvAccountManage, "field 'tvAccountManage'", AppCompatTextView.class);
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", AppCompatTextView.class);
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", AppCompatTextView.class);
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotifySet, "field 'tvNotifySet' and method 'onViewClicked'");
        target.tvNotifySet = Utils.castView(view, R.id.tvNotifySet, "field 'tvNotifySet'", AppCompatTextView.class);
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAboutUs, "field 'tvAboutUs' and method 'onViewClicked'");
        target.tvAboutUs = Utils.castView(view, R.id.tvAboutUs, "field 'tvAboutUs'", AppCompatTextView.class);
        view2131297033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCacheSize is only displayed, never clicked, so it is found and cast in one call and
        // gets no listener.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onViewClicked'");
        // The clear-cache row is a LinearLayout rather than a text view; the class given here must
        // match the layout's view or castView throws.
        target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUnLogin, "field 'btnUnLogin' and method 'onViewClicked'");
        target.btnUnLogin = Utils.castView(view, R.id.btnUnLogin, "field 'btnUnLogin'", AppCompatButton.class);
        view2131296337 = view;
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
        SettingActivity target = this.target;
        // A second call throws instead of doing nothing; the check reads a local copy because
        // this.target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all ten fields the constructor set on the activity, including tvCacheSize, which
        // has no listener to remove below.
        target.tvBlacklist = null;
        target.tvTreaty = null;
        target.tvAccountManage = null;
        target.tvFeedback = null;
        target.tvUserAgreement = null;
        target.tvNotifySet = null;
        target.tvAboutUs = null;
        target.tvCacheSize = null;
        target.llClearCache = null;
        target.btnUnLogin = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to the activity; the field is then nulled so this object holds no views either.
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297202.setOnClickListener(null);
        view2131297202 = null;
        view2131297034.setOnClickListener(null);
        view2131297034 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131297033.setOnClickListener(null);
        view2131297033 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
