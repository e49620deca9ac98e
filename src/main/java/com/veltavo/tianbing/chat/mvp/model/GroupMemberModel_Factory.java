/*
 * Supplies GroupMemberModel instances to Dagger. The constructor keeps three providers, and get()
 * hands them to provideInstance. provideInstance constructs the model with the repository manager,
 * then sets its Gson and Application fields through GroupMemberModel_MembersInjector. Those fields
 * stay unset during the model's constructor. newGroupMemberModel builds a model without injecting
 * the fields.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberModel_Factory implements Factory<GroupMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupMemberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GroupMemberModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GroupMemberModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Every call yields a new model, and each provider is queried again every time.
    GroupMemberModel instance = new GroupMemberModel(repositoryManagerProvider.get());
    GroupMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are set before the instance escapes, so callers of get() never see them unset.
    GroupMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupMemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupMemberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication remain null on the result.
   */
  public static GroupMemberModel newGroupMemberModel(IRepositoryManager repositoryManager) {
    return new GroupMemberModel(repositoryManager);
  }
}
