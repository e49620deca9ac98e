/*
 * Turns a ChooseSingleChatModel into the ChooseSingleChatContract.Model binding. get() asks the
 * held provider for a model, passes it to the module's provideChooseSingleChatModel, and rejects a
 * null result. The static create, provideInstance and proxy methods offer the same path without
 * needing an instance. No result is kept, so each get() asks the provider again.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChooseSingleChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSingleChatModule_ProvideChooseSingleChatModelFactory implements Factory<ChooseSingleChatContract.Model> {
  private final ChooseSingleChatModule module;
  /**
   * Queried anew on every get(), so whether one model instance is shared depends on this provider
   * alone.
   */
  private final Provider<ChooseSingleChatModel> modelProvider;

  public ChooseSingleChatModule_ProvideChooseSingleChatModelFactory(
      ChooseSingleChatModule module,
      Provider<ChooseSingleChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseSingleChatContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChooseSingleChatContract.Model provideInstance(ChooseSingleChatModule module,
      Provider<ChooseSingleChatModel> modelProvider) {
    return proxyProvideChooseSingleChatModel(module, modelProvider.get());
  }

  public static ChooseSingleChatModule_ProvideChooseSingleChatModelFactory create(
      ChooseSingleChatModule module, Provider<ChooseSingleChatModel> modelProvider) {
    return new ChooseSingleChatModule_ProvideChooseSingleChatModelFactory(module, modelProvider);
  }

  public static ChooseSingleChatContract.Model proxyProvideChooseSingleChatModel(
      ChooseSingleChatModule instance, ChooseSingleChatModel model) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideChooseSingleChatModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
