/*
 * Provides the home page tab screen's view, which the caller supplies at construction. It also
 * binds HomePageTabModel as the screen's contract Model, both at fragment scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageTabContract;
import com.veltavo.tianbing.mvp.model.HomePageTabModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePageTabModule {
    private HomePageTabContract.View view;

    /**
     * 构建HomePageTabModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomePageTabModule(HomePageTabContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomePageTabContract.View provideHomePageTabView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomePageTabContract.Model provideHomePageTabModel(HomePageTabModel model) {
        return model;
    }
}
