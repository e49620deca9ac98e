/*
 * Connects HomePageTabFragment to its layout. The constructor looks up each view id in the given
 * root view, assigns the matching field and wires the outbox view's click to outBoxClick through a
 * debouncing listener. A missing id or wrong view type makes the ButterKnife lookup throw. unbind
 * reverses all of this and may run only once.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.OutboxView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageTabFragment_ViewBinding implements Unbinder {
  private HomePageTabFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131297271;

  public HomePageTabFragment_ViewBinding(final HomePageTabFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'mToolbarBg'");
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_container, "field 'mToolbar'");
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.outbox_view, "field 'mOutboxView' and method 'outBoxClick'");
    target.mOutboxView = Utils.castView(view, R.id.outbox_view, "field 'mOutboxView'", OutboxView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outBoxClick();
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mNavbarShadow = Utils.findRequiredViewAsType(source, R.id.navbar_shadow, "field 'mNavbarShadow'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageTabFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbarBg = null;
    target.mToolbar = null;
    target.mOutboxView = null;
    target.mMagicIndicator = null;
    target.mNavbarShadow = null;
    target.mTvSearch = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
  }
}
