/*
 * Dagger module for the publish list, bound under FragmentScope: it stores the View from its
 * constructor, binds PublishListModel as the contract Model, and creates an empty feed list that
 * is then passed into a new FeedAdapter.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.PublishListModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class PublishListModule {
    private PublishListContract.View view;

    /**
     * 构建PublishListModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #providePublishListView()}
     */
    public PublishListModule(PublishListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PublishListContract.View providePublishListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    PublishListContract.Model providePublishListModel(PublishListModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideAdapterData() {
        // Under FragmentScope one list instance serves the component, so the FeedAdapter and any
        // other injection of this list share the same object.
        return new ArrayList<FeedEntity.ListsBean>();
    }

    @FragmentScope
    @Provides
    FeedAdapter provideFeedAdapter(ArrayList<FeedEntity.ListsBean> data) {
        return new FeedAdapter(data);
    }
}
