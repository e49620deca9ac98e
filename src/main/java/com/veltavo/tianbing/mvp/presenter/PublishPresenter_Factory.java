/*
 * Creates PublishPresenter for Dagger by passing the model and view to the constructor, then
 * setting mErrorHandler through PublishPresenter_MembersInjector. Every get() call fetches all
 * three providers again. newPublishPresenter builds without field injection, so mErrorHandler
 * stays unset there.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final Provider<PublishContract.Model> modelProvider;

  private final Provider<PublishContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublishPresenter_Factory(
      Provider<PublishContract.Model> modelProvider,
      Provider<PublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PublishPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PublishPresenter provideInstance(
      Provider<PublishContract.Model> modelProvider,
      Provider<PublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first because field injection needs an existing instance.
    PublishPresenter instance =
        new PublishPresenter(modelProvider.get(), rootViewProvider.get());
    PublishPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PublishPresenter_Factory create(
      Provider<PublishContract.Model> modelProvider,
      Provider<PublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublishPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from direct arguments only and leaves mErrorHandler unassigned.
   */
  public static PublishPresenter newPublishPresenter(
      PublishContract.Model model, PublishContract.View rootView) {
    return new PublishPresenter(model, rootView);
  }
}
