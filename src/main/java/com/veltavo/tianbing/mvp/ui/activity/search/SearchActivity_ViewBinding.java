/*
 * ButterKnife binder for SearchActivity that looks up four views by id and assigns them to the
 * annotated fields, failing if a view is missing or has the wrong type. unbind nulls those fields
 * and can run only once.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.searchView.SearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no view given, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_tab, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVp'", ViewPager.class);
    target.mTabTip = Utils.findRequiredViewAsType(source, R.id.tab_tip, "field 'mTabTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mTabTip = null;
  }
}
