/*
 * Shows a group's members in a paged RecyclerView, with the owner shown separately in a header
 * above the list. initData builds the adapter and header, shows the loading HUD and asks the
 * presenter for the first page. Later pages are requested from the adapter's load-more callback
 * while isLoadMore is true. Each response arrives in getGroupMember, which updates the paging
 * state, puts the total member count in the title and appends non-owner entries to mData, the list
 * the adapter shares. Tapping a row or the header opens that user's page.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.chat.di.component.DaggerGroupMemberComponent;
import com.veltavo.tianbing.chat.mvp.contract.GroupMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.presenter.GroupMemberPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.GroupMembersAdapter;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.utils.Lists;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 群成员页面
 */
public class GroupMemberActivity extends BaseMvpActivity<GroupMemberPresenter> implements GroupMemberContract.View,
        View.OnClickListener {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;//标题

    /**
     * Read from the group_id extra; it is 0 when absent and is still sent to the presenter.
     */
    private Long mGroupId;
    private GroupMembersAdapter mAdapter;
    /**
     * The adapter is given this list in initData; rows are added to it directly and the adapter is
     * then told with notifyDataSetChanged.
     */
    private List<GroupInfoEntity.ListsBean> mData;
    /**
     * Created the first time showLoading runs and reused after that.
     */
    private HUDTool mAnimHUD;

    /**
     * Header label that is visible only while at least one non-owner member is listed.
     */
    private TextView mTvMember;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupMemberComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_member;
    }

    /**
     * 群成员
     */
    public static void start(Context context, Long groupid) {
        // This key must match the one initData reads.
        Router.newIntent(context).to(GroupMemberActivity.class)
                .putLong("group_id", groupid)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGroupId = getIntent().getLongExtra("group_id", 0);
        mData = new ArrayList<>();

        leftBtn.setOnClickListener(this);

        mAdapter = new GroupMembersAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Opens the tapped member's profile by sweetid, using the adapter's position as the
            // index into mData.
            UserPageContentActivity.start(this, mData.get(i).getSweetid());
        });
        //第一次进来
        showLoading();
        // The first page is requested as soon as the adapter is set up, with mIndex 0 and mCount
        // 20.
        getPageData();

        // Custom footer layout; member_load_more_view must contain all three ids, for the loading,
        // failure and end states.
        mAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.member_load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                if (isLoadMore) {
                    getPageData();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }
        }, recyclerView);
    }

    /**
     * Paging cursor that starts at index 0 with a page size of 20. Each response that reports more
     * pages replaces both values, e.g. a reply with index 20 and count 20 makes the next request
     * ask for index 20.
     */
    private int mIndex;
    private int mCount = 20;

    /**
     * With a null presenter no request is sent.
     */
    private void getPageData() {
        if (mPresenter != null) {
            mPresenter.getGroupMember(mGroupId, mIndex, mCount);
        }
    }

    @Override
    public void showLoading() {

        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);

    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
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
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {//返回
            finish();
        }
    }

    private SimpleDraweeView mSimpleView;
    private ImageView mIvVip;
    private TextView mTvName;
    private TextView mTvDesc;
    private ConstraintLayout mLayout;

    private View getHeaderView() {
        // Inflated against the RecyclerView's parent without attaching, so the header gets layout
        // params but is added only through addHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.group_member_header, (ViewGroup) recyclerView.getParent(), false);
        mSimpleView = (SimpleDraweeView) headerView.findViewById(R.id.img_avatar);
        mIvVip = (ImageView) headerView.findViewById(R.id.vip_iv);
        mTvName = (TextView) headerView.findViewById(R.id.user_name_tv);
        mTvMember = (TextView) headerView.findViewById(R.id.tv_member);
        mTvDesc = (TextView) headerView.findViewById(R.id.user_fans_focus_tv);
        // The divider is shown on this page.
        headerView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        mLayout = (ConstraintLayout) headerView.findViewById(R.id.user_info_cl);
        return headerView;
    }

    /**
     * Starts true so the first load-more callback fetches; only getGroupMember changes it.
     */
    private boolean isLoadMore = true;

    /**
     * 群成员网络请求返回
     */
    @Override
    public void getGroupMember(GroupInfoEntity groupInfoEntity) {
        // Remain equal to 1 means more pages exist; the returned index and count drive the next
        // request.
        if (groupInfoEntity.getData() == null) {
            return;
        }
        if (groupInfoEntity.getData().getRemain() == 1) {
            isLoadMore = true;
            mIndex = groupInfoEntity.getData().getIndex();
            mCount = groupInfoEntity.getData().getCount();
        } else {
            isLoadMore = false;
            // Any remain value other than 1 ends paging at once and shows the end footer.
            mAdapter.loadMoreEnd();
        }
        if (groupInfoEntity.getData() != null) {
            // The title shows the total member_count from the response, e.g. 35 gives 群成员(35人),
            // not the number of rows loaded.
            title.setText("群成员(" + groupInfoEntity.getData().getMember_count() + "人)");
        }
        // A page with no entries stops here, after the paging state and title have been updated.
        if (Lists.isEmpty(groupInfoEntity.getData().getLists())) {
            return;
        }

        for (int i = 0; i < groupInfoEntity.getData().getLists().size(); i++) {
            // The entry whose role is exactly "owner" goes to the header instead of the list;
            // every other entry is appended in response order.
            if (!"owner".equals(groupInfoEntity.getData().getLists().get(i).getRole())) {
                mData.add(groupInfoEntity.getData().getLists().get(i));
            } else {
                updataHeader(groupInfoEntity.getData().getLists().get(i));
            }
        }

        if (!Lists.isEmpty(mData)) {
            mTvMember.setVisibility(View.VISIBLE);
            Lists.groupMember(mData);
            // Takes the footer out of its loading state so the next scroll can request another
            // page.
            mAdapter.loadMoreComplete();

            // A full refresh, since entries were appended straight into the shared list.
            mAdapter.notifyDataSetChanged();

        } else {
            mTvMember.setVisibility(View.GONE);
        }

    }

    private void updataHeader(GroupInfoEntity.ListsBean listBean) {
        // A blank signature falls back to a fixed placeholder text.
        mTvDesc.setText(TextUtils.isEmpty(listBean.getSign()) ? "一个没有个性签名的甜品" : listBean.getSign());
        FrescoImageLoader.avatarImage(mSimpleView, listBean.getAvatar());
        mTvName.setText(listBean.getName());
        VipUtils.setVip(listBean.getApprove_v(), mIvVip);
        // Opens the owner's page on tap; each call replaces the previous listener.
        mLayout.setOnClickListener(v -> {
            UserPageContentActivity.start(this, listBean.getSweetid());
        });
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the eye-shield preference each time it is asked for.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
