/*
 * Assigns the Gson and Application fields of a WithdrawAccountModel that already exists.
 * injectMembers draws values from the stored providers, while the static helpers take values
 * directly, as WithdrawAccountModel_Factory uses them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawAccountModel_MembersInjector implements MembersInjector<WithdrawAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawAccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithdrawAccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WithdrawAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithdrawAccountModel instance) {
    // Asks both providers on every call; calling it twice may replace the fields with different
    // objects, depending on provider scope.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WithdrawAccountModel instance, Gson mGson) {
    // The field has package access, so it is written directly without a setter; null is accepted
    // as is.
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithdrawAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
