/*
 * Gives a NotifySettingActivity its presenter: injectMembers gets one from the provider and passes
 * it to the base activity's injector, which stores it as mPresenter.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.NotifySettingPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NotifySettingActivity_MembersInjector implements MembersInjector<NotifySettingActivity> {

    private final Provider<NotifySettingPresenter> mPresenterProvider;

    public NotifySettingActivity_MembersInjector( Provider<NotifySettingPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NotifySettingActivity> create( Provider<NotifySettingPresenter> mPresenterProvider) {
        return new NotifySettingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers( NotifySettingActivity instance) {
        // The provider is called on each injection, so whether the presenter is shared depends on
        // how it is scoped in the component.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
