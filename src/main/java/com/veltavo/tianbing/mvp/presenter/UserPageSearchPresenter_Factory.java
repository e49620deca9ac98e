/*
 * A Dagger Factory that builds UserPageSearchPresenter. get() calls the constructor with the model
 * and view, then sets the two field-injected members, the error handler and the feed adapter,
 * through UserPageSearchPresenter_MembersInjector. Every get() asks each provider again, so
 * whether instances are shared depends on the providers given to create.
 * newUserPageSearchPresenter uses only the constructor arguments, which leaves mErrorHandler and
 * mAdapter unset for the caller to fill.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPageSearchPresenter_Factory
        implements Factory<UserPageSearchPresenter> {
    /**
     * Providers rather than values are kept, so each get call draws fresh values from them.
     */
    private final Provider<UserPageSearchContract.Model> modelProvider;

    private final Provider<UserPageSearchContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<FeedAdapter> mAdapterProvider;

    public UserPageSearchPresenter_Factory(
            Provider<UserPageSearchContract.Model> modelProvider,
            Provider<UserPageSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<FeedAdapter> mAdapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    @Override
    public UserPageSearchPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
    }

    public static UserPageSearchPresenter provideInstance(
            Provider<UserPageSearchContract.Model> modelProvider,
            Provider<UserPageSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<FeedAdapter> mAdapterProvider) {
        // Field injection has to follow construction, because the injector writes into the built
        // instance. The presenter reads mErrorHandler and mAdapter in its request callbacks, so
        // both must be set before any request runs.
        UserPageSearchPresenter instance =
                new UserPageSearchPresenter(modelProvider.get(), rootViewProvider.get());
        UserPageSearchPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        UserPageSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        return instance;
    }

    public static UserPageSearchPresenter_Factory create(
            Provider<UserPageSearchContract.Model> modelProvider,
            Provider<UserPageSearchContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<FeedAdapter> mAdapterProvider) {
        return new UserPageSearchPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
    }

    public static UserPageSearchPresenter newUserPageSearchPresenter(
            UserPageSearchContract.Model model, UserPageSearchContract.View rootView) {
        return new UserPageSearchPresenter(model, rootView);
    }
}
