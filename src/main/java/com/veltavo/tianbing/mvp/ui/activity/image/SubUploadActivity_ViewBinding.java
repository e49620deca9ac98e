/*
 * Butter Knife binding for SubUploadActivity. The constructor looks up the left button and the
 * recycler view, failing if either is missing, and routes left-button clicks to onLeftEvent.
 * unbind clears the fields and the listener.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class SubUploadActivity_ViewBinding implements Unbinder {
  private SubUploadActivity target;

  private View view2131297038;

  public SubUploadActivity_ViewBinding(SubUploadActivity target) {
    // With only the activity given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SubUploadActivity_ViewBinding(final SubUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onLeftEvent'");
    target.mLeftBtn = view;
    // The button is kept in view2131297038 so that unbind can detach its click listener.
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftEvent();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubUploadActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBtn = null;
    target.mRecyclerView = null;

    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
