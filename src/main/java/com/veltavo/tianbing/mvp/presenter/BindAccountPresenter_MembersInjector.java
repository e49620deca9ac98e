/*
 * Sets the field-injected error handler on a BindAccountPresenter. injectMembers pulls one
 * RxErrorHandler from the provider on each call and passes it to the static injectMErrorHandler.
 * That static method writes the presenter's package-visible field directly, so other generated
 * code can reuse it without a provider.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class BindAccountPresenter_MembersInjector implements MembersInjector<BindAccountPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BindAccountPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BindAccountPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BindAccountPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BindAccountPresenter instance) {
    // The provider is asked again for every instance injected, so whether presenters share one
    // handler depends on how that provider is scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BindAccountPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
