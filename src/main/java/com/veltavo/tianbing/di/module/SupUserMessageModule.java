/*
 * Dagger module for a fragment-scoped graph that exposes the view given at construction, an empty
 * list of UserMessageEntity.ListsBean, a UserMessageAdapter built over that list, and
 * SupUserMessageModel as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.model.SupUserMessageModel;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class SupUserMessageModule {
    private SupUserMessageContract.View view;

    /**
     * 构建SupUserMessageModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link dagger.internal.Factory}的子类
     *
     * @param view
     */
    public SupUserMessageModule(SupUserMessageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SupUserMessageContract.View provideSupUserMessageView() {
        return this.view;
    }

    /**
     * The fragment-scoped list is one instance per component, so the adapter and any other
     * injection point requesting this list type share it.
     */
    @FragmentScope
    @Provides
    ArrayList<UserMessageEntity.ListsBean> provideAdapterData() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    UserMessageAdapter provideAdapter(ArrayList<UserMessageEntity.ListsBean> data) {
        return new UserMessageAdapter(data);
    }

    @FragmentScope
    @Provides
    SupUserMessageContract.Model provideSupUserMessageModel(SupUserMessageModel model) {
        return model;
    }

}
