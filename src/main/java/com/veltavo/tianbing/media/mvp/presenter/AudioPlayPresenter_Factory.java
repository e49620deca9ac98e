/*
 * Builds AudioPlayPresenter instances from three providers. get asks each provider for a value and
 * calls provideInstance, which runs the constructor with the model and view and then sets
 * mErrorHandler through AudioPlayPresenter_MembersInjector. The constructor has to run first,
 * because the handler is a field, not a constructor argument.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioPlayPresenter_Factory implements Factory<AudioPlayPresenter> {
  private final Provider<AudioPlayContract.Model> modelProvider;

  private final Provider<AudioPlayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioPlayPresenter_Factory(Provider<AudioPlayContract.Model> modelProvider,
      Provider<AudioPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AudioPlayPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AudioPlayPresenter provideInstance(
      Provider<AudioPlayContract.Model> modelProvider,
      Provider<AudioPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AudioPlayPresenter instance =
        new AudioPlayPresenter(modelProvider.get(), rootViewProvider.get());
    // The same static setter that injectMembers uses, so both ways of building a presenter fill
    // the field the same way.
    AudioPlayPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static AudioPlayPresenter_Factory create(
      Provider<AudioPlayContract.Model> modelProvider,
      Provider<AudioPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioPlayPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Runs only the constructor. A presenter made this way has no mErrorHandler until something
   * calls AudioPlayPresenter_MembersInjector.injectMErrorHandler on it.
   */
  public static AudioPlayPresenter newAudioPlayPresenter(AudioPlayContract.Model model,
      AudioPlayContract.View rootView) {
    return new AudioPlayPresenter(model, rootView);
  }
}
