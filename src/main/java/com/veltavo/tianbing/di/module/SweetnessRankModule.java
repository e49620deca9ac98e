/*
 * Supplies the sweetness-rank view, model and a DessertRankAdapter, each under FragmentScope. The
 * view comes from the constructor, and the model is the injected SweetnessRankModel seen through
 * its contract interface.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.model.SweetnessRankModel;
import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SweetnessRankModule {
    private SweetnessRankContract.View view;

    /**
     * 构建SweetnessRankModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SweetnessRankModule(SweetnessRankContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SweetnessRankContract.View provideVideoEditView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    DessertRankAdapter provideAdapter() {
        // Each call builds a new adapter with false as its only argument.
        return new DessertRankAdapter(false);
    }


    @FragmentScope
    @Provides
    SweetnessRankContract.Model provideVideoEditModel(SweetnessRankModel model) {
        return model;
    }
}
