/*
 * Dagger module for the video history fragment, with all bindings fragment-scoped. It returns the
 * View given to its constructor and supplies an empty list of FeedEntity.ListsBean. It builds a
 * VideoHistoryAdapter over that list and exposes an injected VideoHistoryModel as the Model
 * interface.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.history.mvp.model.VideoHistoryModel;
import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class VideoHistoryModule {
    private VideoHistoryContract.View view;

    /**
     * 构建VideoHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VideoHistoryModule(VideoHistoryContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoHistoryContract.View provideVideoHistoryView(){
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
    VideoHistoryAdapter provideVideoHistoryAdapter(ArrayList<FeedEntity.ListsBean> data){
        // Because provideList is scoped, any other consumer injected with this list from the same
        // component receives the very object given to the adapter here.
        return new VideoHistoryAdapter(data);
    }

    @FragmentScope
    @Provides
    VideoHistoryContract.Model provideVideoHistoryModel(VideoHistoryModel model){
        return model;
    }
}
