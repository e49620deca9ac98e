/*
 * Produces InviteRemoveMemberModel instances for Dagger. get() passes the three stored providers
 * to provideInstance. provideInstance runs the constructor with the repository manager, then fills
 * mGson and mApplication through InviteRemoveMemberModel_MembersInjector. create() wraps the
 * providers in a new factory. newInviteRemoveMemberModel runs only the constructor, so it leaves
 * both fields unset.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteRemoveMemberModel_Factory implements Factory<InviteRemoveMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteRemoveMemberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InviteRemoveMemberModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InviteRemoveMemberModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Nothing is cached, so each call builds a new model and queries every provider again.
    InviteRemoveMemberModel instance = new InviteRemoveMemberModel(repositoryManagerProvider.get());
    InviteRemoveMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Injection finishes before the instance is returned, so callers of get() receive a model with
    // both fields assigned.
    InviteRemoveMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InviteRemoveMemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteRemoveMemberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this method must inject mGson and mApplication themselves if the model needs them.
   */
  public static InviteRemoveMemberModel newInviteRemoveMemberModel(
      IRepositoryManager repositoryManager) {
    return new InviteRemoveMemberModel(repositoryManager);
  }
}
