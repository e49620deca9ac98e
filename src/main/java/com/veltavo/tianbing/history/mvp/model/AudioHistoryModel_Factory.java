/*
 * Creates AudioHistoryModel objects for Dagger in two steps. The constructor receives the
 * repository manager, and then Gson and Application are set through the static setters of
 * AudioHistoryModel_MembersInjector. get and provideInstance perform both steps, while
 * newAudioHistoryModel performs only the first.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioHistoryModel_Factory implements Factory<AudioHistoryModel> {
    /**
     * Each provider is queried on every get, so the factory keeps no model between calls.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AudioHistoryModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AudioHistoryModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static AudioHistoryModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The constructor must run before the setters. The fields have package access, which is
        // what lets the injector in this package assign them.
        AudioHistoryModel instance = new AudioHistoryModel(repositoryManagerProvider.get());
        AudioHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AudioHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AudioHistoryModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AudioHistoryModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The returned model has mGson and mApplication still null, so a caller must inject them, for
     * example with AudioHistoryModel_MembersInjector.injectMembers.
     */
    public static AudioHistoryModel newAudioHistoryModel(IRepositoryManager repositoryManager) {
        return new AudioHistoryModel(repositoryManager);
    }
}
