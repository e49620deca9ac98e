/*
 * Contract for the search screen: the Model fetches tag recommendations and a visitor list, and
 * the View, typed to the concrete SearchActivity, exposes its RecyclerView and receives
 * SearchContentEntity items to show.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : Search-搜索
 * </pre>
 */
public interface SearchContract {
    interface View extends IView {
        /**
         * Returns SearchActivity itself rather than a plain Activity, which ties this contract to
         * that one screen.
         */
        SearchActivity getActivity();
        RecyclerView getRecyclerView();

        void loadData(List<SearchContentEntity> list);
    }

    interface Model extends IModel {
        Observable<TagRecommendEntity> getTagRecommend(RequestBody params);
        Observable<VisitorEntity> getVisitorList(RequestBody params);
    }
}
