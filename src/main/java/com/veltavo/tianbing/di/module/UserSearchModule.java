/*
 * Binds the user-search fragment's View, Model, an initially empty list of
 * UserSearchEntity.ListsBean and a UserSearchAdapter built from that list, all at fragment scope.
 * Within one component, the list the adapter is constructed with is the same object injected
 * anywhere else that asks for the list.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.model.UserSearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserSearchModule {
    private UserSearchContract.View view;

    public UserSearchModule(UserSearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserSearchContract.View provideUserSearchView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    UserSearchContract.Model provideUserSearchModel(UserSearchModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    ArrayList<UserSearchEntity.ListsBean> provideUserSearchAdapterData() {
        // Starts empty; scoping yields one list per component.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    UserSearchAdapter provideUserSearchAdapter(ArrayList<UserSearchEntity.ListsBean> data) {
        return new UserSearchAdapter(data);
    }
}
