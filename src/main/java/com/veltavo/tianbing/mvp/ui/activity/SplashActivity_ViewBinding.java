/*
 * Connects SplashActivity to its layout. It looks up, casts and stores each view named by the
 * activity's @BindView fields under a root view. It attaches debouncing click listeners that
 * forward taps on the jump button and both ad images to onViewClicked. unbind reverses each step
 * and may be called only once.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private SplashActivity target;

  /**
   * The jump button, kept so unbind can remove its click listener.
   */
  private View view2131297559;

  /**
   * The full-screen ad image, kept so unbind can remove its click listener.
   */
  private View view2131296345;

  /**
   * The half-screen ad image, kept so unbind can remove its click listener.
   */
  private View view2131296346;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; SplashActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with this description in the message, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.sp_jump_btn, "field 'mJumpBtn' and method 'onViewClicked'");
    target.mJumpBtn = Utils.castView(view, R.id.sp_jump_btn, "field 'mJumpBtn'", TextView.class);
    view2131297559 = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_full_iv, "field 'mAdFullIv' and method 'onViewClicked'");
    target.mAdFullIv = Utils.castView(view, R.id.ad_full_iv, "field 'mAdFullIv'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_half_iv, "field 'mAdHalfIv' and method 'onViewClicked'");
    target.mAdHalfIv = Utils.castView(view, R.id.ad_half_iv, "field 'mAdHalfIv'", ImageView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo and ad container get no listener, so a typed lookup is enough.
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpBtn = null;
    target.mAdFullIv = null;
    target.mAdHalfIv = null;
    target.mLogoIv = null;
    target.mAdContainer = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
