/*
 * Binds the user-message screen for a fragment-scoped Dagger component: the view given to the
 * constructor, an empty UserMessageEntity.ListsBean list, a UserMessageAdapter built on that list,
 * and UserMessageModel offered as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.model.UserMessageModel;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserMessageModule {
    private UserMessageContract.View view;

    public UserMessageModule(UserMessageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserMessageContract.View provideUserMessageView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<UserMessageEntity.ListsBean> provideAdapterData() {
        return new ArrayList<>();
    }

    /**
     * The list parameter comes from provideAdapterData, so within one scoped component the adapter
     * gets the same list object as any other injection of it.
     */
    @FragmentScope
    @Provides
    UserMessageAdapter provideAdapter(ArrayList<UserMessageEntity.ListsBean> data) {
        return new UserMessageAdapter(data);
    }

    @FragmentScope
    @Provides
    UserMessageContract.Model provideUserMessageModel(UserMessageModel model) {
        return model;
    }
}
