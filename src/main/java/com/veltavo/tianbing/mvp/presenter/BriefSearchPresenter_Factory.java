/*
 * Creates BriefSearchPresenter instances for Dagger. get delegates to provideInstance, which
 * builds the presenter from the model and view providers. It then sets the error handler and the
 * adapter through the static methods of BriefSearchPresenter_MembersInjector. Each provider is
 * called once per presenter built. create wraps the four providers, and newBriefSearchPresenter
 * builds a presenter without any field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class BriefSearchPresenter_Factory implements Factory<BriefSearchPresenter> {
  /**
   * The providers are kept unresolved; no value is pulled until a presenter is built.
   */
  private final Provider<BriefSearchContract.Model> modelProvider;

  private final Provider<BriefSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public BriefSearchPresenter_Factory(
      Provider<BriefSearchContract.Model> modelProvider,
      Provider<BriefSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public BriefSearchPresenter get() {
    // Every call builds a new presenter; the factory itself caches nothing.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static BriefSearchPresenter provideInstance(
      Provider<BriefSearchContract.Model> modelProvider,
      Provider<BriefSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    // The constructor runs first, so mErrorHandler and mAdapter stay null until the injector calls
    // below have run.
    BriefSearchPresenter instance =
        new BriefSearchPresenter(modelProvider.get(), rootViewProvider.get());
    BriefSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BriefSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static BriefSearchPresenter_Factory create(
      Provider<BriefSearchContract.Model> modelProvider,
      Provider<BriefSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new BriefSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Presenters built here have no error handler or adapter. Both must be set before a search or
   * mark request, because the subscribers and the error path use them.
   */
  public static BriefSearchPresenter newBriefSearchPresenter(BriefSearchContract.Model model,
      BriefSearchContract.View rootView) {
    return new BriefSearchPresenter(model, rootView);
  }
}
