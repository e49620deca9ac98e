/*
 * Builds SplashPresenter instances for Dagger from providers of the model, the root view and the
 * RxErrorHandler. Each get call takes fresh values from all three. It constructs the presenter
 * with the model and view, then injects the handler into its field. newSplashPresenter builds
 * without that step, leaving mErrorHandler null.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplashPresenter_Factory(Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.modelProvider = modelProvider;
	  this.rootViewProvider = rootViewProvider;
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override 
  public SplashPresenter get() {  
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Static so component code can build from providers without a factory object; the field step
   * reuses SplashPresenter_MembersInjector.
   */
  public static SplashPresenter provideInstance(Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), rootViewProvider.get());
    SplashPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static SplashPresenter_Factory create(Provider<SplashContract.Model> modelProvider, Provider<SplashContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SplashPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SplashPresenter newSplashPresenter(SplashContract.Model model, SplashContract.View rootView) {  
    return new SplashPresenter(model, rootView);
  }
}
