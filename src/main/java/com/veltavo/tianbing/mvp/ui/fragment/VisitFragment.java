/*
 * Shows a list of visitors in a RecyclerView. Dagger fills the presenter and adapter in
 * setupFragmentComponent, initView inflates the layout, and initData attaches the adapter and the
 * click and scroll listeners before asking the presenter for visitors. The presenter answers
 * through provideVisitor, which hands the list to the adapter, so taps always index into whatever
 * list was last provided.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerVisitComponent;
import com.veltavo.tianbing.di.module.VisitModule;
import com.veltavo.tianbing.mvp.contract.VisitContract;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.presenter.VisitPresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.VisitAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * 最近来访 <br>
 */
public class VisitFragment extends BaseFragment<VisitPresenter> implements VisitContract.View {

    /**
     * Filled by VisitFragment_MembersInjector and attached to the RecyclerView in initData, so it
     * must be set before initData runs.
     */
    @Inject
    VisitAdapter mAdapter;
    @BindView(R.id.rv_visit)
    RecyclerView mRvVisit;

    public static VisitFragment newInstance() {
        VisitFragment fragment = new VisitFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVisitComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .visitModule(new VisitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visit, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvVisit.setAdapter(mAdapter);
        // The position i indexes the adapter's current data list, so the visitor opened is the one
        // from the list provideVisitor last supplied.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            VisitorEntity.ListsBean bean = mAdapter.getData().get(i);
            UserPageContentActivity.start(mContext, bean.getSweetid(), VisitorEntity.switchFeedEntityOwner(bean));
        });

        // Every scroll state change, including settling back to idle, hides the soft keyboard of
        // the host activity.
        mRvVisit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });

        // Requested only after the adapter and listeners are in place, so results arriving through
        // provideVisitor land in a ready list.
        mPresenter.getVisitor();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void provideVisitor(List<VisitorEntity.ListsBean> data) {
        // setNewData swaps in the whole list rather than appending, so each response shows only
        // its own visitors.
        mAdapter.setNewData(data);
    }
}
