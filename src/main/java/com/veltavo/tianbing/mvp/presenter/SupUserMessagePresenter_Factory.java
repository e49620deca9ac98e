/*
 * Builds SupUserMessagePresenter instances from seven providers. get passes all of them to
 * provideInstance, which calls the constructor with the model and view and then fills the five
 * field dependencies through the static setters of SupUserMessagePresenter_MembersInjector. create
 * only wraps the providers, and newSupUserMessagePresenter runs the constructor alone with no
 * field injection. Each get asks every provider again, so presenters share dependencies only when
 * the providers hand back the same objects.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupUserMessagePresenter_Factory implements Factory<SupUserMessagePresenter> {
  // Providers are stored without being resolved and are queried only inside get, so building this
  // factory creates no dependency objects.
  private final Provider<SupUserMessageContract.Model> modelProvider;

  private final Provider<SupUserMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<UserMessageAdapter> mAdapterProvider;

  public SupUserMessagePresenter_Factory(Provider<SupUserMessageContract.Model> modelProvider,
      Provider<SupUserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SupUserMessagePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static SupUserMessagePresenter provideInstance(
      Provider<SupUserMessageContract.Model> modelProvider,
      Provider<SupUserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    // Constructor arguments are resolved first; the field setters then run on the constructed
    // instance.
    SupUserMessagePresenter instance = new SupUserMessagePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters follow the order of the field declarations, and each one writes a
    // package-visible field directly.
    SupUserMessagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SupUserMessagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SupUserMessagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SupUserMessagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SupUserMessagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SupUserMessagePresenter_Factory create(
      Provider<SupUserMessageContract.Model> modelProvider,
      Provider<SupUserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    return new SupUserMessagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider);
  }

  public static SupUserMessagePresenter newSupUserMessagePresenter(
      SupUserMessageContract.Model model, SupUserMessageContract.View rootView) {
    // The presenter returned here has null mErrorHandler, mAdapter and the other injected fields
    // until something injects them, and requestUserMessage reads mAdapter in its callbacks.
    return new SupUserMessagePresenter(model, rootView);
  }
}
