/*
 * Dagger module for the fragment-scoped focus search page. It provides the View from its
 * constructor, an empty ArrayList of FeedEntity.ListsBean, a FeedAdapter built over that list, and
 * the contract Model. Because the list and the adapter share the fragment scope, every injection
 * of that ArrayList in the component gets the same instance the adapter was built with.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.FocusSearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class FocusSearchModule {
    private FocusSearchContract.View view;

    /**
     * 构建FocusSearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FocusSearchModule(FocusSearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FocusSearchContract.View provideFocusSearchView() {
        return this.view;
    }

    /**
     * 用来提供Item数据
     */
    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideAllSearchAdapterData() { return new ArrayList<>(); }

    /**
     * 构建FeedAdapter
     */
    @FragmentScope
    @Provides
    FeedAdapter provideAllSearchAdapter(ArrayList<FeedEntity.ListsBean> lists) {
        // The lists argument is the scoped ArrayList from provideAllSearchAdapterData, injected by
        // Dagger.
        return new FeedAdapter(lists);
    }

    @FragmentScope
    @Provides
    FocusSearchContract.Model provideFocusSearchModel(FocusSearchModel model) {
        return model;
    }
}
