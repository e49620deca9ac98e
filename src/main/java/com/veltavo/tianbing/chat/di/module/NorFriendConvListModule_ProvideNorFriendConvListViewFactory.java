/*
 * Supplies the NorFriendConvListContract.View binding by reading the view stored in the held
 * NorFriendConvListModule and rejecting a null result. get(), provideInstance and the proxy method
 * all end in that single call, and create wraps a module in a new factory.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NorFriendConvListModule_ProvideNorFriendConvListViewFactory implements Factory<NorFriendConvListContract.View> {
  private final NorFriendConvListModule module;

  public NorFriendConvListModule_ProvideNorFriendConvListViewFactory(NorFriendConvListModule module) {
    this.module = module;
  }

  @Override
  public NorFriendConvListContract.View get() {
    return provideInstance(module);
  }

  public static NorFriendConvListContract.View provideInstance(NorFriendConvListModule module) {
    return proxyProvideNorFriendConvListView(module);
  }

  public static NorFriendConvListModule_ProvideNorFriendConvListViewFactory create(NorFriendConvListModule module) {
    return new NorFriendConvListModule_ProvideNorFriendConvListViewFactory(module);
  }

  public static NorFriendConvListContract.View proxyProvideNorFriendConvListView(NorFriendConvListModule instance) {
    // A module built with a null view makes this throw a NullPointerException carrying the given
    // message, so the error surfaces at injection instead of later.
    return Preconditions.checkNotNull(
        instance.provideNorFriendConvListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
