/*
 * Dagger module for the ban-interaction screen. It binds the View given at construction, an empty
 * list of UserListsEntity.ListsBean, a ShieldAdapter built over that list type, and the injected
 * BanInteractModel as the contract Model.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;
import com.veltavo.tianbing.setting.mvp.model.BanInteractModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class BanInteractModule {

    private BanInteractContract.View view;

    public BanInteractModule(BanInteractContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BanInteractContract.View provideBanInteractView() {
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
    BanInteractContract.Model provideBanInteractModel(BanInteractModel model) {
        return model;
    }
}
