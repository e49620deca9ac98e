/*
 * Dagger members injector for AccountCancel2Activity. It keeps a provider of
 * AccountCancel2Presenter, and on every injectMembers call it fetches a presenter from that
 * provider. It hands the presenter to the base activity's injector, which stores it in the
 * activity's presenter field. create is a static factory around the constructor.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.AccountCancel2Presenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCancel2Activity_MembersInjector implements MembersInjector<AccountCancel2Activity> {

    private final Provider<AccountCancel2Presenter> mPresenterProvider;

    public AccountCancel2Activity_MembersInjector(Provider<AccountCancel2Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountCancel2Activity> create(Provider<AccountCancel2Presenter> mPresenterProvider) {
        return new AccountCancel2Activity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountCancel2Activity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
