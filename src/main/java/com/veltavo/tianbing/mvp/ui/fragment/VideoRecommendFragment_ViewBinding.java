/*
 * Looks up the views of the video recommend screen in an inflated layout, assigns them to fields
 * of a VideoRecommendFragment and routes taps on six of them to its onViewClicked method. The
 * constructor does all lookups and listener setup in one pass; unbind later reverses both. For
 * each clickable view the plain View is also kept in a field here, so unbind can detach its
 * listener after the fragment's own fields are cleared. unbind must be called at most once per
 * instance.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment and the clickable views between construction and unbind; one instance serves
 * one inflated view tree.
 */
public class VideoRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which makes it the marker for
   * whether unbind has already run.
   */
  private VideoRecommendFragment target;

  /**
   * Kept so unbind can remove the click listener even though the fragment's own mImgAvatar field
   * has already been nulled.
   */
  private View avatarView;

  private View userNameView;

  private View userFansFocusView;

  private View videoPosterView;

  private View replayView;

  private View backView;

  /**
   * Every lookup uses the required variants, so a missing id, or a view of the wrong class, throws
   * while binding instead of leaving a null field behind for later code.
   */
  public VideoRecommendFragment_ViewBinding(final VideoRecommendFragment target, View source) {
    this.target = target;

    target.mVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mVideoTitleTv'", TextView.class);
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_cl, "field 'toolLayout'", ConstraintLayout.class);
    View view;
    // Looked up as a plain View first and cast separately, because the same object is needed both
    // as the typed field and as the untyped view that gets the listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onViewClicked'");
    target.mImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    avatarView = view;
    // The debouncing listener drops further taps that arrive before the first one is handled, so a
    // quick double tap calls onViewClicked once; the passed view lets the fragment branch on its
    // id.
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
    target.mActionFocusTv = Utils.findRequiredViewAsType(source, R.id.action_focus_tv, "field 'mActionFocusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_poster_iv, "field 'mVideoPosterIv' and method 'onViewClicked'");
    target.mVideoPosterIv = Utils.castView(view, R.id.video_poster_iv, "field 'mVideoPosterIv'", SimpleDraweeView.class);
    videoPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'mVideoTimeTv'", TextView.class);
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
    // This view has a click handler but no fragment field, so this binding's backView is its only
    // reference.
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
   * Calling it a second time hits the null check and throws IllegalStateException instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    VideoRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails, another unbind call is still
    // rejected.
    this.target = null;

    target.mVideoTitleTv = null;
    target.toolLayout = null;
    target.mImgAvatar = null;
    target.mVipIv = null;
    target.mUserNameTv = null;
    target.mUserFansFocusTv = null;
    target.mActionFocusTv = null;
    target.mVideoPosterIv = null;
    target.mVideoTimeTv = null;
    target.mReplayIv = null;
    target.mRecyclerView = null;
    target.mSuggestedTv = null;

    // The six stored views cannot be null here, because the required lookups in the constructor
    // would have thrown first.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userFansFocusView.setOnClickListener(null);
    userFansFocusView = null;
    videoPosterView.setOnClickListener(null);
    videoPosterView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
