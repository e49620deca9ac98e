/*
 * Supplies AudioDownloadContract.Model to Dagger. get pulls an AudioDownloadModel from
 * modelProvider, passes it through the module's provideAudioDownloadModel, and rejects a null
 * result. The static create, provideInstance and proxy methods run the same chain without needing
 * a factory instance.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;
import com.veltavo.tianbing.media.mvp.model.AudioDownloadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDownloadModule_ProvideAudioDownloadModelFactory
    implements Factory<AudioDownloadContract.Model> {
  private final AudioDownloadModule module;

  /**
   * Queried on every get, so whether a fresh model is built each time depends on how this provider
   * is scoped.
   */
  private final Provider<AudioDownloadModel> modelProvider;

  public AudioDownloadModule_ProvideAudioDownloadModelFactory(
      AudioDownloadModule module, Provider<AudioDownloadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioDownloadContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AudioDownloadContract.Model provideInstance(
      AudioDownloadModule module, Provider<AudioDownloadModel> modelProvider) {
    return proxyProvideAudioDownloadModel(module, modelProvider.get());
  }

  public static AudioDownloadModule_ProvideAudioDownloadModelFactory create(
      AudioDownloadModule module, Provider<AudioDownloadModel> modelProvider) {
    return new AudioDownloadModule_ProvideAudioDownloadModelFactory(module, modelProvider);
  }

  public static AudioDownloadContract.Model proxyProvideAudioDownloadModel(
      AudioDownloadModule instance, AudioDownloadModel model) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAudioDownloadModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
