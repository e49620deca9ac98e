/*
 * Connects ChooseGroupChatFragment's six view fields to the views of its inflated layout, and
 * nulls them again on unbind.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

public class ChooseGroupChatFragment_ViewBinding implements Unbinder {
  private ChooseGroupChatFragment target;

  /**
   * Each lookup carries the field's description for its error, so a layout missing any of these
   * ids fails here, naming the field, instead of leaving a null for later code.
   */
  public ChooseGroupChatFragment_ViewBinding(ChooseGroupChatFragment target, View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mCreateGroup = Utils.findRequiredView(source, R.id.create_group_layout, "field 'mCreateGroup'");
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChooseGroupChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.mCreateGroup = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
  }
}
