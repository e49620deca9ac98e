/*
 * Fills MainPresenter's injected fields after construction. Each static inject method writes one
 * field and is also called by MainPresenter_Factory, while injectMembers pulls fresh values from
 * both providers and applies them in turn, so an existing instance can be injected.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public MainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new MainPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct write to a package-private field, which is why this class shares the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(MainPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
