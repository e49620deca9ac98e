/*
 * Feeds the search screen's graph; the list and adapter providers are scoped, so one empty list is
 * made per component and the adapter wraps that same list.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SearchContract;
import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.model.SearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;
import com.jess.arms.di.scope.ActivityScope;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the search screen's view, its list (history, hot tags, visitors) with the adapter over
 * it, and binds the model interface to SearchModel.
 */
@Module
public class SearchModule {
    private SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }

    /**
     * Any class in this graph that injects ArrayList<SearchContentEntity> gets the adapter's own
     * list, so changes made through one reference are seen through the other.
     */
    @ActivityScope
    @Provides
    ArrayList<SearchContentEntity> provideSearchContentAdapterData() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SearchAdapter provideFeedAdapter(ArrayList<SearchContentEntity> data) {
        return new SearchAdapter(data);
    }

    @ActivityScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
