/*
 * Sets the injected Gson and Application fields of an existing AudioHistoryModel. injectMembers
 * pulls one value from each provider and passes it to the static setters.
 * AudioHistoryModel_Factory also calls those setters directly after construction.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioHistoryModel_MembersInjector implements MembersInjector<AudioHistoryModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AudioHistoryModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AudioHistoryModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AudioHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(AudioHistoryModel instance) {
        // Gson is assigned before Application, and each provider's get runs once per injectMembers
        // call.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(AudioHistoryModel instance, Gson mGson) {
        // This is a plain assignment with no null check, so a null argument leaves the field null.
        instance.mGson = mGson;
    }

    public static void injectMApplication(AudioHistoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
