/*
 * Binds the search screen's View, Model, a backing list of FeedEntity.ListsBean and a FeedAdapter,
 * all at activity scope. Because the list is scoped, the adapter is constructed from the same list
 * object that is injected anywhere else in that component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.UserPageSearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserPageSearchModule {
    private UserPageSearchContract.View view;

    public UserPageSearchModule(UserPageSearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserPageSearchContract.View provideUserPageSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserPageSearchContract.Model provideUserPageSearchModel(UserPageSearchModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideAllSearchAdapterData() {
        // Starts empty; being scoped, one list is created per component.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    FeedAdapter provideAllSearchAdapter(ArrayList<FeedEntity.ListsBean> data) {
        return new FeedAdapter(data);
    }
}
