/*
 * Supplies the account-security screen's graph: the View given at construction, an empty
 * AccountSecutiryEntity list, an adapter built on that list, and the contract Model backed by
 * AccountSecutiryModel, all activity-scoped.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.entity.AccountSecutiryEntity;
import com.veltavo.tianbing.mvp.model.AccountSecutiryModel;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class AccountSecutiryModule {
    /**
     * Returned as is by the View provider; a null value only causes an exception when the View is
     * first requested.
     */
    private AccountSecutiryContract.View view;

    /**
     * 构建AccountSecutiryModule时,将View的实现类传进来,这样就可以提供View的实现类給 presenter
     *
     * @param view
     */
    public AccountSecutiryModule(AccountSecutiryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountSecutiryContract.View provideAccountSecutiryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArrayList<AccountSecutiryEntity> provideAllSearchAdapterData() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    AccountSecutiryAdapter provideAllSearchAdapter(ArrayList<AccountSecutiryEntity> data) {
        return new AccountSecutiryAdapter(data);
    }

    @ActivityScope
    @Provides
    AccountSecutiryContract.Model provideAccountSecutiryModel(AccountSecutiryModel model) {
        return model;
    }

}
