/*
 * Writes the injected mErrorHandler field of an existing SplicePresenter, taking a new value from
 * the provider on each injectMembers call. injectMErrorHandler reaches the field directly, so it
 * must live in the presenter's package.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplicePresenter_MembersInjector implements MembersInjector<SplicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplicePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SplicePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SplicePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override 
  public void injectMembers(SplicePresenter instance) {  
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SplicePresenter instance, RxErrorHandler mErrorHandler) {  
    instance.mErrorHandler = mErrorHandler;
  }
}
