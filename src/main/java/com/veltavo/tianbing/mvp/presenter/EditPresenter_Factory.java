/*
 * Builds EditPresenter instances for dependency injection. The model and view are pulled from
 * their providers for the constructor, then the RxErrorHandler is set through
 * EditPresenter_MembersInjector, so that field is filled only after construction. Each get() call
 * makes a new presenter from fresh provider values.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.EditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
    private final Provider<EditContract.Model> modelProvider;

    private final Provider<EditContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public EditPresenter_Factory(Provider<EditContract.Model> modelProvider, Provider<EditContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    @Override
    public EditPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    public static EditPresenter provideInstance(Provider<EditContract.Model> modelProvider, Provider<EditContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        EditPresenter instance = new EditPresenter(modelProvider.get(), rootViewProvider.get());
        EditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        return instance;
    }

    public static EditPresenter_Factory create(Provider<EditContract.Model> modelProvider, Provider<EditContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new EditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    /**
     * Constructs with model and view only; mErrorHandler stays null until something injects it.
     */
    public static EditPresenter newEditPresenter(EditContract.Model model, EditContract.View rootView) {
        return new EditPresenter(model, rootView);
    }
}
