/*
 * Runs the launch screen. Until the agreement flag is stored, it shows a consent dialog; otherwise
 * it first starts the SDKs. In both cases it then migrates an old saved login into the account
 * list and sends the user to login, to account history or, after a saved login, to MainActivity. A
 * saved login that succeeds first passes through an optional custom splash image and a third-party
 * splash ad. The custom splash is read from a serialized file on disk, picked in rotation by time
 * window, and runs a countdown of about three seconds with a skip button. The flags mAdLoaded and
 * mCustomAdLoaded let showSplashAd wait until both the ad request and the custom splash are done,
 * whichever finishes last.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.service.SplashDownLoadService;
import com.veltavo.tianbing.app.utils.BuglyInitTools;
import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.NetworkState;
import com.veltavo.tianbing.app.utils.other.ProcessUtils;
import com.veltavo.tianbing.app.utils.other.RequestParam;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.chat.utils.StorageUtil;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.LoginResultEntity;
import com.veltavo.tianbing.mvp.entity.SplashEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.MessageService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.LoginActivity;
import com.veltavo.tianbing.mvp.ui.dialog.FirstAgreementDialogFragment;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.veltavo.tianbing.widget.ad.SimpleSplashListener;
import com.veltavo.tianbing.widget.splash.utils.SerializableUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2;
import com.ifmvo.togetherad.core.helper.AdHelperSplashPro;
import com.ifmvo.togetherad.csj.provider.CsjProvider;
import com.jess.arms.utils.ArmsUtils;
import com.lzh.easythread.AsyncCallback;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * ButterKnife binds the views in onCreate. mJumpBtn shows the countdown and skips ahead, mAdHalfIv
 * or mAdFullIv shows the custom splash according to its theme, mLogoIv is hidden by either theme,
 * and mAdContainer hosts the third-party splash ad.
 */
public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.ad_half_iv)
    ImageView mAdHalfIv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.adContainer)
    FrameLayout mAdContainer;
    @BindView(R.id.sp_jump_btn)
    TextView mJumpBtn;
    @BindView(R.id.ad_full_iv)
    ImageView mAdFullIv;
    /**
     * SharedPref key that lets firstLoad send its request only on the first launch that runs the
     * SDK set-up branch.
     */
    private static final String IS_LAUNCHED = "is_launched";
    /**
     * The custom splash entry on screen. It stays null unless showSplash found an in-window entry
     * with authority, and taps on the ad images are ignored while it is null.
     */
    private SplashEntity.ListsBean mSplash;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        TianbingApplicaiton.flag = 0;
        super.onCreate(savedInstanceState);
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means the task already existed.
        // Finishing here, before setContentView, keeps the splash flow from running a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        GlobalUtils.defaultStatusBarTint(this);
        // Until the agreement flag is stored, JCore data collection is switched off and only the
        // dialog runs; the SDK set-up in the else branch is skipped on this launch.
        if (!SharedPref.getInstance(this).getBoolean("first_agreement", false)) {
            JCollectionAuth.setAuth(this, false);
            FirstAgreementDialogFragment instance = FirstAgreementDialogFragment.newInstance();
            instance.show(getSupportFragmentManager(), FirstAgreementDialogFragment.class.getSimpleName());
            // Migration and login run on any callback, whatever value confirm carries.
            instance.setAgreementListener(new FirstAgreementDialogFragment.OnAgreementListener() {
                @Override
                public void onAgreement(boolean confirm) {
                    fuckSplite();
                    login();
                }
            });
            // No splash ad helper is created on this path. Marking the ad side as settled lets
            // showSplashAd go straight to MainActivity instead of waiting for an ad that is never
            // requested.
            mAdLoaded = true;
        } else {
            NetworkState.getInstance().setContext(this);
            StorageUtil.init(this, null);
            JCoreInterface.stopCrashHandler(this);
            firstLoad();
            JShareInterface.init(this);
            JPushInterface.init(this);
            JMessageClient.init(this);

            TogetherAdTask.getInstance().init(getApplication());
            initTbsX5(this);
            // Bugly and ScreenUtils are set up only in the main process; requestSplashAd later
            // reads screen sizes from ScreenUtils.
            if (ProcessUtils.isMainProcess(getApplicationContext())) {
                BuglyInitTools.initBugly(getApplicationContext());
                ScreenUtils.init(getApplicationContext());
            }

            // The ad helper is created only on this path; requestSplashAd and showSplashAd treat a
            // null helper as no ad.
            mAdHelperSplashPro = TogetherAdTask.getInstance().createSplashPro(this, "ad_splash");
            // The migration runs before login so that an account moved from the old login table is
            // already in the list login reads.
            fuckSplite();
            login();
        }
    }

    /**
     * Starts the X5 web core set-up. Both callbacks are empty, so its outcome is not acted on
     * here.
     */
    private void initTbsX5(Context context) {
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
    }

    private AdHelperSplashPro mAdHelperSplashPro;
    /**
     * mAdLoaded becomes true once the third-party ad has loaded, failed or cannot be requested.
     * mCustomAdLoaded becomes true once the custom splash has run out or was not shown.
     * showSplashAd does nothing until mAdLoaded is true, and the ad callbacks act only when
     * mCustomAdLoaded is already true, so whichever side finishes last moves the flow on.
     */
    private boolean mAdLoaded, mCustomAdLoaded;
    /**
     * Opens MainActivity whatever the outcome. The countdown is cancelled first so its onFinish
     * cannot reach showSplashAd and start MainActivity again after this activity has finished.
     */
    private void gotoLoginOrMainActivity() {
        countDownTimer.cancel();
        MainActivity.startStandard(this);
        finish();
    }

    /**
     * Launches this activity through the Router helper with no extras.
     */
    public static void start(Context context) {
        Router.newIntent(context)
                .to(SplashActivity.class)
                .launch();
    }

    /**
     * Posts the JPush registration ID to the message service on an IO thread. An empty ID skips
     * the call, and both the response and any error are ignored.
     */
    private void registPush() {
        String registrationID = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(registrationID)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("registerid", registrationID);
        Timber.e("registerid------>" + registrationID);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(MessageService.class)
                .registerPush(GlobalUtils.generateJson(map))
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils
                        .obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });

    }

    /**
     * Picks the next screen from the local account store. No accounts leads to LoginActivity, a
     * stored active account is logged in again asynchronously, and accounts without an active one
     * lead to AccountHistoryActivity. Only a successful saved login goes on to the splash ad and
     * custom splash; a failed one opens MainActivity directly.
     */
    private void login() {
        System.out.println("-----login------");
        if (GreenDaoManager.getInstance().getLoginInfoListSize() == 0) {
            Timber.e("无账号");
            // Global request parameters, including the device ID, are built only when the
            // agreement flag is stored.
            if (SharedPref.getInstance(this).getBoolean("first_agreement", false)) {
                GlobalContext.setRequestParms(
                        new RequestParam.Builder()
                                .deviceId(this)
                                .userAgent(GlobalUtils.USER_AGENT)
                                .build()
                                .createOptions());
            }
            LoginActivity.start(this);
            finish();

        } else {
            LoginInfoEntity activiteAccount = GreenDaoManager.getInstance().getActiviteAccount();
            if (activiteAccount != null) {
                // The result comes back in a callback, and the activity stays on screen with no
                // countdown running until onSuccess or onFailed is called.
                LoginManager.getInstance().onSavedLogin(activiteAccount, new AsyncCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        // The ad request starts before the custom splash so the ad can load while
                        // the countdown runs.
                        requestSplashAd();
                        showAndDownSplash();

                    }

                    @Override
                    public void onFailed(Throwable error) {
                        Timber.e("登录失败跳转");
                        gotoLoginOrMainActivity();
                    }
                });
            } else {
                if (SharedPref.getInstance(this).getBoolean("first_agreement", false)) {
                    GlobalContext.setRequestParms(
                            new RequestParam.Builder()
                                    .deviceId(this)
                                    .userAgent(GlobalUtils.USER_AGENT)
                                    .build()
                                    .createOptions());
                }
                AccountHistoryActivity.startStandard(this);
                finish();
            }
        }
    }

    /**
     * Sends a country-code request with marks set to 10000, on the first launch only. The flag is
     * stored before the request, so a failed request is not repeated on a later launch; the
     * response is ignored.
     */
    private void firstLoad() {
        if (!SharedPref.getInstance(this).getBoolean(IS_LAUNCHED))
            SharedPref.getInstance(this).putBoolean(IS_LAUNCHED, true);
        else return;
        Map<String, Object> map = new HashMap<>();
        map.put("marks", "10000");
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(UserService.class)
                .getCountryCode(GlobalUtils.generateJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(ArmsUtils
                        .obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    /**
     * Prints a marker line and does nothing else.
     */
    private void Timberin() {
        System.out.println("-----Timberin------");
    }

    /**
     * Runs about 3.1 s with one-second ticks. millisUntilFinished / 1000 truncates, so ticks near
     * 3100, 2100 and 1100 ms read 3, 2 and 1. A tick under 1000 ms hides the button, and an
     * invisible view takes no taps.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3100, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished < 1000) {
                mJumpBtn.setVisibility(View.INVISIBLE);
            }
            // The prefix is three characters long, so the span from 3 to 4 colours exactly the
            // single countdown digit.
            SpannableString spannableString = new SpannableString("跳过 " + millisUntilFinished / 1000);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SplashActivity.this, R.color.pink_b1)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mJumpBtn.setText(spannableString);
        }

        @Override
        public void onFinish() {
            mJumpBtn.setVisibility(View.INVISIBLE);
            Timber.e("--->3秒结束跳转");
            mCustomAdLoaded = true;
            showSplashAd();
        }

    };

    /**
     * 展示闪屏和更新闪屏
     */
    private void showAndDownSplash() {
        // The splash shown now is the one already saved on disk; the download service is started
        // only afterwards.
        showSplash();
        SplashDownLoadService.startDownLoadSplashImage(this, Constants.DOWNLOAD_SPLASH);
    }

    @OnClick({R.id.ad_half_iv, R.id.sp_jump_btn, R.id.ad_full_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_half_iv:
            case R.id.ad_full_iv:
                // A tap does nothing until a custom splash is showing. The target comes from the
                // splash's goto field, and the link is followed only if the parsed message passes
                // judgeAnalysisMessage. list.get(2) is in range: getContentFromMessage keeps only
                // lists of three or more.
                if (mSplash != null) {

                    String url = mSplash.getGotoX();
                    SparseArray<List<String>> contentFromMessage = GlobalUtils.getContentFromMessage(url);
                    if (Kits.Empty.check(contentFromMessage)) return;
                    List<String> list = contentFromMessage.get(0);
                    String analysisMessage = list == null || list.size() <= 1 ? "" : list.get(1);
                    if (!TextUtils.isEmpty(analysisMessage) && GlobalUtils.judgeAnalysisMessage(analysisMessage)) {
                        Timber.e("点击页面跳转");
                        gotoTimberinOrMainActivity();
                        GlobalUtils.indexAnalysisedMessage(analysisMessage, this, list.get(2), true);
                    }
                }
                break;
            // The skip button goes straight to MainActivity without showing the third-party ad.
            case R.id.sp_jump_btn:
                Timber.e("点击跳转 跳转");
                gotoTimberinOrMainActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a saved custom splash only when the file reads, checkData returns an entry and
     * TimeTool.checkSplashAuthority passes. Every other case marks the custom splash as done and
     * hands over to showSplashAd at once.
     */
    private void showSplash() {
        SplashEntity localSplash = getLocalSplash();
        if (localSplash != null) {
            SplashEntity.ListsBean bean = checkData(localSplash);
            if (!Kits.Empty.check(bean)) {
                if (TimeTool.checkSplashAuthority()) {
                    Timber.e("----->有权限 :" + bean.getSavePath());
                    // Setting mSplash turns on taps on the ad images for this entry.
                    mSplash = bean;
                    startClock();
                    Glide.with(this)
                            .load(bean.getSavePath())
                            .apply(RequestOptions.centerCropTransform())
                            .into(checkImageView(bean));
                } else {
                    Timber.e("无权限 跳转");
                    mCustomAdLoaded = true;
                    showSplashAd();
                }
            } else {
                Timber.e("bean null 跳转");
                mCustomAdLoaded = true;
                showSplashAd();
            }
        } else {
            // No countdown will start here, so the jump button is hidden.
            mJumpBtn.setVisibility(View.INVISIBLE);
            Timber.e("本地无数据 跳转");
            mCustomAdLoaded = true;
            showSplashAd();
        }
    }

    /**
     * Used by the skip button and ad taps; it matches gotoLoginOrMainActivity step for step,
     * including cancelling the countdown before finishing.
     */
    private void gotoTimberinOrMainActivity() {
        countDownTimer.cancel();
        MainActivity.startStandard(this);
        finish();

    }

    private void startClock() {
        mJumpBtn.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks and onFinish from touching views or starting MainActivity
        // after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Picks the target view by theme. theme1 uses the full image and hides the logo; theme2 uses
     * the half image and keeps the logo's space as INVISIBLE. Any other theme gets the full image,
     * with visibilities left as the layout set them.
     */
    private ImageView checkImageView(SplashEntity.ListsBean bean) {
        switch (bean.getTheme()) {
            case "theme1":
                mAdHalfIv.setVisibility(View.GONE);
                mLogoIv.setVisibility(View.GONE);
                mAdFullIv.setVisibility(View.VISIBLE);
                return mAdFullIv;
            case "theme2":
                mAdFullIv.setVisibility(View.GONE);
                mAdHalfIv.setVisibility(View.VISIBLE);
                mLogoIv.setVisibility(View.INVISIBLE);
                return mAdHalfIv;
            default:
                return mAdFullIv;
        }
    }

    public void fuckSplite() {
        // The flag defaults to false, so the migration runs until it has once stored true. It is
        // set to true first, so the migration runs at most once.
        if (!SharedPref.getInstance(GlobalContext.getAppContext()).getBoolean("XIAOTIANBING_DB1.0.2", false)) {
            SharedPref.getInstance(GlobalContext.getAppContext()).putBoolean("XIAOTIANBING_DB1.0.2", true);
            // Only the first old LoginResultEntity row is used. Any copy made is an active phone
            // account built from its session ID, sweetid and user info.
            List<LoginResultEntity> list = GreenDaoManager.getInstance().getDaoSession().getLoginResultEntityDao().queryBuilder().list();
            List<LoginInfoEntity> loginInfoList = GreenDaoManager.getInstance().getLoginInfoList();
            if (list.size() > 0) {
                LoginResultEntity entity = list.get(0);
                // With no accounts at all, the old login becomes the only, active, account.
                if (loginInfoList.isEmpty()) {
                    LoginInfoEntity entity1 = new LoginInfoEntity();
                    entity1.setActivate(true);
                    entity1.setLogintype("phone");
                    entity1.setSessionid(entity.getSessionid());
                    entity1.setSweetid(entity.getSweetid());
                    entity1.setName(entity.getUserInfo().getName());
                    entity1.setPhone(entity.getUserInfo().getPhone());
                    entity1.setArea(entity.getUserInfo().getAreaCode());
                    GreenDaoManager.getInstance().insertAccount(entity1);
                } else {
                    for (LoginInfoEntity loginInfoEntity : loginInfoList) {
                        // An old login is added only if a stored phone account shares its session
                        // ID, the old row is active, and no phone account exists yet for its
                        // sweetid. That last check keeps the same login from being inserted twice.
                        if (TextUtils.equals(loginInfoEntity.getSessionid(), entity.getSessionid()) && TextUtils.equals(loginInfoEntity.getLogintype(), "phone")) {
                            LoginInfoEntity account = GreenDaoManager.getInstance().getAccount(entity.getSweetid(), "phone");
                            if (entity.getActivate() && account == null) {
                                LoginInfoEntity entity1 = new LoginInfoEntity();
                                entity1.setActivate(true);
                                entity1.setLogintype("phone");
                                entity1.setSessionid(entity.getSessionid());
                                entity1.setSweetid(entity.getSweetid());
                                entity1.setPhone(entity.getUserInfo().getPhone());
                                entity1.setName(entity.getUserInfo().getName());
                                entity1.setArea(entity.getUserInfo().getAreaCode());
                                GreenDaoManager.getInstance().insertAccount(entity1);
                            }
                        }
                    }
                }
                // The old row is deleted whether or not a copy was made.
                GreenDaoManager.getInstance().getDaoSession().getLoginResultEntityDao().delete(entity);
            }
        }
    }

    /**
     * A read failure is logged and returned as null, which showSplash treats as having no local
     * splash.
     */
    public SplashEntity getLocalSplash() {
        try {
            return (SplashEntity) SerializableUtils.readObject(
                    SerializableUtils.getSerializableFile(Constants.SPLASH_PATH, Constants.SPLASH_FILE_NAME)
            );
        } catch (IOException e) {
            Timber.e("SplashActivity 获取本地序列化闪屏失败%s", e.getMessage());
            return null;
        }
    }

    /**
     * Rotates through entries whose start_time..end_time window, in epoch seconds and inclusive at
     * both ends, holds the current time. The first in-window entry not yet shown is marked, the
     * whole splash is saved back and that entry is returned. If every in-window entry was already
     * shown, all marks are cleared and the method runs once more, returning the first in-window
     * entry. Example: A, B and C in window give A, B, C on three launches and A on the fourth.
     */
    public SplashEntity.ListsBean checkData(SplashEntity splash) {
        boolean flag = false;
        for (SplashEntity.ListsBean sp : splash.getLists()) {

            int start_time = sp.getStart_time();
            int end_time = sp.getEnd_time();
            // Dividing by 1000 gives whole seconds to compare with the int window bounds.
            long curTime = (System.currentTimeMillis()) / 1000; //得到当前时间
            if ((curTime >= start_time) && (curTime <= end_time)) {
                if (!sp.isShowed()) {
                    sp.setShowed(true);
                    SerializableUtils.writeObject(splash, Constants.SPLASH_PATH + "/" + Constants.SPLASH_FILE_NAME);
                    return sp;
                }
                flag = true;
            }
        }
        for (SplashEntity.ListsBean sp : splash.getLists()) {
            sp.setShowed(false);
        }
        // With no entry in window it returns null, and the cleared marks are not written, since
        // only the returning branch saves the file.
        if (flag) {
            Timber.e("time right");
            return checkData(splash);
        } else {
            return null;
        }
    }

    /**
     * Only loads the ad; showing it waits for showSplashAd so the custom splash can finish first.
     */
    private void requestSplashAd() {
        // On the agreement-dialog path no helper exists. The ad side counts as settled, and this
        // returns before reading ScreenUtils, which onCreate sets up only on the other path.
        if (mAdHelperSplashPro == null) {
            mAdLoaded = true;
            return;
        }
        CsjProvider.Splash.INSTANCE.setCustomSkipView(new SplashSkipViewSimple2());
        CsjProvider.Splash.INSTANCE.setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - 168);
        CsjProvider.Splash.INSTANCE.setMaxFetchDelay(3000);

        mAdHelperSplashPro.loadOnly(new SimpleSplashListener() {
            @Override
            public void onAdFailedAll(String msg) {
                mAdLoaded = true;
                if (mCustomAdLoaded) {
                    gotoLoginOrMainActivity();
                }
            }

            @Override
            public void onAdDismissed(String adType) {
                // Once the shown ad is dismissed, the flow ends in MainActivity.
                gotoLoginOrMainActivity();
            }

            @Override
            public void onAdLoaded(String adType) {
                // Showing waits while the custom splash is still counting down; onFinish then
                // calls showSplashAd.
                mAdLoaded = true;
                if (mCustomAdLoaded) {
                    showSplashAd();
                }
            }
        });
    }

    /**
     * Acts only once the ad side has settled. It opens MainActivity when there is no helper or
     * showAd reports it did not show an ad in mAdContainer; otherwise the ad ends the flow through
     * onAdDismissed.
     */
    public void showSplashAd() {
        if (!mAdLoaded) return;
        if (mAdHelperSplashPro == null || !mAdHelperSplashPro.showAd(mAdContainer)) {
            gotoLoginOrMainActivity();
        }
    }
}
