/*
 * Builds SingleVideoPresenter instances for Dagger from three providers: model, root view and
 * RxErrorHandler. Each get call takes a fresh value from every provider. It constructs the
 * presenter with the model and view, then writes the error handler into its field. Construction
 * must come first because the field lives on the instance. newSingleVideoPresenter skips that
 * step, so mErrorHandler stays null until something injects it.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SingleVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingleVideoPresenter_Factory implements Factory<SingleVideoPresenter> {
  private final Provider<SingleVideoContract.Model> modelProvider;

  private final Provider<SingleVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SingleVideoPresenter_Factory(Provider<SingleVideoContract.Model> modelProvider, Provider<SingleVideoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  this.modelProvider = modelProvider;
	  this.rootViewProvider = rootViewProvider;
	  this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override 
  public SingleVideoPresenter get() {  
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Static so component code can build an instance straight from providers; the field step reuses
   * SingleVideoPresenter_MembersInjector.
   */
  public static SingleVideoPresenter provideInstance(Provider<SingleVideoContract.Model> modelProvider, Provider<SingleVideoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
    SingleVideoPresenter instance = new SingleVideoPresenter(modelProvider.get(), rootViewProvider.get());
    SingleVideoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static SingleVideoPresenter_Factory create(Provider<SingleVideoContract.Model> modelProvider, Provider<SingleVideoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {  
	  return new SingleVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SingleVideoPresenter newSingleVideoPresenter(SingleVideoContract.Model model, SingleVideoContract.View rootView) {  
    return new SingleVideoPresenter(model, rootView);
  }
}
