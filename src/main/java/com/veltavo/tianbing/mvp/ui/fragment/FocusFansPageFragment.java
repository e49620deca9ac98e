/*
 * Shows one page of a user's follow or fan list, with pull-to-refresh and load-more, and lets the
 * viewer follow or unfollow people in the follow list. Arguments set by newInstance are read in
 * initData, where pageType picks the relation name sent to the presenter: 2001 means
 * "relation_follow" and any other value means "relation_fans". The presenter calls back into
 * setEmptyView, followRelation, unFollowRelation and updateNum. The "focused_person" event keeps
 * follow flags in step with changes made elsewhere. Row types 1 and 2 carry different beans, so
 * the handlers check the type before reading a bean.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerFocusFansPageComponent;
import com.veltavo.tianbing.di.module.FocusFansPageModule;
import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.presenter.FocusFansPagePresenter;
import com.veltavo.tianbing.mvp.ui.activity.FocusFansActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 关注/粉丝 列表
 */

public class FocusFansPageFragment extends BaseFragment<FocusFansPagePresenter> implements FocusFansPageContract.View {


    /**
     * Argument key for the page type; it is public, while the other two keys are used only inside
     * this class.
     */
    public static final String KEY_PAGE="PAGE";
    private static final String KEY_SWEET_ID="SWEET_ID";
    private static final String KEY_IS_MASTER = "key_is_master";
    /**
     * Message code that setData understands; its value is the same 100 that setData compares
     * against.
     */
    public static final int REFRESH_LIST=100;

    private int pageType;
    private String sweetId;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    @Inject
    FocusFansAdapter mAdapter;

    private HUDTool mAnimHUD;
    private boolean mIsMaster;

    /**
     * All three values go into the argument bundle, so they stay with the fragment if Android
     * recreates it, and initData reads them back.
     */
    public static FocusFansPageFragment newInstance(int pageType,String sweetid,boolean isMaster) {
        FocusFansPageFragment fragment = new FocusFansPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE, pageType);
        args.putString(KEY_SWEET_ID, sweetid);
        args.putBoolean(KEY_IS_MASTER, isMaster);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFocusFansPageComponent
                .builder()
                .appComponent(appComponent)
                .focusFansPageModule(new FocusFansPageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.default_rv_refresh_loadmore, container, false);
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> doLoadMore());
        mRecyclerView =  v.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(mRecyclerView, manager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);


        // Type 1 rows open the user page from their follow bean, and type 2 rows from their fans
        // bean; a tap on a row of any other type does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            final int itemType = mAdapter.getItem(position).getItemType();
            switch (itemType) {
                case 1:
                    UserPageContentActivity.start(getActivity(),
                            mAdapter.getItem(position).getFollowListsBean().getSweetid(),
                            true, FollowFamousEntity.switchFeedEntityOwner(mAdapter.getItem(position).getFollowListsBean()));

                    break;
                case 2:
                    UserPageContentActivity.start(getActivity(),
                            mAdapter.getItem(position).getFocusFansBean().getSweetid(),
                            true, FocusFansEntity.switchFeedEntityOwner(mAdapter.getItem(position).getFocusFansBean()));
                    break;
            }
        });

        // Only the right_text view of a type 1 row starts a follow request. The position is sent
        // to the presenter so the result callback can update that same row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            final UserFocusFansEntity userFocusFansEntity = mAdapter.getItem(position);
            
            if (userFocusFansEntity.getItemType() == 1) {

                if (view.getId() == R.id.right_text) {
                    mPresenter.followStatus(userFocusFansEntity.getFollowListsBean(),position);
                }
                
            }



        });

        return v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing page type falls back to 2001, the follow list. The leading true requests a
        // fresh first page, exactly as doRefresh does.
        pageType=getArguments().getInt(KEY_PAGE, 2001);
        sweetId=getArguments().getString(KEY_SWEET_ID);
        mIsMaster=getArguments().getBoolean(KEY_IS_MASTER);
        mPresenter.getFocusOrFansList(true,pageType,sweetId,pageType==2001
                ?"relation_follow":"relation_fans");
    }

    @Override
    public void setEmptyView() {
        // Sets up the empty status on this fragment's list and adapter, using code 112.
        EmptyStatusTool.configEmptyStatus(112, getActivity(), mRecyclerView, mAdapter);
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused afterwards; hideLoading does nothing if it
        // was never created.
        if(null==mAnimHUD){
            mAnimHUD=new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if(null!=mAnimHUD){
            mAnimHUD.dismissHUD();
        }
    }



    @Override
    public void setData(Object data) {

        // Null and non-Message data are ignored. A Message whose what equals REFRESH_LIST (100)
        // reloads the first page; any other code is ignored.
        if(null==data){
            return;
        }  
        if(data instanceof Message){
           int what= ((Message) data).what;
           if(100==what){
               doRefresh();
           }
        }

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
    public void killMyself() {

    }

    protected void doRefresh() {
        mPresenter.getFocusOrFansList(true,pageType,sweetId, pageType==2001
                ?"relation_follow":"relation_fans");
    }

    /**
     * Makes the same request as doRefresh but passes false, asking for the next page rather than a
     * fresh first page.
     */
    protected void doLoadMore() {
        mPresenter.getFocusOrFansList(false,pageType,sweetId, pageType==2001
                ?"relation_follow":"relation_fans");
    }

    @Override
    public void followRelation(BaseResponse baseResponse, int pos) {
        // Assumes the row at pos is a type 1 row with a follow bean, since only those rows start a
        // follow request. The whole list is redrawn after the flag changes.
        mAdapter.getItem(pos).getFollowListsBean().setFollow(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowRelation(BaseResponse baseResponse,int pos) {
        // Same row assumption as followRelation, with the flag cleared instead of set.
        mAdapter.getItem(pos).getFollowListsBean().setFollow(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNum(FocusFansEntity.InteractBean interactBean) {
        // A null count is ignored. The tab counts are refreshed only when the host activity is a
        // FocusFansActivity.
        if (null != interactBean) {

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof FocusFansActivity) {
                ((FocusFansActivity) fragmentActivity).refreshTab(interactBean);
            }
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Subscriber(tag = "focused_person")
    public void onFocusedPerson(FocusedPersonEvent event) {
        // Rows are scanned in order, and only the first row with a follow bean whose id matches is
        // updated; rows without a follow bean are skipped. If no row matches, nothing changes.
        String sweetid = event.getSweetId();
        boolean focused = event.isFocused();
        List<UserFocusFansEntity> data = mAdapter.getData();
        Timber.e("sweetid :" + sweetid + " focused:" + focused);
        // For example, if the event says focused is true and its id matches row 3, only row 3 gets
        // its flag set and only row 3 is redrawn; the loop then stops.
        for (int i = 0; i < data.size(); i++) {
            UserFocusFansEntity userFocusFansEntity = data.get(i);
            if (userFocusFansEntity.getFollowListsBean() != null) {
                Timber.e(">>>" + userFocusFansEntity.getFollowListsBean() + " : ");
                if (TextUtils.equals(userFocusFansEntity.getFollowListsBean().getSweetid(), sweetid)) {
                    userFocusFansEntity.getFollowListsBean().setFollow(focused);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
