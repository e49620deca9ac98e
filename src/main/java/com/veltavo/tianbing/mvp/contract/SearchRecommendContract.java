/*
 * Contract for search recommendations: the Model emits a TagRecommendEntity for a request body,
 * and the View exposes its RecyclerView, SmartRefreshLayout and Activity; it declares no result
 * callback, only these handles.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : SearchRecommend-搜索推荐
 * </pre>
 */
public interface SearchRecommendContract {
    interface View extends IView {
        RecyclerView getRecyclerView();
        SmartRefreshLayout getRefreshLayout();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<TagRecommendEntity> getTagRecommend(RequestBody params);
    }
}
