/*
 * Shows a user's profile page: a collapsing header with avatar, name, signature, counts and follow
 * or chat actions sits above a ViewPager of three child list fragments, and a MagicIndicator
 * navigator drives the pager. initView reads the newInstance arguments, then initData paints any
 * OwnerBean preview and asks the presenter for user info. That result arrives in onUserInfoLoaded
 * and flows through initPage, readCount and initToobar. The master flag is true when the page's
 * sweetId equals the logged-in user's; it switches between the owner's settings, sub-menu and VIP
 * entry and a visitor's follow, chat and more actions. The count fields, tab strings and
 * isShowLock are shared by initPage, resetTab, the like popover and notifyTab, and EventBus
 * subscribers update them from outside.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.IndexRefresh;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.utils.SharePreferenceManager;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.di.component.DaggerUserPageComponent;
import com.veltavo.tianbing.di.module.UserPageModule;
import com.veltavo.tianbing.history.mvp.ui.activity.BrowseHistoryActivity;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioDownloadActivity;
import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.SubMenuEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.UserPageChildTabEntity;
import com.veltavo.tianbing.mvp.presenter.UserPagePresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.FocusFansActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.MyCollectionActivity;
import com.veltavo.tianbing.mvp.ui.activity.MySugarBagActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.ProfileActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.DraftActivity;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryListActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.UserPageSearchActivity;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageChildTabAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageSubMenuAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.UserPageViewpagerAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockPersonDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockDialogListener;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.mvp.ui.dialog.share.IShareDialogListener;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.AppBarStateChangeListener;
import com.veltavo.tianbing.widget.UserPageNavigator;
import com.veltavo.tianbing.widget.bubbleview.BubbleFrameLayout;
import com.veltavo.tianbing.widget.bubbleview.BubblePopupWindow;
import com.veltavo.tianbing.widget.bubbleview.BubbleStyle;
import com.veltavo.tianbing.widget.webview.TbsWebActivity;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class UserPageFragment extends BaseFragment<UserPagePresenter> implements UserPageContract.View, IndexRefresh, IShareDialogListener, IBlockDialogListener {

    /**
     * Bundle keys written by newInstance and read back in initView. The owner preview is stored
     * under the literal "key_owner" rather than a constant, so both places that use that string
     * must change together.
     */
    public static final String KEY_SWEET_ID = "SWEET_ID";
    public static final String KEY_FROM_MAIN = "FROM_MAIN";
    public static final String KEY_RECOMMENT = "KEY_RECOMMENT";
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.navbar_shadow)
    ImageView mIvShadow;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.user_page_top_bg)
    ImageView mUserPageTopBg;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.user_page_head)
    CollapsingToolbarLayout mUserHead;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.vip_iv)
    ImageView mVipIv;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.sign)
    TextView signature;
    @BindView(R.id.focus_num)
    TextView focusNum;
    @BindView(R.id.action_focus)
    TextView actionfocus;
    @BindView(R.id.action_chat)
    ImageView actionChat;
    @BindView(R.id.action_more)
    ImageView actionMore;
    @BindView(R.id.action_layout)
    View actionLayout;
    @BindView(R.id.toolbar_bg)
    ImageView mToolbarIv;
    @BindView(R.id.toolbar_top_bg)
    ImageView mToolbarTopIv;
    @BindView(R.id.title_vip_iv)
    ImageView mTitleVipIv;
    @BindView(R.id.refresh_space)
    View mRefreshSpace;
    @BindView(R.id.left_btn)
    ImageView mLeftIv;
    @BindView(R.id.right_btn)
    ImageView mRightIv;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_btn1)
    ImageView mRightIv1;
    @BindView(R.id.chat)
    ImageView mChatBtn;
    @BindView(R.id.title_img)
    SimpleDraweeView titleImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mSubMenuRV;
    @BindView(R.id.user_page_bottom_bg)
    View mUserPageBottomBg;
    @BindView(R.id.sub_menu_shadow)
    View mSubMenuShadow;
    @BindView(R.id.tv_vip_join)
    ImageView mTvVipJoin;
    @BindView(R.id.tv_vip_tip)
    TextView mTvVipTip;
    @BindView(R.id.gv_vip)
    View mGvVip;
    @BindView(R.id.cl_vip_entrance)
    View mVipContainer;
    /**
     * The sweetId whose page this is. initView reads it from the arguments, and every presenter
     * call, share dialog, search and report below uses it.
     */
    private String sweetId;
    /**
     * Holds the three child pages in tab order. It is filled once, either by
     * inflateOriginalUserInfo or by initPage. Both methods check whether it is empty to decide
     * whether to build the pager, the navigator and the app-bar listeners, so only the first of
     * them to run does that work.
     */
    private ArrayList<MainTabAbsFragment> fragments = new ArrayList<>();
    private String[] mTabStrs;
    private UserPageSubMenuAdapter mMenuAdapter;
    private BubblePopupWindow mLikePopver;
    private UserPageChildTabAdapter mLikeTabAdapter;
    private UserInfoEntity userInfo;
    /**
     * initToobar sets this on a visitor's page. onFocusResult posts its EventBus focus events only
     * when the flag was already true at the time of the call.
     */
    private boolean isFirstLoaded;
    private PublishListFragment mPubOneFragment;
    private PublishListFragment mPubTwoFragment;
    private UserPageChildTabFragment mLikeFragment;
    private UserPageNavigator mCommonNavigator;
    private String mOneTabStr;
    private String mTwoTabStr;
    private String mLikeTabStr;
    /**
     * Publish counts copied by readCount. When mPubEssayCount is 0 or less and mPubAudioCount is
     * above 0, the first two tabs switch from essay/trivial to trivial/audio.
     */
    private int mPubEssayCount;
    private int mPubAudioCount;
    private int mPubShredCount;
    private boolean fromMainActivity;
    private View inflate;
    private int mFavoEssayCount;
    private int mFavoShredCount;
    private int mFavoAudioCount;
    /**
     * Copied from the privacy setting show_favorite. A value of 1 passes false as the navigator's
     * lock flag and lets reselecting the like tab open the popover; any other value passes true.
     */
    private int isShowLock;
    private HUDTool mAnimHUD;
    private String mSkipUrl;
    private String mSkipTitle;
    /**
     * doUIRefresh sets this when the header is not at the top. The offset listener added in
     * initData clears it and starts one auto-refresh.
     */
    private boolean isScrollTop;
    /**
     * The last state reported by AppBarStateChangeListener. initToobar passes it to setViewAlpha
     * so that the title views start at the alpha that matches the current collapse.
     */
    private int appBarState = 0;
    private TextView mFansNum;
    /**
     * uploadFinish sets this on the owner's page. onResume consumes it so that the publish lists
     * refresh once the page is visible again.
     */
    private boolean mUploadAndShouldRefresh;
    /**
     * The time the tangpu link was last received, in seconds since the epoch. Together with
     * tangpuExpire (also in seconds), checkGetTangpu uses it to decide whether the cached link can
     * be reused.
     */
    private long tangpuSuccessTime = 0;
    private long tangpuExpire = 0;
    private String tangpuUrl;
    private String tangpuTitle;

    //页面创建时间，onResume 时据此判断是否重新请求用户信息
    private long createTime;

    /**
     * Recommend flag from the arguments. When it is true, onFocusResult also posts the
     * "focused_person" event.
     */
    private boolean mRecomment;
    /**
     * Preview data passed through newInstance. It is null when the two-argument factory was used,
     * and then inflateOriginalUserInfo does nothing.
     */
    private FeedEntity.ListsBean.OwnerBean mOwner;
    /**
     * True when the logged-in user's sweetid equals sweetId, meaning the user is viewing their own
     * page.
     */
    private boolean master;

    /**
     * Factory without a preview owner or recommend flag. With it, mOwner stays null and mRecomment
     * reads as false in initView.
     */
    public static UserPageFragment newInstance(String sweetId, boolean fromMainActivity) {
        UserPageFragment fragment = new UserPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SWEET_ID, sweetId);
        args.putBoolean(KEY_FROM_MAIN, fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param owner 请求用户信息前先用来显示的数据
     */
    public static UserPageFragment newInstance(String sweetId, boolean fromMainActivity,
                                               boolean recommend, FeedEntity.ListsBean.OwnerBean owner) {
        // Stores the recommend flag under KEY_RECOMMENT. The owner is stored as a Serializable and
        // is cast back to OwnerBean in initView.
        UserPageFragment fragment = new UserPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SWEET_ID, sweetId);
        args.putBoolean(KEY_FROM_MAIN, fromMainActivity);
        args.putBoolean(KEY_RECOMMENT, recommend);
        args.putSerializable("key_owner", owner);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injection fills mPresenter. UserPageModule receives this fragment as the contract
        // view, so the presenter's results come back to the callback methods below.
        DaggerUserPageComponent.builder()
                .appComponent(appComponent)
                .userPageModule(new UserPageModule(this))
                .build()
                .inject(this);
    }

    /**
     * Expands or collapses the header from outside, for example from the host activity.
     */
    public void setExpanded(boolean isExpand) {
        mAppBarLayout.setExpanded(isExpand);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // through one of the newInstance factories.
        sweetId = getArguments().getString(KEY_SWEET_ID);
        mRecomment = getArguments().getBoolean(KEY_RECOMMENT);
        fromMainActivity = getArguments().getBoolean(KEY_FROM_MAIN);
        mOwner = (FeedEntity.ListsBean.OwnerBean) getArguments().getSerializable("key_owner");
        // TextUtils.equals returns true when both values are null, and false when only one of them
        // is.
        master = TextUtils.equals(UserManager.getInstance().getLoginResult().getSweetid(),sweetId);
        // The inflated root is kept in inflate because initToobar later looks up fans_num through
        // it.
        return inflate = inflater.inflate(R.layout.fragment_user_page, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Recorded first so that onResume can skip the resume that follows creation. If the page
        // is resumed 500 ms after creation, nothing is fetched; if it is resumed 5000 ms after,
        // the owner's info is fetched again.
        createTime = System.currentTimeMillis();
        // Paints the preview before any network call, so the header shows known data while the
        // request runs.
        inflateOriginalUserInfo();
        // A limit of 3 with three pages keeps every child fragment alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshAllPage();
        });
        // Pages not opened from MainActivity get a back button that finishes the host activity.
        // Their tab strip stays invisible until onUserInfoLoaded makes it visible.
        if (!fromMainActivity) {
            mLeftIv.setVisibility(View.VISIBLE);
            mLeftIv.setOnClickListener(v -> getActivity().finish());
            if (mCommonNavigator != null && mCommonNavigator.getCommonNavigator() != null) {
                mCommonNavigator.getCommonNavigator().setVisibility(View.INVISIBLE);//初始化隐藏
            }
        }
        mRefreshLayout.setEnableLoadMore(false);
        // Fetches the strategy link without opening it or showing the tangpu page. The result
        // comes back in strategyMarks.
        mPresenter.configMarks(false, false, false);
        // The owner's page requests its own info with both flags true, shows the VIP entry and
        // builds the sub-menu. A visitor's page hides the VIP entry, removes the top background's
        // bottom margin and requests with (false, true).
        if (master) {
            mVipContainer.setVisibility(View.VISIBLE);
            mPresenter.getUserInfo(UserManager.getInstance().getLoginResult().getSweetid(), true, true);
            mUserPageBottomBg.setVisibility(View.GONE);
            initSubMenu();
        } else {
            mVipContainer.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) mUserPageTopBg.getLayoutParams()).bottomMargin = 0;
            mPresenter.getUserInfo(sweetId, false, true);
        }
        if (master) {
            // Only the owner can tap the avatar, name, location or signature to open
            // ProfileActivity.
            RxClick.click(avatar, v -> ProfileActivity.start(getActivity()));
            RxClick.click(nickname, v -> ProfileActivity.start(getActivity()));
            RxClick.click(location, v -> ProfileActivity.start(getActivity()));
            RxClick.click(signature, v -> ProfileActivity.start(getActivity()));
        }

        //设置顶部背景 导航栏相关样式
        boolean pinkTheme = SkinTool.needNavAndToolShadow(getActivity());
        // The theme is read once here; changeSkinTheme repaints these same views when the theme
        // changes later.
        mUserPageTopBg.setImageResource(pinkTheme ? R.drawable.bg_user_page_white : R.drawable.bg_user_page);
        mLeftIv.setImageResource(pinkTheme ? R.drawable.ic_back_pink : R.drawable.ic_back);
        mToolbarIv.setBackgroundColor(pinkTheme ? Color.parseColor("#FEF6F8"): Color.parseColor("#FFC4D4"));
        mToolbarTopIv.setImageResource(pinkTheme ? R.drawable.icon_title_bg_white : R.drawable.icon_title_bg);
        mRefreshSpace.setBackgroundColor(pinkTheme ? Color.parseColor("#FEF6F8"):Color.parseColor("#FFC4D4"));
        // mLikeTabAdapter is created here, and resetTab reads it whenever initPage runs while the
        // pager already exists.
        initLikePopover();

        if (fromMainActivity) {
            // Serves doUIRefresh. AppBarLayout reports offsets that are 0 or negative, so the
            // first offset change after isScrollTop is set passes the i < 10 test. That change
            // starts an auto-refresh 200 ms later, after the expand has had time to play out.
            mAppBarLayout.addOnOffsetChangedListener(
                    (AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                        if (isScrollTop && i < 10) {
                            isScrollTop = false;
                            mAppBarLayout.postDelayed(() -> mRefreshLayout.autoRefresh(), 200);
                        }
                    });
        }

        // On a visitor's page, asks the presenter about stranger chat using the viewed and the
        // logged-in sweetIds and an empty third argument.
        if (mPresenter != null && !master){
        mPresenter.getStrangerChat(sweetId, UserManager.getInstance().provideSweetId(), "");
        }

        // The VIP entry click is wired on every page, even though its container is only visible on
        // the owner's page.
        RxClick.click( mGvVip, v -> {
            VipActivity.start(mContext);
        });
    }


    /**
     * 先初始化，有的数据，再请求结果
     */
    private void inflateOriginalUserInfo() {
        // Paints whatever the preview holds. The location shows a fixed placeholder until real
        // data arrives. The pager is built with zero counts and types 101, 201 and 11 for the
        // owner's sweetid. When initPage runs later, it finds fragments non-empty and only
        // refreshes the strings and types.
        if (mOwner != null) {
            if (!Kits.Empty.check(mOwner.getAvatar()))
                FrescoImageLoader.avatarImage(avatar, mOwner.getAvatar(), true);
            signature.setText(Kits.Empty.check(mOwner.getSign()) ? "一个没有个性签名的甜品" : mOwner.getSign());
            location.setText("无名甜品铺");
            VipLevelUtils.setNickNameUI(nickname, Kits.Empty.check(mOwner.getName()) ? "" : mOwner.getName(), mOwner.getVip());
            VipUtils.setVip(mOwner.getApprove_v(), mVipIv);
            if (fragments.isEmpty()) {
                mPubOneFragment = PublishListFragment.newInstance(mOwner.getSweetid(), 101);
                mPubTwoFragment = PublishListFragment.newInstance(mOwner.getSweetid(), 201);
                mLikeFragment = UserPageChildTabFragment.newInstance(mOwner.getSweetid(), 11, true);
                fragments.add(mPubOneFragment);
                fragments.add(mPubTwoFragment);
                fragments.add(mLikeFragment);
                mTabStrs = new String[]{
                        String.format(getString(R.string.essay_count_str), 0),
                        String.format(getString(R.string.trivial_count_str), 0),
                        String.format(getString(R.string.like_count_str), 0)
                };
                mViewPager.setAdapter(new UserPageViewpagerAdapter(getChildFragmentManager(), fragments));
                // isShowLock is still 0 at this point, so the navigator starts with its lock flag
                // set to true. initPage sets isShowLock and calls notifyTab, which corrects it.
                mCommonNavigator = new UserPageNavigator(getActivity(), mTabStrs, isShowLock == 1 ? false : true, master);
                mCommonNavigator.setListener(new UserPageNavigator.UserPageNavigatorListener() {
                    @Override
                    public void onTabSelect(int index) {
                        mViewPager.setCurrentItem(index);
                    }

                    @Override
                    public void onTabReselect(int index, View v) {
                        // Reselecting the third tab opens the like popover only when favourites
                        // are public (isShowLock 1) or the viewer is the owner.
                        if (index == 2 && (isShowLock == 1 || master)) {
                            showLikePopupBubble(v);
                        }
                    }
                });
                // Keeps the navigator's highlight in step when the user swipes the pager rather
                // than tapping a tab.
                mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        mCommonNavigator.setCurrentIndex(position);
                    }
                });
                mMagicIndicator.setNavigator(mCommonNavigator.getCommonNavigator());
                ViewPagerHelper.bind(mMagicIndicator, mViewPager);

                // Two listeners are registered. The first records the collapse state and toggles
                // the shadow; the second fades the header actions against the toolbar title.
                mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, int state, int offset) {
                        appBarState = state;
                        needWhiteShadow(state);
                    }
                });
                mAppBarLayout.addOnOffsetChangedListener(
                        (AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                            try {
                                // The alpha is the fraction of the scroll range already covered.
                                // With total 300 and i -150, every view gets 0.5. With i -300,
                                // actionLayout reaches 0 while the title views, rightText and the
                                // chat button reach 1.
                                float total = appBarLayout.getTotalScrollRange() * 1.0f;
                                if (!master) {
                                    actionLayout.setAlpha((total - Math.abs(i)) / total);
                                    rightText.setAlpha(Math.abs(i) / total);
                                    mChatBtn.setAlpha(Math.abs(i) / total);
                                }
                                title.setAlpha(Math.abs(i) / total);
                                titleImg.setAlpha(Math.abs(i) / total);
                                mTitleVipIv.setAlpha(Math.abs(i) / total);
                                mToolbarTopIv.setAlpha(Math.abs(i) / total);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }

    /**
     * The shadow and divider appear only when the theme needs a toolbar shadow and the state is 1.
     * Every other combination hides them, and a NullPointerException is printed and ignored.
     */
    private void needWhiteShadow(int state) {
        try {
            if (SkinTool.needNavAndToolShadow(getActivity())) {
                if (state == 1) {
                    mIvShadow.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.VISIBLE);
                } else {
                    mIvShadow.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                }
            } else {
                mIvShadow.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built only for the owner. Click positions follow the list order, so reordering the list
     * requires reordering the switch as well.
     */
    private void initSubMenu() {
        mSubMenuRV.setVisibility(View.VISIBLE);
        mSubMenuShadow.setVisibility(View.VISIBLE);
        List<SubMenuEntity> list = new ArrayList<>();
        list.add(new SubMenuEntity("短文草稿", R.drawable.me_icon_caogao));
        list.add(new SubMenuEntity("最近浏览", R.drawable.me_icon_zuijin));
        list.add(new SubMenuEntity("我的收藏", R.drawable.me_icon_collect));
        list.add(new SubMenuEntity("下载音频", R.drawable.me_icon_xiazai));
        list.add(new SubMenuEntity("制糖攻略", R.drawable.me_icon_gonglue));
        list.add(new SubMenuEntity("碎饼抽奖", R.drawable.me_icon_lottery));
        list.add(new SubMenuEntity("我的糖袋", R.drawable.me_icon_money));
        mMenuAdapter = new UserPageSubMenuAdapter(list);
        ArmsUtils.configRecyclerView(mSubMenuRV, new GridLayoutManager(mContext, 4));
        mSubMenuRV.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    //文章草稿
                    DraftActivity.start(mContext);
                    break;
                case 1:
                    //最近浏览
                    BrowseHistoryActivity.start(mContext);
                    break;
                case 2:
                    //我的收藏
                    MyCollectionActivity.start(mContext);
                    break;
                case 3:
                    //下载
                    AudioDownloadActivity.start(mContext);
                    break;
                case 4:
                    //制糖攻略
                    mMenuAdapter.setGongLuePoint(false);
                    if (TextUtils.isEmpty(mSkipUrl) || TextUtils.isEmpty(mSkipTitle)) {
                        if (mPresenter != null) {
                            mPresenter.configMarks(true, false, false);
                        }
                    } else {
                        WebActivity.start(getActivity(), mSkipUrl, mSkipTitle);
                    }
                    TimeTool.setStrategySkip(TimeTool.getStrategyMarks());
                    break;
                case 5:
                    //我的抽奖
                    LotteryListActivity.start(mContext);
                    break;
                case 6:
                    //我的糖袋
                    MySugarBagActivity.start(mContext);
                    break;
                case 7:
                    //糖铺
                    checkGetTangpu(true);
                    break;
            }
        });
    }

    /**
     * Builds the bubble popover that switches the like tab between three content kinds, with the
     * first entry preselected.
     */
    private void initLikePopover() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_page_popover_layout, null);
        BubbleFrameLayout bubbleFrameLayout = view.findViewById(R.id.popover_content_view);
        RecyclerView popoverRecyclerView = view.findViewById(R.id.popover_recyclerview);
        mLikePopver = new BubblePopupWindow(view, bubbleFrameLayout);
        UserPageChildTabEntity[] tabEntities = new UserPageChildTabEntity[]{
                new UserPageChildTabEntity(getString(R.string.sweet_cookie), true),
                new UserPageChildTabEntity(getString(R.string.trivial_cookie)),
                new UserPageChildTabEntity(getString(R.string.audio))
        };
        mLikeTabAdapter = new UserPageChildTabAdapter(Arrays.asList(tabEntities));
        popoverRecyclerView.setAdapter(mLikeTabAdapter);
        ArmsUtils.configRecyclerView(popoverRecyclerView, new LinearLayoutManager(getActivity()));
        mLikeTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<UserPageChildTabEntity> datas = adapter.getData();
            // Marks only the tapped entry as selected and redraws the list. It then sends the
            // matching what code to the like fragment, rebuilds the like tab text from the
            // matching count and dismisses the popover. For example, tapping index 1 sends 21 and
            // shows mFavoShredCount.
            for (int i = 0, datasSize = datas.size(); i < datasSize; i++) {
                UserPageChildTabEntity tab = datas.get(i);
                tab.setSelected(position == i);
            }
            adapter.notifyDataSetChanged();
            Message msg1 = new Message();
            switch (position) {
                case 0:
                    //我喜欢的甜品
                    msg1.what = 11;
                    mLikeFragment.setData(msg1);
                    mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoEssayCount);
                    notifyTab();
                    break;
                case 1:
                    //我喜欢的碎嘴
                    msg1.what = 21;
                    mLikeFragment.setData(msg1);
                    mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoShredCount);
                    notifyTab();
                    break;
                case 2:
                    msg1.what = 31;
                    mLikeFragment.setData(msg1);
                    mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoAudioCount);
                    notifyTab();
                    break;
            }
            mLikePopver.dismiss();
        });
        // Resets the navigator's arrow whenever the popover closes, whether by a tap on an entry
        // or by dismissal.
        mLikePopver.setDismissListener(() -> mCommonNavigator.unSelectedLikeArrow());
    }

    /**
     * Shows the popover only when the host activity has window focus and the popover is not
     * already open. The arrow points up with a 5 dp offset.
     */
    private void showLikePopupBubble(View view) {
        if (view == null) {
            return;
        }
        if (getActivity().hasWindowFocus() && !mLikePopver.isShowing()) {
            mLikePopver.showArrowTo(view, BubbleStyle.ArrowDirection.Up, ArmsUtils.dip2px(getActivity(), 5));
        }
    }

    /**
     * @param switchTab 没有原创时是否切换到第二个tab
     */
    private void initPage(UserInfoEntity userInfo, boolean switchTab) {
        // Runs on every successful load. It stores the entity, repaints the header and reloads all
        // counts before touching the tabs.
        this.userInfo = userInfo;
        FrescoImageLoader.avatarImage(avatar, userInfo.getAvatar());
        signature.setText(Kits.Empty.check(userInfo.getSign()) ? "一个没有个性签名的甜品" : userInfo.getSign());
        location.setText(Kits.Empty.check(userInfo.getProvince_str()) ? "无名甜品铺" : userInfo.getProvince_str());
        nickname.setText(userInfo.getName());
        VipLevelUtils.setNickNameUI(nickname, userInfo.getName(), userInfo.getVip());
        VipUtils.setVip(userInfo.getApprove_v(), mVipIv);
        readCount(userInfo);
        if (fragments.isEmpty()) {
                // The first build picks the page types from the counts. With feed_count 0 and
                // audio count 3, the pages are 201/202 and the tabs read trivial and audio.
                // Otherwise they are 101/201 and read essay and trivial.
                if (mPubEssayCount <= 0 && mPubAudioCount > 0) {
                    mPubOneFragment = PublishListFragment.newInstance(userInfo.getSweetid(), 201);
                    mPubTwoFragment = PublishListFragment.newInstance(userInfo.getSweetid(), 202);
                } else {
                    mPubOneFragment = PublishListFragment.newInstance(userInfo.getSweetid(), 101);
                    mPubTwoFragment = PublishListFragment.newInstance(userInfo.getSweetid(), 201);
                }


            //第三个tab 根据 show_favorite 判断是否对游客公开
            mLikeFragment = UserPageChildTabFragment.newInstance(userInfo.getSweetid(), 11,
                    userInfo.getSetting().getPrivacy().getShow_favorite()==1);
            fragments.add(mPubOneFragment);
            fragments.add(mPubTwoFragment);
            fragments.add(mLikeFragment);


                if (mPubEssayCount <= 0 && mPubAudioCount > 0) {
                    mOneTabStr = String.format(getString(R.string.trivial_count_str), mPubShredCount);
                    mTwoTabStr = String.format(getString(R.string.audio_count_str), mPubAudioCount);
                } else {
                    mOneTabStr = String.format(getString(R.string.essay_count_str), mPubEssayCount);
                    mTwoTabStr = String.format(getString(R.string.trivial_count_str), mPubShredCount);
                }

            mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoEssayCount);
            mTabStrs = new String[]{
                    mOneTabStr,
                    mTwoTabStr,
                    mLikeTabStr
            };
            mViewPager.setAdapter(new UserPageViewpagerAdapter(getChildFragmentManager(), fragments));
            // isShowLock is set before the navigator is created here, so the initial lock flag
            // matches the privacy setting.
            isShowLock = userInfo.getSetting().getPrivacy().getShow_favorite();
            mCommonNavigator = new UserPageNavigator(getActivity(), mTabStrs, isShowLock == 1 ? false : true, master);
            mCommonNavigator.setListener(new UserPageNavigator.UserPageNavigatorListener() {
                @Override
                public void onTabSelect(int index) {
                    mViewPager.setCurrentItem(index);
                }

                @Override
                public void onTabReselect(int index, View v) {
                    if (index == 2 && (isShowLock == 1 || master)) {
                        showLikePopupBubble(v);
                    }
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mCommonNavigator.setCurrentIndex(position);
                }
            });
            mMagicIndicator.setNavigator(mCommonNavigator.getCommonNavigator());
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);

            mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, int state, int offset) {
                    appBarState = state;
                    needWhiteShadow(state);
                }
            });
            mAppBarLayout.addOnOffsetChangedListener(
                    (AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
                        float total = appBarLayout.getTotalScrollRange() * 1.0f;
                        try {
                            if (!master) {
                                actionLayout.setAlpha((total - Math.abs(i)) / total);
                                rightText.setAlpha(Math.abs(i) / total);
                                mChatBtn.setAlpha(Math.abs(i) / total);
                            }
                            title.setAlpha(Math.abs(i) / total);
                            titleImg.setAlpha(Math.abs(i) / total);
                            mTitleVipIv.setAlpha(Math.abs(i) / total);
                            mToolbarTopIv.setAlpha(Math.abs(i) / total);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    });
        } else {
            // The pager already exists, either from the preview or from an earlier load, so only
            // the tab strings are rebuilt from the new counts.
            resetTab();
        }
        // Read again on every load and pushed through notifyTab, so a changed privacy setting
        // reaches the navigator.
        isShowLock = userInfo.getSetting().getPrivacy().getShow_favorite();
        notifyTab();

        if (mLikeFragment != null) {
            //更新喜欢的tab
            Message msg = new Message();
            // Tells the like fragment the current lock value (arg1) and whether the page lives in
            // MainActivity (arg2 is 1 or 0).
            msg.what = 1001;
            msg.arg1 = isShowLock;
            msg.arg2 = fromMainActivity ? 1 : 0;
            mLikeFragment.setData(msg);
        }

        // The types are reapplied on every load because the counts can change between loads. When
        // switchTab is set and there are no essays, the pager jumps to the second tab without
        // animation, and the navigator is moved to match.
        if (mPubEssayCount <= 0 && mPubAudioCount > 0) {
            mPubOneFragment.setType(201);
            mPubTwoFragment.setType(202);
            if (switchTab){
                mViewPager.setCurrentItem(1, false);
                mCommonNavigator.setCurrentIndex(1);
            }
        } else {
            mPubOneFragment.setType(101);
            mPubTwoFragment.setType(201);
            if (mPubEssayCount <= 0 && switchTab) {
                mViewPager.setCurrentItem(1, false);
                mCommonNavigator.setCurrentIndex(1);
            }
        }
        // Called after the like fragment has received its 1001 message, which marks user info as
        // available.
        mLikeFragment.setUserInfoLoaded();

        initToobar();


        // Users with status -10 or -5 get no follow, chat or more actions.
        if (userInfo.getStatus() == -10 || userInfo.getStatus() == -5){
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the six counts from getInteract(), which must be non-null. resetTab and the popover
     * read these fields later.
     */
    private void readCount(UserInfoEntity userInfo) {
        mFavoEssayCount = userInfo.getInteract().getFavorite_count();
        mFavoShredCount = userInfo.getInteract().getFavorite_shred_count();
        mFavoAudioCount = userInfo.getInteract().getFavorite_audio_count();
        mPubEssayCount = userInfo.getInteract().getFeed_count();
        mPubAudioCount = userInfo.getInteract().getFeedaudio_count();
        mPubShredCount = userInfo.getInteract().getFeedshred_count();
    }

    /**
     * The like tab text follows whichever popover entry is selected; if none is selected, the
     * previous text stays. Only the strings change here, and initPage's following notifyTab pushes
     * them to the navigator.
     */
    private void resetTab() {
        //判断喜欢tab 的选择
        if (mLikeTabAdapter.getData().get(0).isSelected()) {
            mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoEssayCount);
        } else if (mLikeTabAdapter.getData().get(1).isSelected()) {
            mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoShredCount);
        } else if (mLikeTabAdapter.getData().get(2).isSelected()) {
            mLikeTabStr = String.format(getString(R.string.like_count_str), mFavoAudioCount);
        }
        if (mPubEssayCount <= 0 && mPubAudioCount > 0) {
            mOneTabStr = String.format(getString(R.string.trivial_count_str), mPubShredCount);
            mTwoTabStr = String.format(getString(R.string.audio_count_str), mPubAudioCount);
        } else {
            mOneTabStr = String.format(getString(R.string.essay_count_str), mPubEssayCount);
            mTwoTabStr = String.format(getString(R.string.trivial_count_str), mPubShredCount);
        }
    }

    /**
     * The integer state is used directly as the alpha. State 1 gives the title views 1 and
     * actionLayout |1-1| = 0; state 0 gives the reverse.
     */
    private void setViewAlpha(float state) {
        title.setAlpha(state);
        titleImg.setAlpha(state);
        mTitleVipIv.setAlpha(state);
        if (!master) {
            actionLayout.setAlpha((Math.abs(state - 1)));
            rightText.setAlpha(state);
            mChatBtn.setAlpha(state);
        }
    }

    /**
     * Relies on mCommonNavigator having been built by inflateOriginalUserInfo or initPage.
     * isShowLock 1 passes false as the lock flag; any other value passes true.
     */
    private void notifyTab() {
        mTabStrs = new String[]{
                mOneTabStr,
                mTwoTabStr,
                mLikeTabStr
        };
        mCommonNavigator.notifyTab(mTabStrs, isShowLock == 1 ? false : true);
    }

    /**
     * Runs after every successful load. It repaints the counts, colours and title, and wires the
     * toolbar buttons for the owner or the visitor case.
     */
    private void initToobar() {
        boolean pinkTheme = SkinTool.needNavAndToolShadow(getActivity());
        mFansNum = inflate.findViewById(R.id.fans_num);
        // fans_num is looked up through the inflated root rather than bound. onFocusResult later
        // writes to mFansNum, so this method must have run at least once before then.
        mFansNum.setText(String.format(getString(R.string.fans_count), GlobalUtils.fansNumTransformer(userInfo.getInteract().getFans_count())));
        focusNum.setText(String.format(getString(R.string.focus_count), GlobalUtils.fansNumTransformer(userInfo.getInteract().getFollow_count())));
        focusNum.setTextColor(pinkTheme? Color.parseColor("#4A4A4A"):Color.WHITE);
        mFansNum.setTextColor(pinkTheme? Color.parseColor("#4A4A4A"):Color.WHITE);
        nickname.setTextColor(pinkTheme? Color.BLACK:Color.WHITE);
        signature.setTextColor(pinkTheme? Color.parseColor("#4A4A4A"):Color.WHITE);
        title.setTextColor(pinkTheme? Color.BLACK:Color.WHITE);
        title.setVisibility(View.VISIBLE);
        titleImg.setVisibility(View.VISIBLE);
        title.setText(GlobalUtils.getSubString(userInfo.getName(), 6));
        FrescoImageLoader.avatarImage(titleImg, userInfo.getAvatar());
        // FocusFansActivity is opened with 2002 from the fans count and 2001 from the follow
        // count.
        mFansNum.setOnClickListener(v -> {
            if (userInfo != null)
                FocusFansActivity.start(getActivity(), userInfo, 2002);
        });
        focusNum.setOnClickListener(v -> {
            if (userInfo != null)
                FocusFansActivity.start(getActivity(), userInfo, 2001);
        });


        mRightIv.setVisibility(View.VISIBLE);
        // The owner gets a settings icon and a more icon; the more icon opens the share dialog
        // with type 3 (visitors get type 2). The follow action layout and rightText are hidden for
        // the owner.
        if (master) {
            mRightIv.setImageResource(pinkTheme ? R.drawable.icon_setting_pink : R.drawable.ic_setting);
            RxView.clicks(mRightIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                SettingActivity.start(getActivity());
            });
            actionLayout.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);

            mRightIv1.setVisibility(View.VISIBLE);
            mRightIv1.setImageResource(pinkTheme ? R.drawable.more_normal : R.drawable.ic_more_white);
            RxView.clicks(mRightIv1).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    ShareDialogFragment.newInstance(master ? 3 : 2, "user", sweetId)
                    .setIShareDialogListener(UserPageFragment.this)
                    .show(getChildFragmentManager(), getClass().getSimpleName());
                }
            });
        } else {
            // A visitor gets the toolbar chat button, the header action row and rightText. Both
            // chat buttons request conversation info with skip 1, so onConvIdLoaded opens the
            // chat.
            mRightIv.setVisibility(View.GONE);

            mChatBtn.setVisibility(View.VISIBLE);
            mChatBtn.setImageResource(pinkTheme ? R.drawable.default_icon_im_pink : R.drawable.default_icon_im_white);
            RxView.clicks(mChatBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (mPresenter != null) {
                    mPresenter.getConvUserinfo(sweetId, 1);
                }
            });

            mRightIv1.setVisibility(View.GONE);

            actionLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            actionLayout.setAlpha(1);

            // Both follow buttons pass the current relation to the presenter, which answers
            // through onFocusResult.
            RxView.clicks(actionfocus).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                            mPresenter.doFocusAction(userInfo.getRelation(), sweetId);
                        });
                RxView.clicks(actionChat).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    if (mPresenter != null) {
                        mPresenter.getConvUserinfo(sweetId, 1);
                    }
                });
                RxView.clicks(actionMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    ShareDialogFragment.newInstance(master ? 3 : 2, "user", sweetId).setIShareDialogListener(this)
                            .show(getChildFragmentManager(), getClass().getSimpleName());
                });
                RxView.clicks(rightText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    mPresenter.doFocusAction(userInfo.getRelation(), sweetId);
                });


                userInfo.setRelation(userInfo.getRelation());
                // The button text comes from the relation. A focusable relation gets the rounded
                // accent style and any other relation gets the grey or white style. rightText
                // takes the opposite theme choice from actionfocus, so the two differ in every
                // theme.
                String relation2StrConvert = GlobalUtils.relation2StrConvert(userInfo.getRelation());
                actionfocus.setText(relation2StrConvert);
                if (GlobalUtils.relationFocusable(userInfo.getRelation())) {
                    actionfocus.setBackgroundResource(pinkTheme? R.drawable.shape_corner_rect_pink_r25:R.drawable.shape_corner_rect_white_r25);
                    actionfocus.setTextColor(getResources().getColor(pinkTheme? R.color.white:R.color.colorAccent));

                    rightText.setBackgroundResource(!pinkTheme? R.drawable.shape_corner_rect_white_r25:R.drawable.shape_corner_rect_pink_r25);
                    rightText.setTextColor(getResources().getColor(!pinkTheme ? R.color.colorAccent:R.color.white));
                } else {
                    actionfocus.setBackgroundResource(pinkTheme? R.drawable.bg_gray_f1_r16:R.drawable.bg_white_r16);
                    actionfocus.setTextColor(getResources().getColor(pinkTheme? R.color.color_focused:R.color.color_white));

                    rightText.setBackgroundResource(!pinkTheme? R.drawable.bg_white_r16:R.drawable.bg_gray_f1_r16);
                    rightText.setTextColor(getResources().getColor(!pinkTheme? R.color.color_white:R.color.color_focused));
                }
                rightText.setText(relation2StrConvert);
            if (!isFirstLoaded) {
                isFirstLoaded = true;
            }
        }
        // Applies the last known collapse state, so a reload while collapsed does not show the
        // action row at full opacity.
        setViewAlpha(appBarState);
        mTitleVipIv.setVisibility(View.VISIBLE);
        VipUtils.setVip(userInfo.getApprove_v(), mTitleVipIv);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the owner's info only when more than 3000 ms have passed since creation and no
        // FeedStoryActivity is alive in SupActivityManager.
        if (isResumed() && createTime != 0 && (System.currentTimeMillis() - createTime > 3000) && SupActivityManager.getInstance().getActivity(FeedStoryActivity.class) == null) {
            if (mPresenter != null && master) {
                mPresenter.getUserInfo(sweetId);
            }
        }
        // A finished upload refreshes both publish lists on the next resume. The flag is cleared
        // only when all three child fragments exist, so it stays set until they do.
        if (isResumed() && mUploadAndShouldRefresh) {
            if (mPubOneFragment != null && mLikeFragment != null && mPubTwoFragment != null) {
                mPubOneFragment.doRefresh();
                mPubTwoFragment.doRefresh();
                mUploadAndShouldRefresh = false;
                notifyTab();
            }
        }
    }

    @Override
    public void onFocusResult(String relation) {
        if (mPresenter != null) {
            mPresenter.getConvUserinfo(sweetId, 0);
        }
        userInfo.setRelation(relation);
        String relation2StrConvert = GlobalUtils.relation2StrConvert(relation);
        // The fans count is adjusted locally by fansNumCovert(relation) instead of being fetched
        // again.
        userInfo.getInteract().setFans_count(userInfo.getInteract().getFans_count() + GlobalUtils.fansNumCovert(relation));
        mFansNum.setText(String.format(getString(R.string.fans_count), GlobalUtils.fansNumTransformer(userInfo.getInteract().getFans_count())));
        actionfocus.setText(relation2StrConvert);
        boolean pinkTheme = SkinTool.needNavAndToolShadow(getActivity());
        if (GlobalUtils.relationFocusable(userInfo.getRelation())) {
            actionfocus.setBackgroundResource(pinkTheme? R.drawable.shape_corner_rect_pink_r25:R.drawable.shape_corner_rect_white_r25);
            actionfocus.setTextColor(getResources().getColor(pinkTheme? R.color.white:R.color.colorAccent));

            rightText.setBackgroundResource(!pinkTheme? R.drawable.shape_corner_rect_white_r25:R.drawable.shape_corner_rect_pink_r25);
            rightText.setTextColor(getResources().getColor(!pinkTheme? R.color.colorAccent:R.color.white));
        } else {
            actionfocus.setBackgroundResource(pinkTheme? R.drawable.bg_gray_f1_r16:R.drawable.bg_white_r16);
            actionfocus.setTextColor(getResources().getColor(pinkTheme? R.color.color_focused:R.color.color_white));

            rightText.setBackgroundResource(!pinkTheme? R.drawable.bg_white_r16:R.drawable.bg_gray_f1_r16);
            rightText.setTextColor(getResources().getColor(!pinkTheme? R.color.color_white:R.color.color_focused));
        }
        rightText.setText(relation2StrConvert);
        // The first call after construction only sets the flag. Later calls post
        // "person_page_focused", and on recommend pages they also post "focused_person", whose
        // boolean is true when the button now reads already_focus.
        if (!isFirstLoaded) {
            isFirstLoaded = true;
        } else {
            if (mRecomment) {
                EventBus.getDefault().post(new FocusedPersonEvent(sweetId, actionfocus.getText().equals(getString(R.string.already_focus))), "focused_person");
            }
            EventBus.getDefault().post(new FocusedPersonEvent(sweetId, relation), "person_page_focused");
        }
    }

    @Override
    public void blockPerson() {
        refreshAllPage();
    }

    @Override
    public void onUserInfoLoaded() {
        // Forwards the load only when the host is MainActivity; other hosts ignore it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onUserInfoLoaded();
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoEntity userInfoEntity, boolean open) {
        if (userInfoEntity != null) {
            initPage(userInfoEntity, open);
            if (!master) {
                mUserPageBottomBg.setVisibility(View.VISIBLE);
            }
            if (master){
                // The owner sees either the VIP expiry line, built from the formatted level and
                // the date, or the join prompt when the VIP is not valid.
                if (userInfoEntity.getVip().isValidVip()){
                    mTvVipJoin.setImageResource(R.drawable.vip_look);
                    mTvVipTip.setText(String.format("%s：%s到期", VipLevelUtils.formatVip(userInfoEntity.getVip().getLevel()), userInfoEntity.getVip().getSimpleDate()));
                }else {
                    mTvVipJoin.setImageResource(R.drawable.vip_joint);
                    mTvVipTip.setText("成为小甜饼的超甜品，点亮专属标识");
                }

            }
        } else {
            if (mPubOneFragment != null)
                mPubOneFragment.setNetError(mReloadUserInfo);
            if (mPubTwoFragment != null)
                mPubTwoFragment.setNetError(mReloadUserInfo);
            if (mLikeFragment != null)
                mLikeFragment.setNetError(mReloadUserInfo);
        }
        //需要初始化完成之后才可以显示这个
        if (mCommonNavigator != null && mCommonNavigator.getCommonNavigator() != null) {
            mCommonNavigator.getCommonNavigator().setVisibility(View.VISIBLE);
        }
    }

    //攻略跳转链接
    @Override
    public void strategyMarks(String url, String title, boolean showTip, boolean needOpen) {
        mSkipUrl = url;
        mSkipTitle = title;
        if (needOpen && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(mSkipUrl)) {
            WebActivity.start(getActivity(), mSkipUrl, mSkipTitle);
        } else {
            if (showTip)
                if (mMenuAdapter != null) {
                    mMenuAdapter.setGongLuePoint(true);
                }
        }
    }

    @Override
    public void onConvIdLoaded(String convId, String relation, String oppsiteSweetid, int skip) {
        if (skip == 1) {
            if (TextUtils.equals(relation, "both")) {
                ChatActivity.start(mContext, convId);
            } else if (TextUtils.equals(relation, "follow")) {
                int nowChat = SharePreferenceManager.getStrangerChat(UserManager.getInstance().getUserInfo().getSweetid() + "_strangerchat_" + GlobalUtils.getCurrentDay());
                if (nowChat > 0) {
                    SharePreferenceManager.setStrangerChat(UserManager.getInstance().getUserInfo().getSweetid() + "_strangerchat_" + GlobalUtils.getCurrentDay(), nowChat - 1);
                    ChatActivity.start(mContext, convId);
                } else {
                    ToastUtils.show("今日的非好友消息数已达上限");
                }
            } else {
                ToastUtils.show("关注后才能发消息");
            }
        }
    }


    /**
     * @param expire 单位 秒
     */
    @Override
    public void tangpuSuccess(String title, String url, long expire, boolean show) {
        // Ignores results whose title or url is empty or whose expire is 0 or less. Otherwise it
        // stores the link with the current second and opens it when show is set.
        if (!(TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || expire <= 0)) {
            tangpuTitle = title;
            tangpuUrl = url;
            tangpuExpire = expire;
            tangpuSuccessTime = System.currentTimeMillis() / 1000;
            if (show && getActivity() != null) {
                TbsWebActivity.start(getActivity(), tangpuUrl, tangpuTitle);
            }
        }
    }

    /**
     * Reuses the cached link until success time plus expire has passed. For example, received at
     * second 1000 with expire 600, a request at 1500 opens the cached page, while one at 1601 asks
     * configMarks(false, true, show) again.
     */
    private void checkGetTangpu(boolean show) {
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(tangpuUrl)) {
            mPresenter.configMarks(false, true, show);
        } else {
            long currentTime = System.currentTimeMillis() / 1000;
            if (tangpuSuccessTime + tangpuExpire < currentTime) {
                mPresenter.configMarks(false, true, show);
            } else {
                if (show && getActivity() != null) {
                    TbsWebActivity.start(getActivity(), tangpuUrl, tangpuTitle);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The HUD is created lazily on first use and reused for later loading states.
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message or intent instead of passing it on.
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

    /**
     * Child fragments call this retry after a failed load. The owner retries with flags (true,
     * false); a visitor uses the single-argument request.
     */
    private ReloadUserInfo mReloadUserInfo = new ReloadUserInfo() {
        @Override
        public void load() {
            if (mPresenter != null) {
                if (master) {
                    mPresenter.getUserInfo(sweetId, true, false);
                } else {
                    mPresenter.getUserInfo(sweetId);
                }
            }
        }
    };

    /** The "my page" tab tapped again: reloads the page. */
    public void oneClick() {
        refreshAllPage();
    }

    /**
     * Reloads the user info and marks, refreshes every existing child list, ends the spinner after
     * 1000 ms without waiting for the requests, and rechecks the tangpu link without opening it.
     */
    private void refreshAllPage() {
        if (mPresenter != null) {
            mPresenter.getUserInfo(sweetId, false, false);
            mPresenter.configMarks(false, false, false);
        }
        if (mPubOneFragment != null) {
            mPubOneFragment.doRefresh();
        }
        if (mPubTwoFragment != null) {
            mPubTwoFragment.doRefresh();
        }
        if (mLikeFragment != null) {
            mLikeFragment.doRefresh();
        }
        if (mRefreshLayout != null){
            mRefreshLayout.finishRefresh(1000);
        }
        checkGetTangpu(false);
    }

    @Override
    public void doUIRefresh() {
        isScrollTop = true;
        if (mUserHead == null || mRefreshLayout == null || mAppBarLayout == null) {
            return;
        }
        if (mAppBarLayout.getTop() == 0) {
            isScrollTop = false;
            mRefreshLayout.autoRefresh();
        } else {
            mAppBarLayout.setExpanded(true);
            try {
                // A failure in any child's doUIRefresh is printed, and the children after it in
                // the list are skipped.
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).doUIRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Retry callback handed to child fragments through setNetError.
     */
    public interface ReloadUserInfo {
        void load();
    }


    @Subscriber(tag = "user_page_dislike")
    void dislikeEvent(int from) {
        if (master){
            mPresenter.getUserInfo(sweetId);
        }
    }

    @Subscriber(tag = "upload_finish")
    void uploadFinish(int x) {
        Timber.e("index  :" + x);
        if (master)
        mUploadAndShouldRefresh = true;
    }

    @Subscriber(tag = "user_page_tab_notify")
    void tabNotify(int show_favorite) {
        if (UserManager.getInstance().getUserInfo() == null || UserManager.getInstance().getUserInfo().getSetting() == null
        || UserManager.getInstance().getUserInfo().getSetting().getPrivacy() == null) {
            return;
        }
        isShowLock = show_favorite;
        notifyTab();
        if (mLikeFragment != null) {
            //更新喜欢的tab
            Message msg = new Message();
            msg.what = 1001;
            msg.arg1 = show_favorite;
            mLikeFragment.setData(msg);
        }
    }

    @Subscriber(tag = "skin_theme_change")
    void changeSkinTheme(String event){
        boolean pinkTheme = SkinTool.needNavAndToolShadow(getActivity());
        mUserPageTopBg.setImageResource(pinkTheme ? R.drawable.bg_user_page_white : R.drawable.bg_user_page);
        mToolbarIv.setBackgroundColor(pinkTheme ? Color.parseColor("#FEF6F8"): Color.parseColor("#FFC4D4"));
        mLeftIv.setImageResource(pinkTheme ? R.drawable.ic_back_pink : R.drawable.ic_back);
        mToolbarTopIv.setImageResource(pinkTheme ? R.drawable.icon_title_bg_white : R.drawable.icon_title_bg);
        mRefreshSpace.setBackgroundColor(pinkTheme ? Color.parseColor("#FEF6F8"):Color.parseColor("#FFC4D4"));

        mRightIv.setImageResource(pinkTheme ? R.drawable.icon_setting_pink : R.drawable.ic_setting);
        mRightIv1.setImageResource(pinkTheme ? R.drawable.more_normal : R.drawable.ic_more_white);
        focusNum.setTextColor(pinkTheme? Color.parseColor("#4A4A4A"):Color.WHITE);
        nickname.setTextColor(pinkTheme? Color.BLACK:Color.WHITE);
        signature.setTextColor(pinkTheme? Color.parseColor("#4A4A4A"):Color.WHITE);
        title.setTextColor(pinkTheme? Color.BLACK:Color.WHITE);
    }

    /*更多*/
    @Override
    public void onDialogClick(String type) {
        // Handles the share dialog's extra actions: report opens a reason dialog that sends the
        // text to reportUser, shield opens the block dialog, and the remaining cases open search
        // or profile editing.
        switch (type) {
            case "report":
                BlockReportDialog.newInstance(0)
                .setIBlockReportListener(new IBlockReportListener() {
                    @Override
                    public void onBlockReport(String words) {
                        mPresenter.reportUser(sweetId, words);
                    }

                    @Override
                    public void onDestroy() {

                    }
                })
                .show(getChildFragmentManager(), getClass().getSimpleName());
                break;
            case "search_content":
                UserPageSearchActivity.start(getActivity(), sweetId);
                break;
            case "shield_person":
                BlockPersonDialog.newInstance().setIBlockDialogListener(UserPageFragment.this)
                        .show(getChildFragmentManager(), getClass().getSimpleName());
                break;
            case "compile_data":
                ProfileActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onBlockClick(String text) {
        mPresenter.blockAdduser(sweetId, text);
        refreshAllPage();
    }
}
