/*
 * Dagger members injector for MyCollectionListFragment: built around a presenter provider, it sets
 * the fragment's presenter through BaseFragment_MembersInjector.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.MyCollectionListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyCollectionListFragment_MembersInjector implements MembersInjector<MyCollectionListFragment> {
  private final Provider<MyCollectionListPresenter> mPresenterProvider;

  public MyCollectionListFragment_MembersInjector(
      Provider<MyCollectionListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionListFragment> create(
      Provider<MyCollectionListPresenter> mPresenterProvider) {
    return new MyCollectionListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionListFragment instance) {
    // Calls get on every injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
