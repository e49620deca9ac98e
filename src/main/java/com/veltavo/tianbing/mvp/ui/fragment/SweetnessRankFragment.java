/*
 * Shows a ranked list of desserts in a RecyclerView and opens other screens when an entry is
 * tapped. A Dagger component injects the presenter and the adapter, and the view binding fills
 * mRvSweetness after the layout from initView is inflated. initData uses all three fields, so they
 * must already be set when it runs. The presenter talks back through the contract's View methods,
 * such as setEmptyView.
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
import com.veltavo.tianbing.di.component.DaggerSweetnessRankComponent;
import com.veltavo.tianbing.di.module.SweetnessRankModule;
import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.SweetnessRankPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 甜度排行榜
 */

public class SweetnessRankFragment extends BaseFragment<SweetnessRankPresenter> implements SweetnessRankContract.View {

    /**
     * Found in the inflated layout by id rv_sweetness, and set back to null when the bindings are
     * cleared.
     */
    @BindView(R.id.rv_sweetness)
    RecyclerView mRvSweetness;

    /**
     * The same instance is attached to the RecyclerView and read by both click listeners, so a
     * click position is an index into its data list.
     */
    @Inject
    DessertRankAdapter mAdapter;

    public static SweetnessRankFragment newInstance() {
        return new SweetnessRankFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment as the contract View, and inject then fills the
        // presenter and adapter fields.
        DaggerSweetnessRankComponent.builder()
                .appComponent(appComponent)
                .sweetnessRankModule(new SweetnessRankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sweetness_rank, container, false);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is attached before the rank request starts, so the list already has an
        // adapter when results arrive.
        mRvSweetness.setAdapter(mAdapter);
        mPresenter.getCakeRank();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DessertSeedEntity.DessertItemEntity entity = mAdapter.getData().get(position);
                // Builds a one-item feed list that carries only the feed id and the owner's sweet
                // id, and start index 0 points at that single item.
                FeedEntity.ListsBean item = new FeedEntity.ListsBean();
                item.setFeedid(entity.getFeedid());
                FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
                owner.setSweetid(mAdapter.getData().get(position).getSweetId());
                item.setOwner(owner);
                ArrayList<FeedEntity.ListsBean> list = new ArrayList<>();
                list.add(item);
                FeedStoryActivity.start(mContext, 0, list, false, "single", true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read for every child click, but only the user name and avatar
                // views open the user page; other child ids do nothing.
                DessertSeedEntity.DessertItemEntity entity = mAdapter.getData().get(position);
                if (view.getId() == R.id.user_name_tv || view.getId() == R.id.img_avatar) {
                    UserPageContentActivity.start(mContext, entity.getSweetId());
                }
            }
        });

        mRvSweetness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, including the return to idle, so the keyboard
                // is hidden as soon as scrolling begins.
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setEmptyView() {
        // Passes the list and the adapter to EmptyStatusTool so that it can configure an empty
        // state for them.
        EmptyStatusTool.configEmptyStatus(118, getActivity(), mRvSweetness, mAdapter, true);
    }
}
