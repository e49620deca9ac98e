/*
 * Supplies ChatImageContract.View by asking ChatImageModule for the view it was constructed with.
 * get() goes through provideInstance to proxyProvideChatImageView, and create() wraps a module in
 * a new factory.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatImageModule_ProvideChatImageViewFactory
    implements Factory<ChatImageContract.View> {
  private final ChatImageModule module;

  public ChatImageModule_ProvideChatImageViewFactory(ChatImageModule module) {
    this.module = module;
  }

  @Override
  public ChatImageContract.View get() {
    return provideInstance(module);
  }

  public static ChatImageContract.View provideInstance(ChatImageModule module) {
    return proxyProvideChatImageView(module);
  }

  public static ChatImageModule_ProvideChatImageViewFactory create(ChatImageModule module) {
    return new ChatImageModule_ProvideChatImageViewFactory(module);
  }

  public static ChatImageContract.View proxyProvideChatImageView(ChatImageModule instance) {
    // If the module was built with a null view, this throws NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(
        instance.provideChatImageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
