/*
 * Dagger Factory for AudioDownloadPresenter that keeps providers for the model, the view and the
 * error handler. Each get() goes through provideInstance, which builds a new presenter from the
 * model and view and then assigns mErrorHandler through the members injector.
 * newAudioDownloadPresenter skips that step, so its presenter keeps mErrorHandler null.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioDownloadPresenter_Factory implements Factory<AudioDownloadPresenter> {
  private final Provider<AudioDownloadContract.Model> modelProvider;

  private final Provider<AudioDownloadContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDownloadPresenter_Factory(
      Provider<AudioDownloadContract.Model> modelProvider,
      Provider<AudioDownloadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AudioDownloadPresenter get() {
    // Returns a new presenter on every call and asks each provider again; no instance is cached
    // here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioDownloadPresenter provideInstance(
      Provider<AudioDownloadContract.Model> modelProvider,
      Provider<AudioDownloadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AudioDownloadPresenter instance =
        new AudioDownloadPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows the constructor, so mErrorHandler is still null while the
    // constructor runs.
    AudioDownloadPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AudioDownloadPresenter_Factory create(
      Provider<AudioDownloadContract.Model> modelProvider,
      Provider<AudioDownloadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioDownloadPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioDownloadPresenter newAudioDownloadPresenter(
      AudioDownloadContract.Model model, AudioDownloadContract.View rootView) {
    return new AudioDownloadPresenter(model, rootView);
  }
}
