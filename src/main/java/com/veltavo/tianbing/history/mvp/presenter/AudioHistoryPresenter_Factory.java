/*
 * Dagger factory that builds AudioHistoryPresenter in two steps: it calls the constructor with the
 * model and view taken from their providers, then sets the RxErrorHandler field through the
 * members injector. get delegates to provideInstance, and create just bundles the three providers.
 * newAudioHistoryPresenter uses only the constructor, leaving the handler field unset.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioHistoryPresenter_Factory implements Factory<AudioHistoryPresenter> {
  private final Provider<AudioHistoryContract.Model> modelProvider;

  private final Provider<AudioHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioHistoryPresenter_Factory(
      Provider<AudioHistoryContract.Model> modelProvider,
      Provider<AudioHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AudioHistoryPresenter get() {
    // Each get call builds a new presenter, because provideInstance always constructs one.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioHistoryPresenter provideInstance(
      Provider<AudioHistoryContract.Model> modelProvider,
      Provider<AudioHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AudioHistoryPresenter instance =
        new AudioHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection happens after construction, so mErrorHandler is still null while the
    // constructor runs.
    AudioHistoryPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AudioHistoryPresenter_Factory create(
      Provider<AudioHistoryContract.Model> modelProvider,
      Provider<AudioHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioHistoryPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioHistoryPresenter newAudioHistoryPresenter(
      AudioHistoryContract.Model model, AudioHistoryContract.View rootView) {
    // No field injection here; the caller must set mErrorHandler before any code that reads it.
    return new AudioHistoryPresenter(model, rootView);
  }
}
