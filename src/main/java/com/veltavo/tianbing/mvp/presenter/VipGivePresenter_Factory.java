/*
 * Builds VipGivePresenter objects from providers for its model, view, RxErrorHandler and Gson.
 * get() hands the stored providers to provideInstance, which calls the constructor with the model
 * and view. It then sets the handler and Gson through the static setters of
 * VipGivePresenter_MembersInjector. Those setters write straight into the presenter's
 * package-visible fields. create wraps the providers in a new factory, and newVipGivePresenter
 * calls only the constructor.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VipGiveContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipGivePresenter_Factory implements Factory<VipGivePresenter> {
  private final Provider<VipGiveContract.Model> modelProvider;

  private final Provider<VipGiveContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public VipGivePresenter_Factory(Provider<VipGiveContract.Model> modelProvider,
      Provider<VipGiveContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VipGivePresenter get() {
    // Each call makes a new presenter, and each provider is asked again every time.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipGivePresenter provideInstance(Provider<VipGiveContract.Model> modelProvider,
      Provider<VipGiveContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    // Construction has to come first, since the two field setters write into this instance.
    VipGivePresenter instance = new VipGivePresenter(modelProvider.get(), rootViewProvider.get());
    VipGivePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VipGivePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static VipGivePresenter_Factory create(Provider<VipGiveContract.Model> modelProvider,
      Provider<VipGiveContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VipGivePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static VipGivePresenter newVipGivePresenter(VipGiveContract.Model model,
      VipGiveContract.View rootView) {
    // A presenter made here has mErrorHandler and gson still null. vipInfo passes mErrorHandler to
    // its subscriber, so a caller has to set it before that method runs.
    return new VipGivePresenter(model, rootView);
  }
}
