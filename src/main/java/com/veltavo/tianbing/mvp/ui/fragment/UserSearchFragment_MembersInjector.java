/*
 * Fills a UserSearchFragment's injected fields from two providers. injectMembers gets a presenter
 * and passes it to the base fragment's injector, then gets an adapter and writes it into mAdapter.
 * create and the constructor only keep the providers. Each injectMembers call asks both providers
 * again, so whether instances are shared depends on how the providers are scoped.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.UserSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchFragment_MembersInjector implements MembersInjector<UserSearchFragment> {
    private final Provider<UserSearchPresenter> mPresenterProvider;
    private final Provider<UserSearchAdapter> mAdapterProvider;

    public UserSearchFragment_MembersInjector(
            Provider<UserSearchPresenter> mPresenterProvider, Provider<UserSearchAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<UserSearchFragment> create(
            Provider<UserSearchPresenter> mPresenterProvider, Provider<UserSearchAdapter> mAdapterProvider) {
        return new UserSearchFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(UserSearchFragment instance) {
        // Presenter first, then adapter, each taken fresh from its provider on this call.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get()); // 注入 Presenter

        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Assigns the field directly, which works because mAdapter is package-private and this class
     * is in the fragment's package.
     */
    public static void injectMAdapter(UserSearchFragment instance, UserSearchAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
