/*
 * Sets the two field dependencies, an RxErrorHandler and a Gson, on a VipChoosePresenter that has
 * already been built. injectMembers pulls a value from each stored provider and passes it to the
 * static setters. The factory calls those same static setters right after construction, so both
 * paths leave the presenter filled in the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipChoosePresenter_MembersInjector implements MembersInjector<VipChoosePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public VipChoosePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VipChoosePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VipChoosePresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(VipChoosePresenter instance) {
    // Each call asks the providers again. Injecting the same presenter twice can therefore
    // overwrite its fields with new objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(VipChoosePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(VipChoosePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
