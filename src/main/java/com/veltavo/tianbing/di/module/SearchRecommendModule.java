/*
 * Wires the search recommendation screen. It returns the view passed to its constructor and
 * creates an empty ArrayList for recommended tags. It builds SearchRecommendAdapter over that list
 * and exposes SearchRecommendModel as the contract model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.model.SearchRecommendModel;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SearchRecommendModule {
    private SearchRecommendContract.View view;

    /**
     * 构建SearchRecommendModule时将view的实现类传进来,这样dagger就可以构建出SearchRecommendPresenter
     *
     * @param view
     */
    public SearchRecommendModule(SearchRecommendContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchRecommendContract.View provideSearchRecommendView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<TagRecommendEntity.ListsBean> provideSearchList() {
        // Starts empty. Because the binding is activity-scoped, the adapter and any other holder
        // injected within that scope receive this same list.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SearchRecommendAdapter provideSearchRecommendAdapter(List<TagRecommendEntity.ListsBean> datas) {
        return new SearchRecommendAdapter(datas);
    }

    @ActivityScope
    @Provides
    SearchRecommendContract.Model provideSearchRecommendModel(SearchRecommendModel model) {
        return model;
    }
}
