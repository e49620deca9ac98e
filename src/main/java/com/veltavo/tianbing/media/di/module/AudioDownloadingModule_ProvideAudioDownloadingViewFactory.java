/*
 * Supplies AudioDownloadingContract.View to Dagger by returning the View held by the module. get,
 * provideInstance and the proxy method form a single chain, and the proxy turns a null View into
 * an exception.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDownloadingModule_ProvideAudioDownloadingViewFactory
    implements Factory<AudioDownloadingContract.View> {
  private final AudioDownloadingModule module;

  public AudioDownloadingModule_ProvideAudioDownloadingViewFactory(AudioDownloadingModule module) {
    this.module = module;
  }

  @Override
  public AudioDownloadingContract.View get() {
    return provideInstance(module);
  }

  public static AudioDownloadingContract.View provideInstance(AudioDownloadingModule module) {
    return proxyProvideAudioDownloadingView(module);
  }

  public static AudioDownloadingModule_ProvideAudioDownloadingViewFactory create(
      AudioDownloadingModule module) {
    return new AudioDownloadingModule_ProvideAudioDownloadingViewFactory(module);
  }

  public static AudioDownloadingContract.View proxyProvideAudioDownloadingView(
      AudioDownloadingModule instance) {
    // A null View passed to the module's constructor goes unnoticed until this point, where
    // checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideAudioDownloadingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
