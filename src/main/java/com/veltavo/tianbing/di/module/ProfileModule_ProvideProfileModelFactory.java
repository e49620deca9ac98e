/*
 * Produces the profile screen's contract Model for Dagger: it takes a ProfileModel from
 * modelProvider and passes it to ProfileModule.provideProfileModel. get() and the static
 * provideInstance both end in proxyProvideProfileModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ProfileContract;
import com.veltavo.tianbing.mvp.model.ProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileModelFactory
    implements Factory<ProfileContract.Model> {
  private final ProfileModule module;

  private final Provider<ProfileModel> modelProvider;

  public ProfileModule_ProvideProfileModelFactory(
      ProfileModule module, Provider<ProfileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ProfileContract.Model provideInstance(
      ProfileModule module, Provider<ProfileModel> modelProvider) {
    // The provider is consulted on every call, so whether ProfileModel is shared across calls
    // depends on how that provider is scoped.
    return proxyProvideProfileModel(module, modelProvider.get());
  }

  public static ProfileModule_ProvideProfileModelFactory create(
      ProfileModule module, Provider<ProfileModel> modelProvider) {
    return new ProfileModule_ProvideProfileModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ProfileContract.Model proxyProvideProfileModel(
      ProfileModule instance, ProfileModel model) {
    return Preconditions.checkNotNull(
        instance.provideProfileModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
