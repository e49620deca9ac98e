/*
 * Builds VipPresenter objects from providers for the model, view, RxErrorHandler and Gson. get()
 * passes them to provideInstance, which constructs the presenter with the model and view. It then
 * fills the two fields through VipPresenter_MembersInjector and returns the result. create stores
 * the providers in a new factory, and newVipPresenter calls only the constructor without setting
 * the fields.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VipContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private final Provider<VipContract.Model> modelProvider;

  private final Provider<VipContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public VipPresenter_Factory(Provider<VipContract.Model> modelProvider,
      Provider<VipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VipPresenter get() {
    // A new VipPresenter comes out of every call, with fresh values taken from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipPresenter provideInstance(Provider<VipContract.Model> modelProvider,
      Provider<VipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    // The object has to exist before its fields can be assigned, which is why construction comes
    // before the two setter calls.
    VipPresenter instance = new VipPresenter(modelProvider.get(), rootViewProvider.get());
    VipPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VipPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static VipPresenter_Factory create(Provider<VipContract.Model> modelProvider,
      Provider<VipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VipPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipPresenter newVipPresenter(VipContract.Model model, VipContract.View rootView) {
    // The handler and Gson fields stay unset here. vipInfo hands mErrorHandler to its subscriber,
    // so it needs to be set first.
    return new VipPresenter(model, rootView);
  }
}
