/*
 * Builds VipChoosePresenter objects from four providers: a model, a view, an RxErrorHandler and a
 * Gson. get() hands the stored providers to provideInstance. provideInstance pulls one value from
 * each provider, calls the two-argument constructor, and then sets the error handler and Gson
 * fields through VipChoosePresenter_MembersInjector. create wraps the providers in a new factory.
 * newVipChoosePresenter calls only the constructor, so both field dependencies stay unset on what
 * it returns.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipChoosePresenter_Factory implements Factory<VipChoosePresenter> {
  private final Provider<VipChooseContract.Model> modelProvider;

  private final Provider<VipChooseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public VipChoosePresenter_Factory(Provider<VipChooseContract.Model> modelProvider,
      Provider<VipChooseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VipChoosePresenter get() {
    // Each call builds a new presenter and calls every provider again. Whether the same model,
    // view or helpers come back depends on the providers passed in.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipChoosePresenter provideInstance(
      Provider<VipChooseContract.Model> modelProvider,
      Provider<VipChooseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    // The constructor runs first because the field setters need a finished object to write into.
    VipChoosePresenter instance = new VipChoosePresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set before Gson, the same order that the injector's injectMembers uses.
    VipChoosePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VipChoosePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static VipChoosePresenter_Factory create(
      Provider<VipChooseContract.Model> modelProvider,
      Provider<VipChooseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VipChoosePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipChoosePresenter newVipChoosePresenter(VipChooseContract.Model model,
      VipChooseContract.View rootView) {
    return new VipChoosePresenter(model, rootView);
  }
}
