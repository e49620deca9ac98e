/*
 * Supplies the CreateGroupContract.View binding by taking the view held in the given
 * CreateGroupModule and rejecting null. get(), provideInstance and the proxy method all end in
 * that same call.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateGroupModule_ProvideCreateGroupViewFactory implements Factory<CreateGroupContract.View> {
  private final CreateGroupModule module;

  public CreateGroupModule_ProvideCreateGroupViewFactory(CreateGroupModule module) {
    this.module = module;
  }

  @Override
  public CreateGroupContract.View get() {
    return provideInstance(module);
  }

  public static CreateGroupContract.View provideInstance(CreateGroupModule module) {
    return proxyProvideCreateGroupView(module);
  }

  public static CreateGroupModule_ProvideCreateGroupViewFactory create(CreateGroupModule module) {
    return new CreateGroupModule_ProvideCreateGroupViewFactory(module);
  }

  public static CreateGroupContract.View proxyProvideCreateGroupView(CreateGroupModule instance) {
    // A module constructed with a null view makes this throw a NullPointerException with the given
    // message, at injection time rather than at first use.
    return Preconditions.checkNotNull(
        instance.provideCreateGroupView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
