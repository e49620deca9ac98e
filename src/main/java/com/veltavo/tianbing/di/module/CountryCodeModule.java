/*
 * Dagger module for the country code screen that provides the view, a LinearLayoutManager, an
 * empty country list and the model contract, each under ActivityScope. The view given to the
 * constructor is the module's only input: it is returned as is, and its getActivity() supplies the
 * Context for the layout manager.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.veltavo.tianbing.mvp.model.CountryCodeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
* Description : 选择国家区号 脚手架
*/
@Module
public class CountryCodeModule {
    private CountryCodeContract.View view;

    /**
     * 构建CountryCodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CountryCodeModule(CountryCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CountryCodeContract.View provideCountryCodeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // The single-argument constructor gives a vertical list layout; view must be non-null
        // here, or this call fails with NullPointerException.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<CountryCodeEntity.ListsBean> provideCountryList() {
        // Starts empty; with ActivityScope Dagger keeps one list per component, so every consumer
        // in that component fills and reads the same instance.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    CountryCodeContract.Model provideCountryCodeModel(CountryCodeModel model) {
        return model;
    }


}
