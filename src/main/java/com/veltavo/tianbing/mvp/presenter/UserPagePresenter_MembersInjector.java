/*
 * Sets the @Inject fields of UserPagePresenter, mErrorHandler and gson. injectMembers resolves
 * both providers and assigns them, and the static helpers are also called directly by
 * UserPagePresenter_Factory after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPagePresenter_MembersInjector
    implements MembersInjector<UserPagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public UserPagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserPagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new UserPagePresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UserPagePresenter instance) {
    // Both providers are resolved at injection time, so a presenter injected twice would get
    // whatever each provider returns on the second call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(
      UserPagePresenter instance, RxErrorHandler mErrorHandler) {
    // The field is package-private, which lets this class, in the same package, assign it
    // directly.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(UserPagePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
