/*
 * Contract for a list of published feeds hosted in a Fragment: the Model loads the list and marks
 * a feed, and the View exposes its RefreshLayout, Fragment and RecyclerView so the list can be
 * driven through them, and shows an empty state.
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
 *     desc   : PublishList-发布列表（包括一些无关的个人操作）
 * </pre>
 */
public interface PublishListContract {
    interface View extends IView {
        void setEmptyView();

        RefreshLayout getRefreshLayout();
        Fragment getFragment();
        RecyclerView getRecyclerView();
    }

    interface Model extends IModel {
        Observable<FeedEntity> getPublishList(RequestBody params);

        Observable<BaseResponse> markFeed(RequestBody params);
    }
}
