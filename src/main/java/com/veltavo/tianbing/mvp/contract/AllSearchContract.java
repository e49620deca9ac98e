/*
 * Declares the global search contract: a Model with three Observable calls built from request
 * bodies (feed results, combined results and marking a feed), and a View that exposes its
 * activity, fragment, list, refresh layout and adapter.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.AllSearchFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 全局搜索 Contract
 * </pre>
 */
public interface AllSearchContract {
  interface Model extends IModel {
    Observable<FeedEntity> getGlobalFeedEntity(RequestBody mParamBody);

    Observable<GlobalAllEntity> getGlobalAllEntity(RequestBody mParamBody);

    Observable<BaseResponse> markFeed(RequestBody mParamMark);
  }

  interface View extends IView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    AllSearchFragment getFragment();

    RefreshLayout getRefreshLayout();

    AllSearchAdapter getAdapter();

    /**
     * Takes both the combined result and the feed result in a single call, plus the isRefresh and
     * isState flags supplied by the caller.
     */
    void loadGlobalResult(GlobalAllEntity allEntity, FeedEntity searchEntity, boolean isRefresh, boolean isState);
  }
}
