/*
 * Connects SwipeMenuActivity's five view fields to views in a layout by id, and clears them again.
 * The constructor looks up each view; findRequired calls throw if a view is missing or has the
 * wrong type, naming the field. unbind sets every field to null and may run only once.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

public class SwipeMenuActivity_ViewBinding implements Unbinder {
  private SwipeMenuActivity target;

  public SwipeMenuActivity_ViewBinding(SwipeMenuActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SwipeMenuActivity_ViewBinding(SwipeMenuActivity target, View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mIndexableLayout'", IndexableLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SwipeMenuActivity target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
  }
}
