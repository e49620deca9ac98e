/*
 * Shows the chat conversation list tab and keeps it current as IM events arrive. New, retracted
 * and offline messages are split into group or single handling: when the local database already
 * holds the target's info, the conversation is posted to the background handler with code 12291;
 * otherwise the presenter fetches the details and calls back onConvUserInfoLoaded or
 * onConvGroupInfoLoaded, which post the same code. Full reloads go through refreshWithNoUI, which
 * posts code 12292 to a handler on a HandlerThread. That thread is started in initView and quit in
 * onDestroy. Event-bus tags and JMessageClient events are registered in onCreate, so they can
 * arrive before the view exists, and each handler checks for that.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.di.component.DaggerUserConversationComponent;
import com.veltavo.tianbing.chat.di.module.UserConversationModule;
import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;
import com.veltavo.tianbing.chat.mvp.model.entity.Event;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.presenter.UserConversationPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ConversationListAdapter;
import com.veltavo.tianbing.chat.utils.BackgroundHandler;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.widget.ConversationListController;
import com.veltavo.tianbing.chat.widget.ConversationListView;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.MainTabAbsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzh.easythread.AsyncCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * Also acts as the adapter's event listener, receiving event() calls that batch user-detail
 * lookups.
 */
public class UserConversationFragment extends MainTabAbsFragment<UserConversationPresenter>
        implements
        UserConversationContract.View,
        ConversationListAdapter.EventLister {

    private ConversationListView mConvListView;
    private ConversationListController mConvListController;
    /**
     * Started in initView and its looper quit in onDestroy; mBackgroundHandler runs on it, so it
     * stays null until initView has run.
     */
    private HandlerThread mThread;
    private BackgroundHandler mBackgroundHandler;

    public static LongSparseArray<Boolean> isAtMe = new LongSparseArray<Boolean>();
    public static LongSparseArray<Boolean> isAtall = new LongSparseArray<Boolean>();
    /**
     * Ids collected by event() type 0, drained by the delayed timer task.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Only one pending timer is kept; each new event replaces it, so the fetch runs 3 seconds
     * after the last event.
     */
    private Timer mActionTimer;

    private SmartRefreshLayout mRefreshView;
    private View mRootView;

    public static UserConversationFragment newInstance() {
        return new UserConversationFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view, which injects mPresenter.
        DaggerUserConversationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userConversationModule(new UserConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before initView, means events can arrive while mConvListController is
        // still null.
        JMessageClient.registerEventReceiver(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_user_conversation, container, false);
        mRefreshView = mRootView.findViewById(R.id.refreshLayout);
        mRefreshView.setEnableLoadMore(false);
        // The refresh indicator closes after 500 ms whatever happens, while the actual reload runs
        // on the background thread.
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            mRefreshView.finishRefresh(500);
            refreshWithNoUI();
        });
        // Load-more is disabled above, so this listener only closes the footer.
        mRefreshView.setOnLoadMoreListener(refreshLayout -> mRefreshView.finishLoadMore(500));
        mConvListView = new ConversationListView(mRootView, getActivity());
        mConvListView.initModule();
        // The same value 101 is given to both the controller and the BackgroundHandler.
        mConvListController = new ConversationListController(mConvListView.getConvListView(),
                getActivity(), 101, this, this);
        mConvListView.setListener(mConvListController);
        mConvListView.setItemListeners(mConvListController);
        mConvListView.setLongClickListener(mConvListController);
        mThread = new HandlerThread(this.getClass().getSimpleName());
        mThread.start();
        // The handler is bound to the worker looper, so posted codes are processed off the UI
        // thread, in the order they were sent.
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper(), mConvListController, 101);
        return mRootView;
    }

    @Override
    public void setData(Object data) {
        // Only a Message whose what is 1203 triggers anything; any other data is ignored.
        if (data instanceof Message) {
            Message message = (Message) data;
            int what = message.what;
            switch (what) {
                case 1203:
                    doUIRefresh();
                    break;
            }
        }
    }

    @Override
    public void doUIRefresh() {
        // Guards against calls made before initView has created the views.
        if (mConvListView != null && mConvListView.getConvListView() != null && mRefreshView != null) {
            // Scrolls to the top, then autoRefresh fires the refresh listener, which in turn calls
            // refreshWithNoUI.
            mConvListView.getConvListView().setSelection(0);
            mRefreshView.autoRefresh();
        }
    }

    public void refreshWithNoUI() {
        if (mConvListController != null && mConvListController.getAdapter() != null) {
            // Posts code 12292 with no payload; nothing is sent while the adapter is absent.
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(12292, null));
        }
    }

    public void setStrangerMsgNum() {
        mConvListView.setNorFriendMsg();
    }

    /**
     * The onEventMainThread name selects main-thread delivery in JMessageClient's event receiver;
     * only user_logout is acted on.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        switch (reason) {
            case user_logout:
                LoginManager.getInstance().onLogout(new AsyncCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        // Success and failure both call onLogoutFinish, so logout completes either
                        // way.
                        LoginManager.getInstance().onLogoutFinish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LoginManager.getInstance().onLogoutFinish();
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * New messages and retracted messages (below) share the onMsgReceive path.
     */
    public void onEvent(MessageEvent event) {
        onMsgReceive(event.getMessage());
    }

    public void onEvent(OfflineMessageEvent event) {
        //离线消息事件
        if (mConvListController == null) {
            //mConvListController尚未初始化，直接返回不进行处理
            return;
        }
        // The presenter reports back through dealOffLineMsgFinish.
        if (mPresenter != null)
            //交给presenter处理离线消息
            mPresenter.dealOffLineMessage(event);
    }

    public void onEventMainThread(Event event) {
        // Events that arrive before the list exists are dropped.
        if (mConvListController == null || mConvListController.getAdapter() == null) {
            return;
        }
        switch (event.getType()) {
            case createConversation:
                Conversation conversation1 = event.getConversation();
                if (conversation1 != null) {
                    // Wraps the SDK conversation in MyConversation, the type the adapter holds.
                    mConvListController.getAdapter().addNewConversation(new MyConversation(conversation1));
                }
                break;
            case deleteConversation:
                Conversation conversation = event.getConversation();
                if (conversation != null) {
                    mConvListController.getAdapter().deleteConversation(new MyConversation(conversation));
                }
                break;
            default:
                break;
        }
    }

    public void onEvent(MessageRetractEvent event) {
        onMsgReceive(event.getRetractedMessage());
    }

    private void onMsgReceive(cn.jpush.im.android.api.model.Message msg) {
        if (mConvListController == null) return;
        try {
            Conversation conversation = null;
            //若为群聊消息
            if (msg.getTargetType() == ConversationType.group) {
                //根据gid获取会话
                long groupId = ((GroupInfo) msg.getTargetInfo()).getGroupID();
                conversation = JMessageClient.getGroupConversation(groupId);
                if (conversation != null) {
                    // In groups the sender's user name is compared with "10000"; in single chats
                    // the target user name is compared instead.
                    if (android.text.TextUtils.equals(msg.getFromUser().getUserName(), "10000")) {
                        //验证官方消息，并刷新
                        if (mPresenter != null) mPresenter.checkOfficialMsg(msg, conversation);
                    } else {
                        // Event-notification messages are consumed here and never refreshed; every
                        // type except group_dissolved is also deleted from the conversation.
                        if (delJiGuangGroupNote(msg, conversation)) {
                        } else {
                            //检查本地群信息后刷新该会话
                            checkGroupConv(groupId, conversation);
                        }

                    }
                }
            }
            //单聊消息
            else if (msg.getTargetType() == ConversationType.single) {
                //根据userName获取会话
                String userName = ((UserInfo) msg.getTargetInfo()).getUserName();
                conversation = JMessageClient.getSingleConversation(userName);
                if (conversation != null) {
                    if (android.text.TextUtils.equals(userName, "10000")) {
                        //验证官方消息，并刷新
                        if (mPresenter != null) mPresenter.checkOfficialMsg(msg, conversation);
                    } else {
                        //检查本地用户信息后刷新该会话
                        checkSingleConv(userName, conversation);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as a failed cast, falls back to a full list reload.
            e.printStackTrace();
            refreshWithNoUI();
        }
    }

    /**
     * 离线消息处理完成后的回调，失败时刷新整个列表
     *
     * @param conv 会话
     */
    @Override
    public void dealOffLineMsgFinish(Conversation conv, boolean isFinish) {
        // On failure the whole list is reloaded; on success, only conversations with unread
        // messages are refreshed.
        if (isFinish) {
            if (conv.getUnReadMsgCnt() > 0) {
                //若为群聊消息
                if (conv.getType() == ConversationType.group) {
                    //检查本地群信息后刷新该会话
                    long groupId = ((GroupInfo) conv.getTargetInfo()).getGroupID();
                    checkGroupConv(groupId, conv);
                } else if (conv.getType() == ConversationType.single) {
                    //检查本地用户信息后刷新该会话
                    String userName = ((UserInfo) conv.getTargetInfo()).getUserName();
                    checkSingleConv(userName, conv);
                }
            }
        } else {
            refreshWithNoUI();
        }
    }

    /**
     * 单聊个人信息过程更新
     *
     * @param conv 单个会话
     */
    @Override
    public void onConvUserInfoLoaded(Conversation conv) {
        // A null conversation just repaints the current list.
        if (conv == null) {
            if (mConvListController != null && mConvListController.getAdapter() != null)
                mConvListController.getAdapter().notifyDataSetChanged();
        } else {
            mBackgroundHandler.sendMessage(mBackgroundHandler.
                    obtainMessage(12291, conv));
        }
    }

    /**
     * 群聊信息过程更新
     *
     * @param conv 单个会话
     */
    @Override
    public void onConvGroupInfoLoaded(Conversation conv) {
        // Unlike checkGroupConv, this has no null check, so it must only run after initView.
        mBackgroundHandler.sendMessage(mBackgroundHandler.
                obtainMessage(12291, conv));
    }

    /**
     * 群信息获取完成后刷新列表
     */
    @Override
    public void onSimpleGroupInfoFinish() {
        // Presenter callbacks may come from other threads; repainting is moved to the UI thread
        // and skipped if the fragment is detached.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (mConvListController != null && mConvListController.getAdapter() != null)
                    mConvListController.getAdapter().notifyDataSetChanged();
            });
    }

    /**
     * 筛选通知信息：除解散群外的事件通知从会话中删除
     *
     * @return 是否为事件通知消息
     */
    private boolean delJiGuangGroupNote(cn.jpush.im.android.api.model.Message message, Conversation conversation) {
        // Returns true for every event notification, including group_dissolved, which is kept in
        // the conversation.
        if (message.getContentType() == ContentType.eventNotification) {
            EventNotificationContent content = (EventNotificationContent) message.getContent();
            switch (content.getEventNotificationType()) {
                case group_dissolved:
                    break;
                default:
                    conversation.deleteMessage(message.getId());
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 群组查询：本地数据库有该群信息则直接刷新会话，否则交给presenter获取群信息
     *
     * @param groupId      群组id
     * @param conversation
     */
    private void checkGroupConv(long groupId, Conversation conversation) {
        // The database is keyed by the group id as a string, for example 12345 becomes "12345".
        if (GroupChatInfoDbManager.getInstance().search(groupId + "") != null) {
            if (mBackgroundHandler != null)
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(12291, conversation));
        } else {
            if (mPresenter != null)
                mPresenter.getConvGroupDetail(groupId + "", conversation);
        }
    }

    /**
     * 单聊查询：本地数据库有该用户信息则直接刷新会话，否则交给presenter获取用户信息
     *
     * @param targetId
     * @param conversation
     */
    private void checkSingleConv(String targetId, Conversation conversation) {
        if (SingleChatInfoDbManager.getInstance().search(targetId) != null) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(12291, conversation));
        } else {
            if (mPresenter != null)
                mPresenter.
                        getConvUserDetail(new ArrayList<String>() {{
                            add(targetId);
                        }}, conversation, false);
        }
    }

    /**
     * Event-bus tag "chat_refresh" triggers a background reload.
     */
    @Subscriber(tag = "chat_refresh")
    public void refresh(String event) {
        refreshWithNoUI();
    }

    /**
     * After "chat_new_msg", the list is redrawn and a new ArrayList built from the controller's
     * copy is sent for group-detail checks.
     */
    @Subscriber(tag = "chat_new_msg")
    public void refreshFinish(String event) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (mConvListController != null && mConvListController.getAdapter() != null)
                    mConvListController.getAdapter().notifyList();
                if (mPresenter != null && mConvListController != null)
                    mPresenter.checkGroupDetail(new ArrayList<>(mConvListController.getDatasCopy()));
            });
    }

    @Subscriber(tag = "chat_refresh_group")
    public void loadGroupChatInfoFinish(String event) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (mConvListController != null && mConvListController.getAdapter() != null)
                    mConvListController.getAdapter().notifyDataSetChanged();
            });
    }

    /**
     * Clears the unread count of the first item whose target id matches, then repaints via
     * loadGroupChatInfoFinish(null).
     */
    @Subscriber(tag = "chat_conversation_read")
    public void conversationRead(Object event) {
        if (mConvListController == null) return;
        if (event instanceof Conversation) {
            Conversation con = (Conversation) event;
            // Iterates a new list, but the items are the adapter's own objects, so
            // clearUnReadCount changes the data shown.
            List<MyConversation> list = new ArrayList<>(mConvListController.getDatas());
            for (MyConversation myConversation : list) {
                if (android.text.TextUtils.equals(myConversation.getConv().getTargetId(), con.getTargetId())) {
                    myConversation.clearUnReadCount();
                    break;
                }
            }
        }
        loadGroupChatInfoFinish(null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws if message is null.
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

    @Override
    public void onDestroy() {
        // Unregisters before quitting the looper; messages still pending on the worker thread are
        // not processed after quit.
        JMessageClient.unRegisterEventReceiver(this);
        if (mThread != null && mThread.getLooper() != null)
            mThread.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a sweet id is present and the IM login has succeeded.
        if (!TextUtils.isEmpty(UserManager.getInstance().provideSweetId())) {
            if (UserManager.getInstance().isImLoginSuccess()) {
                //刷新Adapter
                refreshWithNoUI();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void event(int type, String content) {
        // Only type 0 is handled, and its content is collected as a user id for a batched lookup.
        if (type == 0 && mPresenter != null) {
            try {
                idList.add(content);
                TimerTask mActionTask = new TimerTask() {
                    @Override
                    public void run() {
                        //延迟3秒执行
                        if (mPresenter != null) {
                            // Sends a snapshot of the collected ids with no conversation, then
                            // empties the list.
                            mPresenter.getConvUserDetail(new ArrayList<>(idList), null, false);
                            //清空列表
                            idList.clear();
                        }
                    }
                };
                //检查定时任务是否存在，存在则取消定时任务
                if (mActionTimer != null) {
                    // Cancelling drops the pending task; for example, three events one second
                    // apart give one fetch about 3 s after the third, covering all three ids.
                    mActionTimer.cancel();
                    mActionTimer = null;
                }
                mActionTimer = new Timer();
                mActionTimer.schedule(mActionTask, 3000);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
