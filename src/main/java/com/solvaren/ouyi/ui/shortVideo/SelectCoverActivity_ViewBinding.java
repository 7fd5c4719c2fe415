/*
 * Wires SelectCoverActivity's views and click handlers using ButterKnife's helpers. The
 * constructor looks up each required view in the given root, assigns it to the activity's
 * package-visible fields and routes both text buttons to onViewClicked; unbind undoes this and may
 * be called only once.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.SelectCoverView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class SelectCoverActivity_ViewBinding implements Unbinder {
  private SelectCoverActivity target;

  private View mTvCancelView;

  private View mTvFinishView;

  @UiThread
  public SelectCoverActivity_ViewBinding(SelectCoverActivity target) {
    // With no root given, the activity's decor view is searched, which covers its whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCoverActivity_ViewBinding(final SelectCoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using this description of the field
    // and method in its message.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", AppCompatTextView.class);
    // Kept so unbind can detach the listener even after the activity's field is cleared.
    mTvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap can't finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFinish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.mTvFinish, "field 'mTvFinish'", AppCompatTextView.class);
    mTvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", PLVideoTextureView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectCoverView = Utils.findRequiredViewAsType(source, R.id.mSelectCoverView, "field 'mSelectCoverView'", SelectCoverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCoverActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvFinish = null;
    target.mPreview = null;
    target.mRecyclerView = null;
    target.mSelectCoverView = null;

    // Removing the listeners drops their captured reference to the activity.
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvFinishView.setOnClickListener(null);
    mTvFinishView = null;
  }
}
