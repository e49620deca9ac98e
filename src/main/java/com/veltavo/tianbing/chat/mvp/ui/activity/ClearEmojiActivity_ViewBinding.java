/*
 * Links the seven view fields of ClearEmojiActivity to the views found by id under a source view
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup requires its id to be present, and the field-name string labels the error
 * raised when it is missing.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class ClearEmojiActivity_ViewBinding implements Unbinder {
  private ClearEmojiActivity target;

  public ClearEmojiActivity_ViewBinding(ClearEmojiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClearEmojiActivity_ViewBinding(ClearEmojiActivity target, View source) {
    this.target = target;

    target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCloseTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action, "field 'mActionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'mSelectedCountTv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDeleteTv'", TextView.class);
    // Bound as a plain View, since the activity only changes its visibility.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
  }

  @Override
  public void unbind() {
    ClearEmojiActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseTv = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mRecyclerView = null;
    target.mSelectedCountTv = null;
    target.mDeleteTv = null;
    target.mBottomLayout = null;
  }
}
