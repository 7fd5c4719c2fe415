/*
 * Connects SelectMusicActivity's annotated fields and its click handler to views found by id. The
 * three clickable text views route their clicks to onViewClicked. The search box, tab layout and
 * pager are looked up and cast to their field types. The click views are also kept here so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.solvaren.ouyi.ui.main.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  private View tvUploadView;
  private View tvStartVideoView;
  private View tvCancelView;

  @UiThread
  public SelectMusicActivity_ViewBinding(SelectMusicActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMusicActivity_ViewBinding(final SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", AppCompatTextView.class);
    tvUploadView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartVideo, "field 'tvStartVideo' and method 'onViewClicked'");
    target.tvStartVideo = Utils.castView(view, R.id.tvStartVideo, "field 'tvStartVideo'", AppCompatTextView.class);
    tvStartVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    // tvCancel has no field on the activity, so only its listener is bound. The view is still kept
    // so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    SelectMusicActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpload = null;
    target.tvStartVideo = null;
    target.edtSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners drops their references to the activity. The stored views are then
    // cleared.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvStartVideoView.setOnClickListener(null);
    tvStartVideoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
