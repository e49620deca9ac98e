/*
 * A Dagger Factory for UserSearchPresenter. get() builds the presenter from the model and view
 * providers, then assigns mErrorHandler and mAdapter through UserSearchPresenter_MembersInjector,
 * so the returned instance is ready for getUserSearchResult. create only wraps the four providers,
 * and values are fetched from them on each get, not once. newUserSearchPresenter calls the
 * constructor alone and does no field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserSearchPresenter_Factory implements Factory<UserSearchPresenter> {
    private final Provider<UserSearchContract.Model> modelProvider;

    private final Provider<UserSearchContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<UserSearchAdapter> mAdapterProvider;

    public UserSearchPresenter_Factory(
            Provider<UserSearchContract.Model> modelProvider,
            Provider<UserSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<UserSearchAdapter> mAdapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    @Override
    public UserSearchPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
    }

    public static UserSearchPresenter provideInstance(
            Provider<UserSearchContract.Model> modelProvider,
            Provider<UserSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<UserSearchAdapter> mAdapterProvider) {
        // Construction comes first, then field injection into the built instance. The presenter
        // reads the adapter in its error path, so the adapter must be set before a search runs.
        UserSearchPresenter instance =
                new UserSearchPresenter(modelProvider.get(), rootViewProvider.get());
        UserSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        UserSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        return instance;
    }

    public static UserSearchPresenter_Factory create(
            Provider<UserSearchContract.Model> modelProvider,
            Provider<UserSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<UserSearchAdapter> mAdapterProvider) {
        return new UserSearchPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
    }

    public static UserSearchPresenter newUserSearchPresenter(
            UserSearchContract.Model model, UserSearchContract.View rootView) {
        return new UserSearchPresenter(model, rootView);
    }
}
