/*
 * Wires SearchResultActivity's views and clicks. The constructor finds each required view id under
 * a source view, stores it in the matching activity field, and routes taps on the back icon and
 * the search text to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * two click listeners, and it can succeed only once.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View mIvBackView;
  private View mTvSearchView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageView.class);
    // Kept only so that unbind can detach this listener later.
    mIvBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on back or search acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSearch, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.mTvSearch, "field 'mTvSearch'", AppCompatTextView.class);
    mTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.edtContent = null;
    target.mTvSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops later taps from calling into the activity after unbinding.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
  }
}
