/*
 * Fragment-scoped Dagger graph that injects VideoRecommendFragment from VideoRecommendModule plus
 * the bindings that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VideoRecommendModule;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VideoRecommendModule.class, dependencies = AppComponent.class)
public interface VideoRecommendComponent {
    void inject(VideoRecommendFragment fragment);
}
