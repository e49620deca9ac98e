/*
 * Dagger factory for AudioHistoryContract.View. get(), provideInstance and
 * proxyProvideAudioHistoryView all end in AudioHistoryModule.provideAudioHistoryView, which
 * returns the View given to the module's constructor.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioHistoryModule_ProvideAudioHistoryViewFactory implements Factory<AudioHistoryContract.View> {
  private final AudioHistoryModule module;

  public AudioHistoryModule_ProvideAudioHistoryViewFactory(AudioHistoryModule module) {
    this.module = module;
  }

  @Override
  public AudioHistoryContract.View get() {
    return provideInstance(module);
  }

  public static AudioHistoryContract.View provideInstance(AudioHistoryModule module) {
    return proxyProvideAudioHistoryView(module);
  }

  public static AudioHistoryModule_ProvideAudioHistoryViewFactory create(AudioHistoryModule module) {
    return new AudioHistoryModule_ProvideAudioHistoryViewFactory(module);
  }

  public static AudioHistoryContract.View proxyProvideAudioHistoryView(AudioHistoryModule instance) {
    // A module constructed with a null View makes this throw a NullPointerException with the
    // message below, so the fragment must pass a real View when it builds the module.
    return Preconditions.checkNotNull(instance.provideAudioHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
