/*
 * Dagger module for the account-cancel screen: it keeps the View passed in at construction and
 * binds it as AccountCancel2Contract.View, and binds the injected AccountCancel2Model as the
 * contract's Model, both under @ActivityScope.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;
import com.veltavo.tianbing.setting.mvp.model.AccountCancel2Model;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AccountCancel2Module {

    private AccountCancel2Contract.View view;

    public AccountCancel2Module(AccountCancel2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountCancel2Contract.View provideSettingView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    AccountCancel2Contract.Model provideSettingModel(AccountCancel2Model model){
        return model;
    }
}
