/*
 * Looks up the eight views that TagItemListActivity declares with @BindView under a source view
 * and assigns them to its fields, then clears them on unbind(). The single-argument constructor
 * searches from the window's decor view; unbind() may run only once, since it nulls the target and
 * a second call throws.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.flyco.tablayout.CommonTabLayout;

public class TagItemListActivity_ViewBinding implements Unbinder {
  private TagItemListActivity target;

  @UiThread
  public TagItemListActivity_ViewBinding(TagItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagItemListActivity_ViewBinding(TagItemListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw an IllegalStateException
    // naming the quoted field.
    target.mLeftView = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftView'");
    target.mSubheadTv = Utils.findRequiredViewAsType(source, R.id.num_word_tv, "field 'mSubheadTv'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", ImageView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.tag_follow, "field 'mFollowBtn'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TagItemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as cleared, which the null check
    // above relies on.
    this.target = null;

    target.mLeftView = null;
    target.mSubheadTv = null;
    target.mTitleView = null;
    target.mRightBtn = null;
    target.mFollowBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.titleLayout = null;
  }
}
