/*
 * Connects CropVideoThumbCoverFragment's annotated fields and click handlers to views found by id
 * in a source view, and later clears them. The constructor assigns every field and attaches
 * debouncing click listeners to complete_iv and back_tv, keeping those two views so unbind can
 * detach the listeners. unbind nulls every field and may run only once.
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
import com.veltavo.tianbing.widget.SimpleVideoView;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;

public class CropVideoThumbCoverFragment_ViewBinding implements Unbinder {
  private CropVideoThumbCoverFragment target;

  private View completeIvView;
  private View backTvView;

  /**
   * Each lookup throws if the id is absent from source or, for typed lookups, if the view has
   * another class; the description string names the field in that error.
   */
  public CropVideoThumbCoverFragment_ViewBinding(final CropVideoThumbCoverFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    // Found once and used both as mCompleteIv and as the click source, so field and listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.complete_iv, "field 'mCompleteIv' and method 'onCompleteEvent'");
    target.mCompleteIv = Utils.castView(view, R.id.complete_iv, "field 'mCompleteIv'", ImageView.class);
    completeIvView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the next main-thread
    // frame, so a double tap calls onCompleteEvent once.
    completeIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteEvent();
      }
    });
    target.mToolCl = Utils.findRequiredView(source, R.id.tool_cl, "field 'mToolCl'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOptionIv = Utils.findRequiredView(source, R.id.option_iv, "field 'mOptionIv'");
    target.mBackIv = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
    // mBackTv is typed as plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onBackEvent'");
    target.mBackTv = view;
    backTvView = view;
    backTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackEvent();
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SimpleVideoView.class);
    target.mRectView = Utils.findRequiredView(source, R.id.rect_view, "field 'mRectView'");
    target.mRectTopView = Utils.findRequiredView(source, R.id.rect_top, "field 'mRectTopView'");
    target.mRectBottomView = Utils.findRequiredView(source, R.id.rect_bottom, "field 'mRectBottomView'");
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckView.class);
    target.videoThumbList = Utils.findRequiredViewAsType(source, R.id.video_thumb_list, "field 'videoThumbList'", RecyclerView.class);
    target.bottomCl = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottomCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CropVideoThumbCoverFragment target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteTv = null;
    target.mCompleteIv = null;
    target.mToolCl = null;
    target.mTitleTv = null;
    target.mOptionIv = null;
    target.mBackIv = null;
    target.mBackTv = null;
    target.videoView = null;
    target.mRectView = null;
    target.mRectTopView = null;
    target.mRectBottomView = null;
    target.checkView = null;
    target.videoThumbList = null;
    target.bottomCl = null;

    // Listeners are removed so the detached views no longer point back to the fragment through
    // their click callbacks.
    completeIvView.setOnClickListener(null);
    completeIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
