/*
 * Supplies AudioDownloadContract.View to Dagger by asking the module for the View it was built
 * with. get, provideInstance and the proxy method form one chain, and the proxy turns a null View
 * into an exception.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDownloadModule_ProvideAudioDownloadViewFactory
    implements Factory<AudioDownloadContract.View> {
  private final AudioDownloadModule module;

  public AudioDownloadModule_ProvideAudioDownloadViewFactory(AudioDownloadModule module) {
    this.module = module;
  }

  @Override
  public AudioDownloadContract.View get() {
    return provideInstance(module);
  }

  public static AudioDownloadContract.View provideInstance(AudioDownloadModule module) {
    return proxyProvideAudioDownloadView(module);
  }

  public static AudioDownloadModule_ProvideAudioDownloadViewFactory create(
      AudioDownloadModule module) {
    return new AudioDownloadModule_ProvideAudioDownloadViewFactory(module);
  }

  public static AudioDownloadContract.View proxyProvideAudioDownloadView(
      AudioDownloadModule instance) {
    // A module constructed with a null View gets through its constructor unchecked and fails only
    // here, when the View is first requested.
    return Preconditions.checkNotNull(
        instance.provideAudioDownloadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
