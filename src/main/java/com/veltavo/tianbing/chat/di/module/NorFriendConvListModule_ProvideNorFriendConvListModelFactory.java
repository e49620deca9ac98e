/*
 * Produces the NorFriendConvListContract.Model binding. get() fetches a NorFriendConvListModel
 * from the held provider and passes it through
 * NorFriendConvListModule.provideNorFriendConvListModel, which returns it unchanged. A null result
 * is rejected. The static create, provideInstance and proxy methods offer that same chain without
 * an instance.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;
import com.veltavo.tianbing.chat.mvp.model.NorFriendConvListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NorFriendConvListModule_ProvideNorFriendConvListModelFactory implements Factory<NorFriendConvListContract.Model> {
  private final NorFriendConvListModule module;
  /**
   * Called anew on every get(). This class keeps no result, so whether callers share one model
   * depends entirely on this provider.
   */
  private final Provider<NorFriendConvListModel> modelProvider;

  public NorFriendConvListModule_ProvideNorFriendConvListModelFactory(
      NorFriendConvListModule module,
      Provider<NorFriendConvListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NorFriendConvListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NorFriendConvListContract.Model provideInstance(NorFriendConvListModule module,
      Provider<NorFriendConvListModel> modelProvider) {
    return proxyProvideNorFriendConvListModel(module, modelProvider.get());
  }

  public static NorFriendConvListModule_ProvideNorFriendConvListModelFactory create(
      NorFriendConvListModule module, Provider<NorFriendConvListModel> modelProvider) {
    return new NorFriendConvListModule_ProvideNorFriendConvListModelFactory(module, modelProvider);
  }

  public static NorFriendConvListContract.Model proxyProvideNorFriendConvListModel(
      NorFriendConvListModule instance, NorFriendConvListModel model) {
    // Throws a NullPointerException with this message if the provider or the module hands back
    // null.
    return Preconditions.checkNotNull(
        instance.provideNorFriendConvListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
