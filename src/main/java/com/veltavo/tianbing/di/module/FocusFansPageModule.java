/*
 * Dagger module for the fragment-scoped fans page. It wires four bindings: the View given to its
 * constructor, an empty item list, an adapter built over that list, and the contract Model. The
 * list and the adapter are both fragment-scoped. As a result, the adapter receives the same list
 * instance as any other target in that component that injects List<UserFocusFansEntity>.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.model.FocusFansPageModel;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class FocusFansPageModule {

    private FocusFansPageContract.View view;

    /**
     * 构建FocusFansPageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FocusFansPageModule(FocusFansPageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FocusFansPageContract.View provideFocusFansPageView() { return this.view; }

    /**
     * 用来提供Item数据
     */
    @FragmentScope
    @Provides
    List<UserFocusFansEntity> provideFocusFansPageLisst() { return new ArrayList<>(); }

    /**
     * 构建FocusFansAdapter
     */
    @FragmentScope
    @Provides
    FocusFansAdapter provideFocusFansPageAdapter(List<UserFocusFansEntity> list) {
        // The list argument is the scoped instance that Dagger obtains from
        // provideFocusFansPageLisst.
        return new FocusFansAdapter(list);
    }

    @FragmentScope
    @Provides
    FocusFansPageContract.Model provideFocusFansPageModel(FocusFansPageModel model) {
        return model;
    }
}
