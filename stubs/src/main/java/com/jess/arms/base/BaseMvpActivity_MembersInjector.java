// Stand-in for the MVPArms 2.x fork (com.jess.arms): the Dagger 2.16-shaped members injector of BaseMvpActivity that the app's injectors call.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<P extends IPresenter>
        implements MembersInjector<BaseMvpActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseMvpActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseMvpActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(BaseMvpActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
