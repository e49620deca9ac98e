/*
 * Sets the RxErrorHandler field of an existing TagItemListActivityPresenter. injectMembers asks
 * the provider for a value each time it runs and passes it to the static injectMErrorHandler,
 * which the factory also calls after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagItemListActivityPresenter_MembersInjector
    implements MembersInjector<TagItemListActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TagItemListActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TagItemListActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TagItemListActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TagItemListActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      TagItemListActivityPresenter instance, RxErrorHandler mErrorHandler) {
    // A plain field assignment, possible because the field has package access. A later call
    // replaces the handler, and the presenter's onDestroy clears it again.
    instance.mErrorHandler = mErrorHandler;
  }
}
