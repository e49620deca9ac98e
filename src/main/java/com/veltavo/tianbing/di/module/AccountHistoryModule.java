/*
 * Supplies the account-history screen's graph: the View passed in at construction, a new empty
 * LoginInfoEntity list, an adapter built on that list, and the contract Model backed by
 * AccountHistoryModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.model.AccountHistoryModel;
import com.veltavo.tianbing.mvp.ui.adapter.AccountHistoryAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class AccountHistoryModule {
    /**
     * Returned unchanged for as long as the module lives; a null here only shows up as an
     * exception when the View is first requested.
     */
    private AccountHistoryContract.View view;

    /**
     * 构建AccountHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类給 presenter
     *
     * @param view
     */
    public AccountHistoryModule(AccountHistoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountHistoryContract.View provideAccountHistoryView() {
        return view;
    }

    @ActivityScope
    @Provides
    AccountHistoryAdapter providerAccountHistoryAdapter(ArrayList<LoginInfoEntity> data) {
        return new AccountHistoryAdapter(data);
    }

    @ActivityScope
    @Provides
    ArrayList<LoginInfoEntity> providerAccountHistoryData() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    AccountHistoryContract.Model provideAccountHistoryModel(AccountHistoryModel model) {
        return model;
    }
}
