/*
 * Yields the GroupArteContract.Model binding. get() takes a GroupArteModel from the held provider,
 * passes it through GroupArteModule.provideGroupArteModel, which returns it unchanged, and rejects
 * null. The static create, provideInstance and proxy methods follow the same route.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;
import com.veltavo.tianbing.chat.mvp.model.GroupArteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupArteModule_ProvideGroupArteModelFactory implements Factory<GroupArteContract.Model> {
  private final GroupArteModule module;
  /**
   * Read on each get() with nothing cached here, so any single shared model comes from the
   * provider.
   */
  private final Provider<GroupArteModel> modelProvider;

  public GroupArteModule_ProvideGroupArteModelFactory(
      GroupArteModule module,
      Provider<GroupArteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupArteContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GroupArteContract.Model provideInstance(GroupArteModule module,
      Provider<GroupArteModel> modelProvider) {
    return proxyProvideGroupArteModel(module, modelProvider.get());
  }

  public static GroupArteModule_ProvideGroupArteModelFactory create(
      GroupArteModule module, Provider<GroupArteModel> modelProvider) {
    return new GroupArteModule_ProvideGroupArteModelFactory(module, modelProvider);
  }

  public static GroupArteContract.Model proxyProvideGroupArteModel(
      GroupArteModule instance, GroupArteModel model) {
    // A null from the provider or module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGroupArteModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
