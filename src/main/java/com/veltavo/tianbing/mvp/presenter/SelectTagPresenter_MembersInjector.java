/*
 * Sets the injected RxErrorHandler on a SelectTagPresenter in one of two ways: through an instance
 * that holds a provider, or through the static method the factory calls after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectTagPresenter_MembersInjector implements MembersInjector<SelectTagPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SelectTagPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SelectTagPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SelectTagPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SelectTagPresenter instance) {
    // Each call asks the provider for a handler anew, then delegates to the static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SelectTagPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works because mErrorHandler is package-private and this
    // class shares the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
