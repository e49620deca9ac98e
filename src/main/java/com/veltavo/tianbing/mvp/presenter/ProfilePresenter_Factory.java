/*
 * Dagger factory that builds ProfilePresenter. provideInstance constructs it from the model and
 * view providers, then sets mErrorHandler through ProfilePresenter_MembersInjector. get delegates
 * to provideInstance, and create wraps the three providers. newProfilePresenter only runs the
 * constructor and does no field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.ProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileContract.Model> modelProvider;

  private final Provider<ProfileContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ProfilePresenter_Factory(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each call reads the providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ProfilePresenter instance = new ProfilePresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is not a constructor argument, so it has to be assigned after
    // construction. The subscribers in ProfilePresenter read it when requests start.
    ProfilePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ProfilePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ProfilePresenter newProfilePresenter(
      ProfileContract.Model model, ProfileContract.View rootView) {
    // The returned presenter keeps a null mErrorHandler unless it is injected afterwards.
    return new ProfilePresenter(model, rootView);
  }
}
