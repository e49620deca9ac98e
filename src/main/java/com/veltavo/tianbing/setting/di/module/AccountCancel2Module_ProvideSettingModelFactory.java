/*
 * Dagger Factory for AccountCancel2Contract.Model: each get() asks modelProvider for an
 * AccountCancel2Model and passes it to AccountCancel2Module.provideSettingModel, which returns
 * that same object, so the contract binding resolves to whatever instance the provider yields.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;
import com.veltavo.tianbing.setting.mvp.model.AccountCancel2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCancel2Module_ProvideSettingModelFactory implements Factory<AccountCancel2Contract.Model> {
  private final AccountCancel2Module module;

  private final Provider<AccountCancel2Model> modelProvider;

  public AccountCancel2Module_ProvideSettingModelFactory(
      AccountCancel2Module module, Provider<AccountCancel2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountCancel2Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * The static form lets callers reuse this wiring with their own module and provider; the
   * provider is queried on every call, since nothing here caches a result.
   */
  public static AccountCancel2Contract.Model provideInstance(
      AccountCancel2Module module, Provider<AccountCancel2Model> modelProvider) {
    return proxyProvideSettingModel(module, modelProvider.get());
  }

  public static AccountCancel2Module_ProvideSettingModelFactory create(
      AccountCancel2Module module, Provider<AccountCancel2Model> modelProvider) {
    return new AccountCancel2Module_ProvideSettingModelFactory(module, modelProvider);
  }

  public static AccountCancel2Contract.Model proxyProvideSettingModel(
      AccountCancel2Module instance, AccountCancel2Model model) {
    return Preconditions.checkNotNull(
        instance.provideSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
