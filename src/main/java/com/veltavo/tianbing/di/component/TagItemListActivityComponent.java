/*
 * inject() writes TagItemListActivity's @Inject fields. The generated builder needs an
 * AppComponent before build(), and each built component keeps one instance per @ActivityScope
 * binding.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.TagItemListActivityModule;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for a tag's page; anything TagItemListActivityModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = TagItemListActivityModule.class, dependencies = AppComponent.class)
public interface TagItemListActivityComponent {
    void inject(TagItemListActivity activity);
}
