/*
 * Gives a PrivacyListActivity its presenter: injectMembers gets one from the provider and passes
 * it to the base activity's injector, which stores it as mPresenter.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.PrivacyListPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PrivacyListActivity_MembersInjector implements MembersInjector<PrivacyListActivity> {

    private final Provider<PrivacyListPresenter> mPresenterProvider;

    public PrivacyListActivity_MembersInjector( Provider<PrivacyListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PrivacyListActivity> create( Provider<PrivacyListPresenter> mPresenterProvider) {
        return new PrivacyListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers( PrivacyListActivity instance) {
        // A new call to the provider is made on each injection, so whether the presenter is shared
        // depends on its scope in the component.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
