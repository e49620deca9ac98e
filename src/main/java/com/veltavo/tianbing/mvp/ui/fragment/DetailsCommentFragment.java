/*
 * Fragment wired through Dagger to its presenter. Its view is a bare FrameLayout made from the
 * inflater's context, and initData and setData do nothing, so it stays empty whatever data it is
 * given.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.veltavo.tianbing.di.component.DaggerDetailsCommentComponent;
import com.veltavo.tianbing.di.module.DetailsCommentModule;
import com.veltavo.tianbing.mvp.contract.DetailsCommentContract;
import com.veltavo.tianbing.mvp.presenter.DetailsCommentPresenter;

/**
 * The details' greeting page (详情页寒暄). Nothing in the app shows it; its contract has no calls,
 * so it is an empty page.
 */
public class DetailsCommentFragment extends BaseFragment<DetailsCommentPresenter> implements DetailsCommentContract.View {

    public static DetailsCommentFragment newInstance() {
        return new DetailsCommentFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDetailsCommentComponent.builder().appComponent(appComponent)
                .detailsCommentModule(new DetailsCommentModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated, and the container is not used.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(Object data) {
    }
}
