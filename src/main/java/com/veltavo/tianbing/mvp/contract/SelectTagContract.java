/*
 * Contract for picking a tag: the Model both searches tags and loads recommended tags, each
 * emitting TagRecommendEntity, and the View shows the ListsBean items either as a page of the list
 * or as a search result.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.TagSearchAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : SelectTag-选择标签
 * </pre>
 */
public interface SelectTagContract {
    interface View extends IView {
        TagSearchAdapter getAdapter();

        SmartRefreshLayout getRefreshLayout();
        /**
         * isLoadMore tells whether the list is a further page rather than the first one.
         */
        void loadData(List<TagRecommendEntity.ListsBean> list, boolean isLoadMore);
        void searchResult(List<TagRecommendEntity.ListsBean> bean);
    }

    interface Model extends IModel {
        Observable<TagRecommendEntity> tagSearch(RequestBody params);
        Observable<TagRecommendEntity> getTagRecommend(RequestBody params);
    }
}
