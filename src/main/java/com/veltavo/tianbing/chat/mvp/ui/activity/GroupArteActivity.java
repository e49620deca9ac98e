/*
 * Lets the user pick one group member to @-mention and returns that member to the caller as an
 * activity result. The list first comes from a JSON string in the launch intent and is replaced
 * when the presenter delivers fresh data through getGroupMember. A search header filters the real
 * members, either on an IME action or after a one-second Timer debounce while typing. A tap either
 * resolves at once (the all-members row) or asks the presenter for user details, and
 * onChatInfoLoaded finishes only if the reply matches the latest tap.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.di.component.DaggerGroupArteComponent;
import com.veltavo.tianbing.chat.di.module.GroupArteModule;
import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.presenter.GroupArtePresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.GroupArteAdapter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupArteActivity extends BaseMvpActivity<GroupArtePresenter> implements GroupArteContract.View {

    public static final int GROUP_ARTE_REQUEST_CODE = 101;
    public static final String ARTE_RESULT = "arte_result";
    public static final String JIGUANG_USERNAME = "jiguang_username";
    @BindView(R.id.cancel)
    TextView mCancelView;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.finish)
    TextView mFinishTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private GroupArteAdapter mAdapter;
    /**
     * The unfiltered display list, which for a group owner starts with the all-members row;
     * resetList restores the adapter from it.
     */
    private List<GroupInfoEntity.ListsBean> mAdapterMembers;
    /**
     * Holds only real members, and search filters this list, so the all-members row is never
     * passed to the search.
     */
    private List<GroupInfoEntity.ListsBean> mGroupMembers = new ArrayList<>();
    private boolean mIsMaster;
    private String mGroupId;

    private static final String GROUP_MEMBERS = "groupMembers";
    private static final String IS_MASTER = "isMaster";
    private static final String GROUP_ID = "groupId";
    private EditText mSearchEt;
    private Timer mActionTimer;
    private TimerTask mActionTask;
    /**
     * Records the latest tap, with -1 meaning nothing has been tapped yet; onChatInfoLoaded
     * compares the position it receives against this and ignores replies for earlier taps.
     */
    private GroupInfoEntity.ListsBean mSelectedMember;
    private int mSelectedPosition = -1;

    /**
     * 启动GroupArteActivity
     * @param context context
     * @param isMaster 是否是群主
     */
    public static void start(Context context, String members, boolean isMaster, String groupId) {
        // Launched with a request code so the caller receives ARTE_RESULT and JIGUANG_USERNAME in
        // its result; members is parsed as a JSON array of ConvGroupInfoEntity member items.
        Router.newIntent(context)
                .to(GroupArteActivity.class)
                .putString(GROUP_MEMBERS, members)
                .putBoolean(IS_MASTER, isMaster)
                .putString(GROUP_ID, groupId)
                .requestCode(GROUP_ARTE_REQUEST_CODE)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupArteComponent
                .builder()
                .appComponent(appComponent)
                .groupArteModule(new GroupArteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData fills the lists that initView hands to the adapter, and initView creates
        // mAdapter, which getGroupMember writes to once the presenter replies.
        initData();
        initView();
        getPageData();
    }

    private void getPageData() {
        // If the presenter was not injected, no fetch is made and only the intent's members are
        // shown.
        if (mPresenter != null) {
            mPresenter.getGroupMember(mGroupId);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_arte;
    }

    private void initData() {
        mIsMaster = getIntent().getBooleanExtra(IS_MASTER, false);
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        String members = getIntent().getStringExtra(GROUP_MEMBERS);
        // If parsing throws, the exception is only printed and lists stays null, so the screen
        // starts with no members instead of crashing.
        List<ConvGroupInfoEntity.MembersBean.ListsBean> lists = null;
        try {
            lists = GsonUtil.jsonStringConvertToList(members,
                    ConvGroupInfoEntity.MembersBean.ListsBean[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lists != null) {
            for (ConvGroupInfoEntity.MembersBean.ListsBean list : lists) {
                GroupInfoEntity.ListsBean info = new GroupInfoEntity.ListsBean();
                info.setApprove_v(list.getApprove_v());
                info.setAvatar(list.getAvatar());
                info.setSweetid(list.getSweetid());
                info.setName(list.getName());
                info.setSign(list.getInteract_str());
                mGroupMembers.add(info);
            }
        }
        // This is a separate copy, so inserting the all-members row at index 0 leaves
        // mGroupMembers unchanged.
        mAdapterMembers = new ArrayList<>();
        mAdapterMembers.addAll(mGroupMembers);
        setMaster();
    }

    private void setMaster() {
        // Only a group owner gets the all-members row, placed ahead of the real members. Its
        // sweetid is empty, so taps on it are recognised by its name string.
        if (mIsMaster) {
            GroupInfoEntity.ListsBean master = new GroupInfoEntity.ListsBean();
            master.setApprove_v(0);
            master.setAvatar("");
            master.setSweetid("");
            master.setName(getString(R.string.all_members));
            master.setSign("仅限群主使用");
            mAdapterMembers.add(0, master);
        }
    }

    private void initView() {
        RxClick.click(mCancelView, o -> finish());
        mTitleTv.setText("选择@的群成员");
        mFinishTv.setVisibility(View.GONE);
        // The adapter gets its own copy of the list, so later clear and addData calls on
        // mAdapter.getData() never empty mAdapterMembers.
        mAdapter = new GroupArteAdapter(new ArrayList<>(mAdapterMembers));
        View header = LayoutInflater.from(this)
                .inflate(R.layout.header_group_arte, (ViewGroup) mRecyclerView.getParent(), false);
        mSearchEt = header.findViewById(R.id.search_et);
        mAdapter.addHeaderView(header);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards the get(position) calls below against a position past the end of the data
            // list.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            if (mPresenter != null) {
                GroupInfoEntity.ListsBean listsBean = mAdapter.getData().get(position);
                mSelectedMember = listsBean;
                mSelectedPosition = position;
                // 选择的是全体成员
                if (TextUtils.equals(getString(R.string.all_members), listsBean.getName())) {
                    onChatInfoLoaded(listsBean.getName(), position);
                } else {
                    // Any other row asks the presenter to resolve the member's chat username,
                    // passing the position along so the reply can be matched to this tap.
                    mPresenter.getChatUserDetail(
                            mAdapter.getData().get(position).getSweetid(), position);
                }
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Any of these IME actions, or an Enter key-down, searches at once, and an empty trimmed
        // keyword restores the full list. Returning true consumes every editor action, including
        // ones not matched here.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND)
                    || (actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_GO)
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || (event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                    && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                String keyword = mSearchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                } else {
                    resetList();
                }
            }
            return true;
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the list at once and cancels any pending debounced
                // search; any other change reschedules the search.
                if (TextUtils.isEmpty(s)) {
                    resetList();
                } else {
                    // 防抖
                    actionDelay(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 防抖
     * @param keyword 搜索关键字
     */
    private void actionDelay(String keyword) {
        // Each call replaces the previous Timer, so only the last keyword typed within one second
        // is searched. For example, typing "a" and then "ab" 300 ms later runs search("ab") about
        // 1000 ms after the second keystroke, and search("a") never runs.
        mActionTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer fires on its own background thread, so the adapter update is posted
                // back to the UI thread.
                runOnUiThread(() -> search(keyword));
            }
        };
        if (mActionTimer != null) {
            // Cancelling discards the scheduled task; a new Timer is created below because a
            // cancelled Timer cannot schedule again.
            mActionTimer.cancel();
            mActionTimer = null;
        }
        mActionTimer = new Timer();
        mActionTimer.schedule(mActionTask, 1000);
    }

    private void search(String keyword) {
        List<GroupInfoEntity.ListsBean> searchList = ChatUtils.searchArte(mGroupMembers, keyword);
        mAdapter.getData().clear();
        mAdapter.addData(searchList);

    }

    private void resetList() {
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        mAdapter.getData().clear();
        mAdapter.addData(mAdapterMembers);
    }

    @Override
    public void onChatInfoLoaded(String jiGuangName, int position) {
        // Null or empty names, or positions other than the last tapped one, finish nothing and
        // leave the screen open.
        if (!TextUtils.isEmpty(jiGuangName) && mSelectedMember != null && position == mSelectedPosition) {
            // The result carries the tapped member as JSON and the resolved name; for the
            // all-members row, that name is the all_members display string.
            Intent intent = new Intent();
            intent.putExtra(ARTE_RESULT, GsonUtil.GsonToString(mSelectedMember));
            intent.putExtra(JIGUANG_USERNAME, jiGuangName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getGroupMember(GroupInfoEntity data) {
        // Clear first, re-add the owner row, then append the fetched members, so the all-members
        // row stays first. mGroupMembers receives only the fetched members for search.
        mAdapterMembers.clear();
        setMaster();
        mAdapterMembers.addAll(data.getLists());
        mAdapter.getData().clear();
        mAdapter.addData(mAdapterMembers);
        mGroupMembers.clear();
        mGroupMembers.addAll(data.getLists());
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounced search so it cannot post a search after the activity is
        // destroyed.
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        super.onDestroy();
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
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.translate_nothing, R.anim.translate_center_to_bottom);
    }
}
