/*
 * Fills two fields of CommentDetailsActivity. injectMembers asks each provider for one instance,
 * presenter first and then adapter. The presenter is stored through
 * BaseMvpActivity_MembersInjector in the base class field, and injectMAdapter writes the adapter
 * straight into the activity's mAdapter. create is a static factory that matches the constructor.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.CommentDetailsPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailsActivity_MembersInjector implements MembersInjector<CommentDetailsActivity> {
  private final Provider<CommentDetailsPresenter> mPresenterProvider;

  private final Provider<CommentDetailsAdapter> mAdapterProvider;

  public CommentDetailsActivity_MembersInjector(
      Provider<CommentDetailsPresenter> mPresenterProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentDetailsActivity> create(
      Provider<CommentDetailsPresenter> mPresenterProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    return new CommentDetailsActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CommentDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This is a static helper, so it can set mAdapter alone without the presenter. It needs mAdapter
   * to be visible from this package, since it assigns the field directly.
   */
  public static void injectMAdapter(CommentDetailsActivity instance,
      CommentDetailsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
