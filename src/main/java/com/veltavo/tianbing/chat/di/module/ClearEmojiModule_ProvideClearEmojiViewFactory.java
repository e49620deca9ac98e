/*
 * Supplies the ClearEmojiContract.View binding by reading the view stored in the held
 * ClearEmojiModule and rejecting null. get() and the static helpers all run through
 * proxyProvideClearEmojiView.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClearEmojiModule_ProvideClearEmojiViewFactory implements Factory<ClearEmojiContract.View> {
  private final ClearEmojiModule module;

  public ClearEmojiModule_ProvideClearEmojiViewFactory(ClearEmojiModule module) {
    this.module = module;
  }

  @Override
  public ClearEmojiContract.View get() {
    return provideInstance(module);
  }

  public static ClearEmojiContract.View provideInstance(ClearEmojiModule module) {
    return proxyProvideClearEmojiView(module);
  }

  public static ClearEmojiModule_ProvideClearEmojiViewFactory create(ClearEmojiModule module) {
    return new ClearEmojiModule_ProvideClearEmojiViewFactory(module);
  }

  public static ClearEmojiContract.View proxyProvideClearEmojiView(ClearEmojiModule instance) {
    // Throws a NullPointerException with this message if the module was built with a null view, so
    // the failure shows up when the view is first injected.
    return Preconditions.checkNotNull(
        instance.provideClearEmojiView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
