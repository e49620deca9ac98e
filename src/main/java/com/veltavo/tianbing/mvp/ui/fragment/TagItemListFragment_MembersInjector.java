/*
 * Dagger members injector for TagItemListFragment; each injectMembers call takes one presenter
 * from the provider and stores it as the fragment's mPresenter through BaseFragment's injector.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.TagItemListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagItemListFragment_MembersInjector implements MembersInjector<TagItemListFragment> {
  private final Provider<TagItemListPresenter> mPresenterProvider;

  public TagItemListFragment_MembersInjector(Provider<TagItemListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagItemListFragment> create(Provider<TagItemListPresenter> mPresenterProvider) {
      return new TagItemListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagItemListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
