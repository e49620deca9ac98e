/*
 * Supplies the tag item list view passed to its constructor, and the injected TagItemListModel as
 * TagItemListContract.Model, both under FragmentScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListContract;
import com.veltavo.tianbing.mvp.model.TagItemListModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TagItemListModule {
    private TagItemListContract.View view;

    /**
     * 构建TagItemListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public TagItemListModule(TagItemListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TagItemListContract.View provideTagItemListView() {
        // Every call returns the one view held since construction.
        return this.view;
    }

    @FragmentScope
    @Provides
    TagItemListContract.Model provideTagItemListModel(TagItemListModel model) {
        return model;
    }
}
