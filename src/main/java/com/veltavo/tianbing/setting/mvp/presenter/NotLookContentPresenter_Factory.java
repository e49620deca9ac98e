/*
 * Dagger factory that builds NotLookContentPresenter. The constructor receives the model and view,
 * and then the error handler and adapter are written into its fields through the members injector.
 * get() pulls fresh values from all four providers on every call and returns a new presenter each
 * time. create() only wraps the providers and builds nothing.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotLookContentPresenter_Factory implements Factory<NotLookContentPresenter> {
  private final Provider<NotLookContentContract.Model> modelProvider;

  private final Provider<NotLookContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ShieldAdapter> mAdapterProvider;

  public NotLookContentPresenter_Factory(
      Provider<NotLookContentContract.Model> modelProvider,
      Provider<NotLookContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public NotLookContentPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAdapterProvider);
  }

  public static NotLookContentPresenter provideInstance(
      Provider<NotLookContentContract.Model> modelProvider,
      Provider<NotLookContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    // Constructor injection comes first, because field injection needs an existing instance; the
    // two injector calls therefore have to follow it.
    NotLookContentPresenter instance = new NotLookContentPresenter(
        modelProvider.get(),
        rootViewProvider.get());
    // The error handler and adapter are set before the instance is returned, so getUserList and
    // delUser can hand mErrorHandler to their subscribers and read mAdapter in onError.
    NotLookContentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    NotLookContentPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static NotLookContentPresenter_Factory create(
      Provider<NotLookContentContract.Model> modelProvider,
      Provider<NotLookContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    return new NotLookContentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAdapterProvider);
  }

  /**
   * Builds with the constructor only, so mErrorHandler and mAdapter stay null unless they are
   * injected separately afterwards.
   */
  public static NotLookContentPresenter newNotLookContentPresenter(
      NotLookContentContract.Model model, NotLookContentContract.View rootView) {
    return new NotLookContentPresenter(model, rootView);
  }
}
