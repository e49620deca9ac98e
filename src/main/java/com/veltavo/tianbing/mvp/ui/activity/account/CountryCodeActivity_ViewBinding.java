/*
 * Binds the IndexableLayout with id recycler_view into CountryCodeActivity.mIndexableLayout and
 * clears it again in unbind. The one-argument constructor searches the window's decor view.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not an IndexableLayout, so a layout mismatch
    // fails at bind time.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind throws because target is cleared after the first; clearing it also drops
    // this binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
  }
}
