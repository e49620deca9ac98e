/*
 * Shows the settings screen for a chat in one of two modes, chosen from the launch extras:
 * one-to-one when a non-empty "targetId" is passed, otherwise group mode keyed by "groupId". Each
 * mode first fills its views from a locally stored detail record, then asks the presenter for
 * fresh data. The presenter callbacks write results back into that record, the local store and the
 * views. One list, mData, feeds a single adapter bound to whichever grid is shown. Besides real
 * members it holds marker entries whose sweetid "0", "1" or "2" the item click handler turns into
 * invite, remove or create-group actions.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.di.component.DaggerChatDetailsComponent;
import com.veltavo.tianbing.chat.mvp.contract.ChatDetailsContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupNameEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.InviteRemoveEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.QuitDismissGroupEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.mvp.presenter.ChatDetailsPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.GroupMemberAdapter;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.IconPreference;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view and as the one click listener for every settings row; onClick tells
 * the rows apart by view id.
 */
public class ChatDetailsActivity extends BaseMvpActivity<ChatDetailsPresenter> implements ChatDetailsContract.View, View.OnClickListener {
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.root_keyboard_view)
    XhsEmoticonsKeyBoard mKeyBoardView;
    @BindView(R.id.keyboard_shield_view)
    View keyboardShieldView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avatar)
    IconPreference avatar;
    @BindView(R.id.tv_diss)
    TextView tvDiss;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.share)
    IconPreference share;
    @BindView(R.id.member)
    IconPreference member;
    @BindView(R.id.message)
    IconPreference message;
    @BindView(R.id.name)
    IconPreference name;
    @BindView(R.id.report)
    IconPreference report;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rv_p2p)
    RecyclerView rvP2p;
    @BindView(R.id.message_p2p)
    IconPreference messageP2p;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_p2p)
    LinearLayout llP2p;


    /**
     * A non-empty value selects one-to-one mode; it is read only in initData.
     */
    private String mTargetId;

    private HUDTool mAnimHUD;

    /**
     * Defaults to 0 when the extra is missing. It is turned into a string with mGroupId + "" for
     * presenter calls and local-store keys.
     */
    private Long mGroupId;
    /**
     * Holds real members plus marker entries. It is the adapter's own backing list, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<ConvGroupInfoEntity.MembersBean.ListsBean> mData;
    /**
     * Scratch reference, reused for each entry built before it is added to mData.
     */
    private ConvGroupInfoEntity.MembersBean.ListsBean mBean;
    private GroupMemberAdapter mAdapter; // 成员列表适配器


    private EditText mEditText; // 输入框
    private XhsEmoticonsTools xhsEmoticonsTools;

    /**
     * Non-null only after a valid server response arrives; until then the exit and dismiss rows do
     * nothing.
     */
    private ConvGroupInfoEntity mConvGroupInfoEntity;
    /**
     * Null when nothing is stored locally for this group and no response has arrived yet.
     */
    private GroupChatDetailDbEntity mGroupDetail;
    private SingleChatDetailDbEntity mSingleDetail;
    /**
     * Set to true when the signed-in user is the group owner; it decides whether the remove marker
     * "1" is appended.
     */
    private boolean isOwner;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The built component injects into this activity, which supplies the presenter the screen
        // calls.
        DaggerChatDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * msgId lands in "targetId", so passing a non-empty value opens one-to-one mode; group callers
     * need an empty or null id.
     */
    public static void start(Context context, String msgId, long groupId) {
        Router.newIntent(context)
                .to(ChatDetailsActivity.class)
                .putString("targetId", msgId)
                .putLong("groupId", groupId)
                .launch();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat_details;
    }


    /**
     * Called with the layout already bound, since it touches the bound views directly.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTargetId = getIntent().getStringExtra("targetId");
        // getLongExtra falls back to 0L when no group id was passed.
        mGroupId = getIntent().getLongExtra("groupId", 0L);
        mData = new ArrayList<>();
        mAdapter = new GroupMemberAdapter(mData);
        // Must come after the adapter is created, because setClickListener attaches the item
        // listener to mAdapter.
        setClickListener();
        title.setText(R.string.chat_details);
        if (!TextUtils.isEmpty(mTargetId)) {
            llGroup.setVisibility(View.GONE);
            llP2p.setVisibility(View.VISIBLE);
            messageP2p.setRight();
            messageP2p.setTitle(R.string.group_message);
            messageP2p.getSwitchbutton().setVisibility(View.VISIBLE);
            // May return null; getP2pDetails then returns early and the peer grid stays without an
            // adapter.
            mSingleDetail = SingleChatInfoDbManager.getInstance().search(mTargetId);
            getP2pDetails();
        } else {
            llGroup.setVisibility(View.VISIBLE);
            llP2p.setVisibility(View.GONE);
            // The emoticon keyboard is set up only in group mode, so xhsEmoticonsTools stays null
            // in one-to-one mode.
            initEmoticonsKeyBoardBar();
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            recyclerView.setAdapter(mAdapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            member.setTitle(R.string.group_member);
            message.setTitle(R.string.group_message);
            avatar.setTitle(R.string.group_avatar);
            name.setTitle(R.string.group_name);
            tvExit.setText(R.string.exit_group);
            share.setTitle(R.string.group_share);
            report.setTitle(R.string.group_report);

            message.setRight();
            message.getSwitchbutton().setVisibility(View.VISIBLE);

            //备份
            mGroupDetail = GroupChatInfoDbManager.getInstance().search(mGroupId + "");
            initGroupInfo(mGroupDetail);
            getGroupMember();
        }
    }

    private void initEmoticonsKeyBoardBar() {
        xhsEmoticonsTools = new XhsEmoticonsTools(mKeyBoardView, this);
        xhsEmoticonsTools.configBoard();

        mEditText = mKeyBoardView.getEtChat();
        mKeyBoardView.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {
            @Override
            public void contenEmpty(int use) {
            }

            @Override
            public void onSendClick(String content, int use, PhotoPreviewEntity image) {
                // Only non-empty text is published, under this group's id; the image and use
                // arguments are ignored.
                if (!TextUtils.isEmpty(content)) { //有文本
                    if (mPresenter != null) {
                        mPresenter.doPublishFeed(mGroupId + "", content);
                    }
                } else {
                    ToastUtils.show("输入内容不能为空");
                }
            }
        });
        mKeyBoardView.setOnSoftEventListener(new XhsEmoticonsKeyBoard.OnSoftEventListener() {
            @Override
            public void onDismiss() {
                // Hiding the shield lets touches reach the views beneath it again.
                keyboardShieldView.setVisibility(View.GONE);
            }

            @Override
            public void onDismissEvent(InputMessageEntity content, int use, String cacheTag) {
            }
        });
        // 键盘可见监听
        mKeyBoardView.setActivity(ChatDetailsActivity.this);
        // Both optional buttons are null-checked before being hidden, since the keyboard may not
        // provide them.
        if (mKeyBoardView.getBtnImg() != null) mKeyBoardView.getBtnImg().setVisibility(View.GONE);
        if (mKeyBoardView.getBtnArte() != null)
            mKeyBoardView.getBtnArte().setVisibility(View.GONE);
    }

    /**
     * Does nothing without a presenter or a locally stored record for the peer. Otherwise it fills
     * the grid with the peer and a "2" marker, then requests the peer's details.
     */
    private void getP2pDetails() {
        if (mPresenter == null || mSingleDetail == null) return;
        // The state is set before the listener is attached, so the stored value does not trigger a
        // server call.
        messageP2p.getSwitchbutton().setCheckedImmediately(mSingleDetail.getPushSlient() == 1 ? true : false);
        messageP2p.getSwitchbutton().setOnCheckedChangeListener((view, isChecked) -> {
            if (mPresenter != null) {
                // An empty group id plus the peer id marks this as the one-to-one case, and
                // onGroupMessageDisturb branches on that empty id.
                mPresenter.groupMessageDisturb("", mSingleDetail.getToSweetId(), isChecked ? 1 : 0);
            }
        });

        mBean = new ConvGroupInfoEntity.MembersBean.ListsBean();
        mBean.setAvatar(mSingleDetail.getAvater());
        mBean.setApprove_v(mSingleDetail.getApprove_v());
        mBean.setName(mSingleDetail.getName());
        mBean.setSweetid(mSingleDetail.getToSweetId());
        mData.add(mBean);
        //add
        mBean = new ConvGroupInfoEntity.MembersBean.ListsBean();
        // Marker entry: a click on it opens CreateGroupActivity with request code 100 instead of a
        // profile.
        mBean.setSweetid("2");
        mData.add(mBean);

        rvP2p.setLayoutManager(new GridLayoutManager(this, 5));
        rvP2p.setAdapter(mAdapter);


        mPresenter.getChatUserDetail(mSingleDetail.getToSweetId());
    }

    /**
     * Called at startup and again whenever an InviteRemoveEvent arrives; the result comes back
     * through onGroupInfoLoaded.
     */
    private void getGroupMember() {
        if (mPresenter != null) {
            mPresenter.getChatGroupDetail(mGroupId + "");
        }
    }

    private void setClickListener() {
        leftBtn.setOnClickListener(this);
        avatar.setOnClickListener(this);
        name.setOnClickListener(this);
        report.setOnClickListener(this);
        member.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvDiss.setOnClickListener(this);
        share.setOnClickListener(this);
        keyboardShieldView.setOnClickListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Markers and real members share the list, so the sweetid decides the action. "0"
            // opens invite (mode 1), "1" opens remove (mode 2), "2" opens create-group with the
            // peer. Any other id is a real member and opens that user's profile.
            if ("0".equals(mData.get(position).getSweetid())) {
                InviteRemoveMemberActivity.start(this, mGroupId + "", 1);
            } else if ("1".equals(mData.get(position).getSweetid())) {
                InviteRemoveMemberActivity.start(this, mGroupId + "", 2);

            } else if ("2".equals(mData.get(position).getSweetid())) {
                CreateGroupActivity.start(this, mSingleDetail.getToSweetId(), 100);
            } else { //进人资料页
                UserPageContentActivity.start(ChatDetailsActivity.this, mData.get(position).getSweetid());
            }
        });


    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for later loads.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this, 0, false);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails this precondition check instead of reaching the snackbar.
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
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;

            case R.id.member:
                GroupMemberActivity.start(this, mGroupId);
                break;
            case R.id.avatar:
                GroupAvatarActivity.start(this, mGroupId, 1);

                break;
            case R.id.name:
                GroupAvatarActivity.start(this, mGroupId, 0);

                break;
            case R.id.report: //举报
                // The keyboard is told a popup is open while the report dialog shows; the dialog's
                // onDestroy callback clears the flag.
                mKeyBoardView.setPopDialogOpened(true);
                BlockReportDialog.newInstance(2)
                        .setIBlockReportListener(new IBlockReportListener() {
                            @Override
                            public void onBlockReport(String content) {
                                if (mPresenter != null) {
                                    // The report text is sent with this group's id; the
                                    // reportGroup callback that follows does nothing.
                                    mPresenter.reportGroup(mGroupId + "", content);
                                }
                            }

                            @Override
                            public void onDestroy() {
                                mKeyBoardView.setPopDialogOpened(false);
                            }
                        })
                        .show(getSupportFragmentManager(), getClass().getSimpleName());
                break;
            case R.id.share: //分享
                ShareDialogFragment.newInstance(1, "group", mGroupId + "", true)
                        .setIShareDialogListener(shareType -> {
                            // "shred_trans" opens the input box with a share prompt and raises the
                            // shield; its send then goes through doPublishFeed. "share_group"
                            // forwards the group conversation, and any other type is ignored.
                            switch (shareType) {
                                case "shred_trans":
                                    mKeyBoardView.showSoftKeyboard(null, null, "分享群聊", 0, "");
                                    EmoticonsKeyboardUtils.showSoftInput(mEditText);
                                    keyboardShieldView.setVisibility(View.VISIBLE);
                                    break;
                                case "share_group":
                                    ForwardActivity.start(this, "", mGroupId + "",
                                            Conversation.createGroupConversation(mGroupId));
                                    break;
                                default:
                            }
                        })
                        .show(getSupportFragmentManager(), getClass().getSimpleName());
                break;

            case R.id.keyboard_shield_view:
                // A tap on the shield closes any open board, then removes the shield.
                if (mKeyBoardView.getIsKeyBoardVisible()) {
                    mKeyBoardView.closeAllBoard();
                }
                keyboardShieldView.setVisibility(View.GONE);

                break;
            case R.id.tv_exit: //退出
                // Works only after server data has loaded; type 2 means quit.
                if (mConvGroupInfoEntity != null)
                    showQuitDialog("退出群聊", "退出通知仅你和群主可见", 2);
                break;
            case R.id.tv_diss: //解散
                // Type 1 means dismiss the group; the row is made visible only for the owner in
                // initGroupInfo.
                if (mConvGroupInfoEntity != null)
                    showQuitDialog("解散群聊", "解散后无法恢复此群聊", 1);
                break;
            default:
                break;

        }
    }

    /**
     * Type 1 dismisses the group and any other value quits it. The cancel button has no listener,
     * so it only closes the dialog.
     */
    private void showQuitDialog(String title, String content, int type) {
        DialogUtils.showAlertDialog(
                this,
                title,
                content,
                "确认",
                (dialog, which) -> {
                    if (type == 1) {
                        if (mPresenter != null) {
                            mPresenter.dismissGroup(mGroupId + "");
                        }
                    } else { //退群
                        if (mPresenter != null) {
                            mPresenter.quitGroup(mGroupId + "");
                        }
                    }

                },
                "取消",
                null
        ).show();
    }


    @Override
    public void onGroupInfoLoaded(ConvGroupInfoEntity msg) {
        // A response without an owner, or with an empty member list, is ignored and the cached
        // view stays.
        if (msg == null || msg.getOwner() == null || msg.getMembers() == null || Lists.isEmpty(msg.getMembers().getLists()))
            return;
        //总表
        mGroupDetail = GroupChatInfoDbManager.exChange(msg);
        // The converted record is saved before it is rendered, so the next visit starts from this
        // data.
        updateGroupInfoInDb();

        mConvGroupInfoEntity = msg;
        // Cleared first because initGroupInfo only appends, so a refresh would otherwise duplicate
        // the entries.
        mData.clear();
        initGroupInfo(mGroupDetail);
    }

    /**
     * Shows a capped member preview plus marker cells in the five-column grid. For example, an
     * owner of a 10-member group gets 3 members, "0" and "1", which makes 5 cells. A non-owner of
     * a 2-member group gets 2 members and "0".
     */
    private void initGroupInfo(GroupChatDetailDbEntity mGroupDetail) {
        if (mGroupDetail == null) return;
        int max = 4;
        // Compares the record's owner id with the signed-in user's sweetid.
        if (mGroupDetail.getOwnerId().equals(UserManager.getInstance().getUserInfo().getSweetid())) {
            if (mGroupDetail.getMemberCount() < 3)
                max = mGroupDetail.getMemberCount();
            else max = 3;
            isOwner = true;
            // The dismiss row is shown only to the owner.
            tvDiss.setVisibility(View.VISIBLE);
        } else {
            if (mGroupDetail.getMemberCount() < 4)
                max = mGroupDetail.getMemberCount();
            else max = 4;
        }
        // Members are stored as a JSON string; only the first max parsed entries are shown, even
        // if the list is longer.
        if (!TextUtils.isEmpty(mGroupDetail.getMembersStr())) { //人员解析
            List<ConvGroupInfoEntity.MembersBean.ListsBean> member = GsonUtil.jsonToList(mGroupDetail.getMembersStr(), ConvGroupInfoEntity.MembersBean.ListsBean.class);
            for (int i = 0; i < member.size(); i++) {
                if (i < max) mData.add(member.get(i));
            }
        }
        mBean = new ConvGroupInfoEntity.MembersBean.ListsBean();
        mBean.setSweetid("0");
        mData.add(mBean);
        if (isOwner) { //删除
            mBean = new ConvGroupInfoEntity.MembersBean.ListsBean();
            mBean.setSweetid("1");
            mData.add(mBean);
        }
        mAdapter.notifyDataSetChanged();
        // The shown count comes from memberCount, not from the number of previewed members.
        member.setDesc(mGroupDetail.getMemberCount() + "人");
        if (mGroupDetail.getName() != null) { //群名称
            name.setDesc(mGroupDetail.getName());
        }
        message.getSwitchbutton().setCheckedImmediately(mGroupDetail.getPushSlient() == 1 ? true : false);
        // Group mode passes its own id with an empty peer id, the opposite of the one-to-one
        // listener.
        message.getSwitchbutton().setOnCheckedChangeListener((view, isChecked) -> {
            if (mPresenter != null) {
                mPresenter.groupMessageDisturb(mGroupId + "", "", isChecked ? 1 : 0);
            }
        });

    }


    @Override
    public void onGroupMessageDisturb(String groupId, int msg) {
        // A non-empty group id means the reply is for a group request; the one-to-one request
        // sends "". The switch is then reset to the value the server returned.
        if (!TextUtils.isEmpty(groupId)) {
            mGroupDetail.setPushSlient(msg);
            updateGroupInfoInDb();
            message.getSwitchbutton().setCheckedImmediately(msg == 1 ? true : false);
        } else {
            mSingleDetail.setPushSlient(msg);
            // One-to-one settings are persisted in their own local store.
            SingleChatInfoDbManager.getInstance().update(mSingleDetail);
            messageP2p.getSwitchbutton().setCheckedImmediately(msg == 1 ? true : false);
        }

    }

    @Override
    public void onChatInfoLoaded(ConvUserInfoEntity.ListsBean listsBean) {
        if (listsBean == null) return;


        listsBean.getSetting();

    }


    @Override
    public void quitGroup() {
        // Builds a "type11" note addressed only to the signed-in user, saying they left the group.
        // It is created on the group conversation and handed on inside a QuitDismissGroupEvent; it
        // is not sent here.
        Conversation conv = JMessageClient.getGroupConversation(mGroupId);
        CustomContent content = new CustomContent();
        CustomNoteEntity noteEntity = new CustomNoteEntity();
        noteEntity.setType("type11");
        CustomNoteEntity.BodyEntity body = new CustomNoteEntity.BodyEntity();
        body.setText("你退出了群聊");
        noteEntity.setBody(body);
        ArrayList<String> to_user = new ArrayList<>();
        to_user.add(UserManager.getInstance().provideSweetId());
        noteEntity.setTo_user(to_user);
        // The note travels as JSON under the "custom" key of the custom content.
        content.setStringValue("custom", GsonUtil.GsonToString(noteEntity));
        Message msg = conv.createSendMessage(content);
        EventBus.getDefault().post(new QuitDismissGroupEvent(msg));
        finish();
    }

    @Override
    public void reportGroup() {

    }

    @Override
    public void dismissGroup() {
        // Dismissal posts an event with no message, unlike quitGroup, then closes the screen.
        EventBus.getDefault().post(new QuitDismissGroupEvent());
        finish();
    }

    /**
     * 更新群信息表
     */
    private void updateGroupInfoInDb() {
        GroupChatInfoDbManager.getInstance().update(mGroupDetail);
    }


    /**
     * Called after a share text is published; it closes the input panels that "shred_trans"
     * opened.
     */
    @Override
    public void doPublishFeed() {
        mKeyBoardView.closeAllBoard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 comes from the "2" marker's create-group launch; on success the chat picker
        // opens with mode 1.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ChooseChatActivity.start(this, 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the stored eye-protection flag for this screen.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }


    @Subscriber
    public void onEvent(GroupNameEvent event) {
        if (event == null) return;
        // Event ids are strings, so the long group id is converted before comparing; events for
        // other groups or with a null name are ignored.
        if (event.getGroupId().equals(mGroupId + "") && event.getName() != null) {
            name.setDesc(event.getName());
            // The cached record may still be null if nothing was stored and no response has
            // arrived; then only the label changes.
            if (mGroupDetail != null) {
                mGroupDetail.setName(event.getName());
                updateGroupInfoInDb();
            }
        }
    }


    @Subscriber
    public void onEvent(InviteRemoveEvent event) {
        // After a member invite or removal, the member list is fetched again; the reply rebuilds
        // mData from scratch.
        getGroupMember();

    }


    @Override
    protected void onDestroy() {
        // Panels are closed before the base class tears the activity down.
        mKeyBoardView.closeAllBoard();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        killMyself();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // In group mode, every touch goes to the emoticon tools before normal dispatch; the result
        // still comes from super.
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
