/*
 * Shows one feed item's detail page as a page inside a FeedStoryActivity pager. The page is a
 * RecyclerView fed by the injected FeedContentAdapter, which holds the content rows followed by a
 * like or comment list. Around it sit a slide-up like/comment dialog (a ScrollLayout with its own
 * ViewPager), an emoticon keyboard for comments, replies and reposts, a lazily loaded bottom ad,
 * and an eye-shield colour panel. Loading waits until both the view exists and the page is
 * visible; refreshData then asks the presenter, and results come back through onContentLoaded,
 * coded Messages in setData, likeEvent, markEvent and the other view callbacks. Per-feed scroll
 * offsets live in a static cache that is written to SharedPref as a Base64 Parcel when the view is
 * destroyed and read back in initData, so reopening a feed can restore its position.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.i.DetailsContentEventListener;
import com.veltavo.tianbing.app.i.FileDownloadListener;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.ColorUtils;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.InputMessageManager;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.app.utils.skin.GlobalEyeTool;
import com.veltavo.tianbing.chat.mvp.ui.activity.ForwardActivity;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.di.component.DaggerDetailsItemComponent;
import com.veltavo.tianbing.di.module.DetailsItemModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.DetailsItemPresenter;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.veltavo.tianbing.mvp.ui.activity.CombinedSugarSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.CommentDetailsActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedEarnListActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.DessertSendListActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.activity.sugar.OpenSugarFunctionActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.SingleVideoActivity;
import com.veltavo.tianbing.mvp.ui.adapter.DetailsCommentDialogAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.ActionSheetDialog;
import com.veltavo.tianbing.mvp.ui.dialog.GiftListDialogFragment;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogFragment;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockPersonDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.BlockReportDialog;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockDestroyListener;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockDialogListener;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockReportListener;
import com.veltavo.tianbing.mvp.ui.dialog.share.IShareDialogListener;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.utils.FeedTypeUtils;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.veltavo.tianbing.widget.DetailsViewPager;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.NoAnimItemAnimator;
import com.veltavo.tianbing.widget.SwitchButton;
import com.veltavo.tianbing.widget.ad.NativeExpressTemplateSimple;
import com.veltavo.tianbing.widget.ad.SimpleNativeExpressListener;
import com.veltavo.tianbing.widget.autoHideScroll.AutoHideRecyclerView;
import com.veltavo.tianbing.widget.autoHideScroll.HideAnimationTool;
import com.veltavo.tianbing.widget.badgeview.BadgeView;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.veltavo.tianbing.widget.pagerIndicator.ImageIndicator;
import com.veltavo.tianbing.widget.pagerIndicator.PagerTitleView;
import com.veltavo.tianbing.widget.scrolllayout.ScrollLayout;
import com.veltavo.tianbing.widget.xhsEmotico.widget.SoftKeyboardSizeWatchLayout;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ifmvo.togetherad.core.helper.AdHelperBanner;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 文章详情
 */

public class DetailsItemFragment extends BaseFragment<DetailsItemPresenter> implements DetailsItemContract.View, CommentListTextView.onCommentListener, IShareDialogListener, IBlockDialogListener, View.OnClickListener {

    /**
     * Bottom ad slot, filled by renderBottomAd and hidden when the ad is closed; the scroll
     * listener keeps it transparent until mShouldLoadAd is set.
     */
    private FrameLayout mAdContainer;
    /**
     * Created by renderBottomAd and released in onDestroy together with the container's views.
     */
    private AdHelperNativeExpress adHelper;
    /**
     * Progress HUD for image downloads started from the "compile" action; the download listeners
     * update it and dismiss it on error.
     */
    HUDTool mHudTool;
    @Inject
    ArrayList<DetailsContentEntity> dataSet; // 数据
    /**
     * Injected in setupFragmentComponent; holds the feed content, the comment list and the like
     * list that most methods below read and change.
     */
    @Inject
    FeedContentAdapter mAdapter;
    /**
     * Custom manager built in findView that records child heights and pads the last row.
     */
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Loading animation; showLoadingRightNow and saveEssayPicture replace it with a new instance,
     * and hideLoading dismisses whichever instance is current.
     */
    private HUDTool mAnimHUD;
    /**
     * Shows and hides the title bar, bottom input bar, ad and toolbar together; it starts locked
     * and is unlocked once the first render or scroll restore finishes.
     */
    private HideAnimationTool mHideAnimationTool;

    /**
     * Pages of the slide-up like/comment dialog; most comment and like changes below are mirrored
     * into it.
     */
    private DetailsCommentDialogAdapter mDialogAdapter;
    /**
     * Content last delivered by onContentLoaded; the HideAnimationTool callback reads its type to
     * decide whether the chrome may be shown.
     */
    private FeedContentEntity mFeedContentEntity;
    /**
     * Set by a comment row tap, by setData case -201 and by the content_text child click, then
     * read when the keyboard sends with use 1.
     */
    private CommentReplyEntity.ListsBean mCommentReply;//用于回复某条消息的临时bean
    /**
     * Passed to ShareDialogFragment; starts from the ILLEGAL argument and is recomputed from the
     * content status in renderContent.
     */
    private boolean mIllegal;
    /**
     * True once a like list has arrived; before that, like-tab taps fetch the list instead of only
     * switching the adapter's tab.
     */
    private boolean isLikeListLoad;
    /**
     * SharedPref key under which saveBrowseRecord writes the Base64-encoded scroll cache and
     * loadBrowseRecord reads it back.
     */
    private static final String DETAIL_BROWSER_ECORD = "DETAIL_BROWSER_ECORD";
    /**
     * Argument keys written by newInstance and read back in initView, initData and renderContent.
     */
    private static final String KEY_FEED_ID = "FEED_ID";
    private static final String KEY_SWEET_ID = "SWEET_ID";
    private static final String KEY_ILLEGAL = "ILLEGAL";
    private static final String KEY_CAN_OPEN_LOAD = "can_open_load";
    private static final String KEY_COMMENT = "comment";
    private static final String KEY_NEW_LOCAITON = "new_location";
    private static final String KEY_ADDITION_COMMENT_ID = "addition_commentid";
    private static final String KEY_ADDITION_REPLY_ID = "addition_replyid";
    private static final String KEY_ADDITION_FEEDID = "addition_feedid";
    private static final String KEY_LIKE = "like";
    private static final String KEY_COMMENT_ID = "comment_id";
    private static final String KEY_EARN = "earn";
    private static final String KEY_TOP_STICK = "topStick";
    private static final String KEY_COMBINED = "combined";
    private static final String KEY_INDEX_DIALOG = "INDEX_DIALOG";
    /**
     * Highlighted comment id; handed to the adapter and to combinedContentAndComment when the feed
     * loads without the like list.
     */
    private String mAdditionCommentId;
    private String mAdditionFeedid;
    /**
     * Lets renderContent run the full data notify on the host's first lazy load, even when the
     * content was not refreshed.
     */
    private boolean mCanOpenLoad;
    private String mAdditionReplyId;
    private boolean mIsLike;
    private boolean isEarn;
    private String mCommentId;
    /**
     * Current pin state; it comes from the arguments, is updated by setTopFeed, and is passed to
     * the share dialog and back to the presenter's setTopFeed.
     */
    private int topStick;
    /**
     * Current collected state, from the content's interact block or setCollected; sent to the
     * share dialog and to the presenter's setCollected.
     */
    private int collected;
    /**
     * Cleared in initView after scheduling the jump to the first collection row; lazyLoad skips
     * its own positioning while it is still true.
     */
    private boolean isCombined;
    /**
     * Opened to read comments: renderContent and lazyLoad jump to the comment section on first
     * display instead of restoring the saved offset.
     */
    private boolean isComment;
    /**
     * When true, scrollToHistoryLocation ignores any cached offset for this feed.
     */
    private boolean mNewLocation;
    String feedId;
    private String sweetId;
    /**
     * Guard so the bottom ad is requested at most once per fragment instance.
     */
    private boolean mIsLoadAd;
    private ScrollLayout commentRootView;// 喜欢/评论弹窗
    /**
     * Adapter position of the comment being replied to; passed to replyComment and returned as
     * msg.arg1 in case -122.
     */
    private int mClickPosition;
    /**
     * Storage slot used when a draft is saved: 2 for comment replies, 4 for feed comments, 5 for
     * reposts; set just before each keyboard opening.
     */
    private int mInputMessageType;
    /**
     * Toolbar at R.id.auther_toolbar; tapping it scrolls to the top, and setNightBg changes its
     * background.
     */
    private View headViewToobar;
    /**
     * Proportional position marker; the scroll listener translates it and toggles its visibility.
     */
    private View mScrollBar;
    /**
     * Lazily inflated by initNightView the first time the "night" action is chosen.
     */
    private ViewStub mNightStub;
    private View mView;
    private LayoutInflater mInflater;
    private AutoHideRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    private XhsEmoticonsTools xhsEmoticonsTools;
    private View mShieldView;
    private View mOutView;
    private View articleLoveBinder;
    private View articleCommentBinder;
    private View articleBrowserBinder;
    private BadgeView badgeViewLove;
    private BadgeView badgeViewComment;
    private TextView mInputText;
    private ImageView mLove;
    /**
     * Follow button in the title bar; onFocusResult restyles it from the relation string.
     */
    private TextView mFocusTv;
    /**
     * Whether the scroll listener may reveal the follow button; false when the viewer owns the
     * feed.
     */
    private boolean needShowFocus;
    /**
     * Bottom input bar; it is the anchor passed to showSoftKeyboard and stays invisible until
     * content renders.
     */
    private LinearLayout mNavComment;
    private DetailsViewPager mViewPager;
    /**
     * Whether the logged-in user owns the feed; first guessed in findView from the sweetId
     * argument, then replaced by the presenter's isMaster.
     */
    private boolean master;
    /*小标题*/
    private TextView mTitleMoved;
    private TextView mTitleSmall;
    private View mTitleBrief;
    private View mAvatarContainer;
    private SimpleDraweeView mAvatarSmall;
    private ImageView mVipIv;
    private ImageView mRightBtn;
    private boolean flag;// 头部组件是否已允许显示
    private CommonNavigator mDialogNavigator;
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Static, so shared by every instance: maps feedId to the last scroll distance in pixels,
     * keeps at most 100 feeds, and is the map persisted by saveBrowseRecord.
     */
    private static LruCache<String, Integer> mScrollCache = new LruCache<>(100);
    /**
     * Holds the looked-up offset so the posted scroll in scrollToHistoryLocation can read it
     * later.
     */
    private Integer mScrollY;
    /**
     * 58dp in pixels; the padding rule in the layout manager uses it as both a floor and a double
     * subtraction.
     */
    private int mInputViewHeight;
    /**
     * 0 after the view is destroyed, 4 when lazyLoad ran before content arrived, 3 once lazyLoad
     * has rendered; renderContent forces a full notify when it sees 4.
     */
    private int notifyFromRoot;
    /**
     * Visible list height between the top and bottom bars, computed in initData; used as the
     * capture threshold for totalHeight and as the scale of the scroll bar.
     */
    private float scrollHeight;
    /**
     * True until firstInit runs; the argument-driven jumps in initView and the comment jump depend
     * on it.
     */
    private boolean isFirst = true;
    /**
     * True while the header area is showing; content taps are ignored then.
     */
    private boolean isTop = true;
    /**
     * Both navigators read this array by length and index, so replacing it and calling
     * notifyDataSetChanged retitles the tabs.
     */
    private String[] mTabsTitle = new String[]{"喜欢", "评论"}; // 底部评论/喜欢
    private CommonNavigator mBottomNavigator;// 底部评论/喜欢导航器
    /**
     * Reply drafts keyed by comment id, at most 20, persisted in slot 2.
     */
    private LruCache<String, InputMessageEntity> mCommentLruCache = new LruCache<>(20);
    /**
     * Feed comment drafts keyed by feed id, at most 20, persisted in slot 4.
     */
    private LruCache<String, InputMessageEntity> mFeedLruCache = new LruCache<>(20);
    /**
     * Repost drafts keyed by feed id, at most 20, persisted in slot 5.
     */
    private LruCache<String, InputMessageEntity> mTransLruCache = new LruCache<>(20);


    /**
     * Packs every option into the arguments Bundle so it survives fragment recreation; nothing is
     * read here, the values come back out in initView, initData and renderContent. isDialog makes
     * renderContent open the comment dialog once per host activity, and topStick seeds the pin
     * state shown in the share dialog.
     */
    public static DetailsItemFragment newInstance(String feedid, String sweetid, boolean isDialog, boolean illegal, boolean canOpenLoad, boolean comment, boolean mNewLocation, String mAdditionCommentId, String mAdditionReplyId, boolean like, String commentId, boolean isearn, int topStick, boolean isCombined, String mAdditionFeedid) {
        DetailsItemFragment fragment = new DetailsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FEED_ID, feedid);
        bundle.putString(KEY_SWEET_ID, sweetid);
        bundle.putBoolean(KEY_INDEX_DIALOG, isDialog);
        bundle.putBoolean(KEY_ILLEGAL, illegal);
        bundle.putBoolean(KEY_CAN_OPEN_LOAD, canOpenLoad);
        bundle.putBoolean(KEY_COMMENT, comment);
        bundle.putBoolean(KEY_NEW_LOCAITON, mNewLocation);
        bundle.putString(KEY_ADDITION_COMMENT_ID, mAdditionCommentId);
        bundle.putString(KEY_ADDITION_REPLY_ID, mAdditionReplyId);
        bundle.putBoolean(KEY_LIKE, like);
        bundle.putBoolean(KEY_EARN, isearn);
        bundle.putInt(KEY_TOP_STICK, topStick);
        bundle.putString(KEY_COMMENT_ID, commentId);
        bundle.putBoolean(KEY_COMBINED, isCombined);
        bundle.putString(KEY_ADDITION_FEEDID, mAdditionFeedid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDetailsItemComponent
                .builder()
                .appComponent(appComponent)
                .detailsItemModule(new DetailsItemModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only inflates the layout and keeps the inflater; wiring waits for onViewCreated, and
     * setUserVisibleHint checks these two fields to know the layout exists.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_details_item, container, false);
        mInflater = inflater;
        return mView;
    }

    /**
     * Wires the views as soon as the layout exists; data still waits for visibility.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Either this or initData(Bundle) can come first, so both check the same flags. For example,
     * when the page becomes visible after its view is built but before data is set up, this call
     * runs initData; when visibility arrives first, initData(Bundle) runs it later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (mView != null && mInflater != null && isVisibleToUser && isInitView && !isInitData) {
            this.initData();
        }

        // Runs on every visibility change, so each return to this page repeats lazyLoad once data
        // has been initialised.
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     * <p>
     * 考虑到ViewPager的缓存机制(setOffscreenPageLimit)
     * 当为缓存的Fragment时，会导致对用户不可见，但仍执行懒加载的问题
     */
    private void isCanLoadData() {
        // Does nothing until both the view and the data have been initialised; after that, visible
        // pages run lazyLoad and hidden pages that had loaded run stopLoad.
        if (!isInitView || !isInitData) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;

        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 视图是否已经初始化
     */
    protected boolean isInitView = false;

    /**
     * 数据是否已经初始化，预防setUserVisibleHint() 跟onViewCreated()顺序影响
     */
    protected boolean isInitData = false;

    /**
     * 是否已加载数据
     */
    protected boolean isLoad = false;

    /**
     * 视图是否可见
     */
    private boolean isVisible;

    /**
     * Reads the arguments, opens any follow-up screen they ask for, and then sets up the title
     * sizes, the scroll-driven animations and the adapter callbacks.
     */
    private void initView() {

        // Without arguments nothing is wired and findView never sets isInitView, so this page
        // never loads data.
        if (getArguments() == null) {
            return;
        }
        feedId = getArguments().getString(KEY_FEED_ID);
        sweetId = getArguments().getString(KEY_SWEET_ID);
        mAdditionFeedid = getArguments().getString(KEY_ADDITION_FEEDID);
        isComment = getArguments().getBoolean(KEY_COMMENT, false);
        isCombined = getArguments().getBoolean(KEY_COMBINED, false);
        mNewLocation = getArguments().getBoolean(KEY_NEW_LOCAITON, false);
        mCanOpenLoad = getArguments().getBoolean(KEY_CAN_OPEN_LOAD);
        mAdditionCommentId = getArguments().getString(KEY_ADDITION_COMMENT_ID);
        mAdditionReplyId = getArguments().getString(KEY_ADDITION_REPLY_ID);
        mIsLike = getArguments().getBoolean(KEY_LIKE, false);
        isEarn = getArguments().getBoolean(KEY_EARN, false);
        mCommentId = getArguments().getString(KEY_COMMENT_ID);
        topStick = getArguments().getInt(KEY_TOP_STICK, 0);
        // On the first set-up of this page, a reply id together with a comment id opens that
        // comment's detail screen straight away.
        if (!TextUtils.isEmpty(mAdditionReplyId) && !TextUtils.isEmpty(mCommentId) && isFirst) {
            CommentDetailsActivity.start(getActivity(), feedId, mCommentId, mAdditionReplyId);
        }
        if (isEarn && isFirst) {
            // 跳转至吸食列表
            FeedEarnListActivity.start(getActivity(), feedId);
        }

        findView();

        // The adapter is injected and may carry state from an earlier view, so its flags and
        // activity are reset each time the view is built.
        mAdapter.setHeaderAndEmpty(false);
        mAdapter.setLike(mIsLike);
        mAdapter.setActivity(getActivity());
        mScrollBar.setVisibility(View.INVISIBLE);

        /*用于适配不同版本状态栏透明*/
        int statusBarHeight;
        // Falls back to 20dp when the host is not a BaseActivity that can report the real status
        // bar height.
        if (getActivity() instanceof BaseActivity) {
            statusBarHeight = ((BaseActivity) getActivity()).getStatusBarHeight();
        } else {
            statusBarHeight = ScreenUtils.dip2px(20);
        }

        // 小标题，状态栏适配
        View tbRoot = mView.findViewById(R.id.title_root);
        if (tbRoot != null) {
            // The title bar is 40dp plus the status bar; for example, a 72px status bar at density
            // 3 gives 120 + 72 = 192px.
            tbRoot.getLayoutParams().height = ScreenUtils.dip2px(40) + statusBarHeight;
        }

        // 小标题，状态栏适配
        if (headViewToobar != null) {
            // The author toolbar gets a fresh 28dp-plus-status-bar height, replacing whatever the
            // layout file gave it.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(28) + statusBarHeight
            );
            headViewToobar.setLayoutParams(params);
        }

        // 甜品滚动条，状态栏适配
        if (mScrollBar != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mScrollBar.getLayoutParams();
            // The scroll bar starts just under the 40dp title bar.
            params.topMargin = ScreenUtils.dip2px(40) + statusBarHeight;
        }

        // 下拉刷新，状态栏适配
        if (mRefreshLayout != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRefreshLayout.getLayoutParams();
            // The refresh layout starts below the status bar plus the 28dp toolbar.
            params.topMargin = statusBarHeight + ScreenUtils.dip2px(28);
        }

        // The tool receives every view it animates; its callback blocks showing them for content
        // of type 301.
        mHideAnimationTool = new HideAnimationTool(tbRoot, mNavComment, mAdContainer, headViewToobar, mXhsEmoticonsKeyBoard, new HideAnimationTool.CheckCallback() {
            @Override
            public boolean canShow() {
                return mFeedContentEntity == null || mFeedContentEntity.getType() != 301;
            }
        });
        mHideAnimationTool.setLock(true); // 动画初始锁定，加载完成之后解锁

        // Each scroll event renders a nearby ad once, fades the title parts, moves the scroll bar,
        // and for sweet types shows or hides the chrome.
        mRecyclerView.setScrollViewListener(new AutoHideRecyclerView.ScrollViewListener() {

            // Set once totalHeight has been captured, so later scrolls keep the first value.
            boolean getHeight;
            float stage1 = Kits.Dimens.dpToPx(getActivity(), 48); // 第一阶段距离
            float stage2 = Kits.Dimens.dpToPx(getActivity(), 18); // 第二阶段距离

            // Reused for every visibility check to avoid creating a Rect per scroll event.
            Rect adRect = new Rect();
            int screenHeight = ScreenUtils.getScreenHeight();

            @Override
            public void onScrollAnimation(boolean headerShow, boolean isBottom, int dy) {
                // 条漫：广告位于内容末尾
                if (mAdapter.getCurrentType() == 301) {
                    // For type 301 the ad row is two places before the adapter's cartoon end
                    // index, so at least two rows must precede that index.
                    if (mAdapter.getCartoonViewEndIndex() >= 2) {
                        View childAt = mAdapter.getViewByPosition(mAdapter.getCartoonViewEndIndex() - 2, R.id.ll_ad);
                        if (childAt != null) {
                            childAt.getGlobalVisibleRect(adRect);
                            // Renders the ad the first time its row's top reaches the screen
                            // height; setAdLoad(true) stops later scroll events from rendering it
                            // again.
                            if (adRect.top <= screenHeight && !mAdapter.getData().get(mAdapter.getCartoonViewEndIndex() - 2).getFeedContent().isAdLoad()) {
                                BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mAdapter.getCartoonViewEndIndex() - 2);
                                mAdapter.renderAd(viewHolder, mAdapter.getData().get(mAdapter.getCartoonViewEndIndex() - 2).getFeedContent());
                                mAdapter.getData().get(mAdapter.getCartoonViewEndIndex() - 2).getFeedContent().setAdLoad(true);
                            }
                        }
                    }
                }
                // 顶部广告
                else {
                    // For other types the ad sits in row 0.
                    View childAt = mAdapter.getViewByPosition(0, R.id.ll_ad);
                    if (childAt != null) {
                        childAt.getGlobalVisibleRect(adRect);
                        if (adRect.top <= screenHeight && !mAdapter.getData().get(0).getFeedContent().isAdLoad()) {
                            BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
                            mAdapter.renderAd(viewHolder, mAdapter.getData().get(0).getFeedContent());
                            mAdapter.getData().get(0).getFeedContent().setAdLoad(true);
                        }
                    }
                }

                // Remembered for onDestroyView and passed to the presenter when a comment is sent.
                mIsBottom = isBottom;
                View childAt = mRecyclerView.getChildAt(0);
                if (childAt != null) {
                    // totalHeight becomes the height of the first child that is at least as tall
                    // as the visible area, captured once.
                    if (childAt.getHeight() >= scrollHeight && !getHeight) {
                        totalHeight = childAt.getHeight();
                        getHeight = true;
                    }
                    /* detail title */
                    if (mAdapter != null && FeedTypeUtils.getFeedType(mAdapter.getCurrentType()) && childAt instanceof ConstraintLayout && childAt.getId() == R.id.container) {
                        // With stage1 = 48dp and stage2 = 18dp: at top 0 the brief is fully shown;
                        // 24dp scrolled gives brief alpha (48 - 24) / 48 = 0.5; 57dp gives avatar
                        // alpha (57 - 48) / 18 = 0.5; past 66dp the avatar is fully shown.
                        if (childAt.getTop() >= 0) { // 刚开始滚
                            mTitleBrief.setVisibility(View.VISIBLE);
                            mTitleBrief.setAlpha(1);

                            mAvatarContainer.setVisibility(View.INVISIBLE);
                            mFocusTv.setVisibility(View.GONE);
                            mAvatarContainer.setAlpha(1);
                            mFocusTv.setAlpha(1);
                        } else if (-childAt.getTop() < stage1) { // 第一阶段切换
                            mTitleBrief.setVisibility(View.VISIBLE);
                            mTitleBrief.setAlpha((stage1 + childAt.getTop()) / stage1);

                            mAvatarContainer.setVisibility(View.INVISIBLE);
                            mFocusTv.setVisibility(View.GONE);
                        } else if (-childAt.getTop() < stage1 + stage2) { // 第二阶段切换
                            mTitleBrief.setVisibility(View.GONE);
                            mAvatarContainer.setVisibility(View.VISIBLE);
                            // The follow button fades in with the avatar only when the viewer is
                            // not the owner.
                            if (needShowFocus) {
                                mFocusTv.setVisibility(View.VISIBLE);
                            }
                            mAvatarContainer.setAlpha((-childAt.getTop() - stage1) / stage2);
                            mFocusTv.setAlpha((-childAt.getTop() - stage1) / stage2);
                        } else if (-childAt.getTop() > stage1 + stage2) { // 完全展开
                            mTitleBrief.setVisibility(View.GONE);
                            mTitleBrief.setAlpha(1);
                            mAvatarContainer.setVisibility(View.VISIBLE);
                            if (needShowFocus) {
                                mFocusTv.setVisibility(View.VISIBLE);
                            }
                            mAvatarContainer.setAlpha(1);
                            mFocusTv.setAlpha(1);
                        }
                    }
                    /* sweet scroll bar */
                    if (totalHeight > 0) {
                        // The bar shows only while the first row's bottom is still at or below the
                        // visible height and the content is a sweet type.
                        if (childAt.getBottom() >= scrollHeight && mAdapter != null && FeedTypeUtils.getSweetType(mAdapter.getCurrentType())) {
                            mScrollBar.setTranslationY(Math.abs(childAt.getTop()) / totalHeight * scrollHeight);
                            mScrollBar.setVisibility(View.VISIBLE);
                        } else {
                            mScrollBar.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Header show and hide only applies to sweet types.
                if (mAdapter != null && FeedTypeUtils.getSweetType(mAdapter.getCurrentType())) {
                    if (headerShow) {
                        // flag makes allowShowView run once each time the header comes back into
                        // view.
                        if (!flag) {
                            mHideAnimationTool.allowShowView();
                            flag = true;
                        }
                        isTop = true;
                        headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.white));
                    } else {
                        // Until the bottom ad is allowed, its container stays fully transparent
                        // while the header is away.
                        if (!mShouldLoadAd) {
                            mAdContainer.setAlpha(0);
                        }
                        flag = false;
                        // The first time the chrome is already hidden, this marks the page as off
                        // the top, allows and requests the bottom ad, animates only for real
                        // movement, retints the toolbar, and skips checkHideView.
                        if (!mHideAnimationTool.isShowing()) {
                            isTop = false;
                            mShouldLoadAd = true;
                            renderBottomAd();
                            if (dy != 0) {
                                mHideAnimationTool.hideViewAnim();
                            }
                            setNightBg(SharedPref.getInstance(TianbingApplicaiton.getInstance()).getInt(Constants.EYESHIELD_ESSAY_BG));
                            return;
                        }
                        mHideAnimationTool.checkHideView();
                    }
                }
            }
        });

        // Adapter callbacks: taps on the content toggle the chrome, and taps on the in-list tabs
        // switch between likes and comments.
        mAdapter.setListener(new DetailsContentEventListener() {
            @Override
            public void onContentClick() {
                // Away from the top, a tap shows hidden chrome or hides visible chrome; at the top
                // both branches do nothing.
                if (mHideAnimationTool.isShowing()) {
                    // 处于顶部时不处理
                    if (isTop) {
                        return;
                    }
                    // 显示组件
                    mHideAnimationTool.showViewAnim();
                    headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.white));
                } else {
                    // 处于顶部时不处理
                    if (isTop) {
                        return;
                    }
                    setNightBg(SharedPref.getInstance(TianbingApplicaiton.getInstance()).getInt(Constants.EYESHIELD_ESSAY_BG));
                    // 隐藏组件
                    mHideAnimationTool.hideViewAnim();
                }
            }

            @Override
            public void onTabSelect(int index, String like_count, String comment_count) {

                // Keeps the sticky indicator in step with the tab chosen inside the list.
                mFragmentContainerHelper.handlePageSelected(index);

                // Titles carry the counts passed by the adapter; both navigators are refreshed so
                // list and dialog agree.
                mTabsTitle = new String[]{"喜欢 " + like_count, "评论 " + comment_count};
                mBottomNavigator.notifyDataSetChanged();
                mDialogNavigator.notifyDataSetChanged();
                // Choosing the like tab before any likes have loaded fetches them and stops here;
                // likeEvent then fills the list.
                if (!isLikeListLoad) {
                    if (index == 0) {
                        mPresenter.getLikeList(feedId, false, false);
                        return;
                    }
                }
                mAdapter.setCurrentTabType(index, false);
            }
        });

        // Replaced for each view, so progress from an earlier view's download is not shown here.
        mHudTool = new HUDTool();
        mRefreshLayout.setHeaderInsetStart(30);

        // 合集高亮吸食方案
        mAdapter.setCombined(isCombined);
        mAdapter.setmAdditionFeedid(mAdditionFeedid);
        if (isCombined) {
            // Cleared before the delayed jump so later lazyLoad calls are not held back from their
            // own positioning.
            isCombined = false;
            mView.postDelayed(() -> {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // 定位到第一个合集条目
                    if (mAdapter.getItemViewType(i) == 1) {
                        moveToPosition(mLinearLayoutManager, i);
                        break;
                    }
                }

            }, 300);
        }
    }

    /**
     * 将指定位置滚动到带偏移的可见位置
     */
    public void moveToPosition(LinearLayoutManager manager, int n) {
        // Puts row n 350dp below the top, then switches the manager to stack from the end for
        // later layouts.
        manager.scrollToPositionWithOffset(n, ArmsUtils.dip2px(getActivity(), 350));
        manager.setStackFromEnd(true);
    }

    /**
     * Finds and wires every view. Setting isInitView here is what allows data loading to start.
     */
    private void findView() {
        isFirst = true;
        isInitView = true;
        mShieldView = mView.findViewById(R.id.keyboard_shield_view);
        mNightStub = mView.findViewById(R.id.fl_night_stub);
        // Height of the bottom input bar, used by the row padding rule in the layout manager.
        mInputViewHeight = ArmsUtils.dip2px(getActivity(), 58);
        mRecyclerView = (AutoHideRecyclerView) mView.findViewById(R.id.recycler_view);
        mAvatarContainer = mView.findViewById(R.id.avatar_ll);
        mTitleBrief = mView.findViewById(R.id.title_brief);
        mRightBtn = (ImageView) mView.findViewById(R.id.right_btn);
        mAvatarContainer.setVisibility(View.VISIBLE);
        // The back button closes the whole host activity, not only this page.
        mView.findViewById(R.id.left_btn).setOnClickListener(view -> {
            getActivity().finish();
        });
        mXhsEmoticonsKeyBoard = mView.findViewById(R.id.root_keyboard_view);
        commentRootView = mView.findViewById(R.id.container_like_comment);
        mOutView = mView.findViewById(R.id.dialog_out_view);
        initKeyBoard();
        // Both right-hand buttons start hidden; renderContent and the empty-state methods show
        // right_btn again.
        mView.findViewById(R.id.right_btn).setVisibility(View.GONE);
        mView.findViewById(R.id.right_btn1).setVisibility(View.GONE);
        mRightBtn.setOnClickListener(this);
        mVipIv = mView.findViewById(R.id.vip_iv);
        mTitleMoved = mView.findViewById(R.id.title);
        mTitleSmall = mView.findViewById(R.id.title_small);
        mAvatarSmall = mView.findViewById(R.id.avatar_small);
        mFocusTv = mView.findViewById(R.id.right_text);
        mCutPictureVs = mView.findViewById(R.id.cut_picture_view_stub);

        mRightBtn.setImageResource(R.drawable.ic_more_pink);
        mFocusTv.setOnClickListener(this);
        mAdContainer = mView.findViewById(R.id.fl_ad_bottom);

        mRefreshLayout = mView.findViewById(R.id.refreshLayout);
        // Load more pages the current tab's list; pull to refresh reloads everything.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout1 -> doLoadMore());
        mRefreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData(true));
        mAdapter.setOnLabelsListener((o1) -> TagItemListActivity.start(((FeedContentEntity.TagBean.ListsBeanX) o1).getTagid(), getActivity()));
        articleLoveBinder = mView.findViewById(R.id.article_love_binder);
        articleCommentBinder = mView.findViewById(R.id.article_comment_binder);
        articleBrowserBinder = mView.findViewById(R.id.article_browser_binder);
        // Records each measured row height by adapter position so the last row's bottom margin can
        // be sized to let the content rows scroll up to the top.
        mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            private SparseIntArray mHeightArray = new SparseIntArray();

            @Override
            public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
                super.measureChildWithMargins(child, widthUsed, heightUsed);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = lp.getViewAdapterPosition();
                FeedContentAdapter instance = mAdapter;
                mHeightArray.put(position, child.getMeasuredHeight());
                int bottomMargin = 0;
                // 最后一项补足底部留白，使内容能滚动到顶部
                if (position == instance.getItemCount() - 1) {
                    int allHeaderViewHeight = 0;
                    for (int i = 0; i <= mAdapter.getCartoonViewEndIndex() - 2; i++) {
                        allHeaderViewHeight += mHeightArray.get(i);
                    }
                    bottomMargin = allHeaderViewHeight + getHeight() - mInputViewHeight * 2;

                    for (int i = 0; i < mHeightArray.size(); i++) {
                        int index = mHeightArray.keyAt(i);
                        if (index >= instance.getHeaderLayoutCount() && index < instance.getItemCount()) {
                            bottomMargin = Math.max(0, bottomMargin - mHeightArray.get(index));
                            // Once the cached rows use up the whole start value, the margin falls
                            // back to one input-bar height.
                            if (bottomMargin == 0) {
                                bottomMargin = mInputViewHeight;
                                break;
                            } else {
                                // When every position up to this one is cached and the remainder
                                // is below the input-bar height, it is raised to that height.
                                if (position == mHeightArray.size() - 1 && bottomMargin < mInputViewHeight) {
                                    bottomMargin = mInputViewHeight;
                                }
                            }
                        }
                    }
                }

                // Every row passes through here, but only the last row can end with a margin other
                // than 0.
                lp.bottomMargin = bottomMargin;
            }

            @Override
            public boolean canScrollVertically() {
                // Empty states call enableScrollAbility(false) to switch this off.
                return mRecyclerViewCanScroll && super.canScrollVertically();
            }
        };
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Item changes are applied without animation.
        mRecyclerView.setItemAnimator(new NoAnimItemAnimator());
        headViewToobar = mView.findViewById(R.id.auther_toolbar);
        // 点击toolbar的时候recyclerview回滚到顶部
        RxClick.click(headViewToobar, o -> mRecyclerView.smoothScrollToPosition(0));

        View cancelView = mView.findViewById(R.id.dialog_cancel_view);
        // The cancel overlay, shown only while the dialog is out, toggles it away.
        RxClick.click(cancelView, o1 -> commentRootView.showOrHide());
        mNavComment = (LinearLayout) mView.findViewById(R.id.comment_container);
        mNavComment.setVisibility(View.INVISIBLE);
        mScrollBar = mView.findViewById(R.id.scroll_bar);
        // Offsets run from 0 to -58dp and the layout starts in the open state.
        commentRootView.setMinOffset(0);
        commentRootView.setMaxOffset(ArmsUtils.dip2px(mContext, -58));
        commentRootView.setToOpen();
        // mutate() keeps the alpha change on this view's drawable only; the outside overlay starts
        // fully clear.
        mOutView.getBackground().mutate().setAlpha(0);
        commentRootView.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onChildScroll(int top) {
            }

            @Override
            public void onStartScroll(ScrollLayout.Status status) {
            }

            @Override
            public void onScrollProgressChanged(float currentProgress) {
                // Progress maps to 0-100 and the overlay alpha is 100 minus that, so progress 0.3
                // gives alpha 70 out of 255.
                if (currentProgress >= 0) {
                    float precent = 100 * currentProgress;
                    if (precent > 100) {
                        precent = 100;
                    } else if (precent < 0) {
                        precent = 0;
                    }
                    mOutView.getBackground().mutate().setAlpha(100 - (int) precent);
                }
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                switch (currentStatus) {
                    // With the dialog closed or exited, the cancel overlay shows, the dialog pager
                    // opens, and host paging and the chrome animations are locked.
                    case EXIT:
                    case CLOSED:
                        cancelView.setVisibility(View.VISIBLE);
                        mViewPager.open(true);
                        ((FeedStoryActivity) getActivity()).controlViewPager(false);
                        mHideAnimationTool.setLock(true);
                        break;
                    // Back in the open state, host paging and the chrome animations are allowed
                    // again.
                    case OPENED:
                        cancelView.setVisibility(View.GONE);
                        mViewPager.open(false);
                        ((FeedStoryActivity) getActivity()).controlViewPager(true);
                        mHideAnimationTool.setLock(false);
                        break;
                    default:
                        break;
                }
            }
        });
        // The injected adapter may already be bound from an earlier view, and binding it again is
        // skipped.
        if (!mAdapter.isBind()) {
            mAdapter.bindToRecyclerView(mRecyclerView);
        }
        mInputText = mView.findViewById(R.id.input_text);
        mLove = mView.findViewById(R.id.love_view);
        // First ownership guess from the sweetId argument; renderContent and the empty-state
        // methods replace it with the presenter's answer.
        master = UserManager.getInstance().getLoginResult().getSweetid().equals(sweetId);
        // 关闭弹窗
        RxClick.click(mView.findViewById(R.id.ic_close), o1 -> commentRootView.showOrHide());

        TabLayout tabLayout = mView.findViewById(R.id.tab_layout);
        mViewPager = (DetailsViewPager) mView.findViewById(R.id.view_pager);
        // The dialog adapter gets the child fragment manager, titles, feed id and ownership; its
        // listener tells the keyboard while a pop-up dialog opened from it is showing.
        mDialogAdapter = new DetailsCommentDialogAdapter(getChildFragmentManager(), mTabsTitle, feedId, master, new IBlockDestroyListener() {
            @Override
            public void onOpen() {
                if (mXhsEmoticonsKeyBoard != null) {
                    mXhsEmoticonsKeyBoard.setPopDialogOpened(true);
                }
            }

            @Override
            public void onDestroy() {
                if (mXhsEmoticonsKeyBoard != null) {
                    mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                }
            }
        });
        mViewPager.setAdapter(mDialogAdapter);
        // Swiping the dialog to the like page fetches the like list the first time.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (isLikeListLoad) {
                            return;
                        }
                        mPresenter.getLikeList(feedId, false, true);
                        break;
                }
            }
        });
        MagicIndicator dialogMagicIndicator = (MagicIndicator) mView.findViewById(R.id.indicator_dialog);
        // The TabLayout and the MagicIndicator both follow the same dialog pager.
        tabLayout.setupWithViewPager(mViewPager);
        mDialogNavigator = new CommonNavigator(getActivity());
        dialogMagicIndicator.setNavigator(mDialogNavigator);
        ViewPagerHelper.bind(dialogMagicIndicator, mViewPager);
        mDialogNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabsTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView titleView = new PagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_grayaaaa));
                // Removes the default elevation animation on Lollipop and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleView.setStateListAnimator(null);
                }
                titleView.setSelectedColor(Color.BLACK);
                titleView.setText(mTabsTitle[index]);
                // Tapping a dialog title moves the dialog pager to that page.
                titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ImageIndicator(context);
            }
        });

        // The list shows this indicator as a sticky header when its in-list tab row scrolls under
        // the title bar.
        MagicIndicator magicIndicator = (MagicIndicator) mView.findViewById(R.id.indicator_sticky);
        mRecyclerView.setMagicIndicator(magicIndicator);

        View stickyContainer = mView.findViewById(R.id.sticky_container);
        mRecyclerView.setContainer(stickyContainer);
        // The sticky header sits 64dp down by default, or under the status bar plus the 40dp title
        // when an activity is present.
        int stickyTopMargin = ScreenUtils.dip2px(64);
        if (getActivity() != null) {
            stickyTopMargin = ((BaseActivity) getActivity()).getStatusBarHeight() + ScreenUtils.dip2px(40);
        }
        if (stickyContainer != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) stickyContainer.getLayoutParams();
            params.topMargin = stickyTopMargin;
        }

        // 底部评论/喜欢导航器
        mBottomNavigator = new CommonNavigator(getActivity());
        mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        magicIndicator.setNavigator(mBottomNavigator);
        mBottomNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabsTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView titleView = new PagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_grayaaaa));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleView.setStateListAnimator(null);
                }
                titleView.setSelectedColor(Color.BLACK);
                titleView.setText(mTabsTitle[index]);
                // Before the like list loads, a tap animates the tab and fetches likes; afterwards
                // it only switches the adapter's tab type.
                titleView.setOnClickListener(view -> {
                    if (!isLikeListLoad) {
                        if (mAdapter != null) {
                            mAdapter.tabSelectAnim(index, true);
                        }
                        mPresenter.getLikeList(feedId);
                    } else {
                        mAdapter.setCurrentTabType(index, true);
                    }

                    if (mFragmentContainerHelper != null) {
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new ImageIndicator(context);
            }
        });
        // Starts on the like tab when the page was opened with the like flag, otherwise on
        // comments.
        mFragmentContainerHelper.handlePageSelected(mIsLike ? 0 : 1); // 首次默认选中状态
    }


    /**
     * 初始化键盘控件
     */
    private void initKeyBoard() {
        // The send callback chooses the request by use: 0 comments on the feed, 1 replies to
        // mCommentReply at mClickPosition, 3 reposts with a comment, and other values do nothing.
        xhsEmoticonsTools = new XhsEmoticonsTools(mXhsEmoticonsKeyBoard, getActivity());
        xhsEmoticonsTools.configBoard();
        mXhsEmoticonsKeyBoard.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {

            @Override
            public void onSendClick(String text, int use, PhotoPreviewEntity pic) {
                // A send that arrives after the presenter is gone is ignored.
                if (mPresenter == null) {
                    return;
                }
                if (use == 0) {
                    mPresenter.sendComment(text, mAdapter.getContent().getFeedid(), mIsBottom, pic);
                } else if (use == 1) {
                    mPresenter.replyComment(mCommentReply.getFeedid(), mCommentReply.getCommentid(), text, mClickPosition, pic);
                } else if (use == 3) {
                    mPresenter.transShred(mAdapter.getContent().getFeedid(), text, mIsBottom, pic);
                }
            }

            @Override
            public void contenEmpty(int use) {
            }
        });

        // scrollLayout
        commentRootView.setOnTouchListener((v, event) -> {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
                return true;
            } else {
                return false;
            }
        });

        // The shield view is shown whenever the keyboard is opened, so a tap on the page closes
        // the keyboard first.
        mShieldView.setOnTouchListener((v, event) -> {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
                return true;
            } else {
                return false;
            }
        });

        // The same rule applies to the dimmed area outside the dialog.
        mOutView.setOnTouchListener((v, event) -> {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
                return true;
            } else {
                return false;
            }
        });


        // On dismissal the unsent draft goes into the cache for its type (0 feed, 1 reply, 3
        // repost) and is saved under the slot chosen when the keyboard opened.
        mXhsEmoticonsKeyBoard.setOnSoftEventListener(new XhsEmoticonsKeyBoard.OnSoftEventListener() {
            @Override
            public void onDismissEvent(InputMessageEntity content, int type, String tag) {
                if (type == 0) {
                    mFeedLruCache.put(tag, content);
                    InputMessageManager.saveInputRecord(mFeedLruCache, getActivity(), mInputMessageType);
                } else if (type == 1) {
                    mCommentLruCache.put(tag, content);
                    InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(), mInputMessageType);
                } else if (type == 3) {
                    mTransLruCache.put(tag, content);
                    InputMessageManager.saveInputRecord(mTransLruCache, getActivity(), mInputMessageType);
                }
            }

            @Override
            public void onDismiss() {
                // Hides the shield and rechecks whether the host may page.
                mShieldView.setVisibility(View.GONE);
                setViewPagerScrollAble();
            }
        });

        mXhsEmoticonsKeyBoard.setActivity(getActivity());
        mXhsEmoticonsKeyBoard.setFragment(this);
        // Any resize of the soft keyboard rechecks whether the host may page.
        mXhsEmoticonsKeyBoard.setOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                setViewPagerScrollAble();
            }

            @Override
            public void OnSoftClose() {
                setViewPagerScrollAble();
            }
        });
        // Size watching starts off and is switched on only while the keyboard view is visible.
        mXhsEmoticonsKeyBoard.setNotWatch(true);
        mXhsEmoticonsKeyBoard.setVisibleListener(visible -> mXhsEmoticonsKeyBoard.setNotWatch(!visible));
    }

    /**
     * Locks host paging while the emoticon panel is visible and unlocks it otherwise; pages that
     * are not visible leave the host alone.
     */
    private void setViewPagerScrollAble() {
        if (getActivity() instanceof FeedStoryActivity && getUserVisibleHint()) {
            if (mXhsEmoticonsKeyBoard.getKeyBoardView() != null && mXhsEmoticonsKeyBoard.getKeyBoardView().getVisibility() == View.VISIBLE) {
                ((FeedStoryActivity) getActivity()).controlViewPager(false);
            } else {
                ((FeedStoryActivity) getActivity()).controlViewPager(true);
            }
        }
    }

    /**
     * Called just before the night panel is toggled: a visible panel is about to close, so paging
     * is unlocked; a hidden one is about to open, so paging is locked.
     */
    private void setViewPagerScroll() {
        if (getActivity() instanceof FeedStoryActivity && getUserVisibleHint()) {
            if (mFlNight != null && mFlNight.getVisibility() == View.VISIBLE) {
                ((FeedStoryActivity) getActivity()).controlViewPager(true);
            } else {
                ((FeedStoryActivity) getActivity()).controlViewPager(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShieldView != null && mXhsEmoticonsKeyBoard != null) {
            // 100ms after resuming, a keyboard that was up when the page paused is reopened along
            // with its shield.
            mShieldView.postDelayed(() -> {
                if (mXhsEmoticonsKeyBoard.isSoftKeyboardPop() || mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                    mXhsEmoticonsKeyBoard.showSoftKeyboard("");
                    mShieldView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
        isPause = false;
    }

    @Override
    public void onPause() {
        if (mXhsEmoticonsKeyBoard != null) {
            // Marks a keyboard that was visible on this page as the page pauses.
            if (getUserVisibleHint() && mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.setPopBtnClicked(1);
            }
        }
        isPause = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the keyboard, the bottom ad, the adapter's ads and the shared banner helper.
        super.onDestroy();
        if (mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.destroy();
        }
        if (adHelper != null) {
            adHelper.destroyAllExpressAd();
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
        if (mAdapter != null) {
            mAdapter.destoryAd();
        }
        AdHelperBanner.INSTANCE.destroy();
    }

    /**
     * 图片选择结果
     *
     * @param result 选择结果
     */
    public void onChooseImageHaveResult(PhotoPreviewEntity result) {
        // Picker result for the keyboard's image slot; null results are ignored.
        if (result != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.setInputImage(result);
        }
    }

    /**
     * 选择要@的用户结果
     *
     * @param user 要@的用户
     */
    public void onChooseUserResult(UserIndexEntity user) {
        // Adds the chosen user as a mention in the chat field; null results are ignored.
        if (user != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.getEtChat().appendName(user);
        }
    }

    /**
     * Resets the load flags so a rebuilt view loads again, saves this feed's scroll offset, and
     * persists the whole offset cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        isInitView = false;
        isInitData = false;
        isLoad = false;

        // 0 means a rebuilt view starts as if lazyLoad had never run.
        notifyFromRoot = 0;

        if (mAdapter != null) {
            // Detaches the injected adapter from the view being destroyed.
            mAdapter.setRecyclerView(null);
        }
        // Offsets are cached only for sweet types; for example, at the bottom with totalHeight
        // 4000 the stored value is 3850.
        if (mAdapter != null && mRecyclerView != null && FeedTypeUtils.getSweetType(mAdapter.getCurrentType())) {
            /*
             * When reaching the bottom, the value of mRecyclerView.getScrollYDistance()
             * is very small, so we simulate the distance here.
             */
            mScrollCache.put(feedId, mIsBottom ? (int) totalHeight - 150 : mRecyclerView.getScrollYDistance());
        }

        saveBrowseRecord();
    }

    /**
     * Runs each time the page becomes visible. Without content it only leaves notifyFromRoot at 4
     * for renderContent; with content it renders once per view, positions the list, and then
     * refreshes the page.
     */
    protected void lazyLoad() {
        if (mAdapter.getContent() == null) {
            notifyFromRoot = 4;
        } else {
            // The rendering below runs once per view; later visits skip straight to
            // onPageSelected.
            if (notifyFromRoot != 3) {
                // A blocked or removed feed shows its empty state; with no network an offline view
                // offers a retry; otherwise the adapter redraws with or without the like list.
                if (mPresenter.checkFeedStatus(mAdapter.getContent(), master)) {
                    setEmptyView(master, mAdapter.getContent().getStatus());
                } else if (!mPresenter.provideNetStatus()) {
                    // 网络失败
                    EmptyStatusTool.configEmptyStatus(true, getActivity(), mRecyclerView, mRefreshLayout, mAdapter, new UnknownHostException(), () -> refreshData(true));
                } else if (mIsLike) {
                    mAdapter.notifyAllData(new DetailsContentEntity(mAdapter.getContent()), mAdapter.getCommentList(), mAdapter.getLikeList());
                } else {
                    mAdapter.notifyContentAndComment(new DetailsContentEntity(mAdapter.getContent()), mAdapter.getCommentList());
                }
                // While a collection jump is still pending, positioning is left to it; otherwise
                // comment mode jumps to the comment section 250px down on first open and anything
                // else restores the saved offset.
                if (!isCombined) {
                    if (isComment && isFirst && mPresenter.provideNetStatus()) {
                        mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getCartoonViewEndIndex(), 250);
                    } else {
                        scrollToHistoryLocation();
                    }
                }
                notifyFromRoot = 3;
            }
            onPageSelected();
        }
    }

    /**
     * Loads one native ad into the bottom slot, only when the host allows a bottom ad, none was
     * requested yet, and the scroll listener has set mShouldLoadAd.
     */
    private void renderBottomAd() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof FeedStoryActivity && ((FeedStoryActivity) getActivity()).bottomAdShow) {
                if (mIsLoadAd) {
                    return;
                }
                if (!mShouldLoadAd) {
                    return;
                }
                mIsLoadAd = true;
                adHelper = TogetherAdTask.getInstance().createNativeExpress((Activity) mContext, "ad_detail_sweet_cookies_bottom", 1);
                if (adHelper == null) return;

                adHelper.getExpressList(new SimpleNativeExpressListener() {

                    @Override
                    public void onAdLoaded(String stgGroupId, List<?> expressList) {
                        // An empty result leaves the slot untouched; otherwise the first ad is
                        // shown on a white background.
                        if (expressList.isEmpty()) {
                            return;
                        }
                        mAdContainer.setBackgroundColor(Color.WHITE);
                        mAdContainer.removeAllViews();
                        TogetherAdTask.getInstance().showNativeExpress(expressList.get(0), mAdContainer, new NativeExpressTemplateSimple());
                    }

                    @Override
                    public void onAdRenderSuccess(String stgGroupId, Object expressAdView) {
                        super.onAdRenderSuccess(stgGroupId, expressAdView);
                    }

                    @Override
                    public void onAdFailedAll(String adBannerId) {
                    }

                    // Closing the ad clears the host's flag so other pages in the same activity
                    // stop requesting it, and hides the slot on the next frame.
                    @Override
                    public void onAdClosed(String s, Object o) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (getActivity() instanceof FeedStoryActivity) {
                                ((FeedStoryActivity) getActivity()).bottomAdShow = false;
                            }
                        }
                        mAdContainer.post(() -> mAdContainer.setVisibility(View.GONE));

                    }

                });
            }
        }
    }

    /**
     * Framework entry point; it defers to the private initData only once the page is visible and
     * its view is built.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (isVisible && isInitView && !isInitData) {
            this.initData();
        }
    }

    /**
     * Sets the visible height, starts the first load, attaches the row click handlers and finally
     * merges the saved scroll offsets into the static cache.
     */
    private void initData() {
        // Set first, so the isCanLoadData call that follows in setUserVisibleHint sees the data as
        // initialised.
        isInitData = true;

        Timber.tag("detail").e("initData");

        // The 64dp default is replaced by the status bar plus 48dp when the host is a
        // BaseActivity.
        int statusBarHeight = 0;
        statusBarHeight = ArmsUtils.dip2px(getActivity(), 64);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            statusBarHeight = ((BaseActivity) getActivity()).getStatusBarHeight();
            statusBarHeight += ScreenUtils.dip2px(48);
        }
        // For example, a 2340px screen at density 3 with a 72px status bar gives 2340 - 174 - (72
        // + 144) = 1950px.
        scrollHeight = ArmsUtils.getScreenHeidth(getActivity()) - ArmsUtils.dip2px(getActivity(), 58) - statusBarHeight;
        mIllegal = getArguments().getBoolean(KEY_ILLEGAL, false);
        // The list stays disabled until renderContent enables it.
        mRecyclerView.setEnabled(false);
        refreshData(false);
        mAdapter.setOnItemChildClickListener(new DetailsAdapterClickListener());
        mAdapter.setOnItemLongClickListener(new DetailsAdapterLongClickListener());
        mAdapter.setOnItemChildLongClickListener(new DetailsAdapterChildLongClickListener());
        mAdapter.setAdditionCommentId(mAdditionCommentId);
        // Tapping a comment row opens a reply to it with its saved draft; tapping a liker row
        // opens that user's page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (mAdapter.getItem(position).getItemType()) {
                case 3: // 评论
                    mClickPosition = position;
                    mCommentReply = mAdapter.getItem(mClickPosition).getCommentReply();
                    mInputMessageType = 2;
                    InputMessageEntity messageEntity = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, mCommentReply.getCommentid(), 2);
                    mXhsEmoticonsKeyBoard.showSoftKeyboard(mNavComment, messageEntity, "回复" + mCommentReply.getOwner().getName() + ":", 1, mCommentReply.getCommentid());
                    mShieldView.setVisibility(View.VISIBLE);

                    break;
                case 2: // 喜欢的用户
                    FocusFansEntity.ListsBean listsBean = mAdapter.getItem(position).getFocusFans();
                    UserPageContentActivity.start(getActivity(), listsBean.getSweetid(), FocusFansEntity.switchFeedEntityOwner(listsBean));
                    break;
            }

        });
        // Double taps within 200ms are dropped; the feed draft is loaded before the keyboard
        // opens.
        RxView.clicks(mInputText)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe((Object o) -> {
                    InputMessageEntity messageEntity1 = InputMessageManager.loadInputHistory(getActivity(), mFeedLruCache, feedId, 4);
                    mInputMessageType = 4;
                    mXhsEmoticonsKeyBoard.showSoftKeyboard(mNavComment, messageEntity1, "写评论", 0, feedId);
                    mShieldView.setVisibility(View.VISIBLE);
                });
        RxView.clicks(mView.findViewById(R.id.article_love))
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe((Object o) -> mPresenter.markFeed(feedId));
        // The comment button opens the dialog on its comment page, unless the list is already
        // scrolled to the bottom.
        RxClick.click(mView.findViewById(R.id.article_comment), (Object o1) -> {
            if (!mRecyclerView.isSlideToBottom()) {
                commentRootView.showOrHide();
                mViewPager.setCurrentItem(1);
            }
        });

        // Runs after the first load request; until it finishes, scrollToHistoryLocation can only
        // find offsets already in the static cache.
        loadBrowseRecord();
    }

    /**
     * Height of the first row tall enough to fill the visible area; it scales the scroll bar and
     * gives the bottom offset saved in onDestroyView.
     */
    private float totalHeight = 0;


    /**
     * Presenter callback for a finished load or refresh.
     */
    @Override
    public void onContentLoaded(FeedContentEntity data, boolean isMaster, boolean isRefresh) {
        renderContent(data, isMaster, isRefresh);
    }

    /**
     * 数据渲染
     *
     * @param data      /实体
     * @param isMaster  /拥有者
     * @param isRefresh /刷新标识
     */
    private void renderContent(FeedContentEntity data, boolean isMaster, boolean isRefresh) {
        // Stores the new content, redraws the list when needed, then updates badges, titles, the
        // follow button and ownership from it.
        mFeedContentEntity = data;
        if (data.getInteract() != null) {
            collected = data.getInteract().getCollected();
        }
        mRecyclerView.setEnabled(true);
        mRefreshLayout.setVisibility(View.INVISIBLE);
        // Full redraw on refresh, when lazyLoad ran before the data arrived, or on the host's
        // first lazy load when mCanOpenLoad is set; setFirstLazyLoad uses up the host's flag.
        if (isRefresh || notifyFromRoot == 4 || (((FeedStoryActivity) getActivity()).isFirstLazyLoad() && mCanOpenLoad)) {
            ((FeedStoryActivity) getActivity()).setFirstLazyLoad();
            if (mIsLike) {
                isLikeListLoad = true;
                mAdapter.notifyAllData(new DetailsContentEntity(mAdapter.getContent()), mAdapter.getCommentList(), mAdapter.getLikeList());
            } else {
                mAdapter.notifyContentAndComment(new DetailsContentEntity(mAdapter.getContent()), mAdapter.getCommentList());
            }
            // Comment mode on the first render jumps to the comment section 250px down.
            if (isComment && isFirst) {
                mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getCartoonViewEndIndex(), 250);
            }
        }
        mRightBtn.setVisibility(View.VISIBLE);
        mNavComment.setVisibility(View.VISIBLE);
        // Keeps the page owner's id in step with the loaded content, falling back to the argument.
        sweetId = mFeedContentEntity == null || mFeedContentEntity.getOwner() == null
                ? sweetId : mFeedContentEntity.getOwner().getSweetid();
        this.master = isMaster;
        ((TextView) headViewToobar.findViewById(R.id.article_tv)).setText(mAdapter.getContent().getTitle());
        ((TextView) headViewToobar.findViewById(R.id.author_tv)).setText("by " + GlobalUtils.getSubString(mAdapter.getContent().getOwner().getName(), 6));
        // The like and comment badges are kept so later count changes can unbind them before
        // rebinding.
        badgeViewLove = GlobalUtils.bindBadge(articleLoveBinder, mAdapter.getContent().getInteract().getFavorite_count(), R.color.colorAccent);
        badgeViewComment = GlobalUtils.bindBadge(articleCommentBinder, mAdapter.getContent().getInteract().getCmt_reply_count(), R.color.colorAccent);
        GlobalUtils.bindBadge(articleBrowserBinder, mAdapter.getContent().getInteract().getView_count(), R.color.colorAccent);
        // 填充初始化dialog
        mLove.setImageResource(mAdapter.getContent().getInteract().getMarked() == 1 ? R.drawable.ic_pink_like_detail : R.drawable.ic_like_soft_pink);
        // numTransformer formats these titles, but notifyStickyTitle at the end of this method
        // replaces them with the raw counts.
        mTabsTitle = new String[]{"喜欢 " + GlobalUtils.numTransformer(mAdapter.getContent().getInteract().getFavorite_count()),
                "评论 " + GlobalUtils.numTransformer(mAdapter.getContent().getInteract().getCmt_reply_count())};

        // Opened with isDialog, the comment button is clicked after 500ms, once per host activity
        // via getAlreadyLoad.
        if (getArguments().getBoolean(KEY_INDEX_DIALOG, false)) {
            if (!((FeedStoryActivity) getActivity()).getAlreadyLoad()) {
                ((FeedStoryActivity) getActivity()).setAlreadyLoad();
                new Handler().postDelayed(() ->
                        mView.findViewById(R.id.article_comment).performClick(), 500);
            }
        }

        // 用户信息没有加载出来的时候
        if (UserManager.getInstance().getUserInfo() == null) {
            mFocusTv.setVisibility(View.GONE);
        } else {
            // With user info loaded, the follow button reflects the owner's relation and is hidden
            // from the owner.
            onFocusResult(mAdapter.getContent().getOwner().getRelation());
            mFocusTv.setVisibility(isMaster ? View.GONE : View.VISIBLE);
            needShowFocus = !isMaster;

        }
        try {
            // Any status other than 0 marks the feed as illegal for the share dialog; missing
            // content leaves the old value.
            mIllegal = mAdapter.getContent().getStatus() != 0 && true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // Tells the dialog adapter where the comment rows begin in the main list.
        mDialogAdapter.setTopItemNum(mAdapter.getCartoonViewEndIndex());
        mDialogAdapter.notifyList(mAdapter.getLikeList(), mAdapter.getCommentList());
        renderTitle(mAdapter.getContent().getOwner());
        notifyStickyTitle();
        firstInit();
    }

    /**
     * Later renders only reveal the refresh layout. The first render fits the layout to the
     * content type and then chooses between comment mode and the saved offset.
     */
    private void firstInit() {
        if (!isFirst) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            return;
        }
        isFirst = false;
        // Type 301 drops the toolbar and top margins, so the refresh header inset grows by 28dp
        // plus the status bar; at density 3 a 72px bar gives 12 + 28 + 24 = 64.
        if (mAdapter.getCurrentType() == 301) {
            mHideAnimationTool.setRemoveHeaderAnim(true);
            mHideAnimationTool.setActivity((FeedStoryActivity) getActivity());
            headViewToobar.setVisibility(View.GONE);
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams();

            layoutParams.topMargin = 0;
            layoutParams1.topMargin = 0;

            int statusHeight = 0;
            if (getActivity() instanceof BaseActivity) {
                statusHeight = ((BaseActivity) getActivity()).getStatusBarHeight();
            } else {
                statusHeight = ScreenUtils.dip2px(20);
            }
            mRefreshLayout.setHeaderInsetStart(12 + 28 + ScreenUtils.px2dip(statusHeight));
        } else {
            mRefreshLayout.setHeaderInsetStart(12);
        }

        mBottomNavigator.notifyDataSetChanged();
        mDialogNavigator.notifyDataSetChanged();
        // Comment mode only reveals the list, because renderContent has already jumped; other
        // modes restore the saved offset.
        if (isComment) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            scrollToHistoryLocation();
        }
    }

    /**
     * The scroll is posted so it runs after layout; both branches reveal the list, unlock the
     * chrome animations and try the bottom ad.
     */
    private void scrollToHistoryLocation() {
        // 找到历史位置，则滚动，没有则将刷新展示
        if ((mScrollY = mScrollCache.get(feedId)) != null && !mNewLocation) {
            mRecyclerView.post(() -> {
                mRecyclerView.scrollBy(0, mScrollY);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mHideAnimationTool.setLock(false);
                mHideAnimationTool.setAllowToHideMiddle(true);
            });
            renderBottomAd();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mHideAnimationTool.setLock(false);
            mHideAnimationTool.setAllowToHideMiddle(true);
            renderBottomAd();
        }
    }

    /**
     * Rebuilds tab titles from the current like and comment counts and refreshes the in-list,
     * sticky and dialog tab views.
     */
    private void notifyStickyTitle() {
        if (mAdapter.getContent() == null) {
            return;
        }
        mTabsTitle = new String[]{"喜欢 " + mAdapter.getContent().getInteract().getFavorite_count(),
                "评论 " + mAdapter.getContent().getInteract().getCmt_reply_count()};
        mAdapter.notifyTabTitle();
        // 底部滑块切换导航器
        mBottomNavigator.notifyDataSetChanged();
        mDialogNavigator.notifyDataSetChanged();
    }


    /**
     * 加载详情数据
     *
     * @param isRefresh 是否为刷新
     */
    private void refreshData(boolean isRefresh) {
        // The like flag loads content, comments and likes together; otherwise only content and
        // comments, with the highlighted comment id.
        if (mIsLike) {
            mPresenter.combinedAll(feedId, isRefresh);
        } else {
            mPresenter.combinedContentAndComment(feedId, mAdditionCommentId, isRefresh);
        }
    }

    /**
     * 页面选中时刷新内容显示
     */
    public void onPageSelected() {
        // Only acts when row 0 is laid out; the check is posted so its position is current.
        View childAt = mLinearLayoutManager.findViewByPosition(0);

        if (childAt != null) {
            childAt.post(() -> {
                // Type 101 content scrolled more than 300px past the top gets its eye-shield
                // toolbar tint back.
                if (mAdapter.getCurrentType() == 101 && Math.abs(childAt.getTop()) > 300) {
                    setNightBg(SharedPref.getInstance(getActivity()).getInt(Constants.EYESHIELD_ESSAY_BG));
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * EventBus event sent after a dessert is given; the presenter reloads the dessert data, which
     * comes back through refreshDessert.
     */
    @Subscriber(tag = "dessert_give")
    public void onDessertGive(String data) {
        mPresenter.feedCake(data);

    }

    /**
     * Draws the dessert data into row 0 when that row is on screen; otherwise the update is
     * skipped.
     */
    @Override
    public void refreshDessert(CakeEntity data) {
        BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder != null) {
            mAdapter.renderDessert(viewHolder, data);
        }

    }

    /**
     * Presenter results arrive as Messages keyed by a negative code; where codes carry comment
     * positions, arg1 or arg2 holds either an adapter position or an index in the comment list.
     */
    @Override
    public void setData(Object data) {
        if (data == null) {
            return;
        }
        Message msg = (Message) data;
        switch (msg.what) {
            case -122: {//回复评论成功
                if (mAdapter.getContent() == null) {
                    return;
                }
                // The new reply goes to the front of the comment's reply list, and both the
                // comment's reply count and the feed's total go up by one.
                ReplyListEntity.ListsBean replyBean = (ReplyListEntity.ListsBean) msg.obj;
                int position1 = msg.arg1;
                CommentReplyEntity.ListsBean bean = mAdapter.getData().get(position1).getCommentReply();
                bean.getInteract().setReply_count(bean.getInteract().getReply_count() + 1);
                List<CommentReplyEntity.ListsBean.ReplyListsBean> replyLists = bean.getReply_lists();
                CommentReplyEntity.ListsBean.ReplyListsBean myBean = new CommentReplyEntity.ListsBean.ReplyListsBean();
                myBean.setFeedid(replyBean.getFeedid());
                myBean.setCommentid(replyBean.getCommentid());
                myBean.setReplyid(replyBean.getReplyid());
                myBean.setReplyto(new CommentReplyEntity.ListsBean.ReplyListsBean.ReplytoBean(replyBean.getReplyto().getSweetid(), replyBean.getReplyto().getName()));
                myBean.setContent(replyBean.getContent());
                CommentReplyEntity.ListsBean.ReplyListsBean.OwnerBeanX owner = new CommentReplyEntity.ListsBean.ReplyListsBean.OwnerBeanX();
                owner.setSweetid(replyBean.getOwner().getSweetid());
                owner.setName(replyBean.getOwner().getName());
                myBean.setOwner(owner);
                replyLists.add(0, myBean);
                int comment_count = mAdapter.getData().get(0).getFeedContent().getInteract().getCmt_reply_count();
                mAdapter.getData().get(0).getFeedContent().getInteract().setCmt_reply_count(comment_count + 1);
                mAdapter.refreshNotifyItemChanged(position1);
                // The comment list starts at the cartoon end index, so with index 4 and position 6
                // the mirrored entry is index 2.
                mAdapter.getCommentList().set(position1 - mAdapter.getCartoonViewEndIndex(), mAdapter.getData().get(position1));
                changeCommentCountChanged(mAdapter.getContent().getInteract().getCmt_reply_count());
                mDialogAdapter.notifyComment(msg);
                break;
            }
            case -201: {//回复评论
                mCommentReply = (CommentReplyEntity.ListsBean) msg.obj;
                InputMessageEntity messageEntity2 = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, mCommentReply.getCommentid(), 2);
                mInputMessageType = 2;
                // arg1 here is a comment-list index; adding the cartoon end index turns it into an
                // adapter position.
                mClickPosition = msg.arg1 + mAdapter.getCartoonViewEndIndex();
                mXhsEmoticonsKeyBoard.showSoftKeyboard(mNavComment, messageEntity2, "回复" + mCommentReply.getOwner().getName() + ":", 1, mCommentReply.getCommentid());
                mShieldView.setVisibility(View.VISIBLE);
                break;
            }
            case -130://关注后需要刷新
                if (mAdapter.getContent() == null) {
                    return;
                }
                mAdapter.getContent().getOwner().setRelation((String) msg.obj);
                onFocusResult(mAdapter.getContent().getOwner().getRelation());
                break;
            case -105: {//评论数增加
                if (mAdapter.getContent() == null) {
                    return;
                }
                // arg2 is a comment-list index, turned into the adapter position of the changed
                // row.
                int changedPosition = msg.arg2 + mAdapter.getCartoonViewEndIndex();
                mAdapter.getContent().getInteract().changeCmtReplyCount(1);
                mAdapter.notifyItemChanged(changedPosition);
                changeCommentCountChanged(mAdapter.getContent().getInteract().getCmt_reply_count());
                break;
            }
            case -100:
                if (mScrollBar != null) {
                    mScrollBar.setVisibility(View.INVISIBLE);
                }
                break;
            case -124: {//刷新回复列表
                if (msg.obj == null) {
                    return;
                }
                CommentReplyEntity.ListsBean commentBean = (CommentReplyEntity.ListsBean) msg.obj;
                int itemPosition = msg.arg1;
                mAdapter.getData().get(itemPosition).getCommentReply().setReply_lists(commentBean.getReply_lists());
                mAdapter.getCommentList().set(itemPosition - mAdapter.getCartoonViewEndIndex(), mAdapter.getData().get(itemPosition));
                mAdapter.refreshNotifyItemChanged(itemPosition);
                mDialogAdapter.notifyComment(msg);
                break;
            }
            case -123: {//删除评论 或者回复
                if (mAdapter.getContent() == null) {
                    return;
                }
                int itemPosition = msg.arg1;
                // A null obj means a whole comment went away, and the total drops by arg2;
                // otherwise replies matching the deleted reply's content and comment id are
                // removed.
                if (msg.obj == null) {
                    mAdapter.remove(itemPosition);
                    mAdapter.getData().get(0).getFeedContent().getInteract()
                            .setCmt_reply_count(mAdapter.getData().get(0).getFeedContent().getInteract().getCmt_reply_count() - msg.arg2);
                    mAdapter.getCommentList().remove(itemPosition - mAdapter.getCartoonViewEndIndex());
                } else {
                    ReplyListEntity.ListsBean deletedReply = (ReplyListEntity.ListsBean) msg.obj;
                    List<CommentReplyEntity.ListsBean.ReplyListsBean> replyLists = mAdapter.getData().get(itemPosition).getCommentReply().getReply_lists();
                    for (int i = 0; i < replyLists.size(); i++) {
                        CommentReplyEntity.ListsBean.ReplyListsBean replyListsBean = replyLists.get(i);
                        if (replyListsBean.getContent().equals(deletedReply.getContent())
                                && replyListsBean.getCommentid().equals(deletedReply.getCommentid())) {
                            replyLists.remove(i);
                            CommentReplyEntity.ListsBean.InteractBean interact = mAdapter.getData().get(itemPosition).getCommentReply().getInteract();
                            // Each matched reply lowers the comment's reply count, while the feed
                            // total below drops by one.
                            interact.setReply_count(interact.getReply_count() - 1);
                        }
                    }
                    mAdapter.getData().get(0).getFeedContent().getInteract()
                            .setCmt_reply_count(mAdapter.getData().get(0).getFeedContent().getInteract().getCmt_reply_count() - 1);
                    mAdapter.getCommentList().set(itemPosition - mAdapter.getCartoonViewEndIndex(), mAdapter.getData().get(itemPosition));
                    mAdapter.refreshNotifyItemChanged(itemPosition);
                }
                changeCommentCountChanged(mAdapter.getContent().getInteract().getCmt_reply_count());
                mDialogAdapter.notifyComment(msg);
                break;
            }
            case -121: {//评论点赞
                int praisePosition = msg.arg1;
                int marked = msg.arg2;
                CommentReplyEntity.ListsBean praiseBean = mAdapter.getData().get(praisePosition).getCommentReply();
                // arg2 is the previous mark: 0 adds one like and sets the mark to 1, and 1 removes
                // one and sets it to 0.
                praiseBean.getInteract().changeLikeCount(marked == 0 ? 1 : -1);
                praiseBean.getInteract().setMarked(Math.abs(marked - 1));
                mAdapter.refreshNotifyItemChanged(praisePosition);
                mDialogAdapter.notifyComment(msg);
                break;
            }
            case -110:
                mAdapter.refreshNotifyItemChanged(msg.arg1 + mAdapter.getCartoonViewEndIndex());
                break;
            case -109:
                // New comments always go to the cached list, but into the visible adapter only
                // while tab 1 is the current tab.
                mAdapter.getCommentList().addAll((List<DetailsContentEntity>) msg.obj);
                if (mAdapter.getCurrentTabType() == 1) {
                    mAdapter.addData((List<DetailsContentEntity>) msg.obj);
                }
                break;
            case -108: {//删除评论
                if (mAdapter.getContent() == null) {
                    return;
                }
                int deletePosition = msg.arg2;
                // The total drops by the comment and all its replies; a comment with 3 replies
                // lowers it by 4, and the top-level count by 1.
                mAdapter.getContent().getInteract().changeCmtReplyCount(-1
                        - mAdapter.getData().get(mAdapter.getCartoonViewEndIndex() + deletePosition).getCommentReply().getInteract().getReply_count());
                mAdapter.getContent().getInteract().changeCommentCount(-1);
                changeCommentCountChanged(mAdapter.getContent().getInteract().getCmt_reply_count());
                // The adapter row and the comment-list entry are removed after reading the reply
                // count from that row.
                mAdapter.remove(mAdapter.getCartoonViewEndIndex() + deletePosition);
                mAdapter.getCommentList().remove(deletePosition);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads the next page for the tab currently shown in the list.
     */
    private void doLoadMore() {
        if (mAdapter.getCurrentTabType() == 0) {
            mPresenter.getLikeList(feedId);
        } else {
            mPresenter.getCommentList(feedId);
        }
    }

    /**
     * operation 1 means liked and -1 means unliked; the badge is rebuilt, the dialog is told the
     * liker and position (-1 when added), and the host is informed.
     */
    @Override
    public void changeFavoriteCount(int operation, int count, DetailsContentEntity data, int position) {
        GlobalUtils.unbindBadge(badgeViewLove);
        badgeViewLove = GlobalUtils.bindBadge(articleLoveBinder, count, R.color.colorAccent);
        mLove.setImageResource(operation == 1 ? R.drawable.ic_pink_like_detail : R.drawable.ic_like_soft_pink);
        notifyStickyTitle();
        mDialogAdapter.notifyLike(data, position);

        ((FeedStoryActivity) getActivity()).dealLove(operation);
    }

    /**
     * Rebuilds the comment badge, refreshes tab titles and passes the new total to the host.
     */
    @Override
    public void changeCommentCountChanged(int comment_count) {
        GlobalUtils.unbindBadge(badgeViewComment);
        badgeViewComment = GlobalUtils.bindBadge(articleCommentBinder, comment_count, R.color.colorAccent);
        notifyStickyTitle();
        ((FeedStoryActivity) getActivity()).dealComment(comment_count);
    }


    @Override
    public void provideReplyBean(CommentReplyEntity.ListsBean data, int position) {
        // Forwards a new reply to the dialog's comment page.
        mDialogAdapter.notifyReply(data, position);
    }


    /**
     * 点赞结果
     *
     * @param position 点击位置
     */
    @Override
    public void praiseChanged(int position) {
        // Tells the dialog about a like change on a comment with a -121 Message carrying only the
        // position.
        Message msgIn = new Message();
        msgIn.what = -121;
        msgIn.arg1 = position;
        mDialogAdapter.notifyComment(msgIn);
    }

    @Override
    public void setTopFeed(int status) {
        topStick = status;
    }

    @Override
    public void setCollected(int newTopFeed) {
        collected = newTopFeed;
    }

    /**
     * Called after a reply is sent: drops that draft, saves slot 2, and closes the keyboard with
     * input ignoring set.
     */
    @Override
    public void removeInputComment(String tag) {
        if (mCommentLruCache != null) {
            mCommentLruCache.remove(tag);
            InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(), 2);
        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
    }

    /**
     * Same as removeInputComment for the feed comment draft in slot 4.
     */
    @Override
    public void removeInputFeed(String tag) {
        if (mFeedLruCache != null) {
            mFeedLruCache.remove(tag);
            InputMessageManager.saveInputRecord(mFeedLruCache, getActivity(), 4);
        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
    }

    /**
     * Viewers who do not own the feed get an empty list and an empty state picked by status (-10,
     * -5 or other) with scrolling off; owners keep their content and only the title parts refresh.
     */
    @Override
    public void setEmptyView(boolean isMaster, int status) {
        if (!isMaster) {
            mAdapter.setNewData(null);
            switch (status) {
                case -10:
                    Timber.e("空状态--封禁");
                    EmptyStatusTool.configEmptyStatus(108, this.getActivity(), mRecyclerView, mAdapter);
                    // The comment bar is hidden for the -10 and -5 states but kept for the default
                    // one.
                    if (mNavComment != null) {
                        mNavComment.setVisibility(View.GONE);
                    }
                    break;
                case -5:
                    Timber.e("空状态--删除");
                    EmptyStatusTool.configEmptyStatus(109, this.getActivity(), mRecyclerView, mAdapter);
                    if (mNavComment != null) {
                        mNavComment.setVisibility(View.GONE);
                    }
                    break;
                default:
                    Timber.e("空状态--默认");
                    EmptyStatusTool.configEmptyStatus(112, this.getActivity(), mRecyclerView, mAdapter);
                    break;
            }
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            enableScrollAbility(false);
        }
        // 用户信息没有加载出来的时候
        if (UserManager.getInstance().getUserInfo() == null) {
            mFocusTv.setVisibility(View.GONE);
        } else {
            onFocusResult(mAdapter.getContent().getOwner().getRelation());
            mFocusTv.setVisibility(isMaster ? View.GONE : View.VISIBLE);
            needShowFocus = !isMaster;

        }
        mRightBtn.setVisibility(View.VISIBLE);
        master = isMaster;
        renderTitle(mAdapter.getContent().getOwner());
    }

    /**
     * Read by the layout manager's canScrollVertically.
     */
    @Override
    public void enableScrollAbility(boolean b) {
        mRecyclerViewCanScroll = b;
    }

    @Override
    public DetailsCommentDialogAdapter getCommentDialogAdapter() {
        return mDialogAdapter;
    }

    @Override
    public void showLoadingRightNow() {
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity(), 0, false);
    }

    /**
     * Same as removeInputComment for the repost draft in slot 5.
     */
    @Override
    public void removeInputShredTrans(String tag) {
        if (mTransLruCache != null) {
            mTransLruCache.remove(tag);
            InputMessageManager.saveInputRecord(mTransLruCache, getActivity(), 5);
        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Clears the list for every status; -5005 and -5006 show the removed-content state and hide
     * the more and follow buttons, while other statuses keep those buttons.
     */
    @Override
    public void setEmptyView(int status) {
        mAdapter.setNewData(null);
        switch (status) {
            case -5005:
            case -5006:
                mRightBtn.setVisibility(View.GONE);
                mFocusTv.setVisibility(View.GONE);
                EmptyStatusTool.configEmptyStatus(109, this.getActivity(), mRecyclerView, mAdapter);
                break;
            default:
                mRightBtn.setVisibility(View.VISIBLE);
                mFocusTv.setVisibility(View.VISIBLE);
                break;
        }

        if (mNavComment != null) {
            mNavComment.setVisibility(View.GONE);
        }
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        enableScrollAbility(false);
        // 用户信息没有加载出来的时候
        if (UserManager.getInstance().getUserInfo() == null) {
            mFocusTv.setVisibility(View.GONE);
        } else {
            onFocusResult(mAdapter.getContent().getOwner().getRelation());
            needShowFocus = !master;
        }
        renderTitle(mAdapter.getContent().getOwner());

    }


    /**
     * 用于底部控件，更新评论红点
     *
     * @param data  评论对象
     * @param count 评论数量
     */
    @Override
    public void provideCommentBean(CommentReplyEntity.ListsBean data, int count) {

        mDialogAdapter.notifyComment(data);
        GlobalUtils.unbindBadge(badgeViewComment);
        badgeViewComment = GlobalUtils.bindBadge(articleCommentBinder, count, R.color.colorAccent);
        notifyStickyTitle();
        ((FeedStoryActivity) getActivity()).dealComment(count);

    }

    /**
     * 删除评论后更新底部bar的数量
     */
    @Override
    public void deleteComment(int position) {
        // Takes the count from the adapter content, which setData has already lowered.
        mDialogAdapter.deleteComment(position);
        GlobalUtils.unbindBadge(badgeViewComment);
        badgeViewComment = GlobalUtils.bindBadge(articleCommentBinder, mAdapter.getContent().getInteract().getCmt_reply_count(), R.color.colorAccent);
        notifyStickyTitle();
    }

    /**
     * Asks the host to remove this page, used after the content is blocked.
     */
    @Override
    public void shieldContent() {
        ((FeedStoryActivity) getActivity()).deleteFragment();
    }

    /**
     * The adapter merges the likes; the first delivery also marks the list loaded and gives it to
     * the dialog.
     */
    @Override
    public void likeEvent(List<DetailsContentEntity> entitys, boolean isSticky, boolean isDialog) {
        mAdapter.loadLikeData(entitys, isLikeListLoad, isSticky, isDialog);
        if (!isLikeListLoad) {
            isLikeListLoad = true;
            mDialogAdapter.notifyLikeList(mAdapter.getLikeList());
        }
    }

    @Override
    public void markEvent(String data, String feedId) {
        // A like adds the current user at the top of the like list, only when that list is loaded;
        // an unlike removes the user and reports the removed index to the dialog.
        if ("like".equals(data)) {
            UserManager mUserManager = UserManager.getInstance();
            // The new liker entry uses the logged-in user's id, name, sign and avatar with
            // relation "none".
            DetailsContentEntity owner = new DetailsContentEntity(new FocusFansEntity.ListsBean(mUserManager.getLoginResult().getSweetid(), mUserManager.getUserInfo().getName(), mUserManager.getUserInfo().getSign(), mUserManager.getUserInfo().getAvatar(), "none"));
            if (isLikeListLoad) {
                mAdapter.getLikeList().add(0, owner);
                mAdapter.addLike(mAdapter.getCartoonViewEndIndex(), owner, mIsBottom);
            }
            mAdapter.getContent().getInteract().changeFavoriteCount(1);
            changeFavoriteCount(1, mAdapter.getContent().getInteract().getFavorite_count(), owner, -1);
        } else {
            mAdapter.getContent().getInteract().changeFavoriteCount(-1);
            int index = mAdapter.removeMark(UserManager.getInstance().getLoginResult().getSweetid());
            changeFavoriteCount(-1, mAdapter.getContent().getInteract().getFavorite_count(), null, index);
        }
    }

    /**
     * @return fragment
     */
    @Override
    public DetailsItemFragment getFragment() {
        return this;
    }

    @Override
    public void getGiftLists(GiftListsEntity data) {

    }

    @Override
    public void killMyself() {
    }

    protected void stopLoad() {
    }

    @Override
    public FragmentManager getFgManager() {
        return getChildFragmentManager();
    }

    /**
     * 添加到合集
     */
    public void onAdd() {
        // Adding to a collection is only offered for status 0; other states show a toast.
        if (mAdapter.getContent() != null) {
            if (mAdapter.getContent().getStatus() == 0) {
                CombinedSugarSearchActivity.start(getActivity(), mAdapter.getContent().getFeedid(), mAdapter.getContent().getUnion());
            } else {
                ToastUtils.show("封禁状态下无法进行此操作");
            }
        }
    }

    /**
     * Decodes the saved Base64 Parcel into a map and merges each offset into the static cache; any
     * failure is ignored and the parcel is recycled.
     */
    private void loadBrowseRecord() {
        Parcel data = null;
        try {
            String result = SharedPref.getInstance(getActivity()).getString(DETAIL_BROWSER_ECORD, null);
            if (result != null) {
                byte[] decode = Base64.decode(result, Base64.DEFAULT);
                data = unmarshall(decode);
                HashMap<String, Integer> map = new HashMap<>();
                data.readMap(map, getActivity().getClassLoader());
                for (Map.Entry<String, Integer> entry : map.entrySet()) {

                    mScrollCache.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ex) {
            // 读取失败时忽略历史记录
        } finally {
            if (data != null)
                data.recycle();
        }
    }

    /**
     * Returns a parcel positioned at 0; null bytes or a failed unmarshall return the parcel
     * without that data.
     */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        if (bytes == null)
            return parcel;
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
        } catch (Exception unused) {
            return parcel;
        }

        return parcel;
    }


    /**
     * Snapshots the static cache, writes it into a Parcel map, and stores the marshalled bytes as
     * Base64; failures are ignored.
     */
    private void saveBrowseRecord() {
        Parcel data = null;
        try {
            Map<String, Integer> map = mScrollCache.snapshot();
            data = Parcel.obtain();
            data.writeMap(map);
            byte[] buf = data.marshall();
            String result = new String(Base64.encode(buf, Base64.DEFAULT));
            SharedPref.getInstance(getActivity()).putString(DETAIL_BROWSER_ECORD, result);
        } catch (Throwable ex) {
            // 保存失败时忽略
        } finally {
            if (data != null)
                data.recycle();
        }
    }

    /**
     * @param data dialog点击返回的数据
     */
    @Override
    public void onDialogClick(String data) {
        // Handles the action chosen in the share dialog, keyed by the string it returns.
        FragmentActivity activity = getActivity();
        switch (data) {
            case "delete": {
                String content;
                // The delete prompt depends on the content type; types without a prompt show an
                // empty message.
                switch (mAdapter.getCurrentType()) {
                    case 101:
                        content = "确认删除此短文？";
                        break;
                    case 301:
                        content = "确认删除此条漫？";
                        break;
                    case 201:
                    case 202:
                    case 203:
                        content = "确认删除此碎饼？";
                        break;
                    default:
                        content = "";
                        break;
                }
                DialogUtils.showAlertDialog(activity, content,
                        "删除后永久无法恢复", "删除", (dialog, which) ->
                                mPresenter.onDeleteArticle(feedId),
                        "取消",
                        null);
                break;
            }
            case "report":
                // The page is marked hidden while the report dialog is open, and marking it
                // visible again on dismiss repeats lazyLoad.
                setUserVisibleHint(false);
                BlockReportDialog.newInstance(1)
                        .setIBlockReportListener(new IBlockReportListener() {
                            @Override
                            public void onBlockReport(String content) {
                                mPresenter.reportFeed(feedId, content);
                            }

                            @Override
                            public void onDestroy() {
                                setUserVisibleHint(true);
                            }
                        })
                        .show(getChildFragmentManager(), getClass().getSimpleName());
                break;
            case "shield_person":
                // This fragment is the listener, so the choice comes back through onBlockClick.
                BlockPersonDialog
                        .newInstance()
                        .setIBlockDialogListener(this)
                        .show(getChildFragmentManager(), getClass().getSimpleName());
                break;
            case "shield_content":
                mPresenter.blockFeed(feedId);
                break;
            case "share_group":
                ForwardActivity.start(mContext, feedId, "", null);
                break;
            case "shred_trans":
                // The keyboard opens after 200ms with the saved repost draft.
                mXhsEmoticonsKeyBoard.postDelayed(() -> {
                    InputMessageEntity messageEntity3 = InputMessageManager.loadInputHistory(getActivity(), mTransLruCache, feedId, 5);
                    mInputMessageType = 5;
                    mXhsEmoticonsKeyBoard.showSoftKeyboard(mNavComment, messageEntity3, "转发会同时评论此条碎饼", 3, feedId);
                    mShieldView.setVisibility(View.VISIBLE);
                }, 200);
                break;
            case "collection":
                if (mPresenter != null) {
                    mPresenter.setCollected(collected, feedId);
                }
                break;
            case "top":
                // 置顶碎饼
                if (!UserManager.getInstance().isValidVip()) {
                    DialogUtils.showAlertDialog(mContext,
                            "成为超甜品后即可使用置顶碎饼功能",
                            "",
                            "成为超甜品",
                            (dialogInterface, i) -> VipActivity.start(mContext),
                            "取消",
                            null
                    ).show();
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.setTopFeed(topStick, feedId);
                }
                break;

            case "save_essay_picture":
                // A second save while one is running only shows a toast.
                if (mSavingPicture) {
                    ToastUtils.show(getContext(), "正在保存，请稍候");
                    return;
                }
                if (activity == null || mAdapter == null || mAdapter.getContent() == null
                        || mAdapter.getContent().getOwner() == null) {
                    return;
                }
                GlobalUtils.checkStoragePermission(activity, () -> saveEssayPicture());
                break;
            case "compile":
                // Editing opens the editor for type 101 directly; types 201, 203 and 301 first
                // download their media and then open the publish screen with paths, sizes and
                // settings.
                switch (mAdapter.getCurrentType()) {

                    case 101:
                        ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags = null;
                        if (mAdapter.getContent().getTag() != null) {
                            // Type 101 passes the rich text when present, otherwise the plain
                            // content.
                            tags = (ArrayList<FeedContentEntity.TagBean.ListsBeanX>) mAdapter.getContent().getTag().getLists();
                        }
                        EditActivity.start(activity,
                                feedId,
                                mAdapter.getContent().getTitle(),
                                TextUtils.isEmpty(mAdapter.getContent().getRichtext_content())
                                        ? mAdapter.getContent().getContent()
                                        : mAdapter.getContent().getRichtext_content(),
                                mAdapter.getContent().getBrief(),
                                tags);
                        break;
                    case 201:
                    case 203:
                        GlobalUtils.checkStoragePermission(activity, new GlobalUtils.HaveStoragePermission() {
                            @Override
                            public void havePermission() {
                                List<FeedEntity.ListsBean.ImageBean.ListsBeanX> beanXES;
                                // When row 0 has view type 7 the video poster is the only image to
                                // download; otherwise every image is.
                                if (mAdapter.getItemViewType(0) == 7) {
                                    // 视频使用封面图
                                    beanXES = new ArrayList<>();
                                    FeedEntity.ListsBean.ImageBean.ListsBeanX poster = new FeedEntity.ListsBean.ImageBean.ListsBeanX();
                                    poster.setUrl(mAdapter.getContent().getVideo().getPoster().getUrl());
                                    beanXES.add(poster);
                                } else {
                                    beanXES = mAdapter.getContent().getImage().getLists();
                                }
                                mPresenter.downloadBriefOriginal(beanXES, new FileDownloadListener() {
                                    @Override
                                    public void progress(int current, int total) {
                                        if (getActivity() != null) {
                                            mHudTool.setProgress(getActivity(), total, current);
                                        }
                                    }

                                    @Override
                                    public void complete(List<Uri> uris, List<String> paths) {
                                        ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags = new ArrayList<>();
                                        if (mAdapter.getContent().getTag() != null) {
                                            tags = (ArrayList<FeedContentEntity.TagBean.ListsBeanX>) mAdapter.getContent().getTag().getLists();
                                        }
                                        Intent intent = new Intent(activity, PublishActivity.class);
                                        if (uris == null) {
                                            uris = Collections.emptyList();
                                        }
                                        if (paths == null) {
                                            paths = Collections.emptyList();
                                        }
                                        String[] stringArray = new String[paths.size()];
                                        ArrayList<Point> points = new ArrayList<>();
                                        // Sizes come from the image entries and paths from the
                                        // download, index by index.
                                        for (int i = 0; i < beanXES.size(); i++) {
                                            FeedEntity.ListsBean.ImageBean.ListsBeanX bean = beanXES.get(i);
                                            points.add(new Point(bean.getW(), bean.getH()));
                                            stringArray[i] = paths.get(i);
                                        }
                                        FeedContentEntity.SettingBean setting = mAdapter.getContent().getSetting();
                                        intent.putExtra("FEED_ID", feedId);
                                        intent.putExtra("BRIEF", mAdapter.getContent().getBrief());
                                        intent.putExtra("tags", tags);
                                        intent.putExtra("extra_result_publish_entrance", 201);
                                        intent.putExtra("extra_result_selection_path", stringArray);// 已选图片的path数组
                                        intent.putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(uris));
                                        intent.putExtra("extra_result_selection_point", points);
                                        intent.putExtra("TYPE", 101);
                                        intent.putExtra("setting", (Parcelable) setting);
                                        if (mAdapter.getItemViewType(0) == 7) {
                                            intent.putExtra("video_reedit", true);
                                            intent.putExtra("video_poster", mAdapter.getContent().getVideo().getPoster().getUrl());
                                            intent.putExtra("video_url", mAdapter.getContent().getVideo().getOrigin_url());
                                            VideoEditPresenter.VideoPartInfo part = new VideoEditPresenter.VideoPartInfo("x");
                                            part.cover = paths.get(0);
                                            // The video length string is read as seconds and
                                            // stored in milliseconds, so "12.5" becomes 12500.
                                            long[] partxs = new long[]{0, (long) (Double.parseDouble(mAdapter.getContent().getVideo().getInteract().length_time) * 1000.0)};
                                            ArrayList<long[]> times = new ArrayList<>();
                                            times.add(partxs);
                                            part.videoTimeParts = times;
                                            intent.putExtra("VIDEO_PART_INFO", part);
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void error(ArrayList<String> sdPaths) {
                                        mHudTool.dismissHUD();
                                        OutboxManager.getInstance().removeDownloadFile(activity, sdPaths);
                                    }
                                });
                            }
                        });
                        break;

                    case 301:
                        GlobalUtils.checkStoragePermission(activity,
                                () -> mPresenter.downloadOriginal(new FileDownloadListener() {
                                    @Override
                                    public void progress(int current, int total) {
                                        if (getActivity() != null) {
                                            mHudTool.setProgress(getActivity(), total, current);
                                        }
                                    }

                                    @Override
                                    public void complete(List<Uri> uris, List<String> paths) {
                                        ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags = new ArrayList<>();
                                        if (mAdapter.getContent().getTag() != null) {
                                            tags = (ArrayList<FeedContentEntity.TagBean.ListsBeanX>) mAdapter.getContent().getTag().getLists();
                                        }
                                        Intent intent = new Intent(activity, PublishActivity.class);
                                        if (uris == null) {
                                            uris = Collections.emptyList();
                                        }
                                        if (paths == null) {
                                            paths = Collections.emptyList();
                                        }
                                        List<FeedEntity.ListsBean.ImageBean.ListsBeanX> beanXES = mAdapter.getContent().getImage().getLists();
                                        String[] stringArray = new String[paths.size()];
                                        ArrayList<Point> points = new ArrayList<>();
                                        for (int i = 0; i < beanXES.size(); i++) {
                                            FeedEntity.ListsBean.ImageBean.ListsBeanX bean = beanXES.get(i);
                                            points.add(new Point(bean.getW(), bean.getH()));
                                            stringArray[i] = paths.get(i);
                                        }
                                        FeedContentEntity.SettingBean setting = mAdapter.getContent().getSetting();
                                        intent.putExtra("FEED_ID", feedId);
                                        intent.putExtra("BRIEF", mAdapter.getContent().getBrief());
                                        intent.putExtra("tags", tags);
                                        intent.putExtra("extra_result_publish_entrance", 301);
                                        intent.putExtra("extra_result_selection_path", stringArray);// 已选图片的path数组
                                        intent.putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(uris));
                                        intent.putExtra("extra_result_selection_point", points);
                                        intent.putExtra("TYPE", 301);
                                        intent.putExtra("setting", (Parcelable) setting);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void error(ArrayList<String> sdPaths) {
                                        mHudTool.dismissHUD();
                                        OutboxManager.getInstance().removeDownloadFile(activity, sdPaths);
                                    }
                                }));
                        break;


                }
                break;
            case "night":
                initNightView();
               // Shows the panel with the stored state; the switch listener is attached 300ms
               // later so setting the initial state does not fire it.
               if (mFlNight!=null){
                   //  设置当前状态下的显示view
                   setViewPagerScroll();
                   Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_in);
                   mFlNight.startAnimation(animation);
                   mFlNight.setVisibility(View.VISIBLE);
                   mSwitchButton.setCheckedImmediately(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE));
                   mSwitchButton.postDelayed(()-> mSwitchButton.setOnCheckedChangeListener(onCheckedChangeListener),300);

                   if (SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE)) {
                       // The seekbar shows the stored value minus 80, or 100 when nothing is
                       // stored (-1); with the mode off it is set to 200.
                       if (SharedPref.getInstance(getActivity()).getNightSeekbar(Constants.EYESHIELD_COLOR) == -1) {
                           mNightSeekBar.setProgress(100);
                       } else {
                           mNightSeekBar.setProgress(SharedPref.getInstance(getActivity()).getNight(Constants.EYESHIELD_COLOR) - 80);
                       }
                       setNightBgColor(SharedPref.getInstance(getActivity()).getInt(Constants.EYESHIELD_ESSAY_BG));
                   } else {
                       mNightSeekBar.setProgress(200);
                       setNightBgColor(0);
                   }
               }
                break;
        }

    }

    /**
     * Inflates the night panel once; after inflation the stub has no parent, so later calls do
     * nothing.
     */
    private void initNightView()
    {
        if (mNightStub.getParent() != null) {
            mNightStub.inflate();
            mFlNight = (FrameLayout) mView.findViewById(R.id.fl_night);
            mViewWhite = mView.findViewById(R.id.view_white);
            mViewGreen = mView.findViewById(R.id.view_green);
            mViewYellow = mView.findViewById(R.id.view_yellow);
            mNightSeekBar = (SeekBar) mView.findViewById(R.id.seekbar_night);
            mSwitchButton = (SwitchButton) mView.findViewById(R.id.switch_button);
            mFlNight.setOnClickListener(this);
            mViewWhite.setOnClickListener(this);
            mViewGreen.setOnClickListener(this);
            mViewYellow.setOnClickListener(this);
            mNightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Dragging the seekbar turns eye-shield mode on.
                    setChecked();
                    SharedPref.getInstance(getActivity()).putBoolean(Constants.EYESHIELD_MODE,true);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Stores progress plus 80, so progress 40 saves 120; opening the panel
                    // subtracts 80 again.
                    SharedPref.getInstance(getActivity()).putNight(Constants.EYESHIELD_COLOR, seekBar.getProgress()+80);
                    if (getActivity() instanceof BaseActivity) {
                        GlobalEyeTool.setEyeStatus((BaseActivity)getActivity());
                    }
                }
            });
        }
    }

    /**
     * Paragraph texts that become one saved image each.
     */
    private ArrayList<SpannableStringBuilder> mPictureList = new ArrayList<>();
    //  正在保存图片
    private boolean mSavingPicture = false;
    private boolean mRecyclerViewCanScroll = true; // RecyclerView的滚动权，用于设置不需要滚动时，用于保存图片
    /**
     * Set by the scroll listener the first time the chrome is already hidden; renderBottomAd waits
     * for it.
     */
    private boolean mShouldLoadAd;
    private FrameLayout mFlNight;
    //  切割图片
    private View mCpRootView;
    /**
     * Header group with title, reading info, name and brief; drawn only on the first image.
     */
    private View mCpGroupView;
    private TextView mCpTitleTv;
    private TextView mCpTimeTv;
    private TextView mCpNameTv;
    private TextView mCpBriefTv;
    /**
     * 当前图片的段落内容
     */
    private TextView mCpContentTv;
    /**
     * 图片标记
     */
    private TextView mCpIndexTv;
    private ViewStub mCutPictureVs;
    /**
     * Index of the paragraph currently being drawn.
     */
    private int mSavePictureIndex;//  保存的index

    /**
     * Last value reported by the scroll listener; used for the offset saved in onDestroyView and
     * passed to the presenter when sending.
     */
    private boolean mIsBottom;

    private SwitchButton mSwitchButton;

    private View mViewWhite;

    private View mViewGreen;

    private View mViewYellow;

    private SeekBar mNightSeekBar;

    /**
     * Splits the rich text into paragraphs, inflates the capture layout once, fills its header,
     * and starts saving one image per paragraph.
     */
    private void saveEssayPicture() {
        mSavingPicture = true;
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getContext(), 0, false);
        //  计算获取图片
        mPictureList.clear();
        try {
            SpannableStringBuilder content = mAdapter.getContent().getRichText();
            // When splitting fails, an empty text and an overlong paragraph get different toasts,
            // and the save stops.
            if (!StringUtils.calculateParagraph(mPictureList, content)) {
                if (TextUtils.isEmpty(mAdapter.getContent().getRichText())) {
                    ToastUtils.show(getContext(), "短文内容为空");
                } else {
                    ToastUtils.show(getContext(), "单段字数过长，请合理分段后再试");
                }
                mSavingPicture = false;
                hideLoading();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSavingPicture = false;
            hideLoading();
            ToastUtils.show(getContext(), "保存失败");
        }
        if (mCutPictureVs != null && mCutPictureVs.getParent() != null) {
            mCutPictureVs.inflate();
            mCpTitleTv = mView.findViewById(R.id.scp_title);
            mCpTimeTv = mView.findViewById(R.id.scp_read_time);
            mCpNameTv = mView.findViewById(R.id.scp_nickname);
            mCpBriefTv = mView.findViewById(R.id.scp_brief);
            mCpContentTv = mView.findViewById(R.id.scp_content);
            mCpIndexTv = mView.findViewById(R.id.scp_index);
            mCpRootView = mView.findViewById(R.id.save_content_root_view);
            mCpGroupView = mView.findViewById(R.id.scp_group);
        }
        //  填充信息
        mCpTitleTv.setText(mAdapter.getContent().getTitle());
        String info = "";
        // For example, 1200 words and 4 minutes give "1200字 · 预计阅读时间4分钟"; a zero count leaves its
        // part out.
        if (mAdapter.getContent().getWords_count() > 0) {
            info = info + mAdapter.getContent().getWords_count() + "字";
        }
        if (mAdapter.getContent().getRead_time() > 0) {
            info = info + " · 预计阅读时间" + mAdapter.getContent().getRead_time() + "分钟";
        }
        mCpTimeTv.setText(info);
        mCpNameTv.setText("by " + mAdapter.getContent().getOwner().getName());
        mCpBriefTv.setText(!TextUtils.isEmpty(mAdapter.getContent().getBrief()) ?
                MessageSplitTool.splitData(mAdapter.getContent().getBrief(),
                        getContext(), "", "", null, 0, true, false) : "");
        if (mPictureList.size() != 0) {
            mSavePictureIndex = 0;
            cutEssayPicture();
        } else {
            mSavingPicture = false;
            hideLoading();
            ToastUtils.show(getContext(), "保存失败");
        }
    }

    /**
     * 截取当前段落图片并保存
     */
    private void cutEssayPicture() {
        // Labels each image with its place, for example "图1/3" for the first of three.
        mCpIndexTv.setText(String.format(Locale.CHINA,
                "图%d/%d", mSavePictureIndex + 1, mPictureList.size()));
        if (mSavePictureIndex == 0) {
            mCpGroupView.setVisibility(View.VISIBLE);
        } else {
            mCpGroupView.setVisibility(View.GONE);
        }
        mCpContentTv.setText(mPictureList.get(mSavePictureIndex));
        // Posted so the capture view is measured with its new text before drawing.
        mCpRootView.post(() -> {
            Bitmap bitmap = null;
            try {
                // A failed or out-of-memory draw leaves the bitmap null, and that paragraph is
                // skipped.
                bitmap = Bitmap.createBitmap(mCpRootView.getMeasuredWidth(), mCpRootView.getMeasuredHeight(),
                        Bitmap.Config.RGB_565);//注意这里,屏幕截图使用RGB_565编码格式
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(-mCpRootView.getScrollX(),
                        -mCpRootView.getScrollY());
                mCpRootView.draw(canvas);
            } catch (Exception | OutOfMemoryError e) {
                //  可能出现OutOfMemoryError
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap != null) {
                // Success and failure both move on, so one failed save does not stop the rest.
                ImageUtils.saveImageToGallery(bitmap, getContext(), new ImageUtils.OnSaveBitmapListener() {
                    @Override
                    public void onSuccess() {
                        cutNextPicture();
                    }

                    @Override
                    public void onFailure() {
                        cutNextPicture();
                    }
                });
            } else {
                cutNextPicture();
            }
        });
    }

    final void cutNextPicture() {
        // Posted, so the next paragraph is drawn on a later frame; after the last one the save
        // flag and HUD are cleared.
        mView.post(() -> {
            mSavePictureIndex++;
            if (mSavePictureIndex >= mPictureList.size()) {
                mSavingPicture = false;
                hideLoading();
                ToastUtils.show(getContext(), "已保存到手机\n（此功能仅对作者本人开放）");
            } else {
                cutEssayPicture();
            }
        });
    }

    /**
     * Fills the small title with the owner's VIP mark, shortened name and avatar; feed-type
     * content starts with the brief shown, as at the top of the scroll.
     */
    private void renderTitle(FeedEntity.ListsBean.OwnerBean ownerBean) {
        VipUtils.setVip(ownerBean.getApprove_v(), mVipIv);
        mTitleMoved.setVisibility(View.GONE);
        mTitleSmall.setText(GlobalUtils.getSubString(ownerBean.getName(), 6));
        mAvatarContainer.setOnClickListener(view -> UserPageContentActivity.start(getActivity(), ownerBean.getSweetid(), ownerBean));
        FrescoImageLoader.avatarImage(mAvatarSmall, ownerBean.getAvatar());
        if (FeedTypeUtils.getFeedType(mAdapter.getContent().getType())) {
            mTitleBrief.setVisibility(View.VISIBLE);
            mAvatarContainer.setVisibility(View.INVISIBLE);
            mFocusTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFocusResult(String result) {
        mAdapter.getContent().getOwner().setRelation(result);
        mFocusTv.setText(GlobalUtils.relation2StrConvert(result));
        if (GlobalUtils.relationFocusable(result)) {
            mFocusTv.setBackgroundResource(R.drawable.shape_bg_gradient_pink);
            mFocusTv.setTextColor(ColorUtils.getColor(R.color.color_focus));
        } else {
            mFocusTv.setBackgroundResource(R.drawable.bg_gray_boundary_r12);
            mFocusTv.setTextColor(ColorUtils.getColor(R.color.color_focused));
        }
        if (FeedTypeUtils.getFeedType(mAdapter.getContent().getType())) {
            if (mAdapter.getData().size() > 0) {
                mAdapter.setDataPayloads(0, mAdapter.provideContentEntity(), "focus");
            } else {
                mAdapter.notifyItemChanged(0);
            }
        }
        EventBus.getDefault().post(new FocusedPersonEvent(sweetId, result), "details_page_focused");
    }

    /**
     * 获取刷新控件
     *
     * @return 刷新控件
     */
    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void showLoading() {
        // Reuses the existing HUD when there is one.
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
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
        // A null message or intent is rejected before it reaches the framework helpers.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void onNickNameClick(int position, int position1, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(getActivity(), mInfo.getOwner().getSweetid(), CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getOwner()));
    }

    @Override
    public void onToNickNameClick(int position, int position1, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        UserPageContentActivity.start(getActivity(), mInfo.getReplyto().getSweetid(), CommentReplyEntity.ListsBean.ReplyListsBean.switchFeedEntityOwner(mInfo.getReplyto()));
    }

    @Override
    public void onCommentItemClick(int position, int position1, CommentReplyEntity.ListsBean.ReplyListsBean mInfo) {
        // Both the reply-text tap and the empty-area tap open the comment's detail screen at that
        // position.
        CommentDetailsActivity.start(getActivity(), mInfo.getFeedid(), mInfo.getCommentid(), position);
    }

    @Override
    public void onOtherClick(CommentListTextView textView, int position, CommentReplyEntity.ListsBean mInfo) {
        CommentDetailsActivity.start(getActivity(), mInfo.getFeedid(), mInfo.getCommentid(), position);
    }


    /**
     * After a draft edit finishes, the keyboard is hidden 200ms later and the feed reloads.
     */
    @Subscriber(tag = "draft_edit_complate")
    public void draftEditComplate(int type) {
        if (mRightBtn != null) {
            mRightBtn.postDelayed(() -> KeyboardUtil.hideKeyboard(getActivity()), 200);
        }
        refreshData(true);
    }

    /**
     * @param data 返回的数据
     */
    @Subscriber(tag = "reward")
    public void onEvent(String data) {
        // Only the visible page reloads, so hidden pages in the pager stay unchanged.
        if (getUserVisibleHint()) {
            refreshData(true);
        }
    }

    /**
     * @param data 返回的数据
     */
    @Subscriber(tag = "COMBINED")
    public void onRef(String data) {
        if (getUserVisibleHint()) {
            refreshData(true);
        }
    }

    /**
     * @param data 返回的数据
     */
    @Subscriber(tag = "deposit")
    public void onError(String data) {
        // The product dialog opens only on the visible page that is not paused.
        if (getUserVisibleHint() && !isPause) {
            ProductListDialogFragment.newInstance().show(getChildFragmentManager(), getClass().getName());
        }
    }

    /**
     * @param ev 事件分发
     */
    public void onTouchEvent(MotionEvent ev) {
        // The host forwards touches here so the emoticon tools can react to them.
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(ev);
        }
    }

    @Override
    public CommentListTextView.onCommentListener getCommentListener() {
        return this;
    }

    @Override
    public void onBlockClick(String type) {
        // Blocks the page owner with the chosen block type.
        mPresenter.blockAdduser(sweetId, type);
    }

    private boolean isPause = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text://关注
                if (mAdapter.getContent() == null) {
                    return;
                }
                // Follows or unfollows from the owner's current relation.
                mPresenter.doFocusAction(mAdapter.getContent().getOwner().getRelation(), mAdapter.getContent().getOwner().getSweetid());
                break;
            case R.id.right_btn://分享
                if (mAdapter.getContent() == null) {
                    return;
                }
                // The dialog's options follow the content: add for 201, 203 and 301, night mode
                // for feed types, channel for 204, repost when a repost profile exists, fund for
                // 202.
                boolean hasAddOption = mAdapter.getCurrentType() == 201 || mAdapter.getCurrentType() == 203 || mAdapter.getCurrentType() == 301;
                boolean hasNightMode = FeedTypeUtils.getFeedType(mAdapter.getCurrentType());
                boolean hasChannel = mAdapter.getCurrentType() == 204;
                boolean hasShare = mAdapter.getContent() != null && mAdapter.getContent().getRepost() != null && mAdapter.getContent().getRepost().getProfile() != null;
                boolean hasFund = mAdapter.getCurrentType() == 202;

                ShareDialogFragment.newInstance(master ? 1 : 0,
                        "feed", feedId, mIllegal, hasAddOption,
                        mAdapter.getCurrentType() == 101,
                        hasNightMode, hasShare, hasFund, hasChannel, topStick, collected)
                        .setIShareDialogListener(this)
                        .show(getChildFragmentManager(), getClass().getSimpleName());
                break;
            // The swatch indices 0 white, 2 green and 1 yellow match setNightBgColor and
            // setNightBg.
            case R.id.view_white:
                setEssayNightModel(0);
                break;
            case R.id.view_green:
                setEssayNightModel(2);
                break;
            case R.id.view_yellow:
                setEssayNightModel(1);
                break;
            // Tapping the panel background closes it; paging is rechecked first because the panel
            // is still visible.
            case R.id.fl_night:
                //  关闭显示
                setViewPagerScroll();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_out);
                mFlNight.startAnimation(animation);
                mFlNight.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Picks a swatch: turns the mode on, stores the index, marks the swatch and redraws the list.
     */
    private void setEssayNightModel(int index)
    {
        setChecked();
        SharedPref.getInstance(getActivity()).putBoolean(Constants.EYESHIELD_MODE, true);
        SharedPref.getInstance(getActivity()).putInt(Constants.EYESHIELD_ESSAY_BG, index);
        setNightBgColor(index);
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setChecked()
    {
        // Sets the switch without animation.
        mSwitchButton.setCheckedImmediately(true);
    }

    /**
     * Marks only the chosen swatch; indices other than 0, 1 and 2 leave all three unchanged.
     */
    private void setNightBgColor(int index) {
        if (index == 0) {
            mViewWhite.setBackgroundResource(R.drawable.night_ffffff_checked);
            mViewGreen.setBackgroundResource(R.drawable.night_d5ead4_n);
            mViewYellow.setBackgroundResource(R.drawable.night_fbf0d9_n);
        } else if (index == 1) {
            mViewWhite.setBackgroundResource(R.drawable.night_ffffff_n);
            mViewGreen.setBackgroundResource(R.drawable.night_d5ead4_n);
            mViewYellow.setBackgroundResource(R.drawable.night_fbf0d9_checked);
        } else if (index == 2) {
            mViewWhite.setBackgroundResource(R.drawable.night_ffffff_n);
            mViewGreen.setBackgroundResource(R.drawable.night_d5ead4_checked);
            mViewYellow.setBackgroundResource(R.drawable.night_fbf0d9_n);
        }
    }

    /**
     * The toolbar is tinted only for type 101 with eye-shield mode on: 1 gives FBF0D9, 2 gives
     * D5EAD4, and other cases stay white.
     */
    private void setNightBg(int index) {
        if (SharedPref.getInstance( TianbingApplicaiton.getInstance()).getBoolean(Constants.EYESHIELD_MODE)) {
            if (mAdapter.getCurrentType() == 101) {
                if (index == 0) {
                    headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.white));
                } else if (index == 1) {
                    headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.color_FBF0D9));
                } else if (index == 2) {
                    headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.color_D5EAD4));
                }
            } else {
                headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.white));
            }
        } else {
            headViewToobar.setBackgroundColor(ColorUtils.getColor(R.color.white));
        }
    }

    /**
     * Stores the new mode; on, it records the time and shows the stored swatch and level; off, it
     * resets to swatch 0 and progress 200; then it applies the eye status and redraws.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        SharedPref.getInstance(TianbingApplicaiton.getInstance()).putBoolean(Constants.EYESHIELD_MODE, isChecked);
        if (isChecked) {
            TimeTool.setEyeModelQualifiedTime();
            setNightBgColor(SharedPref.getInstance(TianbingApplicaiton.getInstance()).getInt(Constants.EYESHIELD_ESSAY_BG));
            if (SharedPref.getInstance(TianbingApplicaiton.getInstance()).getNightSeekbar(Constants.EYESHIELD_COLOR) == -1) {
                mNightSeekBar.setProgress(100);
            } else {
                mNightSeekBar.setProgress(SharedPref.getInstance(TianbingApplicaiton.getInstance()).getNight(Constants.EYESHIELD_COLOR) - 80);
            }
        } else {
            setNightBgColor(0);
            mNightSeekBar.setProgress(200);
        }
        if (getActivity() instanceof BaseActivity) {
            GlobalEyeTool.setEyeStatus((BaseActivity) getActivity());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    };

    /**
     * Child-view clicks, dispatched first by the row's item type and then by the view id; comment
     * rows (3) and the various content and repost row types each map their own views.
     */
    private class DetailsAdapterClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (mAdapter.getItem(position).getItemType()) {
                case 3: // 评论
                    // Comment rows record the comment first, so a reply or praise uses the tapped
                    // comment.
                    mCommentReply = mAdapter.getItem(position).getCommentReply();
                    switch (view.getId()) {
                        case R.id.replay_author:
                        case R.id.avatar:
                            UserPageContentActivity.start(getActivity(), mCommentReply.getOwner().getSweetid(), CommentReplyEntity.ListsBean.switchOwner(mCommentReply.getOwner()));
                            break;
                        case R.id.comment_image:
                            Object tag = view.getTag(R.id.comment_image_tag);
                            // The image opens alone in the viewer with its thumbnail, full URL and
                            // size; a missing URL does nothing.
                            if (tag instanceof FeedEntity.ListsBean.ImageBean.ListsBeanX) {
                                FeedEntity.ListsBean.ImageBean.ListsBeanX data = (FeedEntity.ListsBean.ImageBean.ListsBeanX) tag;
                                if (TextUtils.isEmpty(data.getUrl())) {
                                    return;
                                }
                                if (view instanceof ImageView) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ArrayList<ImageView> viewList = new ArrayList<>();
                                    viewList.add((ImageView) view);

                                    ArrayList<String> urlList = new ArrayList<>();
                                    urlList.add(data.getThumb_url());
                                    ArrayList<String> longUrlList = new ArrayList<>();
                                    longUrlList.add(data.getUrl());
                                    ArrayList<Point> points = new ArrayList<>();
                                    points.add(new Point(data.getW(), data.getH()));
                                    ImageViewPagerActivity.start(viewList, urlList, longUrlList, points, 0, true, getActivity());
                                }

                            }

                            break;
                        case R.id.praise_cl:
                            // The presenter gets the current mark and position, and the result
                            // returns as -121.
                            mPresenter.requestPraise(mCommentReply.getFeedid(), mCommentReply.getCommentid(), mCommentReply.getInteract().getMarked(), position, view);
                            break;
                        case R.id.content_text:

                            mClickPosition = position;
                            InputMessageEntity messageEntity2 = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, mCommentReply.getCommentid(), 2);
                            mInputMessageType = 2;
                            mXhsEmoticonsKeyBoard.showSoftKeyboard(mNavComment, messageEntity2, "回复" + mCommentReply.getOwner().getName() + ":", 1, mCommentReply.getCommentid());
                            mShieldView.setVisibility(View.VISIBLE);
                            break;
                        case R.id.commentlist:
                            CommentDetailsActivity.start(getActivity(), mCommentReply.getFeedid(), mCommentReply.getCommentid(), position);
                            break;
                    }
                    break;
                case 7:
                    switch (view.getId()) {
                        case R.id.avatar:
                        case R.id.nickname:
                            UserPageContentActivity.start(getActivity(), sweetId, mAdapter.getContent().getOwner());
                            break;
                        case R.id.action_focus:
                            mPresenter.doFocusAction(mAdapter.getContent().getOwner().getRelation(), mAdapter.getContent().getOwner().getSweetid());
                            break;
                        case R.id.ll_list:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            FeedEarnListActivity.start(getActivity(), mAdapter.getContent().getFeedid());
                            break;
                        case R.id.iv_deilver:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            GiftListDialogFragment.newInstance(mAdapter.getContent().getFeedid()).show(getChildFragmentManager(), getClass().getSimpleName());
                            break;
                        case R.id.tv_open_sugar:
                            OpenSugarFunctionActivity.start(getActivity());

                            break;
                        case R.id.tv_add:
                            onAdd();
                            break;
                        case R.id.video_poster_iv:
                            FeedContentEntity feedContent = ((FeedContentAdapter) adapter).getData().get(position).getFeedContent();
                            SingleVideoActivity.start(getActivity(), feedContent.getVideo(), feedContent.getOwner(), feedContent.getBrief(), feedContent.getFeedid());
                            break;
                    }
                    break;
                case 9: // 甜品
                    switch (view.getId()) {
                        case R.id.tv_open_sugar:
                            OpenSugarFunctionActivity.start(getActivity());

                            break;
                        case R.id.ll_list:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            FeedEarnListActivity.start(getActivity(), mAdapter.getContent().getFeedid());
                            break;
                        case R.id.iv_deilver:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            GiftListDialogFragment.newInstance(mAdapter.getContent().getFeedid()).show(getChildFragmentManager(), getClass().getSimpleName());
                            break;
                        case R.id.iv_dessert_more:
                            DessertSendListActivity.start(mContext, feedId, sweetId);
                            break;
                        case R.id.iv_avatar_one:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(0).getSweetid());
                            break;
                        case R.id.iv_avatar_two:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(1).getSweetid());
                            break;
                        case R.id.iv_avatar_three:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(2).getSweetid());
                            break;
                        case R.id.iv_dessert:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            // 点击送甜品
                            mPresenter.cakeIndex(mAdapter.getContent().getCakeEntity(), feedId);
                            break;
                        case R.id.tv_add:
                            onAdd();
                            break;
                    }
                    break;
                case 11:
                    switch (view.getId()) {
                        case R.id.avatar:
                        case R.id.nickname:
                            UserPageContentActivity.start(getActivity(), sweetId, mAdapter.getContent().getOwner());
                            break;
                        case R.id.action_focus:
                            mPresenter.doFocusAction(mAdapter.getContent().getOwner().getRelation(), mAdapter.getContent().getOwner().getSweetid());
                            break;
                        case R.id.ll_list:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            FeedEarnListActivity.start(getActivity(), mAdapter.getContent().getFeedid());
                            break;
                        case R.id.iv_deilver:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            GiftListDialogFragment.newInstance(mAdapter.getContent().getFeedid()).show(getChildFragmentManager(), getClass().getSimpleName());
                            break;
                        case R.id.tv_open_sugar:
                            OpenSugarFunctionActivity.start(getActivity());

                            break;
                        case R.id.music_item_layout:
                            // Audio starts from the user's favourites playlist; when the host came
                            // from a list of genre 202 it plays from the home audio list instead.
                            PlaylistParam param = PlaylistParam.initFromPersonalFav(UserManager.getInstance().provideSweetId());
                            //  从首页音频列表进入时，以首页音频作为播放来源
                            if (getActivity() instanceof FeedStoryActivity) {
                                FeedStoryActivity activity = (FeedStoryActivity) getActivity();
                                if (activity.getFeedGenre() == 202 && "list".equals(activity.getFeedType())) {
                                    param.sourceType = "home_audio";
                                    FeedTool.getAudioPlayList(activity.getDatas());
                                }
                            }
                            AudioPlayActivity.start(getActivity(),
                                    mAdapter.getContent().getAudio(),
                                    mAdapter.getContent().getOwner(),
                                    mAdapter.getContent().getBrief(),
                                    mAdapter.getContent().getFeedid(),
                                    mAdapter.getContent().getTitle(),
                                    null,
                                    param);
                            break;
                        case R.id.tv_add:
                            onAdd();
                            break;
                    }
                    break;
                case 13:
                    switch (view.getId()) {
                        case R.id.avatar:
                        case R.id.nickname:
                            UserPageContentActivity.start(getActivity(), sweetId, mAdapter.getContent().getOwner());
                            break;
                        case R.id.tv_join:
                            if (mAdapter.getContent() == null || mAdapter.getContent().getGroup() == null || mAdapter.getContent().getOwner() == null) {
                                return;
                            }
                            FeedTool.joinGroup(mAdapter.getContent().getOwner().getSweetid(), mAdapter.getContent().getGroup().getGroupid(), getActivity(), DetailsItemFragment.this);
                            break;
                    }
                    break;
                case 0:
                case 5:
                case 12:
                    FeedContentEntity profile;
                    switch (view.getId()) {
                        case R.id.action_focus:
                            mPresenter.doFocusAction(mAdapter.getContent().getOwner().getRelation(), mAdapter.getContent().getOwner().getSweetid());
                            break;
                        case R.id.avatar:
                        case R.id.nickname:
                            FocusFansEntity.ListsBean focusFans = mAdapter.getItem(position).getFocusFans();
                            UserPageContentActivity.start(getActivity(), sweetId, FocusFansEntity.switchFeedEntityOwner(focusFans));
                            break;
                        case R.id.iv_avatar_one:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(0).getSweetid());
                            break;
                        case R.id.iv_avatar_two:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(1).getSweetid());
                            break;
                        case R.id.iv_avatar_three:
                            UserPageContentActivity.start(mContext, mAdapter.getContent().getCakeEntity().getTop3Contributors().get(2).getSweetid());
                            break;
                        case R.id.iv_deilver:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            GiftListDialogFragment.newInstance(mAdapter.getContent().getFeedid()).show(getChildFragmentManager(), getClass().getSimpleName());
                            break;
                        case R.id.iv_dessert:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            mPresenter.cakeIndex(mAdapter.getContent().getCakeEntity(), feedId);
                            break;
                        case R.id.iv_dessert_more:
                            DessertSendListActivity.start(mContext, feedId, sweetId);
                            break;
                        // Repost taps open the reposted feed in a new story screen, as a one-item
                        // list with its id, owner and type.
                        case R.id.lables_view:
                        case R.id.reposted_brief:
                        case R.id.reposted_layout:
                            if (mAdapter.getContent() == null || mAdapter.getContent().getRepost() == null || mAdapter.getContent().getRepost().getProfile() == null) {
                                return;
                            }

                            profile = mAdapter.getContent().getRepost().getProfile();
                            ArrayList<FeedEntity.ListsBean> feedLits = new ArrayList<>();

                            FeedEntity.ListsBean listsBean = new FeedEntity.ListsBean();
                            listsBean.setFeedid(profile.getFeedid());
                            FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
                            ownerBean.setSweetid(profile.getOwner().getSweetid());
                            listsBean.setOwner(ownerBean);
                            listsBean.setType(profile.getType());
                            feedLits.add(listsBean);
                            // Uses the host's playlist when it has one, otherwise a playlist
                            // starting from this feed.
                            PlaylistParam param0 = null;
                            if (getActivity() != null && getActivity() instanceof FeedStoryActivity) {
                                param0 = ((FeedStoryActivity) getActivity()).getPlaylistParam();
                            }
                            if (param0 == null) {
                                param0 = PlaylistParam.initFromSelf();
                            }
                            FeedStoryActivity.start(getActivity(), 0, feedLits, false, "single", 0, param0);
                            break;
                        case R.id.ll_list:
                            if (mAdapter.getContent() == null) {
                                return;
                            }
                            FeedEarnListActivity.start(getActivity(), mAdapter.getContent().getFeedid());
                            break;

                        case R.id.music_item_layout:
                            if (mAdapter.getContent() == null || mAdapter.getContent().getRepost() == null || mAdapter.getContent().getRepost().getProfile() == null) {
                                return;
                            }

                            profile = mAdapter.getContent().getRepost().getProfile();
                            if (profile.getAudio() == null || profile.getOwner() == null) {
                                return;
                            }
                            PlaylistParam playlistParam = null;
                            if (getActivity() != null && getActivity() instanceof FeedStoryActivity) {
                                playlistParam = ((FeedStoryActivity) getActivity()).getPlaylistParam();
                            }
                            if (playlistParam == null) {
                                playlistParam = PlaylistParam.initFromSelf();
                            }
                            AudioPlayActivity.start(getActivity(),
                                    profile.getAudio(),
                                    profile.getOwner(),
                                    profile.getBrief(),
                                    profile.getFeedid(),
                                    profile.getTitle(),
                                    null,
                                    playlistParam);
                            break;
                        case R.id.tv_add:
                            onAdd();
                            break;
                        case R.id.tv_join:
                            if (mAdapter.getContent() == null || mAdapter.getContent().getRepost() == null || mAdapter.getContent().getRepost().getProfile() == null) {
                                return;
                            }

                            profile = mAdapter.getContent().getRepost().getProfile();
                            if (profile.getGroup() == null || profile.getOwner() == null) {
                                return;
                            }
                            FeedTool.joinGroup(profile.getOwner().getSweetid(), profile.getGroup().getGroupid(), getActivity(), DetailsItemFragment.this);
                            break;

                        case R.id.tv_open_sugar:
                            OpenSugarFunctionActivity.start(getActivity());

                            break;
                        case R.id.video_poster_iv:
                            if (mAdapter.getContent() == null || mAdapter.getContent().getRepost() == null || mAdapter.getContent().getRepost().getProfile() == null) {
                                return;
                            }

                            profile = mAdapter.getContent().getRepost().getProfile();
                            // The reposted video opens only when its bitrate and owner are
                            // present.
                            if (profile.getVideo() == null || profile.getVideo().getBitrate() == null || profile.getOwner() == null) {
                                return;
                            }
                            SingleVideoActivity.start(getActivity(), profile.getVideo(), profile.getOwner(), profile.getBrief(), profile.getFeedid());
                            break;
                    }
                    break;
            }

        }
    }

    /**
     * Long-pressing a comment row offers copy, report for other people's comments, and delete for
     * your own comments or on your own feed; other row types do nothing. Returning true consumes
     * the press.
     */
    private class DetailsAdapterLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            DetailsContentEntity item = mAdapter.getItem(position);
            // This local sweetId is the logged-in user's id and hides the page owner's field of
            // the same name.
            String sweetId = UserManager.getInstance().getLoginResult().getSweetid();
            CommentReplyEntity.ListsBean data;
            switch (item.getItemType()) {
                case 3:
                    //  评论
                    data = item.getCommentReply();
                    if (data == null) {
                        return true;
                    }
                    String splitDataForCopy = MessageSplitTool.splitDataForCopy(data.getContent());
                    ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity()).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    which -> GlobalUtils.copyToClipboard(splitDataForCopy, getActivity()));
                    if (!sweetId.equals(data.getOwner().getSweetid())) {
                        //  是别人的评论
                        sheetDialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The keyboard is told a pop-up is open until the report
                                        // dialog is dismissed.
                                        if (mXhsEmoticonsKeyBoard != null) {
                                            mXhsEmoticonsKeyBoard.setPopDialogOpened(true);
                                        }
                                        BlockReportDialog.newInstance(1)
                                                .setIBlockReportListener(new IBlockReportListener() {
                                                    @Override
                                                    public void onBlockReport(String content) {
                                                        mPresenter.reportComment(DetailsItemFragment.this.feedId, data.getCommentid(), content);
                                                    }

                                                    @Override
                                                    public void onDestroy() {
                                                        if (mXhsEmoticonsKeyBoard != null) {
                                                            mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                        }
                                                    }
                                                })
                                                .show(getChildFragmentManager(), getClass().getSimpleName());
                                    }
                                });
                    }
                    if (TextUtils.equals(sweetId, data.getOwner().getSweetid())
                            || TextUtils.equals(sweetId, mAdapter.getContent().getOwner().getSweetid())) {
                        //  是自己的评论或者作者
                        sheetDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                which -> mPresenter.deleteComment(data.getFeedid(), data.getCommentid(), position));
                    }
                    sheetDialog.show();
                    break;

            }
            return true;
        }
    }

    /**
     * Same sheet as the row long press, but started from a long press on a child view of the row.
     */
    private class DetailsAdapterChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            DetailsContentEntity item = mAdapter.getItem(position);
            String sweetId = UserManager.getInstance().getLoginResult().getSweetid();
            CommentReplyEntity.ListsBean data;
            switch (item.getItemType()) {
                case 3:
                    //  评论
                    data = item.getCommentReply();
                    if (data == null) {
                        return true;
                    }
                    String splitDataForCopy = MessageSplitTool.splitDataForCopy(data.getContent());
                    ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity()).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("复制", ActionSheetDialog.SheetItemColor.Black,
                                    whichButton -> GlobalUtils.copyToClipboard(splitDataForCopy, getActivity()));
                    if (!sweetId.equals(data.getOwner().getSweetid())) {
                        //  是别人的评论，可举报
                        sheetDialog.addSheetItem("举报", ActionSheetDialog.SheetItemColor.Pink,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (mXhsEmoticonsKeyBoard != null) {
                                            mXhsEmoticonsKeyBoard.setPopDialogOpened(true);
                                        }
                                        BlockReportDialog.newInstance(1)
                                                .setIBlockReportListener(new IBlockReportListener() {
                                                    @Override
                                                    public void onBlockReport(String content) {
                                                        mPresenter.reportComment(DetailsItemFragment.this.feedId, data.getCommentid(), content);
                                                    }

                                                    @Override
                                                    public void onDestroy() {
                                                        if (mXhsEmoticonsKeyBoard != null) {
                                                            mXhsEmoticonsKeyBoard.setPopDialogOpened(false);
                                                        }
                                                    }
                                                })
                                                .show(getChildFragmentManager(), getClass().getSimpleName());
                                    }
                                });
                    }
                    if (sweetId.equals(data.getOwner().getSweetid())
                            || mAdapter.getContent().getOwner().getSweetid().equals(sweetId)) {
                        //  是自己的评论或者作者
                        sheetDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Pink,
                                value -> mPresenter.deleteComment(data.getFeedid(), data.getCommentid(), position));
                    }
                    sheetDialog.show();
                    break;

            }
            return true;
        }
    }

}
