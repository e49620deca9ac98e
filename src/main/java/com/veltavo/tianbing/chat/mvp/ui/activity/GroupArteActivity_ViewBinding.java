/*
 * Binds GroupArteActivity's cancel, title, finish and list views by id from a root view,
 * defaulting to the window's decor view, and nulls them on unbind. Each lookup throws if the id is
 * missing or the view has a different type.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class GroupArteActivity_ViewBinding implements Unbinder {
  private GroupArteActivity target;

  public GroupArteActivity_ViewBinding(GroupArteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupArteActivity_ViewBinding(GroupArteActivity target, View source) {
    this.target = target;

    target.mCancelView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelView'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinishTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupArteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above instead of repeating the
    // clearing.
    this.target = null;

    target.mCancelView = null;
    target.mTitleTv = null;
    target.mFinishTv = null;
    target.mRecyclerView = null;
  }
}
