/*
 * Binds the switch and the GL preview view of a NotifySetActivity to its fields and clears them on
 * unbind. No listeners are attached here, so unbind only nulls the two fields, and a second call
 * throws.
 */
package com.solvaren.ouyi.ui.setting;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class NotifySetActivity_ViewBinding implements Unbinder {
  private NotifySetActivity target;

  @UiThread
  public NotifySetActivity_ViewBinding(NotifySetActivity target) {
    // Searches the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySetActivity_ViewBinding(NotifySetActivity target, View source) {
    this.target = target;

    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", SwitchCompat.class);
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.mPreviewView, "field 'mPreviewView'", GLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any repeated unbind fails at the check above.
    this.target = null;

    target.mSwitch = null;
    target.mPreviewView = null;
  }
}
