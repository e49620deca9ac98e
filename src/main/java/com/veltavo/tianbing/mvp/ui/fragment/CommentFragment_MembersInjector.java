/*
 * Sets CommentFragment's injected fields from Dagger providers. injectMembers takes one instance
 * from each provider, then sets the presenter through BaseFragment_MembersInjector and the adapter
 * and layout manager through the static methods below. Those methods write the fragment's
 * package-private fields directly, which is why this class sits in the same package.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.presenter.CommentPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector
    implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> mPresenterProvider;

  private final Provider<CommentReplyAdapter> mAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> mPresenterProvider,
      Provider<CommentReplyAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<CommentPresenter> mPresenterProvider,
      Provider<CommentReplyAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new CommentFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // The presenter field belongs to BaseFragment, so its own injector sets it; the two fields
    // below are declared in CommentFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in CommentFragment.
   */
  public static void injectMAdapter(CommentFragment instance, CommentReplyAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMLayoutManager(CommentFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
