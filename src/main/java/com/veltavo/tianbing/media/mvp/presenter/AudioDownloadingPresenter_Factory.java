/*
 * Dagger Factory for AudioDownloadingPresenter that holds providers for the model, the view and
 * the error handler. get() delegates to provideInstance, which constructs a new presenter from
 * model and view and then assigns mErrorHandler through the members injector.
 * newAudioDownloadingPresenter only calls the constructor, so its presenter keeps mErrorHandler
 * null.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioDownloadingPresenter_Factory implements Factory<AudioDownloadingPresenter> {
  private final Provider<AudioDownloadingContract.Model> modelProvider;

  private final Provider<AudioDownloadingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDownloadingPresenter_Factory(
      Provider<AudioDownloadingContract.Model> modelProvider,
      Provider<AudioDownloadingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AudioDownloadingPresenter get() {
    // Builds a new presenter on every call and fetches fresh values from each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioDownloadingPresenter provideInstance(
      Provider<AudioDownloadingContract.Model> modelProvider,
      Provider<AudioDownloadingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AudioDownloadingPresenter instance =
        new AudioDownloadingPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, so mErrorHandler is null during construction.
    AudioDownloadingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static AudioDownloadingPresenter_Factory create(
      Provider<AudioDownloadingContract.Model> modelProvider,
      Provider<AudioDownloadingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioDownloadingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioDownloadingPresenter newAudioDownloadingPresenter(
      AudioDownloadingContract.Model model, AudioDownloadingContract.View rootView) {
    return new AudioDownloadingPresenter(model, rootView);
  }
}
