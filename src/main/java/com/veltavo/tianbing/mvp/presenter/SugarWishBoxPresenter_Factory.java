/*
 * Builds SugarWishBoxPresenter instances for Dagger from providers of the model, the root view and
 * the RxErrorHandler. Each get call takes fresh values from all three. It constructs the presenter
 * with the model and view, then writes the handler into its mErrorHandler field.
 * newSugarWishBoxPresenter builds without that step, so the field stays null until injected.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SugarWishBoxPresenter_Factory implements Factory<SugarWishBoxPresenter> {
  private final Provider<SugarWishBoxContract.Model> modelProvider;

  private final Provider<SugarWishBoxContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SugarWishBoxPresenter_Factory(Provider<SugarWishBoxContract.Model> modelProvider, Provider<SugarWishBoxContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.modelProvider = modelProvider;
	  this.rootViewProvider = rootViewProvider;
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override 
  public SugarWishBoxPresenter get() {  
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Static so component code can build from providers without a factory object; the field step
   * reuses SugarWishBoxPresenter_MembersInjector.
   */
  public static SugarWishBoxPresenter provideInstance(Provider<SugarWishBoxContract.Model> modelProvider, Provider<SugarWishBoxContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
    SugarWishBoxPresenter instance = new SugarWishBoxPresenter(modelProvider.get(), rootViewProvider.get());
    SugarWishBoxPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static SugarWishBoxPresenter_Factory create(Provider<SugarWishBoxContract.Model> modelProvider, Provider<SugarWishBoxContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SugarWishBoxPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SugarWishBoxPresenter newSugarWishBoxPresenter(SugarWishBoxContract.Model model, SugarWishBoxContract.View rootView) {  
    return new SugarWishBoxPresenter(model, rootView);
  }
}
