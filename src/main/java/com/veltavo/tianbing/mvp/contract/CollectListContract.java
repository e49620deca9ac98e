/*
 * Declares a Model that loads the collection list as a FeedEntity and marks a feed from request
 * bodies, and a View exposing its list, fragment and refresh layout.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 我的收藏 Contract
 * </pre>
 */
public interface CollectListContract {
  interface Model extends IModel {
    Observable<FeedEntity> getCollectList(RequestBody mParamBody);

    Observable<BaseResponse> markFeed(RequestBody mParamMark);
  }

  interface View extends IView {

    RecyclerView getRecyclerView();

    void setEmptyView();

    Fragment getFragment();

    RefreshLayout getRefreshLayout();

    /**
     * Reports a new mark state for the item at the given list position.
     */
    void onUpdateMarkState(int position, int state);
  }
}
