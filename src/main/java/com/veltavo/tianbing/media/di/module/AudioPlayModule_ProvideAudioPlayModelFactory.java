/*
 * Supplies AudioPlayContract.Model to Dagger. get takes an AudioPlayModel from modelProvider, runs
 * it through the module's provideAudioPlayModel, and rejects null. The static create,
 * provideInstance and proxy methods share that same chain.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;
import com.veltavo.tianbing.media.mvp.model.AudioPlayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayModule_ProvideAudioPlayModelFactory
    implements Factory<AudioPlayContract.Model> {
  private final AudioPlayModule module;

  /**
   * Called on every get; any reuse of the model comes from this provider's scoping.
   */
  private final Provider<AudioPlayModel> modelProvider;

  public AudioPlayModule_ProvideAudioPlayModelFactory(
      AudioPlayModule module, Provider<AudioPlayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioPlayContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AudioPlayContract.Model provideInstance(
      AudioPlayModule module, Provider<AudioPlayModel> modelProvider) {
    return proxyProvideAudioPlayModel(module, modelProvider.get());
  }

  public static AudioPlayModule_ProvideAudioPlayModelFactory create(
      AudioPlayModule module, Provider<AudioPlayModel> modelProvider) {
    return new AudioPlayModule_ProvideAudioPlayModelFactory(module, modelProvider);
  }

  public static AudioPlayContract.Model proxyProvideAudioPlayModel(
      AudioPlayModule instance, AudioPlayModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAudioPlayModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
