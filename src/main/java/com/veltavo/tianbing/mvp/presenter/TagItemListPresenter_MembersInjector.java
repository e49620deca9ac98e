/*
 * Sets the package-visible mErrorHandler field on an already built TagItemListPresenter. Its
 * static injectMErrorHandler is also called directly by TagItemListPresenter_Factory, so both
 * construction paths assign the field the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagItemListPresenter_MembersInjector
    implements MembersInjector<TagItemListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TagItemListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TagItemListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TagItemListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TagItemListPresenter instance) {
    // A new handler is fetched from the provider on each call, so calling this again overwrites
    // the field.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(TagItemListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
