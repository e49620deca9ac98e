/*
 * Connects PhotoPreviewActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, assigns it to the activity field, and sets debounced
 * click listeners that call onOptionDeleteEvent, onCompleteEvent, onBackEvent and onCoverEvent.
 * The clicked views are kept in fields so that unbind can detach their listeners. unbind nulls the
 * activity fields and the listeners, and a second call throws because the target has already been
 * cleared.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  private View view2131296397;

  private View view2131297263;

  private View view2131296539;

  private View view2131296578;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the required lookup throw, so the layout must
    // contain every bound id.
    target.mTopRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'mTopRv'", RecyclerView.class);
    target.mBottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'mBottomRv'", RecyclerView.class);
    // The delete-option view serves as both the mOptionTv field and the delete click target, so it
    // is found once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.option_iv, "field 'mOptionTv' and method 'onOptionDeleteEvent'");
    target.mOptionTv = Utils.castView(view, R.id.option_iv, "field 'mOptionTv'", TextView.class);
    view2131297263 = view;
    // The debouncing listener keeps a rapid second tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionDeleteEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'onCompleteEvent'");
    target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteEvent();
      }
    });
    target.mToolBar = Utils.findRequiredView(source, R.id.tool_cl, "field 'mToolBar'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_cl, "field 'mBottomView'");
    // The back and cover views have no activity field; they are only kept here so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackEvent'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_cl, "method 'onCoverEvent'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverEvent();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // Clearing target first marks the binding as released; any later call fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRv = null;
    target.mBottomRv = null;
    target.mOptionTv = null;
    target.mCompleteTv = null;
    target.mToolBar = null;
    target.mBottomView = null;

    // Removing each listener stops a late click from calling into an activity whose fields are
    // already null.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
