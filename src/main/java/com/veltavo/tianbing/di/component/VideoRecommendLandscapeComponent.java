/*
 * Fragment-scoped Dagger graph that injects VideoRecommendLandscapeFragment from
 * VideoRecommendLandscapeModule plus the bindings that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VideoRecommendLandscapeModule;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendLandscapeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VideoRecommendLandscapeModule.class, dependencies = AppComponent.class)
public interface VideoRecommendLandscapeComponent {
    void inject(VideoRecommendLandscapeFragment fragment);
}
