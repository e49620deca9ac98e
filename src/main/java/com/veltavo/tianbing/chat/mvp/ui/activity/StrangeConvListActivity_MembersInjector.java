/*
 * Supplies the activity's presenter: create wraps a Provider, and each injectMembers call takes a
 * presenter from it and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.NorFriendConvListPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StrangeConvListActivity_MembersInjector implements MembersInjector<StrangeConvListActivity> {
    private final Provider<NorFriendConvListPresenter> mPresenterProvider;

    public StrangeConvListActivity_MembersInjector(Provider<NorFriendConvListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StrangeConvListActivity> create(Provider<NorFriendConvListPresenter> mPresenterProvider) {
        return new StrangeConvListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StrangeConvListActivity instance) {
        // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
