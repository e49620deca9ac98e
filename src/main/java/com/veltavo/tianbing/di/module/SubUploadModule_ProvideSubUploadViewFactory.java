/*
 * Supplies the SubUploadContract.View binding by returning the view held by the SubUploadModule
 * given at construction. get() and provideInstance both route through proxyProvideSubUploadView,
 * which performs the null check.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SubUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubUploadModule_ProvideSubUploadViewFactory implements Factory<SubUploadContract.View> {
  private final SubUploadModule module;

  public SubUploadModule_ProvideSubUploadViewFactory(SubUploadModule module) {
    this.module = module;
  }

  @Override
  public SubUploadContract.View get() {
    return provideInstance(module);
  }

  public static SubUploadContract.View provideInstance(SubUploadModule module) {
    return proxyProvideSubUploadView(module);
  }

  public static SubUploadModule_ProvideSubUploadViewFactory create(SubUploadModule module) {
    return new SubUploadModule_ProvideSubUploadViewFactory(module);
  }

  public static SubUploadContract.View proxyProvideSubUploadView(SubUploadModule instance) {
    // A null view stored in the module fails here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSubUploadView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
