/*
 * Builds VisitPresenter objects from three providers: a model, a view and an RxErrorHandler. get()
 * hands them to provideInstance. That method constructs the presenter with the model and view and
 * then sets only the error handler through VisitPresenter_MembersInjector. create wraps the
 * providers in a new factory. newVisitPresenter calls only the constructor and leaves the handler
 * unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VisitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitPresenter_Factory implements Factory<VisitPresenter> {
  private final Provider<VisitContract.Model> modelProvider;

  private final Provider<VisitContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VisitPresenter_Factory(Provider<VisitContract.Model> modelProvider,
      Provider<VisitContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VisitPresenter get() {
    // A new presenter is built on each call, and each of the three providers is asked again.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static VisitPresenter provideInstance(Provider<VisitContract.Model> modelProvider,
      Provider<VisitContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before the field is set, because the setter writes into this instance.
    VisitPresenter instance = new VisitPresenter(modelProvider.get(), viewProvider.get());
    VisitPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VisitPresenter_Factory create(Provider<VisitContract.Model> modelProvider,
      Provider<VisitContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VisitPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static VisitPresenter newVisitPresenter(VisitContract.Model model, VisitContract.View view) {
    // A presenter made here has a null mErrorHandler until something sets it. getVisitor passes
    // that field to its subscriber.
    return new VisitPresenter(model, view);
  }
}
