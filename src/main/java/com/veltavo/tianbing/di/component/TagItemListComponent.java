/*
 * Dagger builds from this a fragment-lifetime graph for TagItemListFragment, merging
 * TagItemListModule's bindings with those AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.TagItemListModule;
import com.veltavo.tianbing.mvp.ui.fragment.TagItemListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for one list of a tag's page; anything TagItemListModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = TagItemListModule.class, dependencies = AppComponent.class)
public interface TagItemListComponent {
    void inject(TagItemListFragment fragment);
}
