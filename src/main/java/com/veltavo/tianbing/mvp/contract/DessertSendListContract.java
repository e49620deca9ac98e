/*
 * Declares a Model with two Observable calls built from request bodies, cakeContributors returning
 * a DessertSeedEntity and cakeBixin returning a BaseResponse, and a View exposing its list,
 * activity, rank adapter and SmartRefreshLayout.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.DessertSendRankAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : 甜点赠送榜 Contract
 * </pre>
 */
public interface DessertSendListContract {
  interface Model extends IModel {
    Observable<DessertSeedEntity> cakeContributors(@Body RequestBody parambody);

    Observable<BaseResponse> cakeBixin(@Body RequestBody parambody);
  }

  interface View extends IView {

    RecyclerView getRecyclerView();

    Activity getActivity();

    DessertSendRankAdapter getAdapter();

    SmartRefreshLayout getRefreshLayout();

    /**
     * Has no parameters, unlike the other View methods here, so no response data reaches the View
     * through it.
     */
    void bixin();
  }
}
