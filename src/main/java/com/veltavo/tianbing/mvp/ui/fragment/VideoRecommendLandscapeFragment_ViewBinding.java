/*
 * Looks up the landscape recommend screen's views, assigns them to the fields of a
 * VideoRecommendLandscapeFragment and sends taps on five of them to its onViewClicked. Each
 * clickable view is also kept here so unbind can remove its listener after the fragment's fields
 * are nulled. The layout has no poster or tool layout, so those ids are never looked up. unbind
 * may run only once per instance.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoRecommendLandscapeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is what rejects a second unbind.
   */
  private VideoRecommendLandscapeFragment target;

  private View avatarView;

  private View userNameView;

  private View userFansFocusView;

  private View replayView;

  private View backView;

  /**
   * Uses required lookups only, so a layout lacking any of these ids, or holding a view of another
   * class under one, throws here at bind time.
   */
  public VideoRecommendLandscapeFragment_ViewBinding(final VideoRecommendLandscapeFragment target,
      View source) {
    this.target = target;

    target.mVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mVideoTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onViewClicked'");
    target.mImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    avatarView = view;
    // The debouncing wrapper lets only the first of several fast taps reach onViewClicked, which
    // matters here because most handlers start an activity and finish the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'mVipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv' and method 'onViewClicked'");
    target.mUserNameTv = Utils.castView(view, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fans_focus_tv, "field 'mUserFansFocusTv' and method 'onViewClicked'");
    target.mUserFansFocusTv = Utils.castView(view, R.id.user_fans_focus_tv, "field 'mUserFansFocusTv'", TextView.class);
    userFansFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The follow button gets no listener here; the fragment sets its own click handling in
    // initData.
    target.mActionFocusTv = Utils.findRequiredViewAsType(source, R.id.action_focus_tv, "field 'mActionFocusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replay_iv, "field 'mReplayIv' and method 'onViewClicked'");
    target.mReplayIv = Utils.castView(view, R.id.replay_iv, "field 'mReplayIv'", ImageView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSuggestedTv = Utils.findRequiredViewAsType(source, R.id.suggested_tv, "field 'mSuggestedTv'", TextView.class);
    // Bound only for its click handler, since the fragment declares no field for the back button.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target first and throws IllegalStateException if that was already done, then clears
   * the nine fields and detaches the five listeners.
   */
  @Override
  public void unbind() {
    VideoRecommendLandscapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTitleTv = null;
    target.mImgAvatar = null;
    target.mVipIv = null;
    target.mUserNameTv = null;
    target.mUserFansFocusTv = null;
    target.mActionFocusTv = null;
    target.mReplayIv = null;
    target.mRecyclerView = null;
    target.mSuggestedTv = null;

    // All five views were set by the constructor's required lookups, so these calls have a
    // non-null receiver.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userFansFocusView.setOnClickListener(null);
    userFansFocusView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
