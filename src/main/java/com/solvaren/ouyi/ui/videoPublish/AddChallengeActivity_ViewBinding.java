/*
 * Finds the activity's search box, "no challenge" text and list by id and assigns them to its
 * fields. Clicks on the text are routed to `onViewClicked` through a debouncing listener. The
 * clicked view is also kept in its own field, so `unbind` can still detach that listener after the
 * activity's fields have been cleared.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class AddChallengeActivity_ViewBinding implements Unbinder {
  private AddChallengeActivity target;

  private View tvNoChallengeView;

  @UiThread
  public AddChallengeActivity_ViewBinding(AddChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChallengeActivity_ViewBinding(final AddChallengeActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    View view;
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tvNoChallenge, "field 'tvNoChallenge' and method 'onViewClicked'");
    target.tvNoChallenge = Utils.castView(view, R.id.tvNoChallenge, "field 'tvNoChallenge'", AppCompatTextView.class);
    tvNoChallengeView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled, so `finish` is not reached twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChallengeActivity target = this.target;
    // Calling `unbind` a second time throws, since `target` was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoChallenge = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    tvNoChallengeView.setOnClickListener(null);
    tvNoChallengeView = null;
  }
}
