/*
 * Dagger members injector for FeedStoryActivity. The presenter goes through the base activity's
 * injector. The adapter is written straight into the activity's package-visible field. Each
 * injectMembers call takes a fresh get() from both providers.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.FeedStoryPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.DetailsViewPagerAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedStoryActivity_MembersInjector implements MembersInjector<FeedStoryActivity> {
    private final Provider<FeedStoryPresenter> mPresenterProvider;
    private final Provider<DetailsViewPagerAdapter> mAdapterProvider;

    public FeedStoryActivity_MembersInjector(Provider<FeedStoryPresenter> mPresenterProvider, Provider<DetailsViewPagerAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<FeedStoryActivity> create(Provider<FeedStoryPresenter> mPresenterProvider,
                                                            Provider<DetailsViewPagerAdapter> mAdapterProvider) {
        return new FeedStoryActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(FeedStoryActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Direct field write. It only works because this class is in the activity's package.
     */
    public static void injectMAdapter(FeedStoryActivity instance, DetailsViewPagerAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
