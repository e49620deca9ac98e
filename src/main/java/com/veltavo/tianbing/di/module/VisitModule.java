/*
 * Dagger module for the visit screen, with all bindings fragment-scoped. It returns the View given
 * to its constructor and builds a VisitAdapter over a new empty ArrayList. It also exposes an
 * injected VisitModel as the Model interface.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VisitContract;
import com.veltavo.tianbing.mvp.model.VisitModel;
import com.veltavo.tianbing.mvp.ui.adapter.VisitAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class VisitModule {
    private VisitContract.View view;

    /**
     * 构建VisitModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VisitModule(VisitContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    VisitContract.View provideVideoEditView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    VisitAdapter provideAdapter(){
        // The adapter starts with an empty list, and scoping means the component creates it once
        // per component instance.
        return new VisitAdapter(new ArrayList<>());
    }

    @FragmentScope
    @Provides
    VisitContract.Model provideVideoEditModel(VisitModel model){
        return model;
    }
}
