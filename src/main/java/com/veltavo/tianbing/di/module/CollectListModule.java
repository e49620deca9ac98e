/*
 * Builds the fragment-scoped pieces for the collect list: the View passed to the constructor, the
 * contract Model backed by CollectListModel, and a FeedAdapter wrapping an ArrayList of
 * FeedEntity.ListsBean.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.CollectListModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class CollectListModule {
    private CollectListContract.View view;

    /**
     * 构建CollectListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CollectListModule(CollectListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CollectListContract.View provideCollectListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideCollectAdapterData() {
        return new ArrayList<>();
    }
    @FragmentScope
    @Provides
    FeedAdapter provideCollectAdapter(ArrayList<FeedEntity.ListsBean> data) {
        return new FeedAdapter(data);
    }
    @FragmentScope
    @Provides
    CollectListContract.Model provideCollectListModel(CollectListModel model) {
        return model;
    }
}
