/*
 * Dagger members injector for AboutActivity. It holds a provider of AboutPresenter; each
 * injectMembers call takes a presenter from that provider and stores it in the activity through
 * the base activity's injector. The static create method is just a factory around the constructor.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.AboutPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {

    private final Provider<AboutPresenter> mPresenterProvider;

    public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {
        return new AboutActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
