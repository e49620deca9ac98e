/*
 * Dagger module for the other-history fragment, with all bindings fragment-scoped. It returns the
 * View given to its constructor and supplies an empty list of FeedEntity.ListsBean. It builds a
 * FeedAdapter over that list and exposes an injected OtherHistoryModel as the Model interface.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
import com.veltavo.tianbing.history.mvp.model.OtherHistoryModel;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class OtherHistoryModule {
    private OtherHistoryContract.View view;

    /**
     * 构建OtherHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OtherHistoryModule(OtherHistoryContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    OtherHistoryContract.View provideOtherHistoryView(){
        return this.view;
    }

    /**
     * 供应数据
     * @return
     */
    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideList(){
        return new ArrayList<>();
    }

    /**
     * 供应数据适配器
     * @param data 数据
     * @return
     */
    @FragmentScope
    @Provides
    FeedAdapter provideFeedAdapter(ArrayList<FeedEntity.ListsBean> data){
        // Because provideList is scoped, any other consumer injected with this list from the same
        // component receives the very object given to the adapter here.
        return new FeedAdapter(data);
    }

    @FragmentScope
    @Provides
    OtherHistoryContract.Model provideOtherHistoryModel(OtherHistoryModel model){
        return model;
    }
}
