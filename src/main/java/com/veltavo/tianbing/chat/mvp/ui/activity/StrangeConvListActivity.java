/*
 * Lists chat conversations under the title "非好友消息" in a pull-to-refresh ListView, and shows an
 * empty-state panel when there are none. Loading runs off the main thread: refreshWithNoUI and
 * onChatInfoLoaded post messages to a BackgroundHandler on a private HandlerThread. The reload's
 * callback then re-checks the empty panel on the UI thread. Reloads come from setup,
 * pull-to-refresh, a resume more than three seconds after creation, a JMessage retraction event
 * and the "chat_new_msg" event-bus tag. A tap opens the single chat with the row's user, and a
 * long press asks for confirmation before deleting the conversation.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.di.component.DaggerNorFriendConvListComponent;
import com.veltavo.tianbing.chat.di.module.NorFriendConvListModule;
import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.presenter.NorFriendConvListPresenter;
import com.veltavo.tianbing.chat.utils.BackgroundHandler;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.widget.ConversationListController;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;

public class StrangeConvListActivity extends BaseMvpActivity<NorFriendConvListPresenter> implements NorFriendConvListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.conv_list_view)
    ListView mConvListView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;

    private ConversationListController mConvListController;
    private BackgroundHandler mBackgroundHandler;

    private HandlerThread mThread;
    /**
     * Wall-clock time set at the start of initData; onResume compares against it so the resume
     * right after creation does not repeat the initial load.
     */
    private long createTime;

    public static void start(Context mContext) {
        Router.newIntent(mContext)
                .to(StrangeConvListActivity.class)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNorFriendConvListComponent
                .builder()
                .appComponent(appComponent)
                .norFriendConvListModule(new NorFriendConvListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_strange_conv_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        createTime = System.currentTimeMillis();
        // Registration lets JMessageClient deliver events to onEventMainThread and onEvent;
        // onDestroy undoes it.
        JMessageClient.registerEventReceiver(this);
        GlobalUtils.toolBarColorInit(this, "非好友消息", true, Color.BLACK, Color.WHITE);

        mRefreshView.setEnableLoadMore(false);
        // The header closes after a fixed 500 ms, whether or not the background reload has
        // finished.
        mRefreshView.setOnRefreshListener(refreshLayout -> {

            //当刷新时，会刷新全部
            mRefreshView.finishRefresh(500);
            refreshWithNoUI();
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> mRefreshView.finishLoadMore(500));
        // Build the controller before the BackgroundHandler, which takes it in its constructor;
        // refreshWithNoUI skips all work while the controller or its adapter is null.
        mConvListController = new ConversationListController(mConvListView, this, 100, this, null);

        mConvListView.setDivider(null);
        mConvListView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            openConv(position);
        });
        // Returning true consumes the long press, so the item click listener does not also open
        // the conversation.
        mConvListView.setOnItemLongClickListener((parent, view1, position, id) -> {
            deleteConversion(position);
            return true;
        });
        // The Looper of this dedicated thread drives the BackgroundHandler, which keeps list
        // loading off the main thread; onDestroy quits it.
        mThread = new HandlerThread(getClass().getSimpleName());
        mThread.start();
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper(), mConvListController, 100);

        refreshWithNoUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: a resume 1000 ms after creation skips the reload because initData has just
        // loaded, while a resume at 5000 ms reloads. The zero check covers a resume before
        // createTime is set.
        if (createTime != 0 && System.currentTimeMillis() - createTime > 3000) {
            refreshWithNoUI();
        }
    }

    public void onEventMainThread(LoginStateChangeEvent event) {
        event.getReason();
        event.getMyInfo();
    }

    public void onEvent(MessageRetractEvent retractEvent) {
        refreshWithNoUI();
    }

    @Override
    public void onChatInfoLoaded(Conversation conv) {
        // Passes the loaded conversation to the background thread as message 12291;
        // BackgroundHandler decides how it is used.
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(12291, conv));
    }

    /**
     * Queues message 12292 with a RefreshSuccess callback. That callback may run off the main
     * thread, which is why checkEmptyView switches back with runOnUiThread.
     */
    public void refreshWithNoUI() {
        if (mConvListController != null && mConvListController.getAdapter() != null) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(12292,
                    (ConversationListController.RefreshSuccess) () -> checkEmptyView()));
        }
    }

    /**
     * 打开会话
     *
     * @param position
     */
    private void openConv(int position) {
        // The position indexes getDatas(). The target info is cast to UserInfo, so rows here are
        // expected to be single chats.
        MyConversation myConversation = mConvListController.getDatas().get(position);
        String userid = ((UserInfo) myConversation.getConv().getTargetInfo()).getUserName();
        SingleChatInfoDbManager.getInstance().openSingleChat(this, userid);
    }

    /**
     * 收到聊天消息通知刷新界面
     *
     * @param type
     */
    @Subscriber(tag = "chat_new_msg")
    public void newChatMsg(String type) {
        try {
            // refreshWithNoUI only queues the reload, so this checkEmptyView reflects the current
            // rows and the reload's callback checks again afterwards.
            runOnUiThread(() -> { // 收到新消息时会话列表应该可以看到
                refreshWithNoUI();
                checkEmptyView();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkEmptyView() {
        runOnUiThread(() -> {
            // Returns quietly if unbinding has cleared the views or the controller is not built
            // yet.
            if (mConvListController == null || mEmptyContainer == null || emptyImg == null
                    || emptyString == null || retryView == null) {
                return;
            }
            // Emptiness is judged on getDatasCopy() rather than getDatas(), and the retry button
            // stays hidden in this state.
            if (mConvListController.getDatasCopy().size() == 0) {
                mEmptyContainer.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.null_pic_kong);
                emptyString.setText("暂无非好友消息");
                retryView.setVisibility(View.GONE);
            } else {
                mEmptyContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 删除会话
     *
     * @param position
     */
    private void deleteConversion(final int position) {

        final MyConversation target = mConvListController.getDatas().get(position);
        DialogUtils.showAlertDialog(this, "确认删除此聊天记录？", "删除后永久无法恢复", "删除", (dialog, which) -> {

            // The row is captured when the dialog opens; the list row is removed only after
            // the conversation is deleted.
            if (ChatUtils.deleteConv(target.getConv())) {
                // The row is removed by object rather than by position, so the intended row goes
                // even if the list changed while the dialog was open.
                mConvListController.getDatas().remove(target);
                mConvListController.getAdapter().notifyDataSetChanged();
                checkEmptyView();
            }
        }, "取消", null, true).show();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        // Quitting the Looper ends the HandlerThread and drops any messages still queued. The
        // receiver is unregistered first, so no new events arrive.
        mThread.getLooper().quit();
        super.onDestroy();
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
