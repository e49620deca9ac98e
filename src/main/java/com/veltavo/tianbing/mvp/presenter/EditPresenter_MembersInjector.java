/*
 * Fills EditPresenter's RxErrorHandler field from a provider, either through injectMembers on an
 * existing instance or through the static injectMErrorHandler that EditPresenter_Factory calls.
 * The write goes straight to the field, which works because the field is package-private and this
 * class shares its package.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditPresenter_MembersInjector implements MembersInjector<EditPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public EditPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<EditPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new EditPresenter_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(EditPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
    }

    public static void injectMErrorHandler(EditPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
