package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SubUploadContract;
import com.veltavo.tianbing.mvp.model.SubUploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SubUploadContract.Model binding by passing a SubUploadModel through
 * SubUploadModule.provideSubUploadModel. get() delegates to the static provideInstance, which
 * calls modelProvider.get() each time and forwards the result to proxyProvideSubUploadModel.
 * create() is the static entry point that fixes the module and provider this factory uses.
 */
public final class SubUploadModule_ProvideSubUploadModelFactory implements Factory<SubUploadContract.Model> {
  private final SubUploadModule module;

  private final Provider<SubUploadModel> modelProvider;

  public SubUploadModule_ProvideSubUploadModelFactory(SubUploadModule module,
      Provider<SubUploadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubUploadContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SubUploadContract.Model provideInstance(SubUploadModule module,
      Provider<SubUploadModel> modelProvider) {
    return proxyProvideSubUploadModel(module, modelProvider.get());
  }

  public static SubUploadModule_ProvideSubUploadModelFactory create(SubUploadModule module,
      Provider<SubUploadModel> modelProvider) {
    return new SubUploadModule_ProvideSubUploadModelFactory(module, modelProvider);
  }

  public static SubUploadContract.Model proxyProvideSubUploadModel(SubUploadModule instance,
      SubUploadModel model) {
    // A null result from the module method throws a NullPointerException with this message,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideSubUploadModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
