/*
 * Gives a SugarWishBoxPresenter its RxErrorHandler. injectMembers takes one handler from the
 * provider stored at construction and passes it to the static injectMErrorHandler, which writes
 * the field directly. Because of that direct write, the field must not be private and must stay in
 * this package.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SugarWishBoxPresenter_MembersInjector implements MembersInjector<SugarWishBoxPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SugarWishBoxPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SugarWishBoxPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SugarWishBoxPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SugarWishBoxPresenter instance) {
    // The provider is asked again on every call, so whether presenters share one handler depends
    // on what the provider returns.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SugarWishBoxPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
