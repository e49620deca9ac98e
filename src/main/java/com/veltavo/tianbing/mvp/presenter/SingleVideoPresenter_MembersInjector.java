/*
 * Fills the injected mErrorHandler field of an existing SingleVideoPresenter, taking a new value
 * from the provider on each injectMembers call. The static injectMErrorHandler writes the
 * package-private field directly, which is why it must sit in the presenter's package.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingleVideoPresenter_MembersInjector implements MembersInjector<SingleVideoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SingleVideoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SingleVideoPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SingleVideoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override 
  public void injectMembers(SingleVideoPresenter instance) {  
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SingleVideoPresenter instance, RxErrorHandler mErrorHandler) {  
    instance.mErrorHandler = mErrorHandler;
  }
}
