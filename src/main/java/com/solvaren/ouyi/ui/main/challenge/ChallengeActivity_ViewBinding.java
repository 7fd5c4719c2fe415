/*
 * Connects ChallengeActivity's RecyclerView and join button to the views under a root view and
 * routes join clicks through a debouncing listener to onViewClicked. On unbind it clears those
 * fields and the listener.
 */
package com.solvaren.ouyi.ui.main.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ChallengeActivity_ViewBinding implements Unbinder {
  private ChallengeActivity target;

  private View tvJoinView;

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeActivity_ViewBinding(final ChallengeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the view is missing or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", AppCompatTextView.class);
    // Kept so that unbind can detach the click listener.
    tvJoinView = view;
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
    ChallengeActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvJoin = null;

    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
