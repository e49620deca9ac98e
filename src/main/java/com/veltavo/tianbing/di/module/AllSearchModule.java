/*
 * Fragment-scoped bindings: the View handed to the constructor, an empty AllSearchEntity list, an
 * adapter built on that list, and the AllSearchContract.Model backed by AllSearchModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.entity.AllSearchEntity;
import com.veltavo.tianbing.mvp.model.AllSearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class AllSearchModule {
    private AllSearchContract.View view;

    /**
     * 构建AllSearchModule时,将View的实现类传进来,这样就可以提供View的实现类給 presenter
     *
     * @param view
     */
    public AllSearchModule(AllSearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AllSearchContract.View provideAllSearchView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<AllSearchEntity> provideAllSearchAdapterData() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    AllSearchAdapter provideAllSearchAdapter(ArrayList<AllSearchEntity> data) {
        return new AllSearchAdapter(data);
    }

    @FragmentScope
    @Provides
    AllSearchContract.Model provideAllSearchModel(AllSearchModel model) {
        return model;
    }

}
