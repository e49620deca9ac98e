/*
 * Supplies ChatContract.View by returning the view held by ChatModule. get() goes through
 * provideInstance to proxyProvideChatView, and create() wraps a module in a new factory.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvideChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    return provideInstance(module);
  }

  public static ChatContract.View provideInstance(ChatModule module) {
    return proxyProvideChatView(module);
  }

  public static ChatModule_ProvideChatViewFactory create(ChatModule module) {
    return new ChatModule_ProvideChatViewFactory(module);
  }

  public static ChatContract.View proxyProvideChatView(ChatModule instance) {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
