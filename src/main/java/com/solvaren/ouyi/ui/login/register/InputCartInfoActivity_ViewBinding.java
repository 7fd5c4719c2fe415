/*
 * Connects InputCartInfoActivity to its layout. The constructor looks up six views by id in the
 * source view, casts each into the matching activity field, and attaches a click listener that
 * forwards to onViewClicked. It keeps its own reference to each view so that unbind can detach the
 * listeners after the activity's fields are cleared. unbind can run only once, and a second call
 * throws.
 */
package com.solvaren.ouyi.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class InputCartInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a repeated unbind is detected.
   */
  private InputCartInfoActivity target;

  /**
   * These are kept separately from the activity's fields because unbind nulls those fields before
   * it removes the listeners.
   */
  private View mIvBackView;
  private View tvSkipView;
  private View mTvCarBrandView;
  private View mTvCarClassView;
  private View mTvCarTypeView;
  private View mBtnConfirmView;

  @UiThread
  public InputCartInfoActivity_ViewBinding(InputCartInfoActivity target) {
    // Uses the activity window's decor view as the root to search, so all six ids must exist in
    // the layout that was set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCartInfoActivity_ViewBinding(final InputCartInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails, and its message uses this description string
    // to name the field and the method.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before assigning it, and the description
    // string goes into the error if it is not.
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per tap. That
    // prevents, for example, two picker requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", AppCompatTextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCarBrand, "field 'mTvCarBrand' and method 'onViewClicked'");
    target.mTvCarBrand = Utils.castView(view, R.id.mTvCarBrand, "field 'mTvCarBrand'", AppCompatTextView.class);
    mTvCarBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCarClass, "field 'mTvCarClass' and method 'onViewClicked'");
    target.mTvCarClass = Utils.castView(view, R.id.mTvCarClass, "field 'mTvCarClass'", AppCompatTextView.class);
    mTvCarClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCarType, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.mTvCarType, "field 'mTvCarType'", AppCompatTextView.class);
    mTvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnConfirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.mBtnConfirm, "field 'mBtnConfirm'", AppCompatButton.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCartInfoActivity target = this.target;
    // A second unbind fails loudly here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tvSkip = null;
    target.mTvCarBrand = null;
    target.mTvCarClass = null;
    target.mTvCarType = null;
    target.mBtnConfirm = null;

    // Removing each listener before dropping the view reference means the views no longer hold
    // listeners that point back to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    mTvCarBrandView.setOnClickListener(null);
    mTvCarBrandView = null;
    mTvCarClassView.setOnClickListener(null);
    mTvCarClassView = null;
    mTvCarTypeView.setOnClickListener(null);
    mTvCarTypeView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
