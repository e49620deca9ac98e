/*
 * Declares the brief search contract: a Model that fetches a FeedEntity of results or marks a
 * feed, each from a request body, and a View exposing its activity, fragment, list, refresh layout
 * and FeedAdapter.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.BriefSearchFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 简要搜索 Contract
 * </pre>
 */
public interface BriefSearchContract {
  interface Model extends IModel {
    Observable<FeedEntity> getSearchBriefResult(RequestBody params);

    Observable<BaseResponse> markFeed(RequestBody mParamMark);
  }

  interface View extends IView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    RefreshLayout getRefreshLayout();

    FeedAdapter getAdapter();

    BriefSearchFragment getFragment();

    /**
     * Receives the search result together with the refresh flag chosen by the caller.
     */
    void loadBriefSearchData(FeedEntity searchEntity, boolean refresh);
  }
}
