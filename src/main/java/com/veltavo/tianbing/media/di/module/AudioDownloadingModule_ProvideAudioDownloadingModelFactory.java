/*
 * Supplies AudioDownloadingContract.Model to Dagger. get draws an AudioDownloadingModel from
 * modelProvider, hands it to the module's provideAudioDownloadingModel, and refuses a null result.
 * The static create, provideInstance and proxy methods repeat that path without a factory
 * instance.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;
import com.veltavo.tianbing.media.mvp.model.AudioDownloadingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDownloadingModule_ProvideAudioDownloadingModelFactory
    implements Factory<AudioDownloadingContract.Model> {
  private final AudioDownloadingModule module;

  /**
   * Asked again on each get, so whether a new model is built each time depends on this provider's
   * own scoping.
   */
  private final Provider<AudioDownloadingModel> modelProvider;

  public AudioDownloadingModule_ProvideAudioDownloadingModelFactory(
      AudioDownloadingModule module, Provider<AudioDownloadingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioDownloadingContract.Model get() {
    // Delegating to the static path keeps direct calls and factory calls identical.
    return provideInstance(module, modelProvider);
  }

  public static AudioDownloadingContract.Model provideInstance(
      AudioDownloadingModule module, Provider<AudioDownloadingModel> modelProvider) {
    return proxyProvideAudioDownloadingModel(module, modelProvider.get());
  }

  public static AudioDownloadingModule_ProvideAudioDownloadingModelFactory create(
      AudioDownloadingModule module, Provider<AudioDownloadingModel> modelProvider) {
    return new AudioDownloadingModule_ProvideAudioDownloadingModelFactory(module, modelProvider);
  }

  public static AudioDownloadingContract.Model proxyProvideAudioDownloadingModel(
      AudioDownloadingModule instance, AudioDownloadingModel model) {
    // A null from the module raises a NullPointerException with this message, because the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAudioDownloadingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
