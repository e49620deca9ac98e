/*
 * Dagger factory for AudioHistoryContract.Model. get() asks modelProvider for an AudioHistoryModel
 * and passes it to AudioHistoryModule.provideAudioHistoryModel, which returns it unchanged. The
 * result is null-checked before it is handed out.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;
import com.veltavo.tianbing.history.mvp.model.AudioHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioHistoryModule_ProvideAudioHistoryModelFactory implements Factory<AudioHistoryContract.Model> {
  private final AudioHistoryModule module;

  /**
   * Supplies the concrete AudioHistoryModel and is queried once for each get() call, since this
   * class stores no instance.
   */
  private final Provider<AudioHistoryModel> modelProvider;

  public AudioHistoryModule_ProvideAudioHistoryModelFactory(AudioHistoryModule module,
      Provider<AudioHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioHistoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AudioHistoryContract.Model provideInstance(AudioHistoryModule module,
      Provider<AudioHistoryModel> modelProvider) {
    // The provider runs before the module method, so any exception from building AudioHistoryModel
    // is raised here first.
    return proxyProvideAudioHistoryModel(module, modelProvider.get());
  }

  public static AudioHistoryModule_ProvideAudioHistoryModelFactory create(AudioHistoryModule module,
      Provider<AudioHistoryModel> modelProvider) {
    return new AudioHistoryModule_ProvideAudioHistoryModelFactory(module, modelProvider);
  }

  public static AudioHistoryContract.Model proxyProvideAudioHistoryModel(AudioHistoryModule instance,
      AudioHistoryModel model) {
    // provideAudioHistoryModel returns its argument, so this check can only fail if modelProvider
    // yielded null.
    return Preconditions.checkNotNull(instance.provideAudioHistoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
