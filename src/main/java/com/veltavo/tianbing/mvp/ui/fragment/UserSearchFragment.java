/*
 * Shows a paged list of user search results for one keyword and opens a user's page when a result
 * is tapped. newInstance stores the keyword in the fragment arguments, and initData reads it. A
 * "search_key_word" event can later replace it. Pull-to-refresh, load-more and keyword changes all
 * call the presenter's getUserSearchResult with the current mKeyWord: true starts over and false
 * appends. The presenter answers through loadUserSearchData. setupFragmentComponent must inject
 * the adapter before initView attaches it to the list and adds the header.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerUserSearchComponent;
import com.veltavo.tianbing.di.module.UserSearchModule;
import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.presenter.UserSearchPresenter;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class UserSearchFragment extends BaseFragment<UserSearchPresenter> implements UserSearchContract.View {
    /**
     * Bundle key under which newInstance stores the search keyword and initData reads it back.
     */
    private static final String KEY_WORD = "key_word";

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    @Inject
    UserSearchAdapter mAdapter;
    /**
     * Current search keyword. It is set from the arguments in initData and overwritten by
     * onKeyWordChanged, so refresh and load-more always query the latest one.
     */
    private String mKeyWord;

    /**
     * Puts the keyword in the fragment arguments rather than a constructor, so the value is still
     * there when the system recreates the fragment.
     */
    public static UserSearchFragment newInstance(String keyWord) {
        UserSearchFragment fragment = new UserSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public UserSearchFragment getFragment() {
        return this;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the module's view. inject fills
        // mPresenter and mAdapter, which initView and initData use, so this has to happen before
        // them.
        DaggerUserSearchComponent
                .builder()
                .appComponent(appComponent)
                .userSearchModule(new UserSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_search, container, false);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // Lets the layout start a load-more by itself when the list reaches its end; that
        // load-more goes through doLoadMore like a manual pull-up.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);
        // Inflates the shared search header against the list's parent so its layout params fit. It
        // hides the header's white view and sort group before adding it above the results.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_header_layout, (ViewGroup) mRecyclerView
                .getParent(), false);
        headerView.findViewById(R.id.white_view).setVisibility(View.GONE);
        headerView.findViewById(R.id.sort_group).setVisibility(View.GONE);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including the start of a drag, hides the soft
                // keyboard through the window's root view.
                KeyboardUtil.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment has to be created through
        // newInstance.
        mKeyWord = getArguments().getString(KEY_WORD);
        // The first page is requested with isRefresh true, so loadUserSearchData replaces rather
        // than appends.
        mPresenter.getUserSearchResult(mKeyWord, true);
        initAdapterListener();
    }

    private void initAdapterListener() {
        // Copies the tapped result's avatar, name, sweetid and sign into a feed OwnerBean, the
        // type UserPageContentActivity.start takes. The sweetid is also passed on its own as the
        // page key.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            final UserSearchEntity.ListsBean itemBean = (UserSearchEntity.ListsBean) adapter.getData().get(i);
            FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
            owner.setAvatar(itemBean.getAvatar());
            owner.setName(itemBean.getName());
            owner.setSweetid(itemBean.getSweetid());
            owner.setSign(itemBean.getSign());
            UserPageContentActivity.start(getActivity(), itemBean.getSweetid(), owner);
        });
    }

    /**
     * Hands the list and adapter to EmptyStatusTool with code 111, which sets up the empty state
     * shown after an empty refresh.
     */
    public void setEmptyView() {
        EmptyStatusTool.configEmptyStatus(111, getActivity(), mRecyclerView, mAdapter);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this.mRefreshLayout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * An empty refresh result clears the list and shows the empty view, then still runs the branch below;
     * with a refresh that replaces the data with the empty list again.
     */
    @Override
    public void loadUserSearchData(UserSearchEntity result, boolean isRefresh) {
        // 判空提示
        if (isRefresh && Kits.Empty.check(result.getData().getLists())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setEmptyView();
        }
        if (isRefresh) {
            mAdapter.replaceData(result.getData().getLists());
        } else {
            // Append path: with 20 rows already loaded, pos is 20. addData then adds the new page,
            // and notifyItemChanged(20) is sent.
            int pos = mAdapter.getData().size();
            mAdapter.addData(result.getData().getLists());
            mAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Asks for the next page of the current keyword; isRefresh false makes loadUserSearchData
     * append the result.
     */
    private void doLoadMore() {
        mPresenter.getUserSearchResult(mKeyWord, false);
    }

    /**
     * Reloads from the first page of the current keyword; isRefresh true makes the result replace
     * the list.
     */
    private void doRefresh() {
        mPresenter.getUserSearchResult(mKeyWord, true);
    }

    /**
     * Receives keyword updates posted on the event bus. mRecyclerView is null-checked because the
     * event can arrive before initView has built the list. The first page is then requested for
     * the new keyword.
     */
    @Subscriber(tag = "search_key_word")
    public void onKeyWordChanged(String keyWord) {
        mKeyWord = keyWord;
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        mPresenter.getUserSearchResult(mKeyWord, true);
    }

}
