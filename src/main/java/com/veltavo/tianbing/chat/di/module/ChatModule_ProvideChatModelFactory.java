/*
 * Supplies ChatContract.Model by taking a ChatModel from modelProvider and routing it through
 * ChatModule.provideChatModel. get() delegates to the static provideInstance, which resolves the
 * provider once per call and then calls proxyProvideChatModel. create() builds a factory from the
 * same module and provider.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatModelFactory implements Factory<ChatContract.Model> {
  private final ChatModule module;

  private final Provider<ChatModel> modelProvider;

  public ChatModule_ProvideChatModelFactory(ChatModule module, Provider<ChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatContract.Model get() {
    // This factory keeps no copy, so repeated get() calls each ask modelProvider for a model.
    return provideInstance(module, modelProvider);
  }

  public static ChatContract.Model provideInstance(
      ChatModule module, Provider<ChatModel> modelProvider) {
    return proxyProvideChatModel(module, modelProvider.get());
  }

  public static ChatModule_ProvideChatModelFactory create(
      ChatModule module, Provider<ChatModel> modelProvider) {
    return new ChatModule_ProvideChatModelFactory(module, modelProvider);
  }

  public static ChatContract.Model proxyProvideChatModel(ChatModule instance, ChatModel model) {
    // A null from provideChatModel throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideChatModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
