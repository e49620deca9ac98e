/*
 * Builds PasswordPresenter instances from four providers. Each get() pulls a fresh model and view
 * and constructs the presenter. It then fills mErrorHandler and gson through
 * PasswordPresenter_MembersInjector. This order is needed because those two are fields, not
 * constructor arguments, so a presenter made with newPasswordPresenter alone still has both unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final Provider<PasswordContract.Model> modelProvider;

  private final Provider<PasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public PasswordPresenter_Factory(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Every call asks all four providers again and returns a new presenter.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static PasswordPresenter provideInstance(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    PasswordPresenter instance =
        new PasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection can only run once the constructor has returned, so the presenter must not
    // rely on mErrorHandler or gson inside its constructor.
    PasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PasswordPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PasswordPresenter_Factory create(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new PasswordPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no error handler and no Gson until a members
   * injector is applied to it.
   */
  public static PasswordPresenter newPasswordPresenter(
      PasswordContract.Model model, PasswordContract.View rootView) {
    return new PasswordPresenter(model, rootView);
  }
}
