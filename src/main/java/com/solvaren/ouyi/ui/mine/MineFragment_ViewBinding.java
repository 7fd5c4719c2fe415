/*
 * Binds MineFragment's view fields to views found by id in a given view tree, and sends clicks on
 * eight of those views to the fragment's single onViewClicked method. The constructor does every
 * lookup at once and throws as soon as a required id is missing or a view has the wrong class. The
 * eight clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners later. After construction, unbind may run once: it nulls every bound fragment field,
 * clears the listeners and drops the fragment reference, and a second call throws.
 */
package com.solvaren.ouyi.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only from construction until unbind; a null target is how unbind tells that
 * the bindings were already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can remove that
   * listener even after the matching fragment field has been set to null.
   */
  private View ivSettingClickView;

  private View ivShareClickView;

  private View tvInviteClickView;

  private View tvLikeNumClickView;

  private View tvFollowMeClickView;

  private View tvOrderClickView;

  private View tvCircleClickView;

  private View tvMessageClickView;

  /**
   * Runs on the main thread. Each Utils.findRequired... call throws if the id is absent from
   * source or the view is not of the given class, and the quoted text names the field in that
   * error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable id, because the plain View is needed twice: once for the typed
    // cast and once for setting the listener.
    View view;
    target.clShareBg = Utils.findRequiredViewAsType(source, R.id.clShareBg, "field 'clShareBg'", ConstraintLayout.class);
    target.ivShareHeaderView = Utils.findRequiredViewAsType(source, R.id.ivShareHeaderView, "field 'ivShareHeaderView'", CircleImageView.class);
    target.tvShareOuYiID = Utils.findRequiredViewAsType(source, R.id.tvShareOuYiID, "field 'tvShareOuYiID'", TextView.class);
    target.tvShareNickName = Utils.findRequiredViewAsType(source, R.id.tvShareNickName, "field 'tvShareNickName'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    // For clickable views, lookup and cast are separate steps: findRequiredView returns a plain
    // View, then castView checks it against ImageView and throws with the field name on a
    // mismatch.
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread re-enables it, so
    // a quick double tap calls onViewClicked once; the clicked view is passed through so the
    // fragment can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tvInvite, "field 'tvInvite'", AppCompatTextView.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    // tvLikeNum is both a displayed field and a click source, so it takes the two-step path and
    // gets a stored click view.
    view = Utils.findRequiredView(source, R.id.tvLikeNum, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tvLikeNum, "field 'tvLikeNum'", AppCompatTextView.class);
    tvLikeNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", AppCompatTextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", AppCompatTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", AppCompatTextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvFollowMe, "field 'tvFollowMe' and method 'onViewClicked'");
    target.tvFollowMe = Utils.castView(view, R.id.tvFollowMe, "field 'tvFollowMe'", AppCompatTextView.class);
    tvFollowMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", AppCompatTextView.class);
    tvOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCircle, "field 'tvCircle' and method 'onViewClicked'");
    target.tvCircle = Utils.castView(view, R.id.tvCircle, "field 'tvCircle'", AppCompatTextView.class);
    tvCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMsgNum is only bound, with no listener; taps in that area reach onViewClicked only through
    // tvMessage.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", AppCompatTextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.mRbVideo, "field 'mRbVideo'", RadioButton.class);
    target.mRbLike = Utils.findRequiredViewAsType(source, R.id.mRbLike, "field 'mRbLike'", RadioButton.class);
    target.mRbData = Utils.findRequiredViewAsType(source, R.id.mRbData, "field 'mRbData'", RadioButton.class);
    target.mRGData = Utils.findRequiredViewAsType(source, R.id.mRGData, "field 'mRGData'", RadioGroup.class);
    // The layout must declare this id as a NoScrollViewPager, otherwise the lookup throws when the
    // binding is built.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  /**
   * The target is copied to a local and the field is nulled before any clearing, so a repeated
   * call finds null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the fragment reads as null, so fragment code that runs
    // after unbind must not touch these views.
    target.clShareBg = null;
    target.ivShareHeaderView = null;
    target.tvShareOuYiID = null;
    target.tvShareNickName = null;
    target.mRootView = null;
    target.ivSetting = null;
    target.ivShare = null;
    target.rlTop = null;
    target.ivHeader = null;
    target.tvInvite = null;
    target.llOperate = null;
    target.tvLikeNum = null;
    target.tvName = null;
    target.tvMember = null;
    target.llName = null;
    target.tvID = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvCity = null;
    target.tvFollowMe = null;
    target.tvOrder = null;
    target.tvCircle = null;
    target.tvMsgNum = null;
    target.tvMessage = null;
    target.mRbVideo = null;
    target.mRbLike = null;
    target.mRbData = null;
    target.mRGData = null;
    target.mViewPager = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the fragment; the stored views are then dropped too.
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    tvLikeNumClickView.setOnClickListener(null);
    tvLikeNumClickView = null;
    tvFollowMeClickView.setOnClickListener(null);
    tvFollowMeClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    tvCircleClickView.setOnClickListener(null);
    tvCircleClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
  }
}
