/*
 * Dagger module for the not-look-content screen; like BanInteractModule it binds the constructor's
 * View, an empty ListsBean list, a ShieldAdapter over that list type, and the injected
 * NotLookContentModel as the contract Model.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;
import com.veltavo.tianbing.setting.mvp.model.NotLookContentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class NotLookContentModule {

    private NotLookContentContract.View view;

    public NotLookContentModule(NotLookContentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NotLookContentContract.View provideNotLookContentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<UserListsEntity.ListsBean> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ShieldAdapter provideAdapter(List<UserListsEntity.ListsBean> data) {
        return new ShieldAdapter(data);
    }

    @ActivityScope
    @Provides
    NotLookContentContract.Model provideNotLookContentModel(NotLookContentModel model) {
        return model;
    }
}
