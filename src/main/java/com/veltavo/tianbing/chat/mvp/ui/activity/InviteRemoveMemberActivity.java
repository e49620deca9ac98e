/*
 * Lets the user pick group members either to invite (type 1) or to remove, then sends the picks
 * through the presenter. initData wires a lettered IndexableLayout list and a horizontal strip of
 * picks, both given the one mSelectedUser list. It also asks the presenter for the group's members
 * and, when inviting, for the friend list a moment later. Presenter callbacks fill mAllUser
 * (friends, with current members marked not pickable) or mRemoveAllList (members minus the current
 * user). Typing filters that source list after a one-second pause, clearing the text restores it,
 * and the finish button joins the picked ids into one comma list.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.DensityUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.di.component.DaggerInviteRemoveMemberComponent;
import com.veltavo.tianbing.chat.mvp.contract.InviteRemoveMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.InviteRemoveEvent;
import com.veltavo.tianbing.chat.mvp.presenter.InviteRemoveMemberPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.InviteRemoveMemberAdapter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.SelectedUserAdapter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.widget.MaxWidthLayoutManager;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.indexablerv.IndexBar;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

//此页面用于邀请用户到群、 从群移除用户
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class InviteRemoveMemberActivity extends BaseMvpActivity<InviteRemoveMemberPresenter> implements InviteRemoveMemberContract.View {

    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.cancel)
    TextView mCancelBtn;
    @BindView(R.id.finish)
    TextView mFinishBtn;
    @BindView(R.id.index_view)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;
    @BindView(R.id.selected_recycler_view)
    RecyclerView mSelectedRv;
    @BindView(R.id.create_group_search)
    EditText mSearchEt;
    @BindView(R.id.title)
    TextView title;
    private IndexBar mIndexBar;
    private Drawable mSearchDrawable;

    private HUDTool mAnimHUD;
    private Timer mActionTimer;
    private TimerTask mActionTask;

    private InviteRemoveMemberAdapter mAdapter;
    private SelectedUserAdapter mSelectedAdapter;

    private String mGroupId;
    private int mType;//1 invite, otherwise remove

    // Picks in tap order, handed to both adapters; every change to it is followed by
    // notifyDataSetChanged on the adapters that show it.
    private List<UserIndexEntity> mSelectedUser = new ArrayList<>();
    // Friend list shown in invite mode; search and resetList read from it in that mode.
    private List<UserIndexEntity> mAllUser = new ArrayList<>();
    // Member list shown in remove mode; it is created in initData only in that mode.
    private List<UserIndexEntity> mRemoveAllList;
    // Sweetids of current group members, filled only in invite mode and used to mark friends who
    // are already in the group.
    private ArrayList<String> mMembers = new ArrayList<>();

    private MaxWidthLayoutManager mLinearLayoutManager;


    /**
     * @param type 1 invite, otherwise remove
     */
    public static void start(Context context, String groupId, int type) {
        Router.newIntent(context)
                .to(InviteRemoveMemberActivity.class)
                .putString("group_id",groupId)
                .putInt("group_invite_remove_type",type)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInviteRemoveMemberComponent //如找不到该类,请编译项目以生成对应代码
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.activity_invite_remove_member;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        mGroupId = getIntent().getStringExtra("group_id");
        // A missing extra falls back to 1, so the screen opens in invite mode.
        mType = getIntent().getIntExtra("group_invite_remove_type", 1);
        mAdapter = new InviteRemoveMemberAdapter(InviteRemoveMemberActivity.this, mIndexableLayout.getRecyclerView(), mSelectedUser,mType);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();
        mAdapter.setOnItemContentClickListener(( v,  originalPosition,  currentPosition,  entity) -> {
            // Entries flagged cancel, which are friends already in the group, cannot be toggled.
            if (entity.isCancel()) return;
            entity.setSelected(!entity.isSelected());
            mAdapter.notifyDataSetChanged();
            if (entity.isSelected()) {
                if (!mSelectedUser.contains(entity)) //重复点击多次
                    mSelectedUser.add(entity);
            } else {
                // Deselecting matches by sweetid rather than identity, and the break right after
                // remove stops the for-each loop before its iterator moves on over the changed
                // list.
                for (UserIndexEntity user : mSelectedUser) {
                    if (TextUtils.equals(entity.getSweetid(), user.getSweetid())) {
                        mSelectedUser.remove(user);
                        break;
                    }
                }
            }
            mSelectedAdapter.notifyDataSetChanged();
            // Scrolls the strip to the last pick; then the finish button is highlighted only while
            // something is picked, and the search icon shows only while nothing is.
            mLinearLayoutManager.scrollToPosition(mSelectedUser.size() - 1);
            mFinishBtn.setSelected(mSelectedUser.size() != 0);
            setSearchBtn(mSelectedUser.size() == 0);
        });
        RxClick.click(mCancelBtn, aVoid -> finish());
        RxClick.click(mFinishBtn, aVoid -> {
            if (Lists.isEmpty(mSelectedUser) || mPresenter == null) return;//NPE
            // Joins the picked sweetids with commas and no trailing comma, so picks a, b and c
            // give "a,b,c".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectedUser.size(); i++) {
                if (i == mSelectedUser.size() - 1) {
                    builder.append(mSelectedUser.get(i).getSweetid());
                } else {
                    builder.append(mSelectedUser.get(i).getSweetid());
                    builder.append(",");
                }
            }
            if (mType == 1) {//邀请成员
                mPresenter.inviteMember(builder.toString(), mGroupId);
            } else {//移除群成员
                // Removal first asks for confirmation, passing the number of picks, for example 3,
                // for the dialog text.
                removeMember(builder.toString(), mSelectedUser.size());
            }
        });
        mSelectedAdapter = new SelectedUserAdapter(mSelectedUser);
        mSelectedAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserIndexEntity item = mSelectedAdapter.getItem(position);
            // Tapping a pick in the strip removes it and clears the selected flag on the list
            // entry with the same sweetid, so the strip and the list agree.
            if (item == null || item.isCancel()) return;
            mSelectedUser.remove(item);
            mSelectedAdapter.notifyDataSetChanged();
            for (UserIndexEntity user : mAdapter.getItems()) {
                if (TextUtils.equals(user.getSweetid(), item.getSweetid())) {
                    user.setSelected(false);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            mFinishBtn.setSelected(mSelectedUser.size() != 0);
            setSearchBtn(mSelectedUser.size() == 0);
        });
        // Caps the strip's width at six tenths of getScreenWidth(); the multiply comes first in
        // integer math, so 1080 gives 648.
        mLinearLayoutManager = new MaxWidthLayoutManager(this, LinearLayoutManager.HORIZONTAL, false, getScreenWidth() * 6 / 10);
        mSelectedRv.setLayoutManager(mLinearLayoutManager);
        mSelectedRv.setAdapter(mSelectedAdapter);

        //将索引条控件加到右侧
        mIndexBar = mIndexableLayout.getIndexBar();
        // The index bar is taken out of the IndexableLayout and re-added to the root
        // RelativeLayout, 24dp wide, at the end edge and centred vertically; Android requires a
        // view to leave its parent before another parent can add it.
        mIndexableLayout.removeView(mIndexBar);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(InviteRemoveMemberActivity.this, 24), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mRootView.addView(mIndexBar, layoutParams);

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // A send, done, search or go action, or an Enter key-down, runs the search at once; a
            // blank query restores the full list instead.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {//修改回车键功能
                String str = mSearchEt.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {//reset
                    resetList();
                } else {//search
                    search(str);
                }
            }
            // Returns true for every action, so the editor's default handling never runs.
            return true;
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //防抖
                if (TextUtils.isEmpty(s)) {
                    // Clearing the text resets at once, which also cancels any pending delayed
                    // search; other text goes through actionDelay.
                    resetList();
                } else {
                    actionDelay(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Members are requested in both modes: invite mode uses them to mark friends already in
        // the group, and remove mode lists them.
        if (mPresenter != null) {
            mPresenter.getGroupMember(mGroupId, 0);//获取群成员
        }
        if (mType == 1) {
            title.setText(R.string.invite_member);
            // Friends are requested 100 ms later; provideFriendList only marks ids that
            // getGroupMember has already put into mMembers.
            title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter == null) return;
                    mPresenter.friendList();
                }
            }, 100);
        } else {
            mRemoveAllList = new ArrayList<>();
            title.setText(R.string.remove_member);
        }
        mSearchDrawable = getResources().getDrawable(R.drawable.ic_search);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is given its
        // minimum size here before setSearchBtn uses it.
        mSearchDrawable.setBounds(0, 0, mSearchDrawable.getMinimumWidth(), mSearchDrawable.getMinimumHeight());
    }

    private void setSearchBtn(boolean noChecked) {
        if (noChecked) {
            mSearchEt.setCompoundDrawables(mSearchDrawable, null, null, null);
        } else {
            mSearchEt.setCompoundDrawables(null, null, null, null);
        }
    }

    // Debounces typing: each call cancels the previous Timer and schedules search on a new one
    // after 1000 ms, posting back to the UI thread because Timer runs tasks on its own thread.
    // Typing "a" then "ab" quickly cancels the first search and runs only "ab", one second after
    // the last change.
    private void actionDelay(final String keyword) {
        mActionTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    search(keyword);
                });
            }
        };
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        mActionTimer = new Timer();
        mActionTimer.schedule(mActionTask, 1000);
    }

    // Filters the mode's source list with ChatUtils.searchFriends and shows the hits in search
    // mode with the index bar hidden. A pending delayed search is cancelled first so an older
    // keyword cannot replace this result. An empty source list returns before any view changes.
    private void search(String key) {
        if(mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        List<UserIndexEntity> userIndexEntities;
        if (mType == 1) {
            if (Lists.isEmpty(mAllUser)) return;
            userIndexEntities = ChatUtils.searchFriends(mAllUser, key);
        } else {
            if (Lists.isEmpty(mRemoveAllList)) return;
            userIndexEntities = ChatUtils.searchFriends(mRemoveAllList, key);
        }
        mAdapter.setMode(true);
        mIndexableLayout.setMode(true);
        mIndexBar.setVisibility(View.GONE);
        mAdapter.setDatas(userIndexEntities);
        // No hits shows the empty view with the retry button hidden.
        if (userIndexEntities.size() != 0) {
            mEmptyContainer.setVisibility(View.GONE);
        } else {
            emptyImg.setImageResource(R.drawable.null_pic_brid);
            emptyString.setText("暂无搜索结果");
            retryView.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    // Puts the full source list back and leaves search mode; with an empty source list it only
    // cancels the timer and leaves the view as it was.
    private void resetList() {
        if(mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        if (mType == 1) {
            if (Lists.isEmpty(mAllUser)) return;
            mAdapter.setDatas(mAllUser);
        } else {
            if (Lists.isEmpty(mRemoveAllList)) return;
            mAdapter.setDatas(mRemoveAllList);
        }
        mEmptyContainer.setVisibility(View.GONE);
        mAdapter.setMode(false);
        mIndexableLayout.setMode(false);
        mIndexBar.setVisibility(View.VISIBLE);
    }

    // Invite mode only records member sweetids; remove mode builds the pickable list. For an empty
    // member list in remove mode, fromWeb chooses between the no-content empty view and
    // timeoutEmptyView.
    @Override
    public void getGroupMember(GroupInfoEntity entity, boolean fromWeb) {
        if (mType == 1) {//用于过滤"邀请成员列表"
            if (!Lists.isEmpty(entity.getLists())) {
                for (GroupInfoEntity.ListsBean listsBean : entity.getLists()) {
                    mMembers.add(listsBean.getSweetid());
                }
            }
        }else{//移除成员列表  跳过自己
            if (Kits.Empty.check(entity.getLists())) {
                if(fromWeb){
                    mEmptyContainer.setVisibility(View.VISIBLE);
                    emptyImg.setImageResource(R.drawable.null_pic_kong);
                    emptyString.setText("暂无内容");
                    retryView.setVisibility(View.GONE);
                }else{
                    timeoutEmptyView();
                }
            } else{
                mEmptyContainer.setVisibility(View.GONE);
                for (GroupInfoEntity.ListsBean bean : entity.getLists()) {
                    // The current user is skipped, so they never appear in the removal list.
                    if (TextUtils.equals(UserManager.getInstance().getUserInfo().getSweetid(),bean.getSweetid())) continue;
                    UserIndexEntity member = new UserIndexEntity();
                    member.setSweetid(bean.getSweetid());
                    member.setApprove_v(bean.getApprove_v());
                    member.setAvatar(bean.getAvatar());
                    member.setSign(bean.getSign());
                    member.setName(bean.getName());
                    mRemoveAllList.add(member);
                }
                Lists.inviteMember(mRemoveAllList);
                mAdapter.setmSelected(mSelectedUser);
                mAdapter.setDatas(mRemoveAllList);
            }
        }
    }

    // The presenter call runs only after the user confirms; the other button does nothing.
    private void removeMember(String ids, int size) {
        DialogUtils.showAlertDialog(this, "确认移除" + size + "位群成员", "确认", (dialog1, which) -> {
            mPresenter.removeMember(ids, mGroupId);
        }, "取消").show();
    }

    @Override
    public void showLoading() {
        // One HUD is created on first use and reused afterwards.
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
        // checkNotNull throws on a null message before any snackbar is shown.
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
    public void provideFriendList(List<UserIndexEntity> userIndexEntities, boolean fromWeb) {
        // An empty friend list gets the same two empty views as getGroupMember; otherwise friends
        // whose sweetid is in mMembers are marked cancel, so item clicks ignore them. addAll
        // appends, so each call adds to what mAllUser already holds.
        if (Kits.Empty.check(userIndexEntities)){
            if(fromWeb){
                mEmptyContainer.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.null_pic_kong);
                emptyString.setText("暂无内容");
                retryView.setVisibility(View.GONE);
            }else{
                timeoutEmptyView();
            }
        } else{
            mEmptyContainer.setVisibility(View.GONE);
            if (!Lists.isEmpty(mMembers)) {//已经在群里是无法被选中的
                for (UserIndexEntity entity : userIndexEntities) {
                    for (String member : mMembers) {
                        if (TextUtils.equals(member, entity.getSweetid()))
                            entity.setCancel(true);
                    }
                }
            }
            mAllUser.addAll(userIndexEntities);
            Lists.inviteMember(mAllUser);
            mAdapter.setmSelected(mSelectedUser);
            mAdapter.setDatas(mAllUser);
        }
    }

    @Override
    public void timeoutEmptyView() {
        // The network view appears only when the list has no items, so a failed refresh keeps data
        // already shown; unlike the other empty views it shows the retry button.
        if(mAdapter.getItems() == null || mAdapter.getItems().size() == 0){
            emptyImg.setImageResource(R.drawable.null_pic_network);
            emptyString.setText("未连接到网络 请检查手机设置");
            retryView.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inviteSuccess() {
        //延迟一点 再通知刷新并关闭
        mRootView.postDelayed(() -> {
            // After a 100 ms delay, an InviteRemoveEvent goes out to any subscribers, then the
            // screen closes.
            EventBus.getDefault().post(new InviteRemoveEvent());
            finish();
        },100);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending delayed search so it cannot run after the activity is destroyed.
        if(mActionTimer != null){
            mActionTimer.cancel();
            mActionTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void finish() {
        // Every close, including cancel, killMyself and inviteSuccess, plays the
        // translate_center_to_bottom exit animation.
        super.finish();
        overridePendingTransition(R.anim.translate_nothing, R.anim.translate_center_to_bottom);
    }

}
