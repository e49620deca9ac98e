/*
 * Injects a DetailsCommentFragment with one presenter from its provider, stored through
 * BaseFragment_MembersInjector.injectMPresenter. The provider is queried on each injectMembers
 * call, so instance sharing follows its scope.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.DetailsCommentPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsCommentFragment_MembersInjector implements MembersInjector<DetailsCommentFragment> {
  private final Provider<DetailsCommentPresenter> mPresenterProvider;

  public DetailsCommentFragment_MembersInjector(
      Provider<DetailsCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<DetailsCommentFragment> create(
      Provider<DetailsCommentPresenter> mPresenterProvider) {
    return new DetailsCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
