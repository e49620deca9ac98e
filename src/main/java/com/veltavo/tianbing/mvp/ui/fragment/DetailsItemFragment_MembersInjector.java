/*
 * Injects a DetailsItemFragment with three dependencies: the presenter through
 * BaseFragment_MembersInjector, then a FeedContentAdapter and an ArrayList of DetailsContentEntity
 * assigned straight to the fragment's mAdapter and dataSet fields. Each injectMembers call queries
 * each provider once, in that order. The static inject methods can also set a single field on
 * their own.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.presenter.DetailsItemPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DetailsItemFragment_MembersInjector implements MembersInjector<DetailsItemFragment> {
  private final Provider<DetailsItemPresenter> mPresenterProvider;

  /**
   * Whether the adapter and the data set share one list is decided by the providers, not here.
   */
  private final Provider<FeedContentAdapter> mAdapterProvider;

  private final Provider<ArrayList<DetailsContentEntity>> dataSetProvider;

  public DetailsItemFragment_MembersInjector(
      Provider<DetailsItemPresenter> mPresenterProvider,
      Provider<FeedContentAdapter> mAdapterProvider,
      Provider<ArrayList<DetailsContentEntity>> dataSetProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<DetailsItemFragment> create(
      Provider<DetailsItemPresenter> mPresenterProvider,
      Provider<FeedContentAdapter> mAdapterProvider,
      Provider<ArrayList<DetailsContentEntity>> dataSetProvider) {
    return new DetailsItemFragment_MembersInjector(
        mPresenterProvider, mAdapterProvider, dataSetProvider);
  }

  /**
   * Presenter first, then adapter, then data set; each provider is asked once per call.
   */
  @Override
  public void injectMembers(DetailsItemFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must stay non-private and in this
   * package.
   */
  public static void injectMAdapter(
      DetailsItemFragment instance, FeedContentAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDataSet(
      DetailsItemFragment instance, ArrayList<DetailsContentEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
