/*
 * Writes the injected mErrorHandler field of an existing SplashPresenter, taking a new value from
 * the provider on each injectMembers call. injectMErrorHandler reaches the package-private field
 * directly, so it must live in the presenter's package.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplashPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SplashPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override 
  public void injectMembers(SplashPresenter instance) {  
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SplashPresenter instance, RxErrorHandler mErrorHandler) {  
    instance.mErrorHandler = mErrorHandler;
  }
}
