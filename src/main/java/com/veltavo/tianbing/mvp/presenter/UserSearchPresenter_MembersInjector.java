/*
 * Writes the two injected fields of UserSearchPresenter, the error handler and the user search
 * adapter, into an instance that already exists. injectMembers takes one value from each provider
 * per call and hands it to the static setters. UserSearchPresenter_Factory calls the same setters
 * after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserSearchPresenter_MembersInjector implements MembersInjector<UserSearchPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<UserSearchAdapter> mAdapterProvider;

    public UserSearchPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<UserSearchAdapter> mAdapterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<UserSearchPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<UserSearchAdapter> mAdapterProvider) {
        return new UserSearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(UserSearchPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * A direct field write, possible because mErrorHandler is package-private and this class is in
     * the same package.
     */
    public static void injectMErrorHandler(
            UserSearchPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAdapter(UserSearchPresenter instance, UserSearchAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
