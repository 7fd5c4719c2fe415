/*
 * Binds MoodFragment's view fields from its inflated layout and wires the two header buttons to
 * onViewClicked. The constructor looks up each required view; unbind later clears those fields and
 * the click listeners. The clickable views are kept in fields of their own so unbind can detach
 * their listeners.
 */
package com.solvaren.ouyi.ui.mood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoodFragment_ViewBinding implements Unbinder {
  private MoodFragment target;

  private View tvMyMoodView;

  private View ivPublishView;

  @UiThread
  public MoodFragment_ViewBinding(final MoodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without these
    // views fails at bind time.
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.tvMyMood, "field 'tvMyMood' and method 'onViewClicked'");
    target.tvMyMood = Utils.castView(view, R.id.tvMyMood, "field 'tvMyMood'", AppCompatTextView.class);
    tvMyMoodView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from opening
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.ivPublish, "field 'ivPublish'", AppCompatImageView.class);
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodFragment target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tvMyMood = null;
    target.ivPublish = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous classes.
    tvMyMoodView.setOnClickListener(null);
    tvMyMoodView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
