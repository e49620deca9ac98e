/*
 * Binds LongScreenShotFragment's annotated view fields and click handlers to views found in an
 * inflated layout, and undoes all of it in unbind. The constructor looks up each id in the source
 * view, casts where a type is declared, and wires the complete icon and back label to
 * onCompleteEvent and onBackEvent. unbind can run only once: it clears the target first, then
 * nulls every field, then detaches both listeners.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.ZoomRecyclerView;

public class LongScreenShotFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LongScreenShotFragment target;

  /**
   * Kept only so unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View completeIvView;

  private View backTvView;

  public LongScreenShotFragment_ViewBinding(final LongScreenShotFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing, naming the field in the message, so a layout
    // without any of these views fails at bind time rather than later.
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    View view;
    // One view backs both a field and a click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.complete_iv, "field 'mCompleteIv' and method 'onCompleteEvent'");
    target.mCompleteIv = Utils.castView(view, R.id.complete_iv, "field 'mCompleteIv'", ImageView.class);
    completeIvView = view;
    // The debouncing listener drops a repeat click made before the first one has been handled, so
    // a quick double tap does not save the cover twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteEvent();
      }
    });
    target.mToolCl = Utils.findRequiredView(source, R.id.tool_cl, "field 'mToolCl'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOptionIv = Utils.findRequiredView(source, R.id.option_iv, "field 'mOptionIv'");
    target.mBackIv = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onBackEvent'");
    target.mBackTv = view;
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackEvent();
      }
    });
    target.mZoomRv = Utils.findRequiredViewAsType(source, R.id.zoom_rv, "field 'mZoomRv'", ZoomRecyclerView.class);
    target.mRectView = Utils.findRequiredView(source, R.id.rect_view, "field 'mRectView'");
    target.mRectTopView = Utils.findRequiredView(source, R.id.rect_top, "field 'mRectTopView'");
    target.mRectBottomView = Utils.findRequiredView(source, R.id.rect_bottom, "field 'mRectBottomView'");
  }

  @Override
  public void unbind() {
    LongScreenShotFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteTv = null;
    target.mCompleteIv = null;
    target.mToolCl = null;
    target.mTitleTv = null;
    target.mOptionIv = null;
    target.mBackIv = null;
    target.mBackTv = null;
    target.mZoomRv = null;
    target.mRectView = null;
    target.mRectTopView = null;
    target.mRectBottomView = null;

    completeIvView.setOnClickListener(null);
    completeIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
