/*
 * Lets the user pick one friend from an indexed list and returns that friend to the caller.
 * initData asks the presenter for the list and sets up the IndexableLayout and adapter. The
 * presenter answers with provideFriendList or timeoutEmptyView, which switch between the list and
 * an empty or no-network panel. Tapping a friend sets result 1004 with a one-item "user" list and
 * finishes. The retry button requests the list again.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.di.component.DaggerSwipeMenuComponent;
import com.veltavo.tianbing.di.module.SwipeMenuModule;
import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.presenter.SwipeMenuPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FriendListAdapter;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View; showLoading and hideLoading drive a HUDTool for presenter
 * requests.
 */
public class SwipeMenuActivity extends BaseMvpActivity<SwipeMenuPresenter> implements SwipeMenuContract.View {

    /**
     * Toolbar title passed to GlobalUtils in initData.
     */
    private static final String TITLE = "选择@的好友";
    @BindView(R.id.recycler_view)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;

    /**
     * Created in initData; provideFriendList fills it with data.
     */
    private FriendListAdapter mAdapter;

    /**
     * Created on the first showLoading and reused after that.
     */
    private HUDTool mAnimHUD;

    /**
     * Passes requestCode through Router, so the chosen friend comes back to the caller's
     * onActivityResult under that code.
     */
    public static void start(Context ctx, int requestCode) {
        Router.newIntent(ctx)
                .to(SwipeMenuActivity.class)
                .requestCode(requestCode)
                .launch();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSwipeMenuComponent
                .builder()
                .appComponent(appComponent)
                .swipeMenuModule(new SwipeMenuModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean isOpenEyeModel() {
        boolean mode = SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
        return mode;
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_swipe_menu;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, TITLE, true, Color.BLACK, Color.WHITE);
        mPresenter.friendList();
        // The adapter is given the layout's inner RecyclerView, and the layout gets the manager
        // and adapter before any data is set.
        mAdapter = new FriendListAdapter(this, mIndexableLayout.getRecyclerView());
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();
        // The entity is wrapped in an ArrayList because the caller reads "user" as a parcelable
        // list; result code 1004 is what SupMessageActivity checks for.
        mAdapter.setOnItemContentClickListener((view, originalPosition, currentPosition, entity) -> {
            Intent intent = new Intent();
            ArrayList<UserIndexEntity> users = new ArrayList<>();
            users.add(entity);
            intent.putExtra("user", users);
            setResult(1004, intent);
            finish();
        });
        // action_button is the same view bound as retryView; pressing it repeats the request made
        // above.
        RxClick.click(this.findViewById(R.id.action_button), o -> {
            mPresenter.friendList();
        }, 2000L);
    }

    @Override
    public void showLoading() {
        // Lazy creation means hideLoading may run before any HUD exists.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (mAnimHUD != null) mAnimHUD.dismissHUD();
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
    public void provideFriendList(List<UserIndexEntity> friendList) {
        // An empty answer shows the empty panel with retry hidden; otherwise the panel is hidden
        // and the list replaces the adapter's data.
        if (Kits.Empty.check(friendList)) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.null_pic_kong);
            emptyString.setText("暂无内容");
            retryView.setVisibility(View.INVISIBLE);
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            mAdapter.setDatas(friendList);
        }
    }

    @Override
    public void timeoutEmptyView() {
        // Unlike the empty case, retry is shown so the user can request the list again.
        emptyImg.setImageResource(R.drawable.null_pic_network);
        emptyString.setText("未连接到网络 请检查手机设置");
        retryView.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.VISIBLE);
    }
}
