/*
 * Injects a DetailsLikeFragment with one presenter taken from its provider and stored through
 * BaseFragment_MembersInjector.injectMPresenter. Each injectMembers call queries the provider
 * again.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.DetailsLikePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsLikeFragment_MembersInjector implements MembersInjector<DetailsLikeFragment> {
  private final Provider<DetailsLikePresenter> mPresenterProvider;

  public DetailsLikeFragment_MembersInjector(
      Provider<DetailsLikePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<DetailsLikeFragment> create(
      Provider<DetailsLikePresenter> mPresenterProvider) {
    return new DetailsLikeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsLikeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
