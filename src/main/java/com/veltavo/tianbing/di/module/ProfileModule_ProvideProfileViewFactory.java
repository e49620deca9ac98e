/*
 * Exposes the profile View returned by ProfileModule.provideProfileView to Dagger; get() and
 * provideInstance both go through proxyProvideProfileView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps only the module, since the View binding takes no other dependency.
 */
public final class ProfileModule_ProvideProfileViewFactory
    implements Factory<ProfileContract.View> {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return provideInstance(module);
  }

  public static ProfileContract.View provideInstance(ProfileModule module) {
    return proxyProvideProfileView(module);
  }

  public static ProfileModule_ProvideProfileViewFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfileViewFactory(module);
  }

  public static ProfileContract.View proxyProvideProfileView(ProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
