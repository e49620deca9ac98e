/*
 * Fills the two field-injected members of BriefSearchPresenter. injectMembers takes one value from
 * each provider and assigns it through the static setters. BriefSearchPresenter_Factory calls the
 * same setters right after construction, so both paths set the fields the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class BriefSearchPresenter_MembersInjector implements MembersInjector<BriefSearchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public BriefSearchPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BriefSearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,  Provider<FeedAdapter> mAdapterProvider) {
    return new BriefSearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BriefSearchPresenter instance) {
    // The two assignments are independent, so their order does not matter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(BriefSearchPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes the package-visible field directly and replaces any adapter that was already set.
   */
  public static void injectMAdapter(BriefSearchPresenter instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
