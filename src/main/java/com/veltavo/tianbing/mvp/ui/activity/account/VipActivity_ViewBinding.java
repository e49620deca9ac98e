/*
 * Looks up the agreement checkbox under a root view and assigns it to VipActivity.mCbProtocol,
 * then clears that field when unbound.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  public VipActivity_ViewBinding(VipActivity target) {
    // With no root given, searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // Throws if the layout has no checkbox with this id, or if the view found is not a CheckBox.
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind fails because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbProtocol = null;
  }
}
