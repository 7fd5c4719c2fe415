/*
 * Connects the views in InputUserInfoActivity's layout to the activity's fields, sends clicks on
 * eight of them to its onViewClicked, and undoes all of it in unbind. The constructor finds each
 * view under a root view and casts it to the field's type before storing it on the target. For
 * each clickable view it also keeps the raw View in a private field and attaches a debouncing
 * listener. unbind may run only once, after the constructor: it clears the target's fields, then
 * detaches every listener through the kept View references.
 */
package com.solvaren.ouyi.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InputUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null value is how a second unbind
   * call is detected.
   */
  private InputUserInfoActivity target;

  /**
   * Raw references to the clickable views, held so unbind can still remove their listeners after
   * the target's fields are nulled; mEdtUserName has no listener, so it has no such field.
   */
  private View mIvBackView;

  private View mIvHeaderView;

  private View mTvSexView;

  private View mTvHeightView;

  private View mTvCalendarTypeView;

  private View mTvBirthdayView;

  private View mTvAreaView;

  private View mBtnNextView;

  @UiThread
  public InputUserInfoActivity_ViewBinding(InputUserInfoActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's view
    // hierarchy; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputUserInfoActivity_ViewBinding(final InputUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; all eight views share that handler, which has to branch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvHeader, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.mIvHeader, "field 'mIvHeader'", CircleImageView.class);
    mIvHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One lookup-and-cast call is enough here because the username field gets no click handler.
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.mEdtUserName, "field 'mEdtUserName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.mTvSex, "field 'mTvSex'", AppCompatTextView.class);
    mTvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvHeight, "field 'mTvHeight' and method 'onViewClicked'");
    target.mTvHeight = Utils.castView(view, R.id.mTvHeight, "field 'mTvHeight'", AppCompatTextView.class);
    mTvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCalendarType, "field 'mTvCalendarType' and method 'onViewClicked'");
    target.mTvCalendarType = Utils.castView(view, R.id.mTvCalendarType, "field 'mTvCalendarType'", AppCompatTextView.class);
    mTvCalendarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.mTvBirthday, "field 'mTvBirthday'", AppCompatTextView.class);
    mTvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvArea, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.mTvArea, "field 'mTvArea'", AppCompatTextView.class);
    mTvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.mBtnNext, "field 'mBtnNext'", AppCompatButton.class);
    mBtnNextView = view;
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
    InputUserInfoActivity target = this.target;
    // A second call throws here rather than failing later on the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any repeated call.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mIvBack = null;
    target.mIvHeader = null;
    target.mEdtUserName = null;
    target.mTvSex = null;
    target.mTvHeight = null;
    target.mTvCalendarType = null;
    target.mTvBirthday = null;
    target.mTvArea = null;
    target.mBtnNext = null;

    // Listeners are removed through the kept View references because the target's fields were
    // nulled just above; this also drops each anonymous listener's reference to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mIvHeaderView.setOnClickListener(null);
    mIvHeaderView = null;
    mTvSexView.setOnClickListener(null);
    mTvSexView = null;
    mTvHeightView.setOnClickListener(null);
    mTvHeightView = null;
    mTvCalendarTypeView.setOnClickListener(null);
    mTvCalendarTypeView = null;
    mTvBirthdayView.setOnClickListener(null);
    mTvBirthdayView = null;
    mTvAreaView.setOnClickListener(null);
    mTvAreaView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
