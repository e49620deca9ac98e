/*
 * Looks up the fragment's container FrameLayout by id under the given root view and stores it on
 * the fragment; unbind clears that field and this binding's own fragment reference.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class UserPageChildTabFragment_ViewBinding implements Unbinder {
  private UserPageChildTabFragment target;

  public UserPageChildTabFragment_ViewBinding(UserPageChildTabFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserPageChildTabFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
