/*
 * Lets a VIP user pick friends from an indexed, searchable list, name the group and optionally
 * choose an avatar, then passes the result to the injected presenter to create the group. The
 * static start methods gate the launch on VIP status. initData wires the friend list, the
 * horizontal strip of picked members, search and the avatar picker, then asks the presenter for
 * friends, which arrive through provideFriendList. mSelectedUser is passed to both adapters. Every
 * change to it is followed by notifying them, regenerating the composite avatar through the
 * presenter and recomputing the finish button's selected state. onAvatarPath stores the generated
 * avatar path, and createGroupSuccess closes the page with RESULT_OK.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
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
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.di.component.DaggerCreateGroupComponent;
import com.veltavo.tianbing.chat.di.module.CreateGroupModule;
import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;
import com.veltavo.tianbing.chat.mvp.presenter.CreateGroupPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.SelectedUserAdapter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.widget.MaxWidthLayoutManager;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FriendListAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.indexablerv.IndexBar;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.veltavo.tianbing.widget.matisse.Matisse;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述: 创建群组页面
 **/
public class CreateGroupActivity extends BaseMvpActivity<CreateGroupPresenter> implements CreateGroupContract.View {

    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise the
     * avatar pick.
     */
    public static final int REQUEST_CODE_CHOOSE = 0x03EA;

    @BindView(R.id.root_view)
    RelativeLayout mRootView;

    @BindView(R.id.cancel)
    TextView mCancelBtn;

    @BindView(R.id.finish)
    TextView mFinishBtn;

    @BindView(R.id.index_view)
    IndexableLayout mIndexableLayout;

    private FriendListAdapter mAdapter;

    private IndexBar mIndexBar;

    private HUDTool mAnimHUD;

    @BindView(R.id.group_name_et)
    EditText mNameEt;

    @BindView(R.id.selected_recycler_view)
    RecyclerView mSelectedRv;

    private SelectedUserAdapter mSelectedAdapter;

    /**
     * Members picked so far, in selection order; entries are matched by sweetid when removed or
     * replaced.
     */
    private List<UserIndexEntity> mSelectedUser = new ArrayList<>();

    private MaxWidthLayoutManager mLinearLayoutManager;

    @BindView(R.id.group_avatar)
    SimpleDraweeView mAvatarView;

    /**
     * Avatar photo the user picked; while it is null, the finish button uses the generated
     * composite avatar path held in mPath instead.
     */
    private PhotoPreviewEntity mSelectedAvatar;

    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;

    @BindView(R.id.empty_string)
    TextView emptyString;

    @BindView(R.id.empty_img)
    ImageView emptyImg;

    @BindView(R.id.action_button)
    View retryView;

    private StringBuilder mBuilder;

    /**
     * Optional sweetid from the launching intent; the matching friend is preselected and locked so
     * it cannot be removed.
     */
    private String mSweetid;

    /**
     * Unfiltered friend list that search filters from and resetList restores; it stays empty until
     * the presenter delivers a non-empty list, so search and reset do nothing before then.
     */
    private List<UserIndexEntity> mAllUser = new ArrayList<>();

    /**
     * Local path of the composite avatar, stored through onAvatarPath after getGroupAvatar has
     * asked the presenter for it.
     */
    private String mPath;

    @BindView(R.id.create_group_search)
    EditText mSearchEt;

    private Drawable mSearchDrawable;

    /**
     * Debounce timer for typed search; it is replaced on every keystroke and cancelled by search,
     * resetList and onDestroy.
     */
    private Timer mActionTimer;

    private TimerTask mActionTask;

    /**
     * Launches the page only if interceptVipTip allows it; otherwise no activity starts.
     */
    public static void start(final Context context, int requestCode) {
        if (interceptVipTip(context)) {
            Router.newIntent(context).to(CreateGroupActivity.class).requestCode(requestCode).launch();
        }
    }

    /**
     * Same as the other start, but also passes a sweetid so provideFriendList preselects and locks
     * that friend.
     */
    public static void start(final Context context, String sweetid, int requestCode) {
        if (interceptVipTip(context)) {
            Router.newIntent(context).to(CreateGroupActivity.class)
                    .putString("sweetid", sweetid)
                    .requestCode(requestCode)
                    .launch();
        }
    }

    /**
     * Returns true for a valid VIP. For anyone else it shows a dialog whose confirm button opens
     * VipActivity, then returns false so the caller skips the launch.
     */
    private static boolean interceptVipTip(final Context context) {
        if (!UserManager.getInstance().isValidVip()) {
            DialogUtils.showAlertDialog(context, "成为超甜品后即可创建群聊", "", "成为超甜品",
                    (dialog, which) -> VipActivity.start(context), "取消"
                    , null).show();
            return false;
        }
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCreateGroupComponent.builder()
                .appComponent(appComponent)
                .createGroupModule(new CreateGroupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_create_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSweetid = getIntent().getStringExtra("sweetid");
        mAdapter = new FriendListAdapter(this, mIndexableLayout.getRecyclerView(), 102, mSelectedUser);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();
        // Toggles a friend on tap; entities marked cancel (the preset friend) ignore taps so they
        // stay selected.
        mAdapter.setOnItemContentClickListener((v, currentPosition, originalPosition, entity) -> {
            if (entity.isCancel()) {//无法勾选
                return;
            }
            entity.setSelected(!entity.isSelected());
            mAdapter.notifyDataSetChanged();
            if (!entity.isSelected()) {
                for (UserIndexEntity user : mSelectedUser) {
                    if (TextUtils.equals(entity.getSweetid(), user.getSweetid())) {
                        mSelectedUser.remove(user);
                        // Leaving the loop right after remove avoids the
                        // ConcurrentModificationException the for-each iterator would throw on its
                        // next step.
                        break;
                    }
                }
            } else {
                // The contains check keeps a friend from being added twice.
                if (!mSelectedUser.contains(entity)) {
                    mSelectedUser.add(entity);
                }
            }
            // Each selection change regenerates the composite avatar and scrolls the member strip
            // to its newest entry.
            getGroupAvatar(mSelectedUser);
            mSelectedAdapter.notifyDataSetChanged();
            mLinearLayoutManager.scrollToPosition(mSelectedUser.size() - 1);
            // The finish button is marked selected when at least one member is picked or a name is
            // typed; the same test recurs in the name watcher, the chip remover and
            // provideFriendList.
            if (Lists.isEmpty(mSelectedUser) && TextUtils.isEmpty(mNameEt.getText().toString())) {
                mFinishBtn.setSelected(false);
            } else {
                mFinishBtn.setSelected(true);
            }
            // The search icon shows only while no members are picked.
            setSearchBtn(mSelectedUser.size() == 0);
        });
        RxClick.click(mCancelBtn, o -> finish());
        // Builds the group name: the trimmed typed name if there is one, otherwise the current
        // user's name followed by the member names, each joined with '、'.
        RxClick.click(mFinishBtn, o -> {
            mBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mNameEt.getText().toString())) {
                mBuilder.append(mNameEt.getText().toString().trim());
            } else {
                mBuilder.append(UserManager.getInstance().getUserInfo().getName());
                for (int i = 0; i < mSelectedUser.size(); i++) {
                    // The length check runs before each append, so the result can exceed 20: at 18
                    // characters, '、' plus a 4-character name gives 23.
                    if (mBuilder.toString().length() < 20) {
                        mBuilder.append("、").append(mSelectedUser.get(i).getName());
                    }
                }
            }
            // Without a picked photo, the presenter uploads the generated composite image from
            // mPath; with one, it creates the group from the picked photo.
            if(mSelectedAvatar == null) {
                mPresenter.upGroupAvatarImage(mBuilder.toString().trim(), mSelectedUser, mPath);
            }else {
                mPresenter.createGroup(mBuilder.toString().trim(), mSelectedUser, mSelectedAvatar);
            }
        });
        // Generates an initial avatar from the current user's avatar alone, before any member is
        // picked.
        getGroupAvatar(null);
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Lists.isEmpty(mSelectedUser) && TextUtils.isEmpty(mNameEt.getText().toString())) {
                    mFinishBtn.setSelected(false);
                } else {
                    mFinishBtn.setSelected(true);
                }
            }
        });
        mSelectedAdapter = new SelectedUserAdapter(mSelectedUser);
        // Tapping a chip removes that member unless it is null or locked; the matching row in the
        // full list is found by sweetid and unchecked so both lists agree.
        mSelectedAdapter.setOnItemClickListener((adapter, view, i) -> {
            UserIndexEntity user = mSelectedAdapter.getItem(i);
            if(user == null || user.isCancel()) {
                return;
            }
            mSelectedUser.remove(user);
            mSelectedAdapter.notifyDataSetChanged();
            for (UserIndexEntity userIndexEntity : mAdapter.getItems()) {
                if (TextUtils.equals(userIndexEntity.getSweetid(), user.getSweetid())) {
                    userIndexEntity.setSelected(false);
                    break;
                }
            }
            getGroupAvatar(mSelectedUser);
            mAdapter.notifyDataSetChanged();
            if (Lists.isEmpty(mSelectedUser) && TextUtils.isEmpty(mNameEt.getText().toString())) {
                mFinishBtn.setSelected(false);
            } else {
                mFinishBtn.setSelected(true);
            }
            setSearchBtn(mSelectedUser.size() == 0);
        });
        // The listeners above use mSelectedAdapter and mLinearLayoutManager, which are only set
        // here; this works because those callbacks cannot fire before initData returns. The strip
        // is capped at 60% of getScreenWidth(), e.g. 648 px on a 1080 px screen.
        mLinearLayoutManager =
                new MaxWidthLayoutManager(this, LinearLayoutManager.HORIZONTAL, false, getScreenWidth() * 6 / 10);
        mSelectedRv.setLayoutManager(mLinearLayoutManager);
        mSelectedRv.setAdapter(mSelectedAdapter);
        // The index bar is moved out of the indexable layout into the root view, 24dp wide, pinned
        // to the end edge and vertically centred; search hides it and resetList shows it through
        // this reference.
        mIndexBar = mIndexableLayout.getIndexBar();
        mIndexableLayout.removeView(mIndexBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 24),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mRootView.addView(mIndexBar, params);

        mAvatarView.setActualImageResource(R.drawable.im_icon_avataradd);
        RxClick.click(mAvatarView, o -> openImageSelector());

        // Typed group names are capped at 20 characters.
        mNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // A send, done, search or go action, or an Enter key-down, searches at once (or resets the
        // list when the box is blank) without waiting for the debounce. Returning true consumes
        // every editor action, including other ones.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                    || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction())) {
                String keyword = mSearchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    resetList();
                }
                else {
                    search(keyword);
                }
            }
            return true;
        });

        // Clearing the box restores the full list immediately; any other change schedules a search
        // one second later.
        mSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    resetList();
                }
                else {
                    actionDelay(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
        // without them the icon would have no size.
        mSearchDrawable = getResources().getDrawable(R.drawable.ic_search);
        mSearchDrawable.setBounds(0, 0, mSearchDrawable.getMinimumWidth(), mSearchDrawable.getMinimumHeight());

        // Loads friends; the presenter answers through provideFriendList or timeoutEmptyView.
        mPresenter.friendList();
    }

    /**
     * Collects the current user's avatar plus those of the first five picked members (indices 0 to
     * 4), at most six URLs, and asks the presenter to combine them. A null or empty list yields
     * only the user's own avatar.
     */
    private void getGroupAvatar(List<UserIndexEntity> mSelectedUser) {
        List<String> list = new ArrayList<>();
        list.add(UserManager.getInstance().getUserInfo().getAvatar());
        if (!Lists.isEmpty(mSelectedUser)) {
            for (int i = 0; i < mSelectedUser.size(); i++) {
                if (i > 4) {
                    break;
                }
                list.add(mSelectedUser.get(i).getAvatar());
            }
        }
        // The request is skipped while mPresenter is null.
        if (!Lists.isEmpty(list) && mPresenter != null) {
            mPresenter.getBitmap(list);
        }
    }

    private void setSearchBtn(boolean isShow) {
        if (isShow) {
            mSearchEt.setCompoundDrawables(mSearchDrawable, null, null, null);
        } else {
            mSearchEt.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Debounces typing: each call cancels the previous timer, so only the last keyword typed
     * within one second is searched. The timer thread hands the search back to the UI thread
     * because it touches views.
     */
    private void actionDelay(final String keyword) {
        mActionTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> search(keyword));
            }
        };
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        mActionTimer = new Timer();
        mActionTimer.schedule(mActionTask, 1000);
    }

    /**
     * Cancelling the timer first stops a pending debounced search from later overwriting this
     * result.
     */
    private void search(final String keyword) {
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        if (mAllUser == null || mAllUser.size() == 0) {
            return;
        }
        List<UserIndexEntity> users = ChatUtils.searchFriends(mAllUser, keyword);
        // Switches the adapter and layout into search mode and hides the index bar, then shows the
        // matches or a no-results view without the retry button.
        mAdapter.setMode(true);
        mIndexableLayout.setMode(true);
        mIndexBar.setVisibility(View.GONE);
        mAdapter.setDatas(users);
        if (users.size() != 0) {
            mEmptyContainer.setVisibility(View.GONE);
        } else {
            emptyImg.setImageResource(R.drawable.null_pic_brid);
            emptyString.setText("暂无搜索结果");
            retryView.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any pending search and returns to the full indexed list; it does nothing until the
     * friend list has loaded.
     */
    private void resetList() {
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        if (mAllUser == null || mAllUser.size() == 0) {
            return;
        }
        mEmptyContainer.setVisibility(View.GONE);
        mAdapter.setMode(false);
        mIndexableLayout.setMode(false);
        mAdapter.setDatas(mAllUser);
        mIndexBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLoadingRightNow() {
        // Creates a fresh HUD on every call, unlike showLoading, which reuses one.
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this, 0, false);
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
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
    public void provideFriendList(List<UserIndexEntity> list, boolean fromWeb) {
        // An empty list shows a 'no content' view when it came from the network; otherwise the
        // page falls back to timeoutEmptyView.
        if (Kits.Empty.check(list)) {
            if (fromWeb) {
                mEmptyContainer.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.null_pic_kong);
                emptyString.setText("暂无内容");
                retryView.setVisibility(View.GONE);
            } else {
                timeoutEmptyView();
            }
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            // When the page was launched with a sweetid, the matching friend is selected and
            // locked. An entry with the same sweetid already in mSelectedUser is swapped for this
            // instance, otherwise the friend is appended, so a repeated delivery never duplicates
            // it.
            if (!TextUtils.isEmpty(mSweetid)) {
                for (UserIndexEntity listData : list) {
                    if (TextUtils.equals(mSweetid, listData.getSweetid())) {
                        listData.setSelected(true);
                        listData.setCancel(true);
                        boolean replaced = false;
                        for (int i = 0; i < mSelectedUser.size(); i++) {
                            if (TextUtils.equals(mSweetid, mSelectedUser.get(i).getSweetid())) {
                                mSelectedUser.set(i, listData);
                                replaced = true;
                                break;
                            }
                        }
                        if (!replaced) {
                            mSelectedUser.add(listData);
                        }
                        break;
                    }
                }
                mSelectedAdapter.notifyDataSetChanged();
                if (Lists.isEmpty(mSelectedUser) && TextUtils.isEmpty(mNameEt.getText().toString())) {
                    mFinishBtn.setSelected(false);
                } else {
                    mFinishBtn.setSelected(true);
                }
                getGroupAvatar(mSelectedUser);
                setSearchBtn(mSelectedUser.size() == 0);
            }
            // mAllUser holds only the most recently delivered list.
            mAllUser.clear();
            mAllUser.addAll(list);
            // The adapter receives the current selection before the new data.
            mAdapter.setmSelected(mSelectedUser);
            mAdapter.setDatas(list);
        }
    }

    @Override
    public void timeoutEmptyView() {
        // Shows the network error with a retry button only when nothing is on screen, so data
        // already displayed stays visible.
        if (mAdapter.getItems() == null || mAdapter.getItems().size() == 0) {
            emptyImg.setImageResource(R.drawable.null_pic_network);
            emptyString.setText("未连接到网络 请检查手机设置");
            retryView.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void createGroupSuccess() {
        // Reports success to the caller that started this page with a request code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAvatarPath(String mPath) {
        this.mPath = mPath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads three parallel result extras and uses only their first entries, since the picker
        // allows a single image. The photo is kept in mSelectedAvatar and previewed in the avatar
        // view.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra("extra_result_selection_path");
                List<Point> points = data.getParcelableArrayListExtra("extra_result_selection_point");
                ArrayList<Uri> mSelected = data.getParcelableArrayListExtra("extra_result_selection");
                if (paths != null && points != null && mSelected != null) {
                    mSelectedAvatar = new PhotoPreviewEntity(paths[0], points.get(0), mSelected.get(0));
                    FrescoImageLoader.loadImage(R.drawable.im_icon_avataradd,
                            R.drawable.im_icon_avataradd, mAvatarView, mSelected.get(0));
                }
            }
        }
        // super runs for every result, including other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片
     */
    private void openImageSelector() {
        // Single-image picker limited to JPEG, PNG, BMP and WEBP, with no camera capture; the
        // result returns to onActivityResult under REQUEST_CODE_CHOOSE.
        EnumSet<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
        Matisse.from(this)
                .choose(mimeTypes, true)
                .showSingleMediaType(true)
                .countable(true)
                .choosePoster(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.65f)
                .originalEnable(false)
                .previewEnable(true)
                .autoHideToolbarOnSingleTap(true)
                .imageEngine(new Glide4Engine())
                .maxOriginalSize(10)
                .spanCount(4)
                .capture(false)
                .singleJustFinish(true)
                .showFinishBtn(false)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return null;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        // Rejects tall images, where the integer quotient of point.y by point.x is
                        // 3 or more. For example, 300x900 gives 3 and is refused, while 300x890
                        // gives 2 and passes. A missing point or a zero or negative coordinate
                        // skips the check.
                        if (item.point != null && item.point.x > 0 && item.point.y > 0) {
                            if (item.point.y / item.point.x >= 3) {
                                return new IncapableCause(getString(R.string.dont_support_long_image_hint));
                            }
                        }
                        return null;
                    }
                })
                .addSelected(null)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending debounced search so it cannot touch views after the page is destroyed.
        if (mActionTimer != null) {
            mActionTimer.cancel();
            mActionTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including cancel and success, plays the same exit transition.
        this.overridePendingTransition(R.anim.translate_nothing, R.anim.translate_center_to_bottom);
    }

    @Override
    protected boolean isOpenEyeModel() {
        // Returns the stored Constants.EYESHIELD_MODE flag.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }
}
