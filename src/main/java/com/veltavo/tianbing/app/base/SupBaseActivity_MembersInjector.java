/*
 * Supplies a SupBaseActivity with its presenter. injectMembers asks the provider for a presenter
 * and hands it to injectMPresenter, which writes it straight into the activity's field.
 */
package com.veltavo.tianbing.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<SupBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public SupBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<SupBaseActivity<P>> create(Provider<P> mPresenterProvider) {
        return new SupBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(SupBaseActivity<P> instance) {
        // The provider is asked once per call, so each injected activity gets whatever instance
        // the provider returns at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(SupBaseActivity<P> instance, P mPresenter) {
        // This is a direct field write, so mPresenter must stay visible to this package.
        instance.mPresenter = mPresenter;
    }
}
