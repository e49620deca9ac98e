/*
 * Supplies AudioPlayContract.View to Dagger by returning the module's stored View through get,
 * provideInstance and the proxy method in turn.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayModule_ProvideAudioPlayViewFactory
    implements Factory<AudioPlayContract.View> {
  private final AudioPlayModule module;

  public AudioPlayModule_ProvideAudioPlayViewFactory(AudioPlayModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayContract.View get() {
    return provideInstance(module);
  }

  public static AudioPlayContract.View provideInstance(AudioPlayModule module) {
    return proxyProvideAudioPlayView(module);
  }

  public static AudioPlayModule_ProvideAudioPlayViewFactory create(AudioPlayModule module) {
    return new AudioPlayModule_ProvideAudioPlayViewFactory(module);
  }

  public static AudioPlayContract.View proxyProvideAudioPlayView(AudioPlayModule instance) {
    // If the module was built with a null View, the failure appears only here, as a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAudioPlayView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
