/*
 * Dagger module for the SubUpload screen that exposes the view given at construction, an empty
 * OutboxBean list, an adapter built over that list, and SubUploadModel as the contract's Model,
 * all at activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SubUploadContract;
import com.veltavo.tianbing.mvp.entity.OutboxBean;
import com.veltavo.tianbing.mvp.model.SubUploadModel;
import com.veltavo.tianbing.mvp.ui.adapter.SubUploadAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class SubUploadModule {
    private SubUploadContract.View view;

    /**
     * 构建SubUploadModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link dagger.internal.Factory}的子类
     *
     * @param view
     */
    public SubUploadModule(SubUploadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SubUploadContract.View provideSubUploadView() {
        return this.view;
    }

    /**
     * Because the list is activity-scoped, the adapter and every other point injecting
     * ArrayList<OutboxBean> in that component receive this one list instance.
     */
    @ActivityScope
    @Provides
    ArrayList<OutboxBean> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SubUploadAdapter provideAdapter(ArrayList<OutboxBean> data) {
        return new SubUploadAdapter(data);
    }

    @ActivityScope
    @Provides
    SubUploadContract.Model provideSubUploadModel(SubUploadModel model) {
        return model;
    }

}
