/*
 * Runs the app's main screen: a pager that cannot be swiped, five navigation items (home, follow,
 * a publish button with no page, messages, own profile), and the background work tied to this
 * screen. On creation it can close or redirect a browser-opened launch to login or account
 * history, builds the pages, requests storage permission and then shows the notification and
 * teenager-mode prompts. Once onUserInfoLoaded is called, it fetches follow and message counts,
 * starts a one-minute eye-mode poll, starts the outbox, and after five seconds checks the version
 * and registers push. Presenter results, push events and chat events all update the message badge,
 * and a ten-minute timer uploads logs until a background event or onDestroy stops it.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.AppBrightUtils;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.ProductListUtils;
import com.veltavo.tianbing.app.utils.other.FeedStoryTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.NetworkState;
import com.veltavo.tianbing.app.utils.other.NotificationPageHelper;
import com.veltavo.tianbing.app.utils.other.RequestParam;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.di.component.DaggerMainComponent;
import com.veltavo.tianbing.di.module.MainModule;
import com.veltavo.tianbing.media.events.PlayNextEvent;
import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.mvp.contract.MainContract;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.presenter.MainPresenter;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.LoginActivity;
import com.veltavo.tianbing.mvp.ui.dialog.TeenagerModeDialogFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserFocusTabFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserMessageTabFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.ExViewPager;
import com.veltavo.tianbing.widget.NavigateItem;
import com.veltavo.tianbing.widget.ViewPagerNavigation;
import com.veltavo.tianbing.widget.editorMenu.SupEditorPopup;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseMvpActivity<MainPresenter>
        implements MainContract.View, ViewPagerNavigation.OnNavItemListener {

    /**
     * Scrolling is turned off in initData, so pages change only through the navigation items.
     */
    @BindView(R.id.view_pager)
    ExViewPager mViewPager;
    @BindView(R.id.nav_area)
    ViewPagerNavigation mViewPagerNavigation;
    /**
     * These are created once in initFragmentPages; the handlers below still null-check them before
     * use.
     */
    private HomePageTabFragment mHomePageFeed;
    private UserFocusTabFragment mFocusFeed;
    private UserMessageTabFragment mUserMessage;
    private UserPageFragment mUserPageFragment;
    private NavigateItem focusItem;
    private NavigateItem messageItem;
    private NavigateItem publishItem;
    private NavigateItem homeItem;
    private NavigateItem userPageItem;
    /**
     * Last new-message count from the presenter. The badge shows this value plus the unread chat
     * count, and it is handed to the message page as arg1 when its badge is cleared.
     */
    private int messageNewCount;
    /**
     * Holds four titles indexed by page, while the icon arrays hold five entries because the
     * publish item in slot 2 has an icon but no title.
     */
    private int[] mTabTitle = new int[]{R.string.home_page, R.string.focus, R.string.message, R.string.mine};
    /**
     * Message.what sent to the follow or message page when its badge is cleared on a tab change,
     * asking it to refresh itself.
     */
    public static final int SHOW_AUTO_REFRESH = 1203;
    private int[] mTabNormalResIds = new int[]{R.drawable.nav_icon_home_normal, R.drawable.nav_icon_focus_normal, R.drawable.nav_icon_publish, R.drawable.nav_icon_msg_normal, R.drawable.nav_icon_my_normal};
    private int[] mTabSelectResIds = new int[]{R.drawable.nav_icon_home_click, R.drawable.nav_icon_focus_click, R.drawable.nav_icon_publish, R.drawable.nav_icon_msg_click, R.drawable.nav_icon_my_click};
    /**
     * Stays false until the first onResume, which only sets it; counts are refetched only on later
     * resumes, when the user comes back to this screen.
     */
    private boolean isFirstLoad;
    /**
     * Subscription for the 60-second eye-mode poll, disposed in onDestroy.
     */
    private Disposable mSubscribe;
    /**
     * A non-null value means the log timer is running. onResume creates one only when this is
     * null, and onBackground and onDestroy cancel it and clear it.
     */
    private Timer mTimer;
    private TimerTask task;
    /**
     * Static, so every instance shares it. Holds the last clicked navigation id, including -1001
     * for publish.
     */
    public static int currentPage;

    /**
     * The task uploads logs tagged "timed" and runs on the Timer's own thread, not the UI thread.
     */
    private TimerTask newLoggerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                LoggerDotUtils.pullLogger("timed", MainActivity.this);
            }
        };
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes this the only activity in a fresh task, so every
     * screen stacked before it is removed.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(MainActivity.class)
                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .launch();
    }

    /**
     * Opens the screen on top of the caller's existing back stack.
     */
    public static void startStandard(Context context) {
        Router.newIntent(context)
                .to(MainActivity.class)
                .launch();
    }

    /**
     * MainModule passes this activity in as the view; inject fills mPresenter with the
     * MainPresenter the graph builds.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /**
     * Read from prefs on every call; the eye-mode poll in onUserInfoLoaded can switch this flag
     * off.
     */
    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Can call finish(), but initData keeps running, so the pages and listeners are still set
        // up for that instance.
        checkWebOpen();
        mViewPager.setNoScroll(true);
        mViewPagerNavigation.setVisibility(View.VISIBLE);
        mViewPagerNavigation.setOnNavItemListener(this);
        initFragmentPages();

        // The callback runs once the permission result arrives and ignores whether access was
        // granted, so the prompts below always follow the permission dialog.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aLong -> {
                    if (!NotificationPageHelper.check(MainActivity.this)) {
                        // The "first_main" flag limits the notification-off dialog to a single
                        // showing for as long as prefs keep the flag.
                        if (SharedPref.getInstance(this).getBoolean("first_main")) {
                            return;
                        }
                        SharedPref.getInstance(this).putBoolean("first_main", true);
                        DialogUtils.showAlertDialog(this, "小甜饼的通知已被关闭",
                                "当前无法收到新的关注/喜欢/评论提醒，需在系统设置中开启通知权限",
                                "前往设置", (dialogInterface, i) -> NotificationPageHelper.open(MainActivity.this), "取消", null)
                                .show();
                    }

                    // Storing the current time makes checkTime false until the next local
                    // midnight, so the teenager dialog shows at most once per day.
                    if (checkTime()) {
                        SharedPref.getInstance(this).putLong("teenager_time", System.currentTimeMillis());
                        TeenagerModeDialogFragment.newInstance().show(getSupportFragmentManager(), TeenagerModeDialogFragment.class.getSimpleName());
                    }
                });


        // Removed again in onDestroy.
        NetworkState.getInstance().addListener(mNetworkStateListener);

        findViewById(R.id.toolbar_shadow).setVisibility(SkinTool.needNavAndToolShadow(this) ? View.VISIBLE : View.GONE);

        LoggerDotUtils.pullLogger("start", this);
        ProductListUtils.getInstance().getGiftLists(this);
    }

    /**
     * Compares the last time the teenager dialog was shown with today's midnight. If it was shown
     * yesterday at 22:00, midnight today is later, so this returns true; if it was shown today at
     * 08:00, it returns false.
     */
    public boolean checkTime() {
        float time = SharedPref.getInstance(this).getLong("teenager_time");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Log.e("MainActivity", "::: " + time + " : " + cal.getTimeInMillis());
        return cal.getTimeInMillis() >= time;
    }


    /**
     * 检查Web是否打开，是否需要直接进入登录页
     */
    private void checkWebOpen() {
        // Acts only on ACTION_VIEW intents that carry the BROWSABLE category, which are launches
        // from a web link.
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Set<String> categories = getIntent().getCategories();
            if (categories == null || categories.size() == 0) return;
            for (String category : categories) {
                if (TextUtils.equals(category, Intent.CATEGORY_BROWSABLE)) {
                    // If other app activities are already open, this extra copy closes, leaving
                    // the existing stack in front.
                    if (SupActivityManager.getInstance().getActivitySize() > 1) {
                        finish();
                        return;
                    }
                    checkLoginStatus();
                    return;
                }
            }
        }
    }

    /**
     * 检查是否已经登录，未登录则跳转到登录页
     */
    private void checkLoginStatus() {
        System.out.println("-----checkLoginStatus------");
        // No saved logins leads to the login screen; logins that exist with none active lead to
        // the account-history picker. In both cases the request params are set with only the
        // device id and user agent, and this activity finishes.
        if (GreenDaoManager.getInstance().getLoginInfoListSize() == 0) {
            //添加请求头
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(this)
                    .userAgent(GlobalUtils.USER_AGENT)
                    .build()
                    .createOptions());
            LoginActivity.start(this);
            finish();
        } else if (GreenDaoManager.getInstance().getActiviteAccount() == null) {
            //添加请求头
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(this)
                    .userAgent(GlobalUtils.USER_AGENT)
                    .build()
                    .createOptions());
            AccountHistoryActivity.startStandard(this);
            finish();
        }

    }

    /**
     * Public entry point, called once user info is available; each call starts a new interval and
     * timer and requests counts again.
     */
    public void onUserInfoLoaded() {
        if (mUserMessage != null) mUserMessage.onUserInfoLoaded();
        if (mPresenter != null) {
            mPresenter.getFollowNew();
            mPresenter.getMessageNew("start");
        }
        mSubscribe = Observable
                .interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                            // Fires every 60 s on the main thread; it does nothing while there is
                            // no user info or presenter.
                            if (UserManager.getInstance().getUserInfo() == null || mPresenter == null)
                                return;
                            // When the eye-time check passes and the mode is on, it turns the mode
                            // off, restores the system brightness and posts "time_eye_check".
                            if (TimeTool.checkEyeTime() && SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE)) {
                                SharedPref.getInstance(this).putBoolean(Constants.EYESHIELD_MODE, false);
                                AppBrightUtils.changeAppBrightness(AppBrightUtils.getSystemBrightness(this), this);
                                EventBus.getDefault().post(1, "time_eye_check");
                            }
                        }
                );
        // Outbox sending starts one second later, posted through a Handler on this thread's
        // looper.
        new Handler().postDelayed(() -> OutboxManager.getInstance().startSendFeed(), 1000);

        // Composed with the RxUtils lifecycle transformer for this activity; after 5 s it checks
        // the version and registers push.
        Observable.timer(5, TimeUnit.SECONDS).compose(RxUtils.justLifecycle(this))
                .subscribe(aLong -> {
                    mPresenter.checkoutVersion();

                    mPresenter.registPush();
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the eye-mode poll; the log timer and the network listener are released below.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        NetworkState.getInstance().removeListener(mNetworkStateListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Story data is cleared on every resume, including the first.
        FeedStoryTool.clearData();
        if (mPresenter != null) {
            // Skipped on the first resume (the flag is still false), so the counts are requested
            // only when returning to this screen.
            if (isFirstLoad) {
                mPresenter.getFollowNew();
                mPresenter.getMessageNew("start");
            } else {
                isFirstLoad = true;
            }
        }

        // Posted with a 200 ms delay through the pager's view queue; skipped when the pager is not
        // bound.
        if (mViewPager != null) mViewPager.postDelayed(() -> KeyboardUtil.hideKeyboard(MainActivity.this), 200);


        // The first run is 10 minutes after resume, then every 10 minutes. The null check means
        // repeated resumes never stack timers.
        try {
            if (mTimer == null) {
                mTimer = new Timer();
                // a TimerTask can be scheduled only once, so each new timer gets a fresh task
                task = newLoggerTask();
                mTimer.schedule(task, 1000 * 60 * 10, 1000 * 60 * 10);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of addPage calls sets the pager positions. The NavigateItem ids (0, 1, 2, 3 and
     * -1001 for publish, which has no fragment) are the values switched on in onItemClicked and
     * onItemIndexChanged.
     */
    protected void initFragmentPages() {
        mHomePageFeed = HomePageTabFragment.newInstance();
        mFocusFeed = UserFocusTabFragment.newInstance();
        mUserMessage = UserMessageTabFragment.newInstance();
        // Needs a logged-in user: getLoginResult() is dereferenced without a check.
        mUserPageFragment = UserPageFragment.newInstance(UserManager.getInstance().getLoginResult().getSweetid(), true);
        homeItem = new NavigateItem(0, getString(mTabTitle[0]), getResources().getDrawable(mTabNormalResIds[0]), getResources().getDrawable(mTabSelectResIds[0]), this);
        focusItem = new NavigateItem(1, getString(mTabTitle[1]), getResources().getDrawable(mTabNormalResIds[1]), getResources().getDrawable(mTabSelectResIds[1]), this);
        publishItem = new NavigateItem(-1001, getResources().getDrawable(mTabNormalResIds[2]), getResources().getDrawable(mTabSelectResIds[2]), this);
        messageItem = new NavigateItem(2, getString(mTabTitle[2]), getResources().getDrawable(mTabNormalResIds[3]), getResources().getDrawable(mTabSelectResIds[3]), this);
        userPageItem = new NavigateItem(3, getString(mTabTitle[3]), getResources().getDrawable(mTabNormalResIds[4]), getResources().getDrawable(mTabSelectResIds[4]), this);
        addPage(homeItem, mHomePageFeed);
        addPage(focusItem, mFocusFeed);
        addPage(publishItem, null);
        addPage(messageItem, mUserMessage);
        addPage(userPageItem, mUserPageFragment);
        mViewPagerNavigation.init(mViewPager, getSupportFragmentManager());
        // The offscreen limit equals the page count, so every page is kept alive once created and
        // keeps its state across tab switches.
        mViewPagerNavigation.getViewPager().setOffscreenPageLimit(mViewPagerNavigation.getViewPager().getAdapter().getCount());
        mViewPagerNavigation.setCurrPageIndex(0);
    }

    protected void addPage(NavigateItem icon, Fragment layout) {
        mViewPagerNavigation.addItem(icon, layout);
    }

    /**
     * Returns 0 before the pager is attached to the navigation.
     */
    public int getPageIndex() {
        if (mViewPagerNavigation.getViewPager() == null) {
            return 0;
        }
        return mViewPagerNavigation.getViewPager().getCurrentItem();
    }

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Despite its name, the argument is matched against the follow (1) and message (2) ids. The
     * page is asked to refresh only if a dot or point was actually showing and got dismissed; the
     * message page also receives the pending count in arg1.
     */
    @Override
    public void onItemIndexChanged(int lastIndex) {
        switch (lastIndex) {
            case 0:
                break;
            case 1:
                if (focusItem.dismissDotView()) {
                    Message message = Message.obtain();
                    message.what = SHOW_AUTO_REFRESH;
                    mFocusFeed.setData(message);
                }
                break;
            case 2:
                /**
                 * 首页消息点iconView消失的标识
                 */
                if (messageItem.dismissPointView()) {
                    Message message = Message.obtain();
                    message.what = SHOW_AUTO_REFRESH;
                    message.arg1 = messageNewCount;
                    mUserMessage.setData(message);
                }
                break;
            case 3:
                break;
        }
    }

    /**
     * Clears the message badge without touching messageNewCount, so a later chat event can show it
     * again.
     */
    public void dissmissPoint() {
        messageItem.dismissPoint();

    }

    /**
     * Public hook that asks the presenter for fresh message counts.
     */
    public void manualRefresh() {
        if (mPresenter != null) {
            mPresenter.getMessageNew("start");
        }
    }

    /**
     * Public hook that clears the follow tab's dot.
     */
    public void dismissDot() {
        focusItem.dismissDot();
    }

    /**
     * Starts at 0 because home is the first selected page.
     */
    int lastIndex = 0;

    /**
     * Tapping the current tab again makes that page refresh, and a repeated publish tap falls to
     * the default case. Switching to messages or profile calls their one-click hooks. For example,
     * tapping home while on home refreshes the feed, and tapping publish twice opens the editor
     * both times.
     */
    @Override
    public void onItemClicked(int index) {
        currentPage = index;
        if (lastIndex == index) {
            switch (index) {
                case 0:
                    if (null != mHomePageFeed)
                        mHomePageFeed.doUIRefresh();
                    break;
                case 1:
                    if (null != mFocusFeed)
                        mFocusFeed.doUIRefresh();
                    break;
                case 2:
                    if (null != mUserMessage)
                        mUserMessage.doUIRefresh();
                    break;
                case 3:
                    if (null != mUserPageFragment)
                        mUserPageFragment.doUIRefresh();
                    break;
                default:
                    showPlus();
                    break;
            }
        } else {
            if (index == -1001) {
                showPlus();
            } else if (index == 2) {
                if (null != mUserMessage)
                    mUserMessage.oneClickRefresh();
            } else if (index == 3) {
                if (null != mUserPageFragment)
                    mUserPageFragment.oneClick();
            }
        }
        lastIndex = index;
    }

    /**
     * The floating audio controller is hidden before the editor popup is shown.
     */
    private void showPlus() {
        FloatActionController.getInstance().hide();
        SupEditorPopup.newInstance().show(getSupportFragmentManager(), MainActivity.class.getSimpleName());
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this screen and its
     * timers stay alive until a background event or onDestroy.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Preconditions throws on a null message before the snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting the activity.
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
    public Activity getActivity() {
        return this;
    }

    /**
     * The dot appears when new essays plus new shreds is above zero: 0 + 2 shows the dot and
     * passes the entity to the follow page, while 0 + 0 changes nothing and leaves any existing
     * dot in place.
     */
    @Override
    public void onFollowNewLoad(FollowOrMsgNewEntity followNewEntity) {
        if (followNewEntity.getData().getNew_essay_count() + followNewEntity.getData().getNew_shred_count() > 0) {
            if (focusItem != null)
                focusItem.setDotView();
            if (mFocusFeed == null)
                return;
            mFocusFeed.setData(followNewEntity);
        }
    }

    @Override
    public void onMessageNewLoad(FollowOrMsgNewEntity entity) {
        if (mUserMessage != null)
            mUserMessage.setEntity(entity.getData());
        // The presenter's count is stored in messageNewCount before the badge update, so later
        // chat events add to this value.
        messageNewCountHander(messageNewCount = entity.getData().getNew_count());
    }

    /**
     * Badge value is the server count plus unread chat: 3 + 2 shows 5, and 0 + 0 clears the point.
     * The message page receives only the server part.
     */
    private void messageNewCountHander(int newCount) {
        if (messageItem == null)
            return;
        if (mUserMessage != null)
            mUserMessage.setCurrentMessageCount(newCount);
        newCount += NewChatMsgNumManager.getInstance().getNewMsgNum();
        if (null == messageItem)
            return;
        if (newCount > 0) {
            messageItem.setPointView(newCount);
        } else {
            messageItem.dismissPoint();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 1002 with RESULT_OK, the first path, size and uri form the preview entity,
        // and all three extras must be present.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && null != data) {
                String[] imagePath = data.getStringArrayExtra("extra_result_selection_path");
                List<Point> sizeList = data.getParcelableArrayListExtra("extra_result_selection_point");
                ArrayList<Uri> uriList = data.getParcelableArrayListExtra("extra_result_selection");
                if (null != imagePath && null != sizeList && null != uriList) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity(imagePath[0], sizeList.get(0), uriList.get(0));
                    if (mUserMessage != null)
                        mUserMessage.onChooseImageHaveResult(entity);
                }
            }
        }

        if (requestCode == 1001) {
            // For request 1001, the result code must be 1004, and the first user in a non-empty
            // list is passed to the message page.
            if (resultCode == 1004 && null != data) {
                List<UserIndexEntity> users = data.getParcelableArrayListExtra("user");
                if (null != users && 0 != users.size()) {
                    if (mUserMessage != null)
                        mUserMessage.onChooseUserResult(users.get(0));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Empty args enqueue with no payload. Otherwise args[0] must be a Map, args[1] an ArrayList
     * and args[2] an Integer, and the current time in seconds is passed as an int.
     */
    @Subscriber(tag = "outbox_send_event")
    void receiveEvent(Object[] args) {
        if (Kits.Empty.check(args)) {
            OutboxManager.getInstance().enqueue();
        } else {
            OutboxManager.getInstance().enqueue((Map) args[0], (ArrayList) args[1], Long.valueOf(System.currentTimeMillis() / 1000).intValue(), (int) args[2]);
        }
    }

    /**
     * Resumes the outbox only when the new connection is mobile and the outbox is not already
     * working.
     */
    private NetworkState.NetworkStateListener mNetworkStateListener = new NetworkState.NetworkStateListener() {
        @Override
        public void onNetworkConnected(boolean isMobile) {
            if (!OutboxManager.getInstance().isWorking() && isMobile) {
                OutboxManager.getInstance().resumeTask();
            }
        }

        @Override
        public void onNetworkApnChanged(boolean isMobile) {

        }
    };


    /**
     * Passes the pushed count straight to the badge without storing it in messageNewCount, so
     * newChatMsg still adds chat counts to the earlier presenter value.
     */
    @Subscriber(tag = "feed_push_point")
    public void onPointRefresh(int newCount) {
        messageNewCountHander(newCount);
    }

    /**
     * Maps push action strings to presenter requests; other actions are ignored, as is every
     * action when there is no presenter.
     */
    @Subscriber(tag = "push_action")
    public void pushAction(String action) {
        if (mPresenter == null) return;
        switch (action) {
            case "message.notice.newcount":
                mPresenter.getMessageNew("start");
                break;

            case "feed.recommend.follownew":
                mPresenter.getFollowNew();
                break;
        }
    }

    private StatusBarTool mStatusBarTool;

    /**
     * The status-bar text colour follows the same skin check as the toolbar shadow: black text
     * when the shadow is needed, white otherwise. The helper is created on first use.
     */
    @Subscriber(tag = "skin_theme_change")
    public void changeSkinTheme(String chooseKey) {
        boolean needBlackText = SkinTool.needNavAndToolShadow(getActivity());
        findViewById(R.id.toolbar_shadow).setVisibility(SkinTool.needNavAndToolShadow(this) ? View.VISIBLE : View.GONE);

        if (mStatusBarTool == null) mStatusBarTool = new StatusBarTool();

        if (needBlackText) {
            mStatusBarTool.statusBarBlackText(this);
        } else {
            mStatusBarTool.statusBarWhiteText(this);
        }
    }

    @Subscriber(tag = "chat_new_msg")
    public void newChatMsg(String message) {
        // Runs on the UI thread because it updates views. The badge is messageNewCount plus the
        // current unread chat number.
        runOnUiThread(() -> {
            if (messageItem == null)
                return;
            if (mUserMessage != null)
                mUserMessage.setCurrentChatCount();
            int newCount = messageNewCount + NewChatMsgNumManager.getInstance().getNewMsgNum();
            if (newCount > 0) {
                messageItem.setPointView(newCount);
            } else {
                messageItem.dismissPoint();
            }
        });
    }

    @Subscriber
    public void onEvent(PlayNextEvent playNextEvent) {

        // Ignores events that have no audio entity or feed id; otherwise the presenter records a
        // view of that feed.
        if (playNextEvent == null || playNextEvent.getAudioEntity() == null || playNextEvent.getAudioEntity().getFeedId() == null)
            return;
        if (mPresenter != null) {
            mPresenter.viewAudio(playNextEvent.getAudioEntity().getFeedId());
        }
    }

    /**
     * Stops the log timer; the next onResume creates a new one, because mTimer is null again.
     */
    @Subscriber(tag = "background")
    public void onBackground() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the message page first without being consumed, and then normal
        // dispatch continues.
        if (mUserMessage != null)
            mUserMessage.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
