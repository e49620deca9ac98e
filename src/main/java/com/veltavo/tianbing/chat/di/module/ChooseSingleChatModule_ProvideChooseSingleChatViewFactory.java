/*
 * Supplies the ChooseSingleChatContract.View binding by asking the held ChooseSingleChatModule for
 * it through provideChooseSingleChatView, then rejecting a null result. get() and the static
 * provideInstance and proxy methods all share that one path, and create wraps a module in a new
 * factory.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseSingleChatModule_ProvideChooseSingleChatViewFactory implements Factory<ChooseSingleChatContract.View> {
  private final ChooseSingleChatModule module;

  public ChooseSingleChatModule_ProvideChooseSingleChatViewFactory(ChooseSingleChatModule module) {
    this.module = module;
  }

  @Override
  public ChooseSingleChatContract.View get() {
    return provideInstance(module);
  }

  public static ChooseSingleChatContract.View provideInstance(ChooseSingleChatModule module) {
    return proxyProvideChooseSingleChatView(module);
  }

  public static ChooseSingleChatModule_ProvideChooseSingleChatViewFactory create(ChooseSingleChatModule module) {
    return new ChooseSingleChatModule_ProvideChooseSingleChatViewFactory(module);
  }

  public static ChooseSingleChatContract.View proxyProvideChooseSingleChatView(ChooseSingleChatModule instance) {
    // A null view from the module fails here with a NullPointerException, at injection time,
    // instead of reaching whoever injects it.
    return Preconditions.checkNotNull(
        instance.provideChooseSingleChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
