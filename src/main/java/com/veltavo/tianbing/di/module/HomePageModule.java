/*
 * Binds the home page screen's dependencies for one fragment-scoped component. It provides the
 * view passed in at construction, one empty feed list and a FeedAdapter built on that same list.
 * It also exposes HomePageModel as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.HomePageModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class HomePageModule {
    private HomePageContract.View view;

    /**
     * 构建HomePageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomePageModule(HomePageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomePageContract.View provideHomePageView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideFeedAdapterData() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    FeedAdapter provideFeedAdapter(ArrayList<FeedEntity.ListsBean> data) {
        return new FeedAdapter(data);
    }


    @FragmentScope
    @Provides
    HomePageContract.Model provideHomePageModel(HomePageModel model) {
        return model;
    }
}
