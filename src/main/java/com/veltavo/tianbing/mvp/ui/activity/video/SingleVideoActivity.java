/*
 * Plays one feed video with danmaku and, once playback finishes, shows a recommendation fragment
 * that matches the current screen orientation. The static start helpers put the video, owner,
 * brief, feed id and, in some overloads, the full bean and an orientation flag into the intent.
 * initData reads these extras, builds the bitrate list and calls initVideo, which sets up the
 * player, the rotation handling and the callbacks, then starts playback. Each orientation change
 * goes through configDanmaku, which posts to mHandler to resize the danmaku view. Unsent danmaku
 * drafts are kept per feed id in mRecordLruCache and saved through VideoDanmakuRecordUtils.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.video.VideoDanmakuRecordUtils;
import com.veltavo.tianbing.di.component.DaggerSingleVideoComponent;
import com.veltavo.tianbing.di.module.SingleVideoModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.SingleVideoContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.SingleVideoPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.dialog.video.DanmakuInputDialog;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendFragment;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendLandscapeFragment;
import com.veltavo.tianbing.widget.video.SupOrientationUtils;
import com.veltavo.tianbing.widget.video.SupSmartPickPlayer;
import com.veltavo.tianbing.widget.video.i.OrientationChangeListener;
import com.veltavo.tianbing.widget.video.i.SimpleVideoCallBack;
import com.veltavo.tianbing.widget.video.model.SwitchVideoModel;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 描述：视频播放页
 */
public class SingleVideoActivity extends BaseMvpActivity<SingleVideoPresenter> implements SingleVideoContract.View {

    /**
     * Passed to DanmakuInputDialog.newInstance, together with the title and the draft text, each
     * time the input dialog is built.
     */
    private static final int MAX_COUNT = 30;

    /**
     * Intent extra keys shared by the start helpers and initData; KEY_BEAN and KEY_IS_LANDSCAPE
     * are set only by some overloads, so the code that reads them must allow for their absence.
     */
    private static final String KEY_BRIEF = "key_brief";

    private static final String KEY_VIDEO = "key_video";

    private static final String KEY_OWNER = "key_owner";

    private static final String KEY_FEED_ID = "key_feed_id";

    private static final String KEY_BEAN = "key_bean";

    private static final String KEY_IS_LANDSCAPE = "key_is_landscape";

    /**
     * FragmentManager tags that switchContent and initContent use to add and look up the landscape
     * or portrait recommendation fragment.
     */
    private static final String FRAGMENT_STATE_LANSCAPE = "fragment_state_landscape";

    private static final String FRAGMENT_STATE_PORTRAIT = "fragment_state_portrait";


    /**
     * 视频、作者、简述、视频ID 的ＩＤ
     */
    private FeedEntity.ListsBean.VideoBean mVideoBean;
    private FeedEntity.ListsBean.OwnerBean mOwnerBean;
    private String mBrief;
    private String mFeedId;
    /**
     * Null when the first two start overloads are used; null selects the smaller fragment
     * factories and skips opening FeedStoryActivity on back.
     */
    private FeedEntity.ListsBean mBean;


    private SupOrientationUtils mOrientationUtils;
    /**
     * 播放器
     */
    @BindView(R.id.video_player) SupSmartPickPlayer mPlayer;

    /**
     * True when width divided by height is below 1. For example, 720x1280 gives 0.5625, so the
     * video counts as tall; a square video does not.
     */
    private boolean mIsFullPortrait;

    /**
     * Set only for tall videos; while it is true, onPrepared, onPause and onResume leave rotation
     * disabled.
     */
    private boolean mIsVerticalFull;

    /**
     * Set true by onAutoComplete and reset by onPrepared; the orientation listener swaps fragments
     * only while it is true.
     */
    private boolean mIsComplete;

    /**
     * Created lazily by getPortraitFra and then reused, so switchContent can check whether it is
     * already added.
     */
    private VideoRecommendFragment mPortraitFra;

    /**
     * Created lazily by getLandscapeFra and reused in the same way as the portrait fragment.
     */
    private VideoRecommendLandscapeFragment mLandscapeFra;

    /**
     * The recommendation fragment currently shown in frame_layout; it is null until initContent
     * runs.
     */
    private Fragment mFrom;
    /**
     * 视频宽高信息
     */
    private FeedEntity.ListsBean.VideoBean.InteractBeanX mInteractBean;

    /**
     * 弹幕输入框
     */
    private DanmakuInputDialog mInputDialog;
    /**
     * 简单粗暴缓存没有成功的弹幕
     */
    private LruCache<String, String> mRecordLruCache = new LruCache<>(20);

    /**
     * 利用handler来切换弹幕视图的横竖屏
     */
    private static final int DISMISS_CONTROL_TIME = 5000;
    /**
     * Message codes for mHandler: portrait calls changeDanmakuView with mode 1, landscape calls it
     * with mode 0.
     */
    private static final int HANDLER_ORIENTATION_PORTRAIT = 1;
    private static final int HANDLER_ORIENTATION_LANDSCAPE = 2;


    /**
     * The handler has no explicit looper, so it binds to the thread that constructs the activity.
     * It reads mInteractBean, which initData sets, so a message must not arrive before initData.
     * Height is passed before width, and returning true marks the message as handled.
     */
    private final Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case HANDLER_ORIENTATION_PORTRAIT:
                mPlayer.changeDanmakuView(1, (int) mInteractBean.getH(), (int) mInteractBean.getW());
                break;
            case HANDLER_ORIENTATION_LANDSCAPE:
                mPlayer.changeDanmakuView(0, (int) mInteractBean.getH(), (int) mInteractBean.getW());
                break;
            default:
                break;
        }
        return true;
    });


    /**
     * Launches without a bean or an orientation flag, so the orientation later comes from the
     * video's aspect ratio. The fade transition is set right after launch.
     */
    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String briefStr, String feedId) {
        Router.newIntent(activity)
                .putString(KEY_BRIEF, briefStr)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .to(SingleVideoActivity.class)
                .launch();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Adds the orientation flag; when this extra is present, initVideo uses it instead of the
     * aspect ratio for the danmaku layout.
     */
    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String briefStr, String feedId, boolean isLansscape) {
        Router.newIntent(activity)
                .putString(KEY_BRIEF, briefStr)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .putBoolean(KEY_IS_LANDSCAPE, isLansscape)
                .to(SingleVideoActivity.class)
                .launch();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Also passes the full bean, which enables the richer recommendation fragments and the return
     * to FeedStoryActivity on back.
     */
    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String briefStr, String feedId, FeedEntity.ListsBean bean, boolean isLansscape) {
        Router.newIntent(activity)
                .putString(KEY_BRIEF, briefStr)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .putSerializable(KEY_BEAN, bean)
                .putBoolean(KEY_IS_LANDSCAPE, isLansscape)
                .to(SingleVideoActivity.class)
                .launch();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this view; inject fills mPresenter
        // through SingleVideoActivity_MembersInjector.
        DaggerSingleVideoComponent.builder()
                .appComponent(appComponent)
                .singleVideoModule(new SingleVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_single_video;
    }

    @Override
    protected boolean isImmersionBar() {
        return false;
    }

    @Override
    protected int getBarColor() {
        return R.color.black;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The brief is passed through MessageSplitTool and its first element is kept. If that
        // element is empty, the raw extra is used instead, so a brief that cannot be split is
        // still shown.
        mBrief = getIntent().getStringExtra(KEY_BRIEF);
        //判断是否有简介再进行拆分
        mBrief = (String) MessageSplitTool.splitData(mBrief)[0];
        //如果没有简介，则直接显示
        mBrief = TextUtils.isEmpty(mBrief) ? getIntent().getStringExtra(KEY_BRIEF) : mBrief;
        mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
        mOwnerBean = (FeedEntity.ListsBean.OwnerBean) getIntent().getSerializableExtra(KEY_OWNER);
        mVideoBean = (FeedEntity.ListsBean.VideoBean) getIntent().getSerializableExtra(KEY_VIDEO);
        mBean = (FeedEntity.ListsBean) getIntent().getSerializableExtra(KEY_BEAN);

        // initVideo's aspect check and the danmaku handler both read this bean, so the video extra
        // must include it.
        mInteractBean = mVideoBean.getInteract();

        //播放地址处理
        List<FeedEntity.ListsBean.VideoBean.ListBeanBit> bitrates = mVideoBean.getBitrate();
        // Builds one SwitchVideoModel per bitrate entry, keeping the server's order; an empty
        // bitrate list gives an empty url list.
        ArrayList<SwitchVideoModel> urls = new ArrayList<>();
        for (FeedEntity.ListsBean.VideoBean.ListBeanBit bit : bitrates) {
            SwitchVideoModel model = new SwitchVideoModel(bit.getUrl(), bit.getName(), bit.getName_simp());
            urls.add(model);
        }
        //使用Exo2作为内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The play manager is chosen on the line above, before setUp and startPlayLogic run. The
        // title is the brief with its blanks removed by replaceBlank.
        mPlayer.setUp(urls, false, StringUtils.replaceBlank(mBrief));
        initVideo();

        // Reports the view for this feed id; the call is skipped when injection left no presenter.
        if (mPresenter != null) mPresenter.viewVideo(mFeedId);
    }

    private void initVideo() {
        // Must run before the orientation branch below, which reads mIsFullPortrait.
        mIsFullPortrait = (mInteractBean.getW() / mInteractBean.getH()) < 1;

        // Restores the saved player settings for this feed id and original url.
        mPlayer.recoverHistorySetting(mFeedId, mVideoBean.getOrigin_url());
        mPlayer.setShowPauseCover(false);
        mPlayer.setAutoFullWithSize(true);
        mPlayer.setNeedShowWifiTip(true);
        mPlayer.setReleaseWhenLossAudio(false);
        mPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        mPlayer.setDismissControlTime(DISMISS_CONTROL_TIME);

        //设置旋转
        mOrientationUtils = new SupOrientationUtils(this, mPlayer);
        //初始情况禁用
        mOrientationUtils.setEnable(false);

        // Rotation starts disabled and is enabled only in onPrepared, so the screen cannot turn
        // before playback begins.
        mPlayer.setOrientaUtils(mOrientationUtils);

        //切换监听
        mOrientationUtils.setOrientationChangeListener(new OrientationChangeListener() {
            @Override
            public void isPortrait(boolean isPortrait) {
                // Any orientation change makes the fullscreen button visible again, including for
                // tall videos whose button was hidden at setup.
                mPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
                Timber.e("%s--现在是 ：%s", SingleVideoActivity.this, isPortrait ? "竖屏" : "横屏");
                // An open input dialog is closed on rotation, and a draft that was not sent is
                // cached and saved under the feed id.
                if (mInputDialog != null) {
                    mInputDialog.dismiss();
                    //如果没有发送弹幕
                    if (!mInputDialog.isSent()) {
                        mRecordLruCache.put(mFeedId, mInputDialog.getEditContent());
                        //持久化
                        VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, SingleVideoActivity.this);
                    }
                }
                // Uses the portrait danmaku layout only when the device is portrait and the video
                // is not tall. A tall video in portrait gives false, so landscape mode 0 is used.
                configDanmaku(isPortrait && !mIsFullPortrait);
                // Before completion mFrom is null and no recommendation is shown, so fragments are
                // swapped only after initContent has run.
                if (mIsComplete) {
                    switchContent();
                }
            }

            @Override
            public void isVerticalFull() {

            }
        });

        //指定了横竖屏时按指定方向初始化
        if (getIntent().hasExtra(KEY_IS_LANDSCAPE)) {
            // Screen type 0 means landscape and 1 means portrait; the danmaku layout follows the
            // flag.
            boolean isLandscape = getIntent().getBooleanExtra(KEY_IS_LANDSCAPE, false);
            mOrientationUtils.setScreenType(isLandscape ? 0 : 1);
            configDanmaku(!isLandscape);
        } else {
            configDanmaku(!mIsFullPortrait);
        }
        // Runs after the flag branch, so for a tall video it overrides a landscape flag: it forces
        // portrait, hides fullscreen and keeps rotation off.
        if (mIsFullPortrait) {
            mPlayer.getFullscreenButton().setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mOrientationUtils.setScreenType(1);
            mIsVerticalFull = true;
        }


        mPlayer.setVideoAllCallBack(new SimpleVideoCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                //开始播放了才能旋转和全屏
                mPresenter.getDanmukaList(mFeedId, mPlayer.getDuration());
                // Each prepare asks the presenter for danmaku covering the player's duration,
                // clears the completion state, and allows rotation unless the video is tall.
                mIsComplete = false;
                if (!mIsVerticalFull) {
                    mOrientationUtils.setEnable(true);
                }
            }

            /**
             * 根据播放是否完毕,加载推荐ｆｒａｇｍｅｎｔ
             */
            @Override
            public void onAutoComplete(String url, Object... objects) {
                // initContent runs before mIsComplete becomes true, so mFrom is already set when
                // later rotations call switchContent.
                initContent();
                mIsComplete = true;
            }

        });

        //全屏按钮
        mPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Rotates through the orientation utility rather than changing the activity
            // orientation directly.
            mOrientationUtils.resolveByClick();
        });

        //弹幕输入
        mPlayer.getDanmakuTv().setOnClickListener(v -> {
            // A new dialog is built on each tap, seeded with any cached draft.
            initAndShowInputDialog();
        });

        //返回按钮
        mPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        // The normal back button and the error-state back button both go through onBackPressed, so
        // cleanup and the FeedStoryActivity hand-off are the same on either path.
        mPlayer.getErrorBackButton().setOnClickListener(v -> onBackPressed());

        //开始播放
        mPlayer.startPlayLogic();
    }

    /**
     * Pending messages of both kinds are removed first, so only the latest request takes effect.
     * The message is queued, so the resize runs on a later looper pass and not inline. true
     * selects portrait (mode 1).
     */
    private void configDanmaku(boolean boo) {
        mHandler.removeMessages(HANDLER_ORIENTATION_PORTRAIT);
        mHandler.removeMessages(HANDLER_ORIENTATION_LANDSCAPE);
        if (boo) {
            Message msg = new Message();
            msg.what = HANDLER_ORIENTATION_PORTRAIT;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = HANDLER_ORIENTATION_LANDSCAPE;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rotation is turned off while the activity is paused; for tall videos it is already off
        // and stays off.
        mPlayer.onVideoPause();
        if (!mIsVerticalFull) {
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns rotation back on when the activity resumes, again except for tall videos.
        mPlayer.onVideoResume();
        if (!mIsVerticalFull) {
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current player and the orientation listener; each call is guarded by a null
        // check.
        if (mPlayer != null && mPlayer.getCurrentPlayer() != null) mPlayer.getCurrentPlayer().release();
        if (mOrientationUtils != null) mOrientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {

        // With a bean, opens FeedStoryActivity on a one-item list at index 0 before this activity
        // finishes.
        if (mBean != null) {
            ArrayList<FeedEntity.ListsBean> beans = new ArrayList<>();
            beans.add(mBean);
            FeedStoryActivity.start(this, 0, beans, false, "single", "", "", 0, PlaylistParam.initFromSelf());
        }

        // The callback is cleared before all videos are released, so completion or prepare
        // callbacks cannot run during teardown.
        mPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // do nothing.
    }

    @Override
    public void hideLoading() {
        // do nothing.
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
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
     * Left empty; sent danmaku are shown locally in onSendEvent.
     */
    @Override
    public void sendDanmakuData(String str) {

    }

    /**
     * getCurrentPlayer returns the base player type, so it is cast to reach setDanmakuStream.
     */
    @Override
    public void parseDanmakuData(InputStream inputStream) {
        ((SupSmartPickPlayer) mPlayer.getCurrentPlayer()).setDanmakuStream(inputStream);
    }

    /**
     * Loads the cached draft for this feed id and replaces mInputDialog with a new instance on
     * each call.
     */
    private void initAndShowInputDialog() {
        //获取当前缓存草稿评论
        String content = VideoDanmakuRecordUtils.loadUnsentRecord(this, mRecordLruCache, mFeedId);
        mInputDialog = DanmakuInputDialog.newInstance(getString(R.string.send_danmaku), MAX_COUNT, content)
                .setOnDanmakuDialogListener(new DanmakuInputDialog.OnDanmakuDialogListener() {
                    @Override
                    public void onSendEvent(String danmakuStr) {
                        // The position is divided by 1000 as a float before sending, so 12500
                        // becomes 12.5f. The local danmaku gets the raw value and appears at once.
                        long pos = mPlayer.provideTime();
                        //发送
                        mPresenter.sendDanmuka(mFeedId, danmakuStr, pos * 1.0f / 1000);
                        //生成弹幕
                        mPlayer.aliveDanmaku(danmakuStr, pos);
                    }

                    @Override
                    public void onDismissEvent() {
                        // Resumes the video that onShowEvent paused. An unsent draft is cached and
                        // saved; a sent one is removed and the cache is saved again, so old text
                        // is not reloaded.
                        if (mPlayer != null) {
                            mPlayer.onVideoResume(false);
                        }
                        if (!mInputDialog.isSent()) {
                            //存储
                            mRecordLruCache.put(mFeedId, mInputDialog.getEditContent());
                            //持久化
                            VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, SingleVideoActivity.this);
                        } else if (mInputDialog.isSent()) {
                            //移除
                            mRecordLruCache.remove(mFeedId);
                            VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, SingleVideoActivity.this);
                        }
                    }

                    @Override
                    public void onShowEvent() {
                        // Pauses playback while the dialog is open.
                        mPlayer.onVideoPause();
                    }
                });
        // The activity's simple class name serves as the dialog tag.
        mInputDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Lazy getter; reusing the same instance lets switchContent compare it with mFrom and check
     * isAdded.
     */
    private VideoRecommendLandscapeFragment getLandscapeFra() {
        if (mLandscapeFra == null) {
            //如果推荐的试讯列表空，回退到无推荐状态
            if (mBean == null)
                mLandscapeFra = VideoRecommendLandscapeFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean);
            else
                mLandscapeFra = VideoRecommendLandscapeFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean, mBean);
        }
        return mLandscapeFra;
    }

    /**
     * Portrait counterpart of getLandscapeFra, with the same lazy creation and the same use of
     * mBean.
     */
    private VideoRecommendFragment getPortraitFra() {
        if (mPortraitFra == null) {
            //如果推荐的试讯列表空，回退到无推荐状态
            if (mBean == null)
                mPortraitFra = VideoRecommendFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean);
            else
                mPortraitFra = VideoRecommendFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean, mBean);
        }
        return mPortraitFra;
    }

    private void switchContent() {
        // Screen type 0 means landscape.
        boolean isLandscape = mOrientationUtils.getScreenType() == 0;
        BaseFragment to = isLandscape ? getLandscapeFra() : getPortraitFra();
        // Does nothing when the fragment for this orientation is already shown.
        if (mFrom != to) {
            if (!to.isAdded()) {
                // If no fragment with the tag is found, the target is added under that tag;
                // otherwise mFrom is hidden and the target is shown. Every transaction uses
                // commitAllowingStateLoss, so a rotation callback that arrives after state is
                // saved does not throw.
                if (getSupportFragmentManager().findFragmentByTag(isLandscape ? FRAGMENT_STATE_LANSCAPE : FRAGMENT_STATE_PORTRAIT) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .hide(mFrom)
                            .add(R.id.frame_layout, to, isLandscape ? FRAGMENT_STATE_LANSCAPE : FRAGMENT_STATE_PORTRAIT)
                            .commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .hide(mFrom)
                            .show(to)
                            .commitAllowingStateLoss();
                }
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFrom)
                        .show(to)
                        .commitAllowingStateLoss();
            }
            // Records the fragment now shown, so the next rotation hides it.
            mFrom = to;
        }
    }


    private void initContent() {
        // replace clears whatever frame_layout holds and shows the fragment for the current
        // orientation; mFrom is set so that switchContent can hide it later.
        boolean isLandscape = mOrientationUtils.getScreenType() == 0;
        BaseFragment fragment = isLandscape ? getLandscapeFra() : getPortraitFra();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment, isLandscape ? FRAGMENT_STATE_LANSCAPE : FRAGMENT_STATE_PORTRAIT)
                .commitAllowingStateLoss();
        mFrom = fragment;
    }
}
