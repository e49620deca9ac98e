/*
 * Connects a CreateGroupActivity to the views in its layout and later releases them. The
 * constructor finds each required view by resource id under the source view, casts it to the
 * field's type and stores it on the activity. Unbind nulls the same twelve fields and drops the
 * activity reference, so it can run only once after binding.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelBtn'", TextView.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinishBtn'", TextView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'mAvatarView'", SimpleDraweeView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.group_name_et, "field 'mNameEt'", EditText.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    // retryView stays a plain View, so no type is checked for it.
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_recycler_view, "field 'mSelectedRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.create_group_search, "field 'mSearchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.mRootView = null;
    target.mCancelBtn = null;
    target.mFinishBtn = null;
    target.mIndexableLayout = null;
    target.mAvatarView = null;
    target.mNameEt = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
    target.mSelectedRv = null;
    target.mSearchEt = null;
  }
}
