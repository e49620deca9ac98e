/*
 * Dagger module for the user-focus fragment. It supplies the View given to its constructor, an
 * empty list of FeedEntity.ListsBean, a FeedAdapter built on that list, and the Model bound to the
 * injected UserFocusModel, each once per fragment scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.UserFocusModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserFocusModule {
    private UserFocusContract.View view;

    public UserFocusModule(UserFocusContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserFocusContract.View provideUserFocusView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideFeedAdapterData() {
        // Returns a new empty list each time it runs. Within one fragment scope Dagger reuses that
        // single instance, so the list binding and the FeedAdapter's argument are the same object.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    FeedAdapter provideFeedAdapter(ArrayList<FeedEntity.ListsBean> data) {
        return new FeedAdapter(data);
    }

    @FragmentScope
    @Provides
    UserFocusContract.Model provideUserFocusModel(UserFocusModel model) {
        return model;
    }
}
