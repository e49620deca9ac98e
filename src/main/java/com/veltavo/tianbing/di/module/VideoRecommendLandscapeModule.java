/*
 * Binds the landscape video-recommendation fragment's view, model and list adapter within a
 * fragment scope. The view comes from the constructor and the model from the Dagger graph, while
 * the adapter is created here.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
import com.veltavo.tianbing.mvp.model.VideoRecommendLandscapeModel;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class VideoRecommendLandscapeModule {
    private VideoRecommendLandscapeContract.View view;

    public VideoRecommendLandscapeModule(VideoRecommendLandscapeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoRecommendLandscapeContract.View provideVideoRecommendLandscapeView() {
        return view;
    }

    /**
     * The adapter starts with a new empty ArrayList and is fragment-scoped, so it is built at most
     * once per component. Unlike VideoRecommendModule, this uses the single-argument constructor.
     */
    @FragmentScope
    @Provides
    VideoRecommendAdapter provideVideoRecommendAdapter() {
        return new VideoRecommendAdapter(new ArrayList<>());
    }

    @FragmentScope
    @Provides
    VideoRecommendLandscapeContract.Model provideVideoRecommendLandscapeModel(VideoRecommendLandscapeModel model) {
        return model;
    }
}
