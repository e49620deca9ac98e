/*
 * Fills the single RxErrorHandler field of an existing VisitPresenter. injectMembers pulls a
 * handler from the stored provider and passes it to the static setter, which the factory also
 * calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VisitPresenter_MembersInjector implements MembersInjector<VisitPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VisitPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VisitPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VisitPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VisitPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(VisitPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, so this setter only compiles from inside the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
