/*
 * Looks up twelve views of a ForwardActivity by resource id, assigns them to the activity's
 * fields, and clears every field again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Every lookup is required,
 * so a missing id or a widget of the wrong type throws during construction instead of leaving a
 * field null.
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

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Because this searches the decor view, the activity's content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardActivity_ViewBinding(ForwardActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelBtn'", TextView.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinishBtn'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    // retryView is looked up without a type check, so any View with the action_button id is
    // accepted.
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_recycler_view, "field 'mSelectedRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.create_group_search, "field 'mSearchEt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mCancelBtn = null;
    target.mFinishBtn = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;
    target.mSelectedRv = null;
    target.mRecyclerView = null;
    target.mSearchEt = null;
    target.title = null;
    target.tvDesc = null;
  }
}
