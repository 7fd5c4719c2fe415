/*
 * Finds fourteen views of the publish screen and stores them in the activity's fields; seven of
 * them also get a debounced click listener that calls the activity's single onViewClicked(View).
 * The views with listeners are kept in this object's own fields too, so unbind can detach each
 * listener after the activity's fields are cleared. Binding must run after the layout is set, and
 * unbind may run only once.
 */
package com.solvaren.ouyi.ui.videoPublish.publish;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.AtEditText;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  private VideoPublishActivity target;

  /**
   * Clickable views held here only so unbind can remove their listeners, since the activity's own
   * fields are nulled first.
   */
  private View mLLWhoLookView;
  private View mPublishView;
  private View mTVAddCircleView;
  private View mSaveDraftView;
  private View mTvAddChallengeView;
  private View mTvAtFriendView;
  private View mTvWhereView;

  @UiThread
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    // Starts lookups at the decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first, then cast, so one reference serves both
    // the field and the listener.
    View view;
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.mEdtContent, "field 'mEdtContent'", AtEditText.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.mIvCover, "field 'mIvCover'", AppCompatImageView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.mTvDuration, "field 'mTvDuration'", AppCompatTextView.class);
    // The message names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.mTVAddCircle, "field 'mTVAddCircle' and method 'onViewClicked'");
    target.mTVAddCircle = Utils.castView(view, R.id.mTVAddCircle, "field 'mTVAddCircle'", AppCompatTextView.class);
    mTVAddCircleView = view;
    // Ignores further clicks, on this or any other debounced view, until the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, which must tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAddChallenge, "field 'mTvAddChallenge' and method 'onViewClicked'");
    target.mTvAddChallenge = Utils.castView(view, R.id.mTvAddChallenge, "field 'mTvAddChallenge'", AppCompatTextView.class);
    mTvAddChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAtFriend, "field 'mTvAtFriend' and method 'onViewClicked'");
    target.mTvAtFriend = Utils.castView(view, R.id.mTvAtFriend, "field 'mTvAtFriend'", AppCompatTextView.class);
    mTvAtFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWhere, "field 'mTvWhere' and method 'onViewClicked'");
    target.mTvWhere = Utils.castView(view, R.id.mTvWhere, "field 'mTvWhere'", AppCompatTextView.class);
    mTvWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox, the save-local row and the who-look label are bound without listeners.
    target.mCBSaveLocal = Utils.findRequiredViewAsType(source, R.id.mCBSaveLocal, "field 'mCBSaveLocal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mLLWhoLook, "field 'mLLWhoLook' and method 'onViewClicked'");
    target.mLLWhoLook = Utils.castView(view, R.id.mLLWhoLook, "field 'mLLWhoLook'", LinearLayout.class);
    mLLWhoLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLSaveLocal = Utils.findRequiredViewAsType(source, R.id.mLLSaveLocal, "field 'mLLSaveLocal'", LinearLayout.class);
    target.mTvWhoLook = Utils.findRequiredViewAsType(source, R.id.mTvWhoLook, "field 'mTvWhoLook'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mPublish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.mPublish, "field 'mPublish'", FrameLayout.class);
    mPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSaveDraft, "field 'mSaveDraft' and method 'onViewClicked'");
    target.mSaveDraft = Utils.castView(view, R.id.mSaveDraft, "field 'mSaveDraft'", FrameLayout.class);
    mSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The surface view is bound as a field only; nothing here sets a renderer.
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", GLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before anything is touched.
    this.target = null;

    // Every bound view field is nulled so the activity holds no views after unbind.
    target.mEdtContent = null;
    target.mIvCover = null;
    target.mTvDuration = null;
    target.mTVAddCircle = null;
    target.mTvAddChallenge = null;
    target.mTvAtFriend = null;
    target.mTvWhere = null;
    target.mCBSaveLocal = null;
    target.mLLWhoLook = null;
    target.mLLSaveLocal = null;
    target.mTvWhoLook = null;
    target.mPublish = null;
    target.mSaveDraft = null;
    target.mGLSurfaceView = null;

    // Each listener is detached so the held view stops calling into the activity, then the
    // reference is dropped.
    mLLWhoLookView.setOnClickListener(null);
    mLLWhoLookView = null;
    mPublishView.setOnClickListener(null);
    mPublishView = null;
    mTVAddCircleView.setOnClickListener(null);
    mTVAddCircleView = null;
    mSaveDraftView.setOnClickListener(null);
    mSaveDraftView = null;
    mTvAddChallengeView.setOnClickListener(null);
    mTvAddChallengeView = null;
    mTvAtFriendView.setOnClickListener(null);
    mTvAtFriendView = null;
    mTvWhereView.setOnClickListener(null);
    mTvWhereView = null;
  }
}
