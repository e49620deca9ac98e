/*
 * Builds GroupArteModel objects for Dagger. The constructor stores three providers, and get()
 * passes them to provideInstance. provideInstance constructs the model with the repository
 * manager, then sets its Gson and Application fields through GroupArteModel_MembersInjector.
 * Because those fields are set after construction, they are still unset while the model's
 * constructor runs.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupArteModel_Factory implements Factory<GroupArteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupArteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GroupArteModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GroupArteModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Every call asks each provider for a value again, so whether models share a Gson or
    // Application instance depends on the providers' scopes, not on this factory.
    GroupArteModel instance = new GroupArteModel(repositoryManagerProvider.get());
    GroupArteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Gson is injected before Application, and the instance is returned only after both setters
    // have run.
    GroupArteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupArteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupArteModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor, so the returned model keeps mGson and mApplication unset until
   * something injects them.
   */
  public static GroupArteModel newGroupArteModel(IRepositoryManager repositoryManager) {
    return new GroupArteModel(repositoryManager);
  }
}
