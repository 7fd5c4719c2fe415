/*
 * Connects SearchActivity's views to its fields by id and routes clicks on the back, search and
 * clear-history views to onViewClicked. Each of those three views is kept in a field here so that
 * unbind can remove its listener, while the other four views are only assigned. unbind clears the
 * activity's fields and the listeners once. A second unbind throws.
 */
package com.solvaren.ouyi.ui.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View mIvBackView;
  private View mTvSearchView;
  private View mTvClearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageView.class);
    mIvBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept in this
    // class.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSearch, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.mTvSearch, "field 'mTvSearch'", AppCompatTextView.class);
    mTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvClearHistory, "field 'mTvClearHistory' and method 'onViewClicked'");
    target.mTvClearHistory = Utils.castView(view, R.id.mTvClearHistory, "field 'mTvClearHistory'", AppCompatTextView.class);
    mTvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.rvChallenge = Utils.findRequiredViewAsType(source, R.id.rvChallenge, "field 'rvChallenge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which is what makes a repeated unbind detectable.
    this.target = null;

    target.mIvBack = null;
    target.edtContent = null;
    target.mTvSearch = null;
    target.rvHot = null;
    target.mTvClearHistory = null;
    target.rvHistory = null;
    target.rvChallenge = null;

    // Removing the listeners cuts the views' hold on the anonymous listeners, which each refer to
    // the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
    mTvClearHistoryView.setOnClickListener(null);
    mTvClearHistoryView = null;
  }
}
