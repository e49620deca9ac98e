/*
 * Supplies TextSizeSettingModel instances to the Dagger graph. get() hands the three stored
 * providers to provideInstance, which resolves the repository manager for the constructor and then
 * resolves Gson and Application and writes them through the members-injector setters. Every call
 * builds a fresh model and performs fresh provider lookups. create builds the factory from
 * providers. newTextSizeSettingModel returns a model whose Gson and Application fields have not
 * been set, so a caller using it must inject them before the model relies on them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextSizeSettingModel_Factory implements Factory<TextSizeSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextSizeSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TextSizeSettingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TextSizeSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must precede the setters, which need an existing instance to write into.
    TextSizeSettingModel instance = new TextSizeSettingModel(repositoryManagerProvider.get());
    TextSizeSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TextSizeSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TextSizeSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TextSizeSettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TextSizeSettingModel newTextSizeSettingModel(IRepositoryManager repositoryManager) {
    return new TextSizeSettingModel(repositoryManager);
  }
}
