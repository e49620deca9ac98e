/*
 * Lets the user pick a friend to receive a gifted membership. initData sets up an alphabetically
 * indexed list and asks the presenter for friends; the answer comes back through
 * provideFriendList, and a failure comes back through timeoutEmptyView. Tapping a friend asks the
 * presenter for that user's chat details, and onChatInfoLoaded passes them on to VipGiveActivity.
 * A "vip_give" event finishes this screen as well as VipActivity.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.di.component.DaggerVipChooseComponent;
import com.veltavo.tianbing.di.module.VipChooseModule;
import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.presenter.VipChoosePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FriendListAdapter;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VipChooseActivity extends BaseMvpActivity<VipChoosePresenter> implements VipChooseContract.View {

    private final StatusBarTool mStatusBar = new StatusBarTool();

    IndexableLayout mIndexableLayout;
    ImageView emptyImg;
    TextView emptyString;
    View retryView;
    ViewGroup mEmptyContainer;

    private FriendListAdapter mAdapter;
    private HUDTool mAnimHUD;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, VipChooseActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVipChooseComponent
                .builder()
                .appComponent(appComponent)
                .vipChooseModule(new VipChooseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_choose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mStatusBar.statusBarBlackText(this);
        GlobalUtils.toolBarColorInit(this, "选择赠送的好友", true, Color.BLACK, Color.WHITE);

        mIndexableLayout = findViewById(R.id.recycler_view);
        emptyImg = findViewById(R.id.empty_img);
        emptyString = findViewById(R.id.empty_string);
        retryView = findViewById(R.id.action_button);
        mEmptyContainer = findViewById(R.id.empty_container);

        // The adapter is given the layout's inner RecyclerView before it is attached to the
        // layout.
        mAdapter = new FriendListAdapter(this, mIndexableLayout.getRecyclerView());
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();

        // Only the friend's sweetid is sent on. The screen change waits for onChatInfoLoaded.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) ->
                //加载聊天用户信息
                mPresenter.getChatUserDetail(entity.getSweetid())
        );

        // The retry button requests the friend list again, with 2000 passed to RxClick as the
        // click interval.
        RxClick.click(retryView, o -> {
            mPresenter.friendList();
        }, 2000);

        mPresenter.friendList();

        // Registered last, so initData is complete before a "vip_give" event can finish the
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused, so repeated loads share one instance.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        // Calling this before showLoading does nothing.
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void provideFriendList(List<UserIndexEntity> list, boolean isFromWeb) {
        // An empty result from the server shows a "no content" state with the retry button hidden.
        // An empty result from any other source goes through timeoutEmptyView and is treated as a
        // network failure.
        if (Kits.Empty.check(list)) {
            if (isFromWeb) {
                mEmptyContainer.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.null_pic_kong);
                emptyString.setText("暂无内容");
                retryView.setVisibility(View.INVISIBLE);
            } else {
                timeoutEmptyView();
            }
        } else {
            mEmptyContainer.setVisibility(View.GONE);

            // A non-empty list hides the empty state and replaces the adapter's data.
            mAdapter.setDatas(list);
        }
    }

    @Override
    public void timeoutEmptyView() {
        // The network error appears only when the adapter holds no items, so a failed refresh
        // keeps any list already shown.
        if (mAdapter.getItems() == null || mAdapter.getItems().size() == 0) {
            emptyImg.setImageResource(R.drawable.null_pic_network);
            emptyString.setText("未连接到网络 请检查手机设置");
            retryView.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChatInfoLoaded(ConvUserInfoEntity.ListsBean chatId) {
        // The loaded chat user is passed to the gift screen, which is expected to post "vip_give"
        // and close both chooser screens.
        VipGiveActivity.start(this, chatId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStatusBar.destory();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "vip_give")
    public void vipGiveEvent(String msg) {
        finish();
    }
}
