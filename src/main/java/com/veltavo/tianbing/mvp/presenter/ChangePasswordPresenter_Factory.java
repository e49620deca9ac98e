/*
 * Creates ChangePasswordPresenter instances for Dagger. get delegates to provideInstance, which
 * builds the presenter from the model and view providers. It then sets the error handler through
 * ChangePasswordPresenter_MembersInjector.injectMErrorHandler. create wraps the three providers,
 * and newChangePasswordPresenter builds a presenter without field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordContract.Model> modelProvider;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  /**
   * Not passed to the constructor; its value is set as a field once the presenter exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Each call builds a new presenter; the factory holds no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // mErrorHandler stays null until the injector call that follows, so the constructor must not
    // use it.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ChangePasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangePasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangePasswordPresenter newChangePasswordPresenter(
      ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
    // The result has no error handler; it must be set before requestVerifyCode, changePassword or
    // getVoiceCode subscribe with it.
    return new ChangePasswordPresenter(model, rootView);
  }
}
