/*
 * Binds the video-recommendation fragment's view, model and list adapter in a fragment scope. The
 * view comes from the constructor and the model from the Dagger graph, while the adapter is
 * created here.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
import com.veltavo.tianbing.mvp.model.VideoRecommendModel;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class VideoRecommendModule {
    private VideoRecommendContract.View view;

    public VideoRecommendModule(VideoRecommendContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoRecommendContract.View provideVideoRecommendView() {
        return view;
    }

    /**
     * Builds the adapter on a new empty raw ArrayList and passes 1 as a second argument, which the
     * landscape module does not pass.
     */
    @FragmentScope
    @Provides
    VideoRecommendAdapter provideVideoRecommendAdapter() {
        return new VideoRecommendAdapter(new ArrayList(), 1);
    }

    @FragmentScope
    @Provides
    VideoRecommendContract.Model provideVideoRecommendModel(VideoRecommendModel model) {
        return model;
    }
}
