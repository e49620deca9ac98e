/*
 * Runs one chat screen, either a one-to-one chat (conversation type 101, opened with a target user
 * name) or a group chat (type 102, opened with a group id), on top of a JMessage Conversation
 * shown through a ChattingListAdapter. initData reads the intent, loads the local detail record
 * for the chat, gets or creates the Conversation and builds the adapter; initView then wires the
 * emoticon keyboard, message list, saved draft and header badges. Every send goes through
 * checkBeforeSendMsg, which checks block flags, follow relation or group membership before it
 * calls the presenter. JMessage SDK events, EventBus subscribers, presenter callbacks and
 * UIHandler messages all update the shared adapter and title. beforeDestroy then saves the input
 * as a draft, or deletes a newly created conversation that is still empty, and it runs at most
 * once.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.di.component.DaggerChatComponent;
import com.veltavo.tianbing.chat.di.module.ChatModule;
import com.veltavo.tianbing.chat.mvp.contract.ChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.ChatDraftEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupArteEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupNameEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.QuitDismissGroupEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.mvp.presenter.ChatPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;
import com.veltavo.tianbing.chat.mvp.ui.fragment.UserConversationFragment;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.ImageEvent;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.chat.utils.SendImageHelper;
import com.veltavo.tianbing.chat.utils.SharePreferenceManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.VoiceUtils;
import com.veltavo.tianbing.chat.widget.ChatItemLongClickListener;
import com.veltavo.tianbing.chat.widget.ChatKeyBoardView;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.EmoticonsEditText;
import com.veltavo.tianbing.widget.xhsEmotico.widget.SoftKeyboardSizeWatchLayout;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the MVP view for ChatPresenter. It also handles clicks on the title bar's return and
 * right buttons, and serves as the long-press callback target for report and add-emoji actions on
 * chat items.
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatContract.View,
        View.OnClickListener, ChatItemLongClickListener.LongClickEvent {
    /**
     * Intent extra keys: GROUP_ID carries a long group id, TARGET_ID carries the peer's user name,
     * and CONV_TYPE chooses 101 (single) or 102 (group).
     */
    public static final String GROUP_ID = "groupId";//群id
    public static final String TARGET_ID = "targetId";//用户id
    public static final String CONV_TYPE = "convType";
    /**
     * Bundle keys that UIHandler reads for the group title messages.
     */
    private static final String MEMBERS_COUNT = "membersCount";
    private static final String GROUP_NAME = "groupName";
    /**
     * Values of android.os.Message.what, dispatched in UIHandler.handleMessage.
     */
    private static final int REFRESH_LAST_PAGE = 4131;
    private static final int REFRESH_CHAT_TITLE = 4132;
    private static final int REFRESH_GROUP_NAME = 4133;
    private static final int REFRESH_GROUP_NUM = 4134;
    public static final String JPG = ".jpg";
    /**
     * App key paired with mTargetId to look up, create and enter single conversations, and to
     * match incoming single-chat events against this screen.
     */
    private static final String JMESSAGE_APP_KEY = "YOUR_JMESSAGE_APP_KEY";
    InputMethodManager mImm;
    Window mWindow;
    @BindView(R.id.un_read_msg_cnt)
    TextView mUnReadMsgCntTv;
    @BindView(R.id.chat_view)
    ChatKeyBoardView mRootView;
    @BindView(R.id.chat_board_view)
    XhsEmoticonsKeyBoard mKeyBoardView;
    @BindView(R.id.focus_tv)
    TextView mFocusTv;
    @BindView(R.id.silence_iv)
    ImageView mSilenceIv;
    @BindView(R.id.view_shadow)
    View mView;
    private long mGroupId;
    /**
     * Falls back to 101 (single chat) when the intent carries no CONV_TYPE extra.
     */
    private int mConvType = 101;
    private String mTitle;
    Conversation mConv;
    private ChattingListAdapter mChatAdapter;
    private UserInfo mMyInfo;
    private GroupInfo mGroupInfo;
    private SingleChatDetailDbEntity mSingleDetail;
    private GroupChatDetailDbEntity mGroupDetail;
    private Activity mContext;
    private List<GroupArteEntity> mAtList;
    private EmoticonsEditText mEditText;
    private List<GroupArteEntity> forDel = new ArrayList<>();
    protected float mDensity;
    protected int mDensityDpi;

    private ChatItemLongClickListener mLongClickListener;
    /**
     * The group adapter and every syncNotStoreUser call receive these same two map instances, so
     * both work on one shared set of member entries. syncFinish then redraws the list.
     */
    private Map<String, SingleChatDetailDbEntity> mGroupMembersS = new ConcurrentHashMap<>();
    private Map<String, SingleChatDetailDbEntity> mGroupMembersT = new ConcurrentHashMap<>();

    /**
     * Posts delayed list refreshes and group-info results back to this activity without holding it
     * strongly.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    private static String MsgIDs = "msgIDs";
    private HUDTool mAnimHUD;
    private boolean mAtAll = false;
    /**
     * Debounce for opening the @-member picker. Example: with lastOpenArteTime 5000, a tap at 5600
     * gives a gap of 600, which is not above 1000, so it is ignored; a tap at 6100 gives 1100 and
     * opens the picker.
     */
    private long lastOpenArteTime;
    private long arteGapTime = 1000;//时间防抖
    public ChatKeyBoardView getmRootView() {
        return mRootView;
    }

    /**
     * Opens a group chat. The group id goes under GROUP_ID and the conversation type is 102.
     */
    public static void start(Context context, long groupId) {
        Router.newIntent(context)
                .to(ChatActivity.class)
                .putLong(GROUP_ID, groupId)
                .putInt(CONV_TYPE, 102)
                .launch();
    }

    /**
     * Opens a single chat with the peer's user name. The conversation type is 101.
     */
    public static void start(Context context, String targetId) {
        Router.newIntent(context)
                .to(ChatActivity.class)
                .putString(TARGET_ID, targetId)
                .putInt(CONV_TYPE, 101)
                .launch();
    }

    /**
     * Builds the Dagger graph with a ChatModule bound to this view, which injects mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChatComponent
                .builder()
                .appComponent(appComponent)
                .chatModule(new ChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    /**
     * initData() must run before initView(), because initView reads mConv, mChatAdapter and
     * mSingleDetail that initData sets. Registering with JMessageClient here routes SDK events to
     * the onEvent and onEventMainThread methods below until beforeDestroy unregisters them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        JMessageClient.registerEventReceiver(this);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDensityDpi = metrics.densityDpi;
        ChatKeyBoardView mRootView = this.mRootView;//获取根布局
        mRootView.initModule();
        mWindow = this.getWindow();
        this.mImm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        mRootView.setListeners(this);
        initData();
        initView();
    }

    /**
     * If back press or the return button already ran beforeDestroy, the flag turns this call into
     * a no-op. Glide's memory cache is cleared after the images of this screen are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        beforeDestroy();
        Glide.get(this).clearMemory();
    }


    /**
     * 初始化消息
     */
    private void initData() {
        // The conversation type decides which branch fills the detail record, conversation, title
        // and message target id.
        Intent intent = getIntent();
        mConvType = intent.getIntExtra(CONV_TYPE, 101);
        mTargetAppKey = JMESSAGE_APP_KEY;
        mMyInfo = JMessageClient.getMyInfo();
        if (mConvType == 101) {
            mTargetId = intent.getStringExtra(TARGET_ID);
            //先从本地数据库找 没找到就新建一个
            mSingleDetail = SingleChatInfoDbManager.getInstance().search(mTargetId);
            if (mSingleDetail == null) {
                mSingleDetail = new SingleChatDetailDbEntity();
            }

            mTitle = mSingleDetail.getName();
            mMsgTargetId = mSingleDetail.getToSweetId();
            mRootView.setChatTitle(mTitle, mSingleDetail.getVipEntity());
            // mIsCreate marks a conversation created here. beforeDestroy deletes it if it still
            // holds no messages and no draft.
            mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
            if (mConv == null) {//如果没会话
                mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);//创建单聊会话
                mIsCreate = true;
            }
            // If creation also yields null, initData ends before any adapter or listener exists.
            // initView and initListView check for a null adapter and stop early.
            if (mConv == null) {
                return;
            }
            mLongClickListener = new ChatItemLongClickListener(mContext, mRootView, mConv);
            mChatAdapter = new ChattingListAdapter(mContext, mConv, mLongClickListener, mSingleDetail);
            // For any relation other than "both" (mutual follow), the presenter queries
            // stranger-chat status with an empty message id.
            if (!TextUtils.equals(mSingleDetail.getRelation(), "both") && mPresenter != null) {
                mPresenter.getStrangerChat(mSingleDetail.getToSweetId(), mSingleDetail.getFromSweetId(), "");
            }
            if (mPresenter != null) {
                mPresenter.refreshSingleDetail(mTargetId, mSingleDetail);
            }
        } else if (mConvType == 102) {
            // The group id falls back to 0 when the extra is missing. Its string form is both the
            // database key and mMsgTargetId.
            mGroupId = intent.getLongExtra(GROUP_ID, 0);
            mMsgTargetId = "" + mGroupId;
            mGroupDetail = GroupChatInfoDbManager.getInstance().search("" + mGroupId);
            if (mGroupDetail != null) {
                mTitle = mGroupDetail.getName();
            } else {
                mGroupDetail = new GroupChatDetailDbEntity();
                // With no local group record, the title falls back to the generic group-chat
                // label.
                mTitle = "群聊";
            }

            mConv = JMessageClient.getGroupConversation(mGroupId);
            if (mConv == null) {
                mConv = Conversation.createGroupConversation(mGroupId);
                mIsCreate = true;
            }
            // Sets the title and right button from the conversation's cached group info first. The
            // getGroupInfo callback below then replaces mGroupInfo with the server's copy.
            updateGroupTitle();
            // mGroupInfo stays null until this call succeeds, and checkBeforeSendMsg treats a null
            // value as a dissolved group, so group sends are refused until then.
            JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback(false) {
                @Override
                public void gotResult(int status, String desc, GroupInfo groupInfo) {
                    if (status == 0) {
                        mGroupInfo = groupInfo;
                        mUIHandler.sendEmptyMessage(REFRESH_CHAT_TITLE);
                    }
                }
            });
            mLongClickListener = new ChatItemLongClickListener(mContext, mRootView, mConv);
            // The group adapter also receives the two member maps that syncMembersInfo keeps
            // filled.
            mChatAdapter = new ChattingListAdapter(mContext, mConv, mLongClickListener, mGroupDetail,
                    mGroupMembersS, mGroupMembersT);
            mRootView.setGroupIcon();
            if (mPresenter != null) {
                mPresenter.refreshGroupDetail("" + mGroupId, mGroupDetail);
                // Marks every message in the group conversation as read once the screen opens.
                mPresenter.setAllMsgRead(mConv);
            }
        }
        // The long-click listener needs the adapter to act on items, and it needs this activity to
        // receive reportMessage and emojiAdd.
        mLongClickListener.setChatAdapter(mChatAdapter);
        mLongClickListener.setLongClickEvent(this);
        mChatAdapter.setMsgNoteInfo(mMsgTargetId, mTitle);
        // Acts only for group chats. Posting "chat_refresh" with an empty payload tells other
        // EventBus subscribers to refresh.
        syncMembersInfo();
        EventBus.getDefault().post("", "chat_refresh");
    }

    /**
     * Membership comes from the conversation's GroupInfo. A non-member gets only the title (or the
     * group-chat label) and no detail button. A member gets the detail button and a count taken
     * from mGroupDetail, or from the SDK member list when there is no local record.
     */
    private void updateGroupTitle() {
        if (mConv != null && mMyInfo != null) {
            GroupInfo targetGroupInfo = (GroupInfo) mConv.getTargetInfo();
            if (targetGroupInfo.getGroupMember(mMyInfo.getUserName(), mMyInfo.getAppKey()) == null) {
                if (!TextUtils.isEmpty(mTitle)) {
                    mRootView.setChatTitle(mTitle);
                } else {
                    mRootView.setChatTitle("群聊");
                }
                mRootView.dismissRightBtn();//不是群成员
            } else {
                mRootView.showRightBtn();
                if (mGroupDetail != null) {
                    mRootView.setChatTitle(mTitle, mGroupDetail.getMemberCount());
                } else {
                    mRootView.setChatTitle(mTitle, targetGroupInfo.getGroupMemberInfos().size());
                }
            }
        }
    }

    private VoiceUtils voiceUtils;
    /**
     * Set by initData when it creates the conversation instead of finding it. beforeDestroy reads
     * it.
     */
    private boolean mIsCreate = false;
    private String mTargetId;
    private String mTargetAppKey;
    /**
     * For single chats this is the peer's toSweetId from the detail record; for group chats it is
     * the group id as a string. It is passed to the adapter with the title.
     */
    private String mMsgTargetId;

    /**
     * The emoticon keyboard is set up first because it assigns mEditText, which initEditText then
     * uses. The select listener acts only in single chats that are not mutual: it re-queries
     * stranger-chat status with the selected message's server id. mSingleDetail is null in group
     * chats, so it returns early there.
     */
    private void initView() {
        initEmoticonsKeyBoardBar();
        initListView();
        initEditText();
        setUnReadCount();
        setSilentIcon();
        setFocusTv();
        if (mChatAdapter == null) {
            return;
        }
        mChatAdapter.setSelectListener(message -> {
            if (mSingleDetail == null || mPresenter == null) {
                return;
            }
            if (TextUtils.equals(mSingleDetail.getRelation(), "both")) {
                return;
            }
            mPresenter.getStrangerChat(mSingleDetail.getToSweetId(), mSingleDetail.getFromSweetId(),
                    message.getServerMessageId() + "");
        });
    }

    /**
     * 初始化表情面板内容
     */
    private void initEmoticonsKeyBoardBar() {
        mEmoticonsTools = new XhsEmoticonsTools(mKeyBoardView, this);
        // The board gets the single-chat detail so it can adapt to that peer. Group chats pass
        // null.
        mEmoticonsTools.configBoard(mConvType == 101 ? mSingleDetail : null);
        mEditText = mKeyBoardView.getEtChat();
        mKeyBoardView.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {
            @Override
            public void onSendClick(String msg, int type, PhotoPreviewEntity entity) {
                // Text sends pass isText true, so after a successful group send the @all flag
                // resets.
                checkBeforeSendMsg(() -> {
                    if (mPresenter != null) {
                        mPresenter.sendTextMessage(mAtAll, mEditText, mConv, mChatAdapter, mAtList, forDel);
                    }
                }, true);
            }

            @Override
            public void contenEmpty(int type) {
            }
        });
        mKeyBoardView.setActivity(this);
        // Scrolls the list to the bottom when the soft keyboard opens, so the newest message stays
        // visible.
        mKeyBoardView.setOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                mRootView.scrollToBottom();
            }

            @Override
            public void OnSoftClose() {
            }
        });
        mEditText.setOnSizeChangedListener((w, h, oldw, oldh) -> mRootView.scrollToBottom());
        // Only group chats open the @-member picker, and only after the debounce gap. The picker
        // receives the members string, whether the current user owns the group, and the group id,
        // and it answers in onActivityResult.
        mKeyBoardView.setOnArteListener(() -> {
            long currentTime = System.currentTimeMillis();
            if (mConvType == 102 && (currentTime - lastOpenArteTime) > arteGapTime) {
                arteGapTime = 1000;
                lastOpenArteTime = currentTime;
                GroupArteActivity.start(this, mGroupDetail.getMembersStr(),
                        TextUtils.equals(UserManager.getInstance().provideSweetId(), mGroupDetail.getOwnerId()),
                        mGroupDetail.getGroupId());
            }
        });
        // The shadow view gets a bottom margin equal to the default keyboard height so it lines up
        // with the voice panel. The panel's views are then handed to VoiceUtils along with the
        // conversation and adapter, so recordings go into this chat.
        View voiceView = mKeyBoardView.getmVoiceView();
        if (voiceView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, EmoticonsKeyboardUtils.getDefKeyboardHeight(this));
            mView.setLayoutParams(layoutParams);
            TextView time = (TextView) voiceView.findViewById(R.id.tv_time);
            TextView desc = (TextView) voiceView.findViewById(R.id.tv_desc);
            ImageView record = (ImageView) voiceView.findViewById(R.id.iv_record);
            ImageView anim1 = (ImageView) voiceView.findViewById(R.id.iv_anim1);
            ImageView anim2 = (ImageView) voiceView.findViewById(R.id.iv_anim2);
            ImageView del = (ImageView) voiceView.findViewById(R.id.iv_del);
            voiceUtils = new VoiceUtils();
            voiceUtils.initRecord(this, mConv, mChatAdapter, desc, time,
                    record, del, anim1, anim2, mView);
        }
        mKeyBoardView.setVisibleListener(visible -> {
            if (mRootView != null) {
                mRootView.scrollToBottom();
            }
        });
        // Stickers pass isText false, so sending one leaves the @all flag alone.
        mKeyBoardView.setSendDefinedEmoji(emoji -> {
            checkBeforeSendMsg(() -> {
                if (mPresenter != null) {
                    mPresenter.sendDefinedEmoji(mConv, mChatAdapter, emoji);
                }
            }, false);
        });
        // In single chats, the image and voice buttons are configured from the peer's detail
        // record.
        if (mConvType == 101) {
            mRootView.setSendImageBtn(mSingleDetail, mKeyBoardView);
            mRootView.setVoiceBtn(mSingleDetail, mKeyBoardView);
        }
        //非互关的单聊不加载表情包
        if ((mConvType != 101 || TextUtils.equals(mSingleDetail.getRelation(), "both")) && mPresenter != null) {
            // Loads the local sticker list and then the remote one, both with the flag true.
            mPresenter.getLocalEmojiLists(true);
            mPresenter.getEmijiLists(true);
        }
    }

    /**
     * 初始化编辑框
     */
    private void initEditText() {
        // Starting the debounce clock now means the @ picker cannot open during the first 1000 ms
        // after the screen opens.
        lastOpenArteTime = System.currentTimeMillis();
        // After each edit, any mention whose "@name " text (with its trailing space) is missing is
        // dropped. Example: with "Ann" in mAtList, "hi @Ann " keeps her, but deleting the space
        // leaves "hi @Ann", so Ann moves to forDel and out of mAtList. The @all flag follows the
        // same rule.
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable et) {
                if (mAtList != null && mAtList.size() > 0) {
                    for (GroupArteEntity entity : mAtList) {
                        String atName = entity.getOurUserInfo().getName();
                        if (!et.toString().contains("@" + atName + " ")) {
                            forDel.add(entity);
                        }
                    }
                    mAtList.removeAll(forDel);
                }
                if (!et.toString().contains("@" + getString(R.string.at_all_members) + " ")) {
                    mAtAll = false;
                }
            }
        });
        //获取缓存草稿
        String draftStr = "";
        if (mConvType == 101) {
            draftStr = mSingleDetail.getInputDraft();
        } else if (mConvType == 102) {
            if (mGroupDetail != null) {
                draftStr = mGroupDetail.getInputDraft();
            }
        }
        ChatDraftEntity cacheDraft = null;
        if (!TextUtils.isEmpty(draftStr)) {
            try {
                cacheDraft = GsonUtil.GsonToBean(draftStr, ChatDraftEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is restored when there is no draft or its content is empty.
        if (cacheDraft == null || TextUtils.isEmpty(cacheDraft.getContent())) { //判断 editText有缓存草稿的话 则显示出来
        } else {
            // For group drafts, the saved mention users are loaded into the edit text and the @all
            // flag is restored before the text is set, so mentions survive reopening the chat.
            if (mConvType == 102) {
                mAtList = cacheDraft.getArteUsers();
                if (mAtList != null && mAtList.size() != 0) {
                    List<UserIndexEntity> list = new ArrayList<>();
                    for (GroupArteEntity arteUser : mAtList) {
                        list.add(arteUser.getOurUserInfo());
                    }
                    mEditText.initData(list);
                }
                mAtAll = cacheDraft.isArteAll();
                if (mAtAll) {
                    UserIndexEntity entity = new UserIndexEntity("", getString(R.string.at_all_members));
                    mEditText.appendName(entity);
                }
            }
            // Emoji codes in the saved text are converted to images sized to the edit text's font
            // height and text size.
            mEditText.setText(EmojiParseUtils.getInstance().replace(mContext, cacheDraft.getContent(),
                    EmojiDisplay.getFontHeight(mEditText), (int) mEditText.getTextSize()));
        }
        // Opens the keyboard with the hint text "send a message...".
        mKeyBoardView.showSoftKeyboard(null, null, "发消息...", -1, "");
    }

    //判断单聊或者群聊的静音状态
    private void setSilentIcon() {
        // A nonzero pushSlient value on the single or group record shows the mute icon; zero hides
        // it.
        boolean isSilent;
        if (mConvType == 101 && mSingleDetail != null) {
            isSilent = mSingleDetail.getPushSlient() == 0 ? false : true;
            mSilenceIv.setVisibility(isSilent ? View.VISIBLE : View.GONE);
        } else if (mConvType == 102 && mGroupDetail != null) {
            isSilent = mGroupDetail.getPushSlient() == 0 ? false : true;
            mSilenceIv.setVisibility(isSilent ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 关注功能
     */
    private void setFocusTv() {
        // Mutual ("both") chats leave the follow button hidden. For any other relation the button
        // is shown, the detail button is hidden, and the label is drawn from the current relation.
        // A tap sends that relation to doFocus, and the presenter reports the new relation through
        // onFocusFinish.
        if (mConvType == 101 && mSingleDetail != null) {
            if (TextUtils.equals(mSingleDetail.getRelation(), "both")) {

            } else {
                mFocusTv.setVisibility(View.VISIBLE);
                mRootView.dismissRightBtn();
                onFocusFinish(mSingleDetail.getRelation());
                RxClick.click(mFocusTv, o -> {
                    if (mPresenter != null) {
                        mPresenter.doFocus(mSingleDetail.getRelation(), mSingleDetail.getToSweetId());
                    }
                });
            }
        }
    }

    /**
     * 设置未读消息数
     */
    private void setUnReadCount() {
        // The badge counts new messages outside this chat. The global count has this
        // conversation's unread count subtracted only when the chat is not muted (and, for single
        // chats, is mutual). Example: 7 global and 3 here in an unmuted group shows 4; a muted
        // group shows 7. A result of zero or less hides the badge.
        if (mConv == null) {
            return;
        }
        int unreadCount = 0;
        if (mConvType == 101) {
            boolean disturb = mSingleDetail.getPushSlient() != 0;
            if (!disturb && TextUtils.equals(mSingleDetail.getRelation(), "both")) {//非免打扰且互关,会话数 减去未读数
                unreadCount = NewChatMsgNumManager.getInstance().getNewMsgNum() - mConv.getUnReadMsgCnt();
            } else {
                unreadCount = NewChatMsgNumManager.getInstance().getNewMsgNum();
            }
        } else if (mConvType == 102) {
            if (mGroupDetail != null) {
                if (mGroupDetail.getPushSlient() == 0) {//非免打扰,会话数 减去未读数
                    unreadCount = NewChatMsgNumManager.getInstance().getNewMsgNum() - mConv.getUnReadMsgCnt();
                } else {//免打扰 直接显示自己肚子里的
                    unreadCount = NewChatMsgNumManager.getInstance().getNewMsgNum();
                }
            }
        }

        if (unreadCount <= 0) {
            mUnReadMsgCntTv.setVisibility(View.GONE);
        } else {
            mUnReadMsgCntTv.setVisibility(View.VISIBLE);
            ChatUtils.setMsgCount(mUnReadMsgCntTv, unreadCount);
        }
    }

    /**
     * 绑定适配器  到 listView 上
     */
    private void initListView() {
        if (mChatAdapter == null) {
            return;
        }
        mRootView.setChatListAdapter(mChatAdapter);
        mRootView.scrollToBottomAnyway();
        // Pull-to-refresh waits 200 ms and then asks UIHandler to load earlier messages.
        mRootView.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 200);
        });
        mRootView.getChatRvView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling to within 40 px of the top starts the refresh on its own, so older
                // messages load without a pull.
                if (mRootView.getChatRvView().computeVerticalScrollOffset() < 40) {
                    mRootView.getRefreshLayout().autoRefresh();
                }
            }
        });
        // Touching the list closes the emoticon and other panels. Returning false lets the list
        // still scroll.
        mRootView.getChatRvView().setOnTouchListener((v, event) -> {
            if (mKeyBoardView != null) {
                mKeyBoardView.closeAllBoard();//关闭表情面板
            }
            return false;
        });
        if (mConv == null) {
            return;
        }
        // Refresh is enabled only when more than 18 of the newest 36 messages exist. Example: 20
        // messages enables it; 18 or fewer disables it.
        List<Message> messagesFromNewest = mConv.getMessagesFromNewest(0, 18 * 2);//获取最后36条消息
        //如果 拿到的消息 不超过18条, 则 下拉刷新事件disable
        mRootView.getRefreshLayout().setEnableRefresh(messagesFromNewest != null && messagesFromNewest.size() > 18);

    }

    /**
     * A deferred send action that checkBeforeSendMsg runs only when its checks pass.
     */
    public interface SendMessage {
        void send();
    }

    /**
     * Scrolls to the bottom even when the send is refused. Single chats refuse when the peer has
     * blocked us (getBlocked 1) or we blocked them (getBlock 1). Non-mutual chats need a stored
     * stranger-chat value above 0 for that sweet id; otherwise the toast depends on the relation:
     * "fans" must follow back, "follow" must wait for a follow back, anything else must follow
     * first. Group chats need fetched group info and current membership.
     */
    public void checkBeforeSendMsg(SendMessage sendMessage, boolean isText) {
        if (mConv == null || mChatAdapter == null || sendMessage == null) {
            return;
        }
        mRootView.scrollToBottomAnyway();
        if (mConvType == 101) {
            if (mSingleDetail.getBlocked() == 1) {
                ToastUtils.show("对方已设置 暂时无法进行此操作");
                return;
            }
            if (mSingleDetail.getBlock() == 1) {
                ToastUtils.show("你已屏蔽对方 暂时无法进行此操作");
                return;
            }
            if (!TextUtils.equals(mSingleDetail.getRelation(), "both")) {
                long strangerChat = SharePreferenceManager.getStrangerChat(mSingleDetail.getToSweetId());
                if (strangerChat > 0) {//有生命则发
                    sendMessage.send();
                } else {//无生命 判断关系 再提示不同的用户 需要加回关注关系
                    if (TextUtils.equals(mSingleDetail.getRelation(), "fans")) {
                        ToastUtils.show("需回关对方后才能继续发消息");
                    } else if (TextUtils.equals(mSingleDetail.getRelation(), "follow")) {
                        ToastUtils.show("需对方回关后才能继续发消息");
                    } else {
                        ToastUtils.show("关注后才能发消息");
                    }
                    return;
                }
            } else {
                if (TextUtils.equals(mSingleDetail.getRelation(), "both")) {// 是好友 发
                    sendMessage.send();
                }
            }
        } else if (mConvType == 102) {
            if (mGroupInfo == null) {
                ToastUtils.show("此群聊已解散");
                return;
            }
            if (mMyInfo != null
                    && mGroupInfo.getGroupMember(mMyInfo.getUserName(), mMyInfo.getAppKey()) == null) {
                ToastUtils.show("你已不是此群聊成员");
                return;
            }
            sendMessage.send();
            // Only group text sends clear the @all flag here; single chats never set it.
            if (isText) {
                mAtAll = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mConv == null) {
            return;
        }
        // The return button saves the draft through beforeDestroy before finishing. The right
        // button opens the details screen with both ids, of which only the one for this chat type
        // is meaningful.
        switch (v.getId()) {
            case R.id.jmui_return_btn:
                beforeDestroy();
                finish();
                break;
            case R.id.jmui_right_btn:
                startChatDetailActivity(mTargetId, mGroupId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the draft and releases resources before the default back handling finishes the
        // activity.
        beforeDestroy();
        super.onBackPressed();
    }

    /**
     * Makes beforeDestroy run its work once, even though back press, the return button and
     * onDestroy all call it.
     */
    private boolean mBeforeDestory = false;

    /**
     * Does nothing until a conversation exists. It resets unread counts, stops audio and
     * recording, and then decides what to do with the input. Event registration ends here, and the
     * SDK is told the user has left the conversation.
     */
    private void beforeDestroy() {
        try {
            if (mConv == null) {
                return;
            }
            if (mBeforeDestory) {
                return;
            }
            mBeforeDestory = true;
            mConv.resetUnreadCount();
            mChatAdapter.onDestroy();
            mChatAdapter.stopVoice();
            if (voiceUtils != null) {
                voiceUtils.stopRecording();
            }

            String content = (mEditText.getText() != null ? mEditText.getText().toString().trim() : "");
            // Checking the newest 18 messages is enough to tell whether the conversation is empty.
            List<Message> msgList = mConv.getMessagesFromNewest(0, 18);

            //新建且无消息、无草稿的会话直接删除
            if (mIsCreate && (msgList == null || msgList.size() == 0) && TextUtils.isEmpty(content)) {
                ChatUtils.deleteConv(mConv);
            } else { // 存草稿到数据库
                // The trimmed text, the mention list and the @all flag are saved together as JSON,
                // which initEditText reads back.
                ChatDraftEntity chatDraftEntity = new ChatDraftEntity();
                chatDraftEntity.setContent(content);
                chatDraftEntity.setArteUsers(mAtList);
                chatDraftEntity.setArteAll(mAtAll);
                if (mConvType == 101) {
                    mSingleDetail.setInputDraft(GsonUtil.GsonToString(chatDraftEntity));
                    // A clone of the record is written to the database, not the live object.
                    SingleChatInfoDbManager.getInstance().update(mSingleDetail.clone(), false);
                } else if (mConvType == 102) {
                    // The group record is re-read first so the draft is written onto the latest
                    // stored fields. If no record exists, no draft is saved.
                    mGroupDetail = GroupChatInfoDbManager.getInstance().search("" + mGroupId);
                    if (mGroupDetail != null) {
                        mGroupDetail.setInputDraft(GsonUtil.GsonToString(chatDraftEntity));
                        GroupChatInfoDbManager.getInstance().update(mGroupDetail.clone(), false);
                    }
                }
            }
            JMessageClient.unRegisterEventReceiver(this);
            JMessageClient.exitConversation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void startChatDetailActivity(String targetID, long groupID) {
        ChatDetailsActivity.start(this, targetID, groupID);
    }

    /**
     * In full-screen mode the emoticon keyboard sees key events first. Events it does not consume
     * fall through to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 全屏时先交给表情键盘处理按键
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = mKeyBoardView.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the SDK the user has left the conversation. onResume enters it again.
        JMessageClient.exitConversation();
        if (null != mKeyBoardView && mKeyBoardView.getIsKeyBoardVisible()) {
            mKeyBoardView.setPopBtnClicked(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mConv == null || mChatAdapter == null) {
                return;
            }
            syncMembersInfo();
            String targetId = getIntent().getStringExtra(TARGET_ID);
            if (mConvType == 102) {
                long groupId = getIntent().getLongExtra(GROUP_ID, 0);
                if (groupId != 0) {
                    UserConversationFragment.isAtMe.put(groupId, false);
                    UserConversationFragment.isAtall.put(groupId, false);
                    JMessageClient.enterGroupConversation(groupId);
                }
            } else if ((mConvType == 101) && targetId != null) {
                JMessageClient.enterSingleConversation(targetId, JMESSAGE_APP_KEY);
            }
            mChatAdapter.notifyDataSetChanged();
            if (SharePreferenceManager.getIsOpen()) {
                initData();
                mRootView.setChatListAdapter(mChatAdapter);
                SharePreferenceManager.setIsOpen(false);
            }
            if (mKeyBoardView != null) {
                // After 100 ms, reopens the soft keyboard if it was showing, since it may have
                // closed while the activity was paused.
                mKeyBoardView.postDelayed(() -> {
                    try {
                        if (mKeyBoardView.isSoftKeyboardPop() || mKeyBoardView.getIsKeyBoardVisible()) {
                            mKeyBoardView.showSoftKeyboard("");
                        }
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                }, 100);
            }
            // A record is reloaded only if one was already held.
            if (mConvType == 101 && mSingleDetail != null) {
                mSingleDetail = SingleChatInfoDbManager.getInstance().search(mTargetId);
                if (mSingleDetail == null) {
                    mSingleDetail = new SingleChatDetailDbEntity();
                }
            } else if (mConvType == 102 && mGroupDetail != null) {
                mGroupDetail = GroupChatInfoDbManager.getInstance().search("" + mGroupId);
                if (mGroupDetail == null) {
                    mGroupDetail = new GroupChatDetailDbEntity();
                }
            }

            setSilentIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到消息事件后刷新消息列表
     *
     * @param event 消息事件{@link MessageEvent}
     */
    public void onEvent(MessageEvent event) {
        try {
            if (mConv == null || mChatAdapter == null) {
                return;
            }
            final Message msg = event.getMessage();
            //若为群事件，则重新获取群成员
            if (msg.getContentType() == ContentType.eventNotification) {
                EventNotificationContent content = (EventNotificationContent) msg.getContent();
                switch (content.getEventNotificationType()) {
                    case group_member_added:
                    case group_member_exit:
                    case group_member_removed:
                    case group_dissolved:
                        getGroupInfo();
                        break;
                }
            }
            runOnUiThread(() -> {
                try {
                    if (msg.getTargetType() == ConversationType.single) {
                        //单聊
                        UserInfo userInfo = (UserInfo) msg.getTargetInfo();
                        String targetID = userInfo.getUserName();
                        String appkey = userInfo.getAppKey();
                        if (mConvType == 101 &&
                                targetID.equals(mTargetId) && appkey.equals(mTargetAppKey)) {
                            Message lastMsg = mChatAdapter.getLastMsg();
                            //如果是当前的消息的话, 则不去添加
                            if (lastMsg != null && msg.getId() == lastMsg.getId()) {
                                mChatAdapter.notifyDataSetChanged();
                            } else {
                                mChatAdapter.addMsgToList(msg);
                            }
                        }
                    } else if (msg.getTargetType() == ConversationType.group) {
                        //群聊
                        GroupInfo groupInfo = (GroupInfo) msg.getTargetInfo();
                        long gId = groupInfo.getGroupID();
                        if (gId == mGroupId) {
                            Message lastMsg = mChatAdapter.getLastMsg();
                            if (lastMsg != null && msg.getId() == lastMsg.getId()) {
                                mChatAdapter.notifyDataSetChanged();
                            } else {
                                mChatAdapter.addMsgToList(msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            mConv.resetUnreadCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        syncMembersInfo();
    }

    /**
     * 群成员 变更事件时 重新获取群基本信息
     */
    private void getGroupInfo() {
        if (mConvType == 102) {
            JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback(false) {
                @Override
                public void gotResult(int status, String desc, GroupInfo groupInfo) {
                    runOnUiThread(() -> {
                        if (status == 0) {
                            mGroupInfo = groupInfo;
                            if (mMyInfo != null) {
                                if (mGroupInfo.getGroupMemberInfo(mMyInfo.getUserName(), mMyInfo.getAppKey()) == null) {
                                    if (mRootView != null) {
                                        mRootView.dismissRightBtn();
                                    }
                                } else {
                                    if (mRootView != null) {
                                        mRootView.showRightBtn();
                                    }
                                }
                                if (mRootView != null) {
                                    mRootView.setChatTitle(mTitle, mGroupInfo.getGroupMembers().size());
                                }
                            }
                        } else if (status == 898006) {
                            mGroupInfo = null;
                            if (mRootView != null) {
                                mRootView.dismissRightBtn();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 撤回消息事件
     */

    public void onEventMainThread(MessageRetractEvent event) {
        try {
            if (mConv == null || mChatAdapter == null) {
                return;
            }
            Message message = event.getRetractedMessage();
            if (message.getTargetType() == ConversationType.single) {
                UserInfo userInfo = (UserInfo) message.getTargetInfo();
                //单聊事件
                String targetID = userInfo.getUserName();
                if (mConvType == 101 && targetID.equals(mTargetId)) {
                    mChatAdapter.delMsgRetract(message);
                }
            } else if (message.getTargetType() == ConversationType.group) {
                //群聊事件
                GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
                long groupId = groupInfo.getGroupID();
                if (mConvType == 102 && groupId == mGroupId) {
                    mChatAdapter.delMsgRetract(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*当有离线消息时 刷新消息列表*/
    public void onEvent(OfflineMessageEvent loginStateChangeEvent) {
        runOnUiThread(() -> {
            try {
                if (mConv == null || mChatAdapter == null) {
                    return;
                }
                Conversation conversation = loginStateChangeEvent.getConversation();
                if (conversation.getType().equals(ConversationType.single)) {
                    UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
                    String targetID = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if ((mConvType == 101) &&
                            targetID.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        List<Message> offlineMessageList = loginStateChangeEvent.getOfflineMessageList();
                        if (offlineMessageList != null && offlineMessageList.size() > 0) {
                            //接收离线消息不像 MessageEvent，需要 refresh
                            mRootView.scrollToBottom();
                            mChatAdapter.addMsgListToList(offlineMessageList);
                        }
                    }
                } else if (conversation.getType().equals(ConversationType.group)) {
                    GroupInfo groupInfo = (GroupInfo) conversation.getTargetInfo();
                    long groupID = groupInfo.getGroupID();
                    if (groupID == mGroupId) {
                        List<Message> offlineMessageList = loginStateChangeEvent.getOfflineMessageList();
                        if (offlineMessageList != null && offlineMessageList.size() > 0) {
                            mRootView.scrollToBottom();
                            mChatAdapter.addMsgListToList(offlineMessageList);
                        }
                    }
                }
                mConv.resetUnreadCount();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            syncMembersInfo();
        });
    }

    /**
     * 同步群成员的SweetID PushName等基本信息
     */
    private void syncMembersInfo() {
        if (mPresenter != null && mConvType == 102 && mChatAdapter != null) {
            mPresenter.syncNotStoreUser(mGroupMembersS, mGroupMembersT, new ArrayList<>(mChatAdapter.getmMsgList()));
        }
    }

    public void onEventMainThread(ImageEvent event) {
        // Flags 5 and 6 show a "feature being added" toast. Other flags are ignored.
        switch (event.getFlag()) {
            case 5:
            case 6:
                ToastUtils.show(mContext, "该功能正在添加中");
                break;
        }
    }

    /**
     * Results that are not OK, or that carry no data, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case GroupArteActivity.GROUP_ARTE_REQUEST_CODE:
                if (mConvType == 102) {
                    try {
                        // Deletes the "@" typed just before the cursor that opened the picker. A
                        // cursor at position 0 makes substring throw, which is caught, and then
                        // nothing is deleted.
                        int selectionStart = mEditText.getSelectionStart();
                        String s = mEditText.getText().toString();
                        if (TextUtils.equals(s.substring(selectionStart - 1, selectionStart), "@")) {
                            mEditText.getText().delete(selectionStart - 1, selectionStart);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String arteUserJson = data.getStringExtra("arte_result");
                    ConvGroupInfoEntity.MembersBean.ListsBean gChatDetail = null;
                    try {
                        gChatDetail = GsonUtil.GsonToBean(arteUserJson, ConvGroupInfoEntity.MembersBean.ListsBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (gChatDetail == null) {
                        return;
                    }
                    // A pick whose name equals the all-members label sets @all. Any other pick
                    // becomes a GroupArteEntity from its sweet id, name and "jiguang_username"
                    // extra. Either way the name is appended and the cursor moves to the end.
                    if (TextUtils.equals(gChatDetail.getName(), getString(R.string.all_members))) {
                        mAtAll = true;
                        UserIndexEntity entity = new UserIndexEntity("", getString(R.string.at_all_members));
                        mEditText.appendName(entity);
                        mEditText.setSelection(mEditText.getText().length());
                    } else {
                        if (mAtList == null) {
                            mAtList = new ArrayList<>();
                        }
                        String jPushName = data.getStringExtra("jiguang_username");
                        UserIndexEntity entity = new UserIndexEntity(gChatDetail.getSweetid(), gChatDetail.getName());
                        GroupArteEntity user = new GroupArteEntity(entity, jPushName);
                        mAtList.add(user);
                        mEditText.appendName(entity);
                        mEditText.setSelection(mEditText.getText().length());
                    }
                }
                break;
            // Returning from ClearEmojiActivity reloads the local sticker list with the flag
            // false.
            case ClearEmojiActivity.OPEN_REQUEST_CODE://emoji
                if (mPresenter != null) {
                    mPresenter.getLocalEmojiLists(false);
                }
                break;
            // Request code 1002 brings back picked image paths. An empty array sends nothing.
            case 1002:
                String[] photoPaths = data.getStringArrayExtra("extra_result_selection_path");
                if (photoPaths.length == 0) {
                    return;
                }
                sendImageAfterSelfImagePicker(photoPaths);
                break;
        }
    }

    /**
     * 选择图片后，发送给服务器，展示到界面
     */
    private void sendImageAfterSelfImagePicker(String[] photoPaths) {
        // Images pass the same checks as stickers. The helper calls back once per prepared image
        // file with its original flag and extension. Each file becomes ImageContent
        // asynchronously; on status 0 the extension is stored as the "imgExtension" extra and the
        // message is sent. Any other status sends nothing.
        checkBeforeSendMsg(() -> {
            SendImageHelper.sendImageAfterSelfImagePicker(mContext, photoPaths, (imgFile, isOrig, imgExtension) -> {
                ImageContent.createImageContentAsync(imgFile, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int status, String desc, ImageContent imageContent) {
                        if (status == 0) {
                            imageContent.setStringExtra("imgExtension", imgExtension);
                            Message message = mConv.createSendMessage(imageContent);
                            handleSendMsg(message);
                        }
                    }

                });
            });
        }, false);
    }

    /**
     * 接收后台新消息
     */
    private static final String EVENT_CHAT_NEW_MSG = "chat_new_msg";

    /**
     * Refreshes the unread badge on the UI thread when a "chat_new_msg" event arrives.
     */
    @Subscriber(tag = EVENT_CHAT_NEW_MSG)
    public void newChatMsg(String event) {
        if (mConv == null || mUnReadMsgCntTv == null) {
            return;
        }
        runOnUiThread(() -> setUnReadCount());
    }

    /**
     * Gives the new message to the adapter's setSendMsgs and scrolls to the bottom whatever the
     * list position was.
     */
    final void handleSendMsg(Message msg) {
        if (mChatAdapter == null || mConv == null) {
            return;
        }
        mChatAdapter.setSendMsgs(msg);
        mRootView.scrollToBottomAnyway();
    }

    @Override
    public void strangerChat(StrangerChatEntity strangerEntity) {
        strangerEntity.getData();
    }

    /**
     * The presenter calls this after syncing members. The redraw runs on the UI thread so rows
     * pick up the updated member maps.
     */
    @Override
    public void syncFinish() {
        runOnUiThread(() -> {
            if (mChatAdapter != null) {
                mChatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the refreshed record, redraws the list and reconfigures the image button from the new
     * record.
     */
    @Override
    public void refreshSingleDetailFinish(SingleChatDetailDbEntity mSingleDetail) {
        this.mSingleDetail = mSingleDetail;
        mChatAdapter.notifyDataSetChanged();
        mRootView.setSendImageBtn(this.mSingleDetail, mKeyBoardView);
    }

    @Override
    public void refreshGroupDetailFinish(GroupChatDetailDbEntity mGroupDetail) {
        this.mGroupDetail = mGroupDetail;
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * The relation is written onto mSingleDetail, so later send checks and the next doFocus call
     * use it. Focusable relations get the pink style; others get the gray bordered style.
     */
    @Override
    public void onFocusFinish(String relationStr) {
        mSingleDetail.setRelation(relationStr);
        mFocusTv.setText(GlobalUtils.relation2StrConvert(relationStr));
        if (GlobalUtils.relationFocusable(relationStr)) {
            mFocusTv.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
            mFocusTv.setTextColor(getResources().getColor(R.color.color_focus));
        } else {
            mFocusTv.setBackgroundResource(R.drawable.bg_gray_boundary_r12);
            mFocusTv.setTextColor(getResources().getColor(R.color.color_focused));
        }
    }

    @Override
    public void emojiAddSuccess(boolean reachMax) {
        if (reachMax) {
            DialogUtils.showAlertDialog(mContext, "添加的表情已达到上限", "请删除部分表情后再添加", "整理表情", (dialog, which) -> {
                ClearEmojiActivity.start(mContext);
            }, "取消", null);
        } else {
            if (mPresenter != null) {
                mPresenter.getEmijiLists(false);
            }
        }
    }

    @Override
    public void emojiListsSuccess(EmojiListsEntity emojiListsEntity, boolean onlyGet) {
        // The lists are copied into a new ArrayList before they reach the emoticon tools.
        mEmoticonsTools.setEmojiListsData(new ArrayList<>(emojiListsEntity.getLists()), onlyGet);
    }

    /**
     * An "emoji_add" EventBus post replaces the sticker panel data with the posted lists.
     */
    @Subscriber(tag = "emoji_add")
    public void onUpdate(EmojiListsEntity emojiListsEntity) {
        mEmoticonsTools.setEmojiListsData(new ArrayList<>(emojiListsEntity.getLists()), false);
    }

    private XhsEmoticonsTools mEmoticonsTools;

    /**
     * The emoticon tools see every touch before normal dispatch. They do not consume it, so views
     * still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mEmoticonsTools != null) {
            mEmoticonsTools.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void reportMessage(long messageId) {//举报消息
        BlockReportDialog.newInstance(3)
                .setIBlockReportListener(new IBlockReportListener() {
                    @Override
                    public void onBlockReport(String reason) {
                        if (mPresenter != null) {
                            mPresenter.reportMsg(messageId);
                        }
                    }

                    @Override
                    public void onDestroy() {

                    }
                })
                .show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void emojiAdd(MyMessage message) {
        if (mPresenter != null) {
            mPresenter.emojiAdd(message);
        }
    }

    /**
     * Holds the activity weakly, so delayed messages such as the 200 ms refresh do not keep a
     * closed screen alive. Messages are skipped once the activity, adapter, root view or list view
     * is gone, and any exception is logged.
     */
    private static class UIHandler extends Handler {

        private final WeakReference<ChatActivity> mActivity;

        public UIHandler(ChatActivity activity) {
            mActivity = new WeakReference<ChatActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                ChatActivity activity = mActivity.get();
                if (activity == null || activity.mChatAdapter == null || activity.mRootView == null
                        || activity.mRootView.getChatRvView() == null) {
                    return;
                }
                switch (msg.what) {
                    // Loads the earlier page into the adapter and stops the spinner. Refresh stays
                    // enabled only if the adapter reports another earlier page. Members are then
                    // synced for the newly shown messages.
                    case REFRESH_LAST_PAGE:
                        activity.mChatAdapter.dropDownToRefresh();
                        activity.mRootView.getRefreshLayout().finishRefresh();
                        if (activity.mChatAdapter.isHasLastPage()) {
                            activity.mRootView.getRefreshLayout().setEnableRefresh(true);
                        } else {
                            activity.mRootView.getRefreshLayout().setEnableRefresh(false);
                        }
                        activity.syncMembersInfo();
                        break;
                    case REFRESH_CHAT_TITLE:
                        break;
                    case REFRESH_GROUP_NAME:
                        // Reads the title and member count from the message's Bundle under
                        // GROUP_NAME and MEMBERS_COUNT.
                        if (activity.mConv != null) {
                            Bundle groupInfo = msg.getData();
                            int membersCount = groupInfo.getInt(MEMBERS_COUNT);
                            String groupName = groupInfo.getString(GROUP_NAME);
                            activity.mRootView.setChatTitle(groupName, membersCount);
                        }
                        break;
                    case REFRESH_GROUP_NUM:
                        // Uses the generic group-chat label with the member count from the Bundle.
                        Bundle groupInfo = msg.getData();
                        int num = groupInfo.getInt(MEMBERS_COUNT);
                        activity.mRootView.setChatTitle(R.string.group_chat, num);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Dismisses the HUD most recently created by showLoadingRightNow, if there is one.
     */
    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showLoadingRightNow() {
        // Each call creates a new HUD and replaces the reference, so hideLoading only dismisses
        // the latest one.
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(mContext, 0, false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before the snackbar is shown.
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

    /**
     * 设置群聊名称
     */
    @Subscriber
    public void onEvent(GroupNameEvent event) {
        if (event == null || !event.getGroupId().equals("" + mGroupId)) {
            return;
        }
        if (event.getName() != null) {
            mTitle = event.getName();
            updateGroupTitle();
        }
    }

    @Subscriber
    public void onEvent(QuitDismissGroupEvent event) {//退出/删除
        if (event.getMessage() != null) {
            mChatAdapter.addMsgToList(event.getMessage());
        }
    }

    /**
     * 接收群聊信息更改的刷新聊天中某用户本地信息
     */
    private static final String EVENT_CHAT_REFRESH_USER = "chat_refresh_user";

    /**
     * Acts only in single chats, and only when the posted sweet id is this peer's. The detail
     * record is reloaded from the database, with an empty one if the record is missing, and the
     * list is redrawn.
     */
    @Subscriber(tag = EVENT_CHAT_REFRESH_USER)
    public void loadUserChatInfoFinish(String sweetId) {
        if (TextUtils.isEmpty(sweetId) || mConvType != 101 || mChatAdapter == null) {
            return;
        }
        if (!TextUtils.equals(sweetId, mSingleDetail.getToSweetId())) {
            return;
        }
        mSingleDetail = SingleChatInfoDbManager.getInstance().search(mTargetId);
        if (mSingleDetail == null) {
            mSingleDetail = new SingleChatDetailDbEntity();
        }
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * 接收群聊信息更改的刷新聊天ListView
     */
    private static final String EVENT_CHAT_REFRESH_GROUP = "chat_refresh_group";

    /**
     * Runs on the UI thread and acts only when the posted id equals this group's id. A missing
     * record is replaced by an empty one and the title is left alone; otherwise the title is
     * reloaded and the header rebuilt.
     */
    @Subscriber(tag = EVENT_CHAT_REFRESH_GROUP)
    public void loadGroupChatInfoFinish(String event) {
        runOnUiThread(() -> {
            if (event == null || mConvType != 102 || !TextUtils.equals("" + mGroupId, event)) {
                return;
            }
            mGroupDetail = GroupChatInfoDbManager.getInstance().search("" + mGroupId);
            if (mGroupDetail == null) {
                mGroupDetail = new GroupChatDetailDbEntity();
                return;
            }
            mTitle = mGroupDetail.getName();
            updateGroupTitle();
        });
    }

    /**
     * A message posted under "message" is added to the list as a forwarded message, and the list
     * scrolls to the bottom.
     */
    @Subscriber(tag = "message")
    public void onForward(Message msg) {
        runOnUiThread(() -> {
            if (msg != null && mChatAdapter != null && mRootView != null) {
                mChatAdapter.addMsgToForward(msg);
                mRootView.scrollToBottomAnyway();
            }
        });
    }

    /**
     * The isDestroyed check keeps the redraw from running after the activity is torn down.
     */
    @Subscriber(tag = "chat_notify_listView")
    public void notifyListView(String event) {
        runOnUiThread(() -> {
            if (mChatAdapter != null && !isDestroyed()) {
                mChatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Passes the join request from a chat card to the presenter along with the card's message id,
     * which comes back in joinSuccess.
     */
    @Subscriber
    public void event(ApplyJoinGroupEvent event) {
        if (event == null || event.getParams() == null || mPresenter == null) {
            return;
        }
        mPresenter.applyJoin(event.getParams(), event.getMsgId());
    }

    /**
     * Finds the custom message with the given id and rewrites its note: text matching
     * ChatUtils.pattern is stripped, "agreed" ("已同意") is appended, and params are cleared. The
     * body is then wrapped in a new note of type "type11" and stored under the "custom" key. The
     * message's "apply" extra is set and the adapter's removeCustom is called for it. Only the
     * first match is changed.
     */
    @Override
    public void joinSuccess(ApplyJoinGroupEntity entity, int msgId) {
        if (mChatAdapter == null || Lists.isEmpty(mChatAdapter.getmMsgList())) {
            return;
        }
        for (MyMessage message : mChatAdapter.getmMsgList()) {
            if (message.getMessage().getContentType() == ContentType.custom &&
                    message.getMessage().getId() == msgId) {
                CustomContent customContent = (CustomContent) message.getMessage().getContent();
                if (customContent == null) {
                    continue;
                }
                try {
                    if (message.getCustomExtra() instanceof CustomNoteEntity) {
                        CustomNoteEntity entity1 = (CustomNoteEntity) message.getCustomExtra();
                        if (entity1.getBody() != null) {
                            String noteTxt = entity1.getBody().getText();
                            Matcher matcher = ChatUtils.pattern.matcher(noteTxt);
                            noteTxt = matcher.replaceAll("");
                            noteTxt += "已同意";
                            entity1.getBody().setText(noteTxt);
                            entity1.getBody().setParams(new ArrayList<>());
                            CustomNoteEntity entity2 = new CustomNoteEntity();
                            entity2.setType("type11");
                            entity2.setBody(entity1.getBody());
                            customContent.setStringValue("custom", GsonUtil.GsonToString(entity2));
                            mConv.updateMessageExtra(message.getMessage(), "apply", "已同意");
                            mChatAdapter.removeCustom(message.getMessage().getId());
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lets other classes reach the conversation; it is null until initData has found or created
     * one.
     */
    public Conversation getConv() {
        return mConv;
    }
}
