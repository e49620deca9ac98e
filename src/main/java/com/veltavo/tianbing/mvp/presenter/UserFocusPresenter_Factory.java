/*
 * Builds UserFocusPresenter for dependency injection. Each get() takes a fresh model and view from
 * the providers and calls the constructor. It then sets the error handler and adapter through
 * UserFocusPresenter_MembersInjector, so those fields are filled only after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFocusPresenter_Factory implements Factory<UserFocusPresenter> {
  private final Provider<UserFocusContract.Model> modelProvider;

  private final Provider<UserFocusContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public UserFocusPresenter_Factory(
      Provider<UserFocusContract.Model> modelProvider,
      Provider<UserFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public UserFocusPresenter get() {
    // Delegates to the static builder so get() and direct static use produce the same fully
    // injected presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static UserFocusPresenter provideInstance(
      Provider<UserFocusContract.Model> modelProvider,
      Provider<UserFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    // Order matters: the constructor reads the view's fragment arguments, and only afterwards are
    // the error handler and adapter set.
    UserFocusPresenter instance = new UserFocusPresenter(modelProvider.get(), rootViewProvider.get());
    UserFocusPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserFocusPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static UserFocusPresenter_Factory create(
      Provider<UserFocusContract.Model> modelProvider,
      Provider<UserFocusContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new UserFocusPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static UserFocusPresenter newUserFocusPresenter(UserFocusContract.Model model,
      UserFocusContract.View rootView) {
    // Only the constructor runs here, so mErrorHandler and mAdapter stay null until injected
    // separately.
    return new UserFocusPresenter(model, rootView);
  }
}
