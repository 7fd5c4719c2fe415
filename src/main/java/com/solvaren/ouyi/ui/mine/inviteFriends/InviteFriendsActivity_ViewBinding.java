/*
 * Links InviteFriendsActivity's three layout fields to their views, sends their clicks to its
 * onViewClicked, and undoes all of this in unbind. Each view is found by id in the source view,
 * cast to LinearLayout and stored on the target. A copy is also kept here so unbind can remove its
 * listener.
 */
package com.solvaren.ouyi.ui.mine.inviteFriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View llContactView;
  private View llQQView;
  private View llWeChatView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // With no source given, lookups run against the activity window's decor view, so binding must
    // happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws for a missing id, and this string names the field and method in that
    // error. The same steps repeat for llQQ and llWeChat.
    view = Utils.findRequiredView(source, R.id.llContact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.llContact, "field 'llContact'", LinearLayout.class);
    llContactView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQ, "field 'llQQ' and method 'onViewClicked'");
    target.llQQ = Utils.castView(view, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    llQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onViewClicked'");
    target.llWeChat = Utils.castView(view, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
    llWeChatView = view;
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
    InviteFriendsActivity target = this.target;
    // A second unbind throws because the first clears target. The activity's fields and the
    // listeners are then nulled so the views no longer refer to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContact = null;
    target.llQQ = null;
    target.llWeChat = null;

    llContactView.setOnClickListener(null);
    llContactView = null;
    llQQView.setOnClickListener(null);
    llQQView = null;
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
  }
}
