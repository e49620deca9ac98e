/*
 * Sets the presenter and the adapter on a UserFocusTagFragment, asking each provider for a value
 * on every injectMembers call. The presenter goes through BaseFragment_MembersInjector and the
 * adapter through injectMAdapter.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.UserFocusTagPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFocusTagFragment_MembersInjector implements MembersInjector<UserFocusTagFragment> {
    private final Provider<UserFocusTagPresenter> mPresenterProvider;
    private final Provider<UserFocusTagAdapter> mAdapterProvider;

    public UserFocusTagFragment_MembersInjector(Provider<UserFocusTagPresenter> mPresenterProvider, Provider<UserFocusTagAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<UserFocusTagFragment> create(Provider<UserFocusTagPresenter> mPresenterProvider, Provider<UserFocusTagAdapter> mAdapterProvider) {
        return new UserFocusTagFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(UserFocusTagFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Writes the field directly, which works only while mAdapter in the fragment stays visible to
     * this package.
     */
    public static void injectMAdapter(UserFocusTagFragment instance, UserFocusTagAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
