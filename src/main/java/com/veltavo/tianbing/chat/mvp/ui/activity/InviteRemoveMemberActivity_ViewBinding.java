/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the other searches any root it is given. Each
 * id is looked up with findRequiredViewAsType, which fails when the view is missing or has another
 * type, and the description string names the field in that error. unbind nulls every field it set
 * and drops the target, so a second call throws.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

public class InviteRemoveMemberActivity_ViewBinding implements Unbinder {
  private InviteRemoveMemberActivity target;

  public InviteRemoveMemberActivity_ViewBinding(InviteRemoveMemberActivity target) {
    // Searching the decor view only finds the views once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteRemoveMemberActivity_ViewBinding(InviteRemoveMemberActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelBtn'", TextView.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinishBtn'", TextView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexableLayout'", IndexableLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    // retryView is declared as a plain View, so it is looked up without a type check.
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_recycler_view, "field 'mSelectedRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.create_group_search, "field 'mSearchEt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRemoveMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at once instead of running
    // again.
    this.target = null;

    target.mRootView = null;
    target.mCancelBtn = null;
    target.mFinishBtn = null;
    target.mIndexableLayout = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
    target.mSelectedRv = null;
    target.mSearchEt = null;
    target.title = null;
  }
}
