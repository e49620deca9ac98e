/*
 * Binds the focus-tag screen's parts for a fragment-scoped Dagger component: the view given to the
 * constructor, an empty tag list, an adapter built on that list, and UserFocusTagModel as the
 * contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.model.UserFocusTagModel;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserFocusTagModule {
    private UserFocusTagContract.View view;

    public UserFocusTagModule(UserFocusTagContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserFocusTagContract.View provideUserFocusTagView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<TagRecommendEntity.ListsBean> provideUserFocusTagAdapterData() {
        return new ArrayList<>();
    }

    /**
     * The adapter's list comes from provideUserFocusTagAdapterData. Under FragmentScope one
     * component makes a single list, so the adapter and any other injection of that list in the
     * component receive the same object.
     */
    @FragmentScope
    @Provides
    UserFocusTagAdapter provideUserFocusTagAdapter(ArrayList<TagRecommendEntity.ListsBean> adapterData) {
        return new UserFocusTagAdapter(adapterData);
    }

    @FragmentScope
    @Provides
    UserFocusTagContract.Model provideUserFocusTagModel(UserFocusTagModel model) {
        return model;
    }
}
