/*
 * Connects ChooseSingleChatFragment's five view fields to its inflated layout and nulls them on
 * unbind; unlike the group screen, there is no create-group view.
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

public class ChooseSingleChatFragment_ViewBinding implements Unbinder {
  private ChooseSingleChatFragment target;

  /**
   * Each required lookup names its field in the error, so a layout missing one of these ids fails
   * at once instead of leaving a null.
   */
  public ChooseSingleChatFragment_ViewBinding(ChooseSingleChatFragment target, View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mIndexableLayout'", IndexableLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // The stored target is nulled before the fields are cleared, so a repeated unbind finds null
    // and throws.
    ChooseSingleChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
  }
}
