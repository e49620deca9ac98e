/*
 * Connects the views of a SelectTagActivity layout to the activity's fields and later disconnects
 * them. Construction looks up each of seventeen ids under a source view, casts where a specific
 * type is needed, and writes the result into the matching target field. unbind() clears every one
 * of those fields and forgets the target, so it must follow construction exactly once. Both
 * constructors are marked for the UI thread, where view lookups belong.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.OverScrollView;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTagActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the already-cleared marker.
   */
  private SelectTagActivity target;

  @UiThread
  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagActivity_ViewBinding(SelectTagActivity target, View source) {
    this.target = target;

    // findRequiredView keeps the plain View type, while the AsType variant also casts; if an id is
    // absent or the cast fails, ButterKnife throws an IllegalStateException whose message includes
    // the quoted field description, so these strings name the field being bound.
    target.mLeftView = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftView'");
    target.mSubheadTv = Utils.findRequiredViewAsType(source, R.id.num_word_tv, "field 'mSubheadTv'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", ImageView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mBottomTagCl = Utils.findRequiredView(source, R.id.bottom_tag_cl, "field 'mBottomTagCl'");
    target.mSelectedFlowLayout = Utils.findRequiredViewAsType(source, R.id.selected_tag_fl, "field 'mSelectedFlowLayout'", LabelsView.class);
    target.mTagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'mTagTitle'", TextView.class);
    target.mRecommendFlowLayout = Utils.findRequiredViewAsType(source, R.id.recommend_tag_fl, "field 'mRecommendFlowLayout'", LabelsView.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.recommendTvHint = Utils.findRequiredViewAsType(source, R.id.recommend_tv_hint, "field 'recommendTvHint'", TextView.class);
    target.mSRecommendFlowLayout = Utils.findRequiredViewAsType(source, R.id.shred_recommend_tag_fl, "field 'mSRecommendFlowLayout'", LabelsView.class);
    target.sRecommendTv = Utils.findRequiredViewAsType(source, R.id.shred_recommend_tv, "field 'sRecommendTv'", TextView.class);
    target.sRecommendTvHint = Utils.findRequiredViewAsType(source, R.id.shred_recommend_tv_hint, "field 'sRecommendTvHint'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", OverScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagActivity target = this.target;
    // A second unbind() fails fast here instead of silently re-nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this call alone is enough to mark
    // the binding as cleared.
    this.target = null;

    target.mLeftView = null;
    target.mSubheadTv = null;
    target.mTitleView = null;
    target.mRightBtn = null;
    target.mSearchView = null;
    target.mBottomTagCl = null;
    target.mSelectedFlowLayout = null;
    target.mTagTitle = null;
    target.mRecommendFlowLayout = null;
    target.recommendTv = null;
    target.recommendTvHint = null;
    target.mSRecommendFlowLayout = null;
    target.sRecommendTv = null;
    target.sRecommendTvHint = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
  }
}
