/*
 * Sets the two package-visible injected fields of UserPageSearchPresenter, the error handler and
 * the feed adapter, on an instance that already exists. injectMembers takes one value from each
 * provider and delegates to the static setters. The factory also calls those setters directly
 * after construction, so both paths assign the fields the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPageSearchPresenter_MembersInjector
        implements MembersInjector<UserPageSearchPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<FeedAdapter> mAdapterProvider;

    public UserPageSearchPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<FeedAdapter> mAdapterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<UserPageSearchPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<FeedAdapter> mAdapterProvider) {
        return new UserPageSearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(UserPageSearchPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * is in the same package.
     */
    public static void injectMErrorHandler(
            UserPageSearchPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAdapter(UserPageSearchPresenter instance, FeedAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
