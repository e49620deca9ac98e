/*
 * Builds SplicePresenter instances for Dagger from providers of the model, the root view and the
 * RxErrorHandler. Each get call takes fresh values from all three. It constructs the presenter
 * with the model and view, then injects the handler into its field. newSplicePresenter builds
 * without that step, leaving mErrorHandler unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SpliceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplicePresenter_Factory implements Factory<SplicePresenter> {
  private final Provider<SpliceContract.Model> modelProvider;

  private final Provider<SpliceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SplicePresenter_Factory(Provider<SpliceContract.Model> modelProvider, Provider<SpliceContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.modelProvider = modelProvider;
	  this.rootViewProvider = rootViewProvider;
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override 
  public SplicePresenter get() {  
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Static so component code can build from providers without a factory object; the field step
   * reuses SplicePresenter_MembersInjector.
   */
  public static SplicePresenter provideInstance(Provider<SpliceContract.Model> modelProvider, Provider<SpliceContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
    SplicePresenter instance = new SplicePresenter(modelProvider.get(), rootViewProvider.get());
    SplicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static SplicePresenter_Factory create(Provider<SpliceContract.Model> modelProvider, Provider<SpliceContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SplicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SplicePresenter newSplicePresenter(SpliceContract.Model model, SpliceContract.View rootView) {  
    return new SplicePresenter(model, rootView);
  }
}
