/*
 * Supplies activity-scoped objects for one component: the View given to the constructor, an empty
 * list of UserFocusFansEntity, a FocusFansAdapter built on that list, a LinearLayoutManager built
 * from the view's context, and the Model.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.model.LotteryOperationModel;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class LotteryOperationModule {
    private LotteryOperationContract.View view;

    /**
     * 构建LotteryOperationModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LotteryOperationModule(LotteryOperationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LotteryOperationContract.View provideLotteryOperationView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<UserFocusFansEntity> provideFocusFansPageLisst() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    FocusFansAdapter provideFocusFansPageAdapter(List<UserFocusFansEntity> list) {
        return new FocusFansAdapter(list);
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLinearLayoutManager() {
        // view.getContext() is read only when the manager is requested, so a module built with a
        // null view fails here rather than in the constructor.
        return new LinearLayoutManager(view.getContext());
    }

    @ActivityScope
    @Provides
    LotteryOperationContract.Model provideLotteryOperationModel(LotteryOperationModel model) {
        return model;
    }
}
