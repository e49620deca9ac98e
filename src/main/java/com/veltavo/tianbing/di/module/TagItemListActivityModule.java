/*
 * Supplies the tag item list activity's view, taken from the constructor, and the injected
 * TagItemListActivityModel as its contract Model, both under ActivityScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;
import com.veltavo.tianbing.mvp.model.TagItemListActivityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TagItemListActivityModule {
    private TagItemListActivityContract.View view;
    public TagItemListActivityModule(TagItemListActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TagItemListActivityContract.View provideTagItemListActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TagItemListActivityContract.Model provideTagItemListActivityModel(TagItemListActivityModel model) {
        // The model is returned as is, and only its type changes to the contract interface.
        return model;
    }
}
