/*
 * Shows the message tab: a refreshable list of message items loaded through UserMessagePresenter,
 * a header of category entries whose badges come from setEntity, and an emoji keyboard for
 * replying to a notice. Pull-to-refresh calls requestUserMessage(true) and load-more calls
 * requestUserMessage(false); presenter callbacks such as onFocusResult, doCommentReplyed and
 * setEmptyView update the adapter and keyboard. A "feed_comment" event parses a url into mOptions
 * and mFinalNoticeid, which onSendClick later hands to replyComment, while unsent drafts are kept
 * per notice id in an LRU cache and persisted through InputMessageManager. checkOfficialMsg
 * requests again when the stored category counts add up to less than the total new count, but only
 * after initView has set haveInit and while the page is resumed.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.InputMessageManager;
import com.veltavo.tianbing.app.utils.other.NotificationPageHelper;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.di.component.DaggerUserMessageComponent;
import com.veltavo.tianbing.di.module.UserMessageModule;
import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.entity.FocusedPersonEvent;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.InputMessageEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.presenter.UserMessagePresenter;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.badgeview.BadgeView;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class UserMessageFragment extends MainTabAbsFragment<UserMessagePresenter> implements UserMessageContract.View {
    //是否第一次加载
    private boolean isNotFirstLoad;
    private RefreshLayout mRefreshLayout;
    private HUDTool mAnimHUD;
    @Inject
    UserMessageAdapter mAdapter;
    private View mInflate;
    private ImageView mNavbarShadow;
    /**
     * Set by doUIRefresh when a refresh is wanted but the list is scrolled down; the scroll
     * listener then fires autoRefresh once near the top and clears it, and refreshData also clears
     * it.
     */
    private boolean isScrollTop;
    /**
     * True once the push-guide header has been added; onResume then removes that header when
     * NotificationPageHelper.check passes.
     */
    private boolean mIsNotificationGuide;
    /**
     * Set from outside through setCurrentMessageCount; the delayed guide check in addHeader
     * requires it to be above zero.
     */
    private int mCurrentMessageCount;
    private View mHeader;
    private View mMarkBinder;
    private BadgeView mMarkBadgeView;
    private View mCommentBinder;
    private BadgeView mCommentBadgeView;
    private View mRelationBinder;
    private BadgeView mRelationBadgeView;
    private View mMentionBinder;
    private BadgeView mMentionBadgeView;
    private View mSugarBinder;
    private BadgeView mSugarBadgeView;
    private View mDessertBinder;
    private BadgeView mDessertBadgeView;
    private View mOfficialNotification;
    /**
     * Total new count from setEntity; checkOfficialMsg compares it with the sum of the
     * per-category counts below.
     */
    private int mNewCount;
    private int mMarkCount;
    private int mCommentCount;
    private int mRelationCount;
    private int mMentionCount;
    private int mSugarCount;
    private int mNewEssayCount;
    private int mNewShredCount;
    private RecyclerView mRecyclerView;
    private XhsEmoticonsKeyBoard mXhsEmoticonsKeyBoard;
    private View mShieldView;
    /**
     * 对话输入框草稿
     */
    private LruCache<String, InputMessageEntity> mCommentLruCache = new LruCache<>(20);
    /**
     * Notice id of the comment being answered, set by openFeedComment; it is passed to
     * replyComment and is the key for the draft cache.
     */
    private String mFinalNoticeid;
    private XhsEmoticonsTools xhsEmoticonsTools;
    public static final int REQUEST_CODE_ARTE = 1001;
    public static final int REQUEST_CODE_CHOOSE = 1002;
    /**
     * Request parameters for a reply: key/value pairs parsed from the feed_comment url, plus
     * "content" added at send time. Created only in initData, so the reply path relies on initData
     * having run.
     */
    private HashMap<String, Object> mOptions;
    /**
     * True from the end of initView until onDestroyView; checkOfficialMsg does nothing while it is
     * false.
     */
    private boolean haveInit;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it.
     */
    public static UserMessageFragment newInstance() {
        UserMessageFragment fragment = new UserMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userMessageModule(new UserMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflate = inflater.inflate(R.layout.fragment_user_message, container, false);
        mRefreshLayout = (RefreshLayout) mInflate.findViewById(R.id.refreshLayout);
        mXhsEmoticonsKeyBoard = (XhsEmoticonsKeyBoard) mInflate.findViewById(R.id.root_keyboard_view);
        mShieldView = mInflate.findViewById(R.id.keyboard_shield_view);
        // Refresh and load-more both go through doRefresh and doLoadMore, so those methods are the
        // single entry points for list requests.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mAdapter.setHeaderAndEmpty(true);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> doRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> doLoadMore());
        mRecyclerView = (RecyclerView) mInflate.findViewById(R.id.recycler_view);

        ArmsUtils.configRecyclerView(mRecyclerView, new ScrollSpeedLinearLayoutManger(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Completes a refresh requested by doUIRefresh: once a smooth scroll brings the offset
        // under 40 px and isScrollTop is set, autoRefresh runs and the flag is cleared so later
        // scrolling near the top does not refresh again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerView.computeVerticalScrollOffset() < 40) {
                    // 手动刷新
                    if (isScrollTop) {
                        mRefreshLayout.autoRefresh();
                        isScrollTop = false;
                    }
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Child clicks are handled only for item types 10 and 20. On type 10 the action button
        // follows the button link; on type 20 it toggles following through the presenter, whose
        // result comes back in onFocusResult. An empty link returns early and skips the redraw at
        // the end.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserMessageEntity.ListsBean listsBean = mAdapter.getItem(position);
            switch (listsBean.getItemType()) {
                case 10:
                    switch (view.getId()) {
                        case R.id.avatar:
                            UserMessageEntity.ListsBean listsBean1 = mAdapter.getItem(position);
                            UserPageContentActivity.start(getActivity(), listsBean1.getFrom_user().getSweetid(), UserMessageEntity.ListsBean.switchFeedEntityOwner(listsBean1.getFrom_user()));
                            break;
                        case R.id.action_button:
                            SparseArray<List<String>> gotoX = GlobalUtils.getContentFromMessage(mAdapter.getItem(position).getButton());

                            if (Kits.Empty.check(gotoX)) {
                                return;
                            }
                            // Only the first parsed list is used; its second entry is the target
                            // checked by judgeAnalysisMessage, and a list of one or no entries
                            // does nothing.
                            List<String> gotoNoNames = gotoX.get(0);
                            if (gotoNoNames != null && gotoNoNames.size() > 1) {

                                String gotoNoNameX = gotoNoNames.get(1);
                                boolean isAnalysisedMessage = GlobalUtils.judgeAnalysisMessage(gotoNoNameX);
                                if (isAnalysisedMessage) {
                                    // The notice id is appended to the third goto field so the
                                    // target page knows which notice opened it. Index 2 is in range:
                                    // getContentFromMessage keeps only lists of three or more.
                                    GlobalUtils.indexAnalysisedMessage(gotoNoNameX, getActivity(), gotoNoNames.get(2) + "&noticeid=" + listsBean.getNoticeid());
                                } else {
                                    ToastUtils.show(getActivity(), "请下载最新版本的小甜饼查看该消息");
                                }
                            }
                            break;
                    }
                    break;
                case 20:
                    switch (view.getId()) {
                        case R.id.avatar:
                            UserMessageEntity.ListsBean listsBean1 = mAdapter.getItem(position);
                            UserPageContentActivity.start(getActivity(), listsBean1.getFrom_user().getSweetid(), UserMessageEntity.ListsBean.switchFeedEntityOwner(listsBean1.getFrom_user()));
                            break;
                        case R.id.action_button:
                            UserMessageEntity.ListsBean focusBean = mAdapter.getItem(position);
                            mPresenter.doFocusAction(focusBean.getFrom_user().getRelation(), focusBean.getFrom_user().getSweetid(), position);
                            break;
                    }
                    break;
            }
            // Listener positions count data items only, while the RecyclerView also holds the
            // header rows (the count header and possibly the push guide). Example: data position 3
            // with two headers redraws row 5.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        });

        // Types 10 and 20 both follow the item's gotoX link; other types do nothing. A target that
        // cannot be handled shows the update toast instead of navigating.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserMessageEntity.ListsBean listsBean = mAdapter.getItem(position);
            switch (listsBean.getItemType()) {
                case 10:
                case 20:
                    SparseArray<List<String>> gotoX = GlobalUtils.getContentFromMessage(listsBean.getGotoX());
                    if (Kits.Empty.check(gotoX)) {
                        return;
                    }
                    List<String> gotoNoNames = gotoX.get(0);
                    // A missing list, or one without a second entry, becomes "", which sends the
                    // flow to the toast branch below.
                    String gotoNoNameX = (gotoNoNames == null || gotoNoNames.size() <= 1) ? "" : gotoNoNames.get(1);
                    if (!TextUtils.isEmpty(gotoNoNameX)) {
                        boolean isAnalysisedMessage = GlobalUtils.judgeAnalysisMessage(gotoNoNameX);
                        if (isAnalysisedMessage) {
                            GlobalUtils.indexAnalysisedMessage(gotoNoNameX, getActivity(), gotoNoNames.get(2));
                        } else {
                            ToastUtils.show(getActivity(), "请下载最新版本的小甜饼查看该消息");
                        }
                    } else {
                        ToastUtils.show(getActivity(), "请下载最新版本的小甜饼查看该消息");
                    }
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                    break;
            }

        });

        // The skin is applied to the whole inflated tree, and the navbar shadow follows the skin;
        // changeSkinTheme repeats both steps when the theme changes.
        SkinTool.switchSkinTheme(mInflate);
        boolean needNavAndToolShadow = SkinTool.needNavAndToolShadow(getActivity());
        mNavbarShadow = (ImageView) mInflate.findViewById(R.id.navbar_shadow);
        mNavbarShadow.setVisibility(needNavAndToolShadow ? View.VISIBLE : View.GONE);
        // addHeader inflates against the RecyclerView's parent and initKeyBoard uses the keyboard
        // and shield views, so both must run after those views are found.
        addHeader();
        initKeyBoard();
        // Set last so checkOfficialMsg only acts once every view above exists.
        haveInit = true;
        return mInflate;
    }

    /**
     * 初始化键盘
     */
    private void initKeyBoard() {
        xhsEmoticonsTools = new XhsEmoticonsTools(mXhsEmoticonsKeyBoard, getActivity());
        xhsEmoticonsTools.configBoard();

        // Extra height for the keyboard's add panel, converted from 54 dp to pixels.
        mXhsEmoticonsKeyBoard.setAddButtomHeight(ScreenUtils.dip2px(54));
        mXhsEmoticonsKeyBoard.setOnSendClickListener(new XhsEmoticonsKeyBoard.OnSendClickListener() {
            @Override
            public void contenEmpty(int type) {
            }

            @Override
            public void onSendClick(String text, int type, PhotoPreviewEntity photoPreviewEntity) {
                if (!TextUtils.isEmpty(text)) {
                    mOptions.put("content", text);
                }
                mPresenter.replyComment(mOptions, mFinalNoticeid, photoPreviewEntity);
            }
        });
        // The shield covers the list while the keyboard is open: a touch closes all boards and is
        // consumed; with the keyboard hidden the touch passes through.
        mShieldView.setOnTouchListener((v, event) -> {
            if (mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                mXhsEmoticonsKeyBoard.closeAllBoard();
                return true;
            }
            return false;
        });
        mXhsEmoticonsKeyBoard.setOnSoftEventListener(new XhsEmoticonsKeyBoard.OnSoftEventListener() {
            @Override
            public void onDismissEvent(InputMessageEntity inputText, int type, String finalNoticeid) {
                if (TextUtils.isEmpty(finalNoticeid)) {
                    return;
                }
                mCommentLruCache.put(finalNoticeid, inputText);
                InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(), 1);
            }

            @Override
            public void onDismiss() {
                mShieldView.setVisibility(View.GONE);
            }
        });
        mXhsEmoticonsKeyBoard.setActivity(getActivity());
        mXhsEmoticonsKeyBoard.setNotWatch(true);
        // Keeps setNotWatch the opposite of the keyboard's visibility, starting from true above.
        mXhsEmoticonsKeyBoard.setVisibleListener(visible -> {
            mXhsEmoticonsKeyBoard.setNotWatch(!visible);
        });
    }

    /**
     * Removes the push guide once notifications pass the check, reopens the soft keyboard and
     * shield 100 ms later if the keyboard was up when the page left, then rechecks the official
     * message counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsNotificationGuide && mAdapter != null && mHeader != null) {
            if (NotificationPageHelper.check(getActivity())) {
                mAdapter.removeHeaderView(mHeader);
            }
        }
        if (mShieldView != null && mXhsEmoticonsKeyBoard != null) {
            mShieldView.postDelayed(() -> {
                if (mXhsEmoticonsKeyBoard.isSoftKeyboardPop() || mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
                    mXhsEmoticonsKeyBoard.showSoftKeyboard("");
                    mShieldView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }

        checkOfficialMsg();
    }

    @Override
    public void onPause() {
        // Only acts while this page is the visible one and the keyboard is showing, so other tabs
        // pausing do not mark the keyboard.
        if (mXhsEmoticonsKeyBoard != null && getUserVisibleHint() && mXhsEmoticonsKeyBoard.getIsKeyBoardVisible()) {
            mXhsEmoticonsKeyBoard.setPopBtnClicked(1);
        }
        super.onPause();
    }

    /**
     * Ignored when no image was chosen or the keyboard does not exist yet.
     */
    public void onChooseImageHaveResult(PhotoPreviewEntity arte) {
        if (arte != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.setInputImage(arte);
        }
    }

    /**
     * Appends the chosen user's name to the chat input; ignored for null or before the keyboard
     * exists.
     */
    public void onChooseUserResult(UserIndexEntity user) {
        if (user != null && mXhsEmoticonsKeyBoard != null) {
            mXhsEmoticonsKeyBoard.getEtChat().appendName(user);
        }
    }

    @Subscriber(tag = "skin_theme_change")
    void changeSkinTheme(String s) {
        boolean needNavAndToolShadow = SkinTool.needNavAndToolShadow(getActivity());
        if (mNavbarShadow != null) {
            mNavbarShadow.setVisibility(needNavAndToolShadow ? View.VISIBLE : View.GONE);
        }
        if (mInflate != null) {
            SkinTool.switchSkinTheme(mInflate);
        }
    }

    /**
     * Builds the category header: each entry opens SupMessageActivity with its title and a
     * category key, and the binder views kept here are the anchors setEntity draws badges on.
     */
    private void addHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View inflate = inflater.inflate(R.layout.header_message_count, (ViewGroup) mRecyclerView.getParent(), false);
        inflate.findViewById(R.id.mark_cl);
        RxClick.click(inflate.findViewById(R.id.mark_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_mark_str), "mark"));
        RxClick.click(inflate.findViewById(R.id.comment_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_comment_str), "comment"));
        RxClick.click(inflate.findViewById(R.id.relation_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_relation_str), "relation"));
        RxClick.click(inflate.findViewById(R.id.mention_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_mention_str), "mention"));
        RxClick.click(inflate.findViewById(R.id.sugar_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_sugar_str), "reward"));
        RxClick.click(inflate.findViewById(R.id.dessert_cl), o -> SupMessageActivity.start(getActivity(), getString(R.string.message_dessert_str), "cake"));

        mMarkBinder = inflate.findViewById(R.id.msg_mark_binder);
        mCommentBinder = inflate.findViewById(R.id.msg_comment_binder);
        mRelationBinder = inflate.findViewById(R.id.msg_relation_binder);
        mMentionBinder = inflate.findViewById(R.id.msg_mention_binder);
        mSugarBinder = inflate.findViewById(R.id.msg_sugar_binder);
        mDessertBinder = inflate.findViewById(R.id.msg_dessert_binder);
        mOfficialNotification = inflate.findViewById(R.id.cl_official_notification);
        mAdapter.addHeaderView(inflate);

        // After 5 s, adds the push guide above the count header if the notification check fails,
        // the authority check passes and there are messages; 300 ms later it scrolls to the top so
        // the new row is seen. Close removes it and calls setNotificationAuthority.
        new Handler().postDelayed(() -> {
            if (!NotificationPageHelper.check(getActivity())
                    && NotificationPageHelper.checkNotificationAuthority()
                    && mCurrentMessageCount > 0) {
                mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_message_push, (ViewGroup) mRecyclerView.getParent(), false);
                mAdapter.addHeaderView(mHeader, 0);
                mIsNotificationGuide = true;
                RxClick.click(mHeader.findViewById(R.id.close), o -> {
                    mAdapter.removeHeaderView(mHeader);
                    NotificationPageHelper.setNotificationAuthority();
                });
                RxClick.click(mHeader.findViewById(R.id.setting), o -> {
                    NotificationPageHelper.open(getActivity());
                });
                new Handler().postDelayed(() -> mRecyclerView.scrollToPosition(0), 300);
            }
        }, 5000);
    }

    /**
     * The official-notification entry is shown only when the adapter holds at least one item.
     */
    @Override
    public void setEmptyView() {
        mOfficialNotification.setVisibility(mAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * mOptions must exist before any reply is opened; the list is first filled from local data by
     * localFeed.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mOptions = new HashMap<>();
        mPresenter.localFeed();
    }

    /**
     * Requests the first page and marks the first load done, so later pull-to-refresh calls also
     * call manualRefresh on MainActivity.
     */
    public void onUserInfoLoaded() {
        if (mPresenter != null) {
            mPresenter.requestUserMessage(true);
        }
        if (!isNotFirstLoad) {
            isNotFirstLoad = true;
        }
    }

    /**
     * Only a Message whose what is 1203 does anything, and it starts doUIRefresh; other objects
     * and codes are ignored.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof Message) {
            Message message = (Message) data;
            switch (message.what) {
                case 1203:
                    doUIRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * checkNotNull throws on a null message before the snackbar is shown.
     */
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
    public void showLoading() {
        // The HUD is created once and reused; showLoadingRightNow, by contrast, replaces it with a
        // new one on every call.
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
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void doCommentReplyed(ReplyResultEntity result, String finalNoticeid) {
        ToastUtils.show(getContext(), "发布成功");
        if (mCommentLruCache != null) {
            mCommentLruCache.remove(finalNoticeid);
            InputMessageManager.saveInputRecord(mCommentLruCache, getActivity(), 1);
        }
        mXhsEmoticonsKeyBoard.setIgnoreInput(true);
        mXhsEmoticonsKeyBoard.closeAllBoard();
    }

    @Override
    public void onFocusResult(String result, int position) {
        mAdapter.getItem(position).getFrom_user().setRelation(result);
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    /**
     * Clears the red dot when the five category counts plus new chat messages add up to zero or
     * less; otherwise it clears the smaller dot when stranger plus silent chat counts are zero.
     * Example: all counts 0 and 2 chat messages, with no stranger or silent ones, calls
     * dismissDot. Also cancels a pending scroll-triggered refresh.
     */
    @Override
    public void refreshData() {
        isScrollTop = false;
        if (mMarkCount + mCommentCount + mRelationCount + mMentionCount + mSugarCount + NewChatMsgNumManager.getInstance().getNewMsgNum() <= 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).dissmissPoint();
            }
        } else if (NewChatMsgNumManager.getInstance().getNewStrangerMsgNum() + NewChatMsgNumManager.getInstance().getNewSilentMsgNum() <= 0
                && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissDot();
        }
    }

    /**
     * Requests again, with the extra flag true, only when the page is set up and resumed, the
     * inner tab index is 0, MainActivity shows page 2, and the seven stored counts add up to less
     * than mNewCount. Example: mNewCount 5 and counts summing to 3 request; a sum of 5 returns.
     * Any Throwable is caught and printed.
     */
    public void checkOfficialMsg() {
        try {
            if (!haveInit || null == mPresenter || getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            if (UserMessageTabFragment.mCurrentIndex != 0 || MainActivity.currentPage != 2 || (mMarkCount + mCommentCount + mRelationCount + mMentionCount + mSugarCount + mNewShredCount + mNewEssayCount >= mNewCount)) {
                return;
            }
            mPresenter.requestUserMessage(true, true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber(tag = "web_request")
    public void doWebRequest(String url) {
        mPresenter.doWebRequest(url);
    }

    @Subscriber(tag = "feed_comment")
    public void openFeedComment(String url) {
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        mOptions.clear();
        String[] s = url.split("&");
        for (String value : s) {
            String[] split = value.split("=");
            if (split.length < 2) {
                mOptions.put(split[0], "");
            } else {
                mOptions.put(split[0], split[1]);
            }

        }

        String name = "";
        String noticeid = "";
        InputMessageEntity loadInputHistory = null;
        Map<String, String> params = GlobalUtils.getUrlParams(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().equals("noticeid")) {
                noticeid = entry.getValue();
                loadInputHistory = InputMessageManager.loadInputHistory(getActivity(), mCommentLruCache, entry.getValue(), 1);
            }
            if (entry.getKey().equals("name")) {
                name = entry.getValue();
            }
        }
        String hintText = "回复" + name + ":";
        mFinalNoticeid = noticeid;
        mXhsEmoticonsKeyBoard.showSoftKeyboard(null, loadInputHistory, hintText, 1, mFinalNoticeid);
        mShieldView.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "person_page_focused")
    public void onFocused(FocusedPersonEvent event) {
        List<UserMessageEntity.ListsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            UserMessageEntity.ListsBean listsBean = data.get(i);
            if (TextUtils.equals(listsBean.getFrom_user().getSweetid(), event.getSweetId())) {
                listsBean.getFrom_user().setRelation(event.getRelation());
                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void showLoadingRightNow() {
        // Always replaces the HUD and shows it with arguments 0 and false, unlike showLoading
        // which reuses the existing one.
        mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity(), 0, false);
    }

    /**
     * Scrolls to the top and requests the first page; the first call only sets isNotFirstLoad,
     * later calls also tell MainActivity about the manual refresh.
     */
    protected void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        if (mPresenter != null) {
            mPresenter.requestUserMessage(true);
        }
        if (isNotFirstLoad) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).manualRefresh();
            }
        } else {
            isNotFirstLoad = true;
        }
    }

    protected void doLoadMore() {
        // Passing false asks the presenter for the next page instead of the first.
        if (mPresenter != null) {
            mPresenter.requestUserMessage(false);
        }
    }

    @Override
    public void doUIRefresh() {
        isScrollTop = true;
        if (mRecyclerView != null) {
            if (mRecyclerView.computeVerticalScrollOffset() == 0) {
                mRefreshLayout.autoRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    public void setCurrentMessageCount(int currentMessageCount) {
        this.mCurrentMessageCount = currentMessageCount;
    }

    /**
     * Stores the counts checkOfficialMsg uses, then rebinds each category badge, unbinding the
     * previous one first. Anchors are null before addHeader ran, so badges are skipped while the
     * counts are still stored. The dessert badge uses the cake count, which is neither stored nor
     * part of the checkOfficialMsg sum.
     */
    public void setEntity(FollowOrMsgNewEntity entity) {
        mNewCount = entity.getNew_count();
        mMarkCount = entity.getCategory_mark_new_count();
        mCommentCount = entity.getCategory_comment_new_count();
        mRelationCount = entity.getCategory_relation_new_count();
        mMentionCount = entity.getCategory_mention_new_count();
        mSugarCount = entity.getCategory_reward_new_count();
        mNewEssayCount = entity.getNew_essay_count();
        mNewShredCount = entity.getNew_shred_count();
        if (mMarkBinder != null) {
            if (mMarkBadgeView != null) {
                GlobalUtils.unbindBadge(mMarkBadgeView);
            }
            mMarkBadgeView = GlobalUtils.bindCenterBadge(mMarkBinder, entity.getCategory_mark_new_count(), R.color.red_ff);
        }
        if (mCommentBinder != null) {
            if (mCommentBadgeView != null) {
                GlobalUtils.unbindBadge(mCommentBadgeView);
            }
            mCommentBadgeView = GlobalUtils.bindCenterBadge(mCommentBinder, entity.getCategory_comment_new_count(), R.color.red_ff);

        }
        if (mRelationBinder != null) {
            if (mRelationBadgeView != null) {
                GlobalUtils.unbindBadge(mRelationBadgeView);
            }
            mRelationBadgeView = GlobalUtils.bindCenterBadge(mRelationBinder, entity.getCategory_relation_new_count(), R.color.red_ff);

        }
        if (mMentionBinder != null) {
            if (mMentionBadgeView != null) {
                GlobalUtils.unbindBadge(mMentionBadgeView);
            }
            mMentionBadgeView = GlobalUtils.bindCenterBadge(mMentionBinder, entity.getCategory_mention_new_count(), R.color.red_ff);
        }
        if (mSugarBinder != null) {
            if (mSugarBadgeView != null) {
                GlobalUtils.unbindBadge(mSugarBadgeView);
            }
            mSugarBadgeView = GlobalUtils.bindCenterBadge(mSugarBinder, entity.getCategory_reward_new_count(), R.color.red_ff);
        }
        if (mDessertBinder != null) {
            if (mDessertBadgeView != null) {
                GlobalUtils.unbindBadge(mDessertBadgeView);
            }
            mDessertBadgeView = GlobalUtils.bindCenterBadge(mDessertBinder, entity.getCategory_cake_new_count(), R.color.red_ff);
        }

        checkOfficialMsg();
    }

    @Override
    public void onDestroyView() {
        // Clearing haveInit stops checkOfficialMsg from touching views after they are gone.
        super.onDestroyView();
        haveInit = false;
    }

    @Override
    public void killMyself() {

    }

    /**
     * Forwards touches to the keyboard tools; does nothing before initKeyBoard has created them.
     */
    public void onTouchEvent(MotionEvent event) {
        if (xhsEmoticonsTools != null) {
            xhsEmoticonsTools.onTouchEvent(event);
        }
    }

    @Override
    public UserMessageFragment getFragment() {
        return this;
    }
}
