/*
 * Plays one feed video and, after it ends, shows a recommendation fragment. A start overload packs
 * video, owner, brief, feed id and optionally the feed bean into the intent. initData reads them
 * back, builds the bitrate list and calls initVideo, which picks portrait or landscape from the
 * video's width/height ratio and wires the rotation, danmaku, back and playback callbacks. Danmaku
 * layout changes go through mHandler, so only the latest orientation request applies. Unsent
 * danmaku drafts are kept per feed id in mRecordLruCache and saved when the input dialog closes
 * unsent or the screen rotates while it is open.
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
import com.veltavo.tianbing.app.utils.video.VideoDanmakuRecordUtils;
import com.veltavo.tianbing.di.component.DaggerLandscapeVideoComponent;
import com.veltavo.tianbing.di.module.LandscapeVideoModule;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.presenter.LandscapeVideoPresenter;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.dialog.video.DanmakuInputDialog;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendFragment;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendLandscapeFragment;
import com.veltavo.tianbing.widget.video.SupOrientationUtils;
import com.veltavo.tianbing.widget.video.SupSmartPickPlayer;
import com.veltavo.tianbing.widget.video.i.OrientationChangeListener;
import com.veltavo.tianbing.widget.video.i.SimpleVideoCallBack;
import com.veltavo.tianbing.widget.video.model.SwitchVideoModel;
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

public class LandscapeVideoActivity extends BaseMvpActivity<LandscapeVideoPresenter> implements LandscapeVideoContract.View {

    private static final String KEY_BRIEF = "key_brief";
    private static final String KEY_FEED_ID = "key_feed_id";
    private static final String KEY_BEAN = "key_bean";
    private static final String KEY_VIDEO = "key_video";
    private static final String KEY_OWNER = "key_owner";
    private static final String KEY_IS_LANDSCAPE = "key_is_landscape";

    //屏幕旋转
    private SupOrientationUtils mOrientationUtils;
    /**
     * Set true only for a tall video in initVideo; while it is true, onPrepared, onPause and
     * onResume leave auto-rotation disabled, so the screen stays locked to portrait.
     */
    private boolean mIsVerticalFull;  // 是否竖屏视频

    @BindView(R.id.video_player)
    SupSmartPickPlayer mPlayer;

    /**
     * Passed to DanmakuInputDialog.newInstance together with the title and any saved draft.
     */
    private static final int MAX_COUNT = 30;
    /**
     * Source of the video's width and height; set in initData before initVideo, and read by the
     * Handler whenever a danmaku layout message runs.
     */
    private FeedEntity.ListsBean.VideoBean.InteractBeanX mInteractBean;

    private DanmakuInputDialog mInputDialog;

    private String mBrief;
    private String mFeedId;
    private FeedEntity.ListsBean.VideoBean mVideoBean;
    private FeedEntity.ListsBean mBean;
    private FeedEntity.ListsBean.OwnerBean mOwnerBean;
    private VideoRecommendLandscapeFragment mLandscapeFra;
    private VideoRecommendFragment mPortraitFra;
    /**
     * Fragment currently shown in R.id.frame_layout; it stays null until initContent runs on
     * playback completion, and switchContent hides it, so it must be set by then.
     */
    private Fragment mFrom;

    /**
     * True after playback completes and reset in onPrepared; a rotation swaps the recommend
     * fragment only while it is true.
     */
    private boolean mIsComplete;

    private static final String FRAGMENT_STATE_PORTRAIT = "fragment_state_portrait";
    private static final String FRAGMENT_STATE_LANSCAPE = "fragment_state_landscape";

    /**
     * Milliseconds before the player controls hide.
     */
    private static final int DISMISS_CONTROL_TIME = 5000;    //消失时间

    /**
     * Unsent danmaku text per feed id; holds at most 20 entries and evicts the least recently
     * used.
     */
    private LruCache<String, String> mRecordLruCache = new LruCache<>(20);

    /**
     * 打开该界面
     */
    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String brief, String feedId) {
        // Without KEY_BEAN, mBean stays null, so back opens no story page and both recommend
        // fragments are built without a bean.
        Router.newIntent(activity)
                .putString(KEY_BRIEF, brief)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .to(LandscapeVideoActivity.class)
                .launch();
        // Applies the fade to the caller's transition right after the launch is requested.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String brief, String feedId, boolean isLandscape) {
        Router.newIntent(activity)
                .putString(KEY_BRIEF, brief)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .putBoolean(KEY_IS_LANDSCAPE, isLandscape)
                .to(LandscapeVideoActivity.class)
                .launch();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Only overload that passes the feed bean, which enables the story page on back and the
     * bean-taking fragment factories.
     */
    public static void start(Activity activity, FeedEntity.ListsBean.VideoBean videoBean, FeedEntity.ListsBean.OwnerBean ownerBean, String brief, String feedId, FeedEntity.ListsBean bean, boolean isLandscape) {
        Router.newIntent(activity)
                .putString(KEY_BRIEF, brief)
                .putString(KEY_FEED_ID, feedId)
                .putSerializable(KEY_VIDEO, videoBean)
                .putSerializable(KEY_OWNER, ownerBean)
                .putSerializable(KEY_BEAN, bean)
                .putBoolean(KEY_IS_LANDSCAPE, isLandscape)
                .to(LandscapeVideoActivity.class)
                .launch();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static final int HANDLER_ORIENTATION_PORTRAIT = 1;
    private static final int HANDLER_ORIENTATION_LANDSCAPE = 2;
    /**
     * Created with the activity, so messages run on the main looper; mode 1 lays danmaku out for
     * portrait and 0 for landscape, both passing height then width truncated to int.
     */
    private final Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case HANDLER_ORIENTATION_PORTRAIT:
                mPlayer.changeDanmakuView(1, (int) (mInteractBean.getH()), (int) (mInteractBean.getW()));
                break;
            case HANDLER_ORIENTATION_LANDSCAPE:
                mPlayer.changeDanmakuView(0, (int) (mInteractBean.getH()), (int) (mInteractBean.getW()));
                break;
        }
        return true;
    });

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLandscapeVideoComponent
                .builder()
                .appComponent(appComponent)
                .landscapeVideoModule(new LandscapeVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_single_video;
    }

    @Override
    protected boolean isImmersionBar() {
        // Turns off the base activity's immersion bar handling for this page.
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBrief = getIntent().getStringExtra(KEY_BRIEF);
        // The brief may carry extra data; the first split element replaces it only when non-empty,
        // e.g. an empty first element keeps the raw intent string.
        Object[] messages = MessageSplitTool.splitData(mBrief);
        String brief = (String) messages[0];
        mBrief = TextUtils.isEmpty(brief) ? mBrief : brief;
        mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
        mOwnerBean = (FeedEntity.ListsBean.OwnerBean) getIntent().getSerializableExtra(KEY_OWNER);
        mVideoBean = (FeedEntity.ListsBean.VideoBean) getIntent().getSerializableExtra(KEY_VIDEO);
        mBean = (FeedEntity.ListsBean) getIntent().getSerializableExtra(KEY_BEAN);
        // The video bean must be in the intent; its interact sizes drive orientation and danmaku
        // layout.
        mInteractBean = mVideoBean.getInteract();
        List<FeedEntity.ListsBean.VideoBean.ListBeanBit> bitrate = mVideoBean.getBitrate();
        ArrayList<SwitchVideoModel> list = new ArrayList<>();
        // One switch model per bitrate entry, in the entries' order; the bitrate list must not be
        // null.
        for (FeedEntity.ListsBean.VideoBean.ListBeanBit bit : bitrate) {
            list.add(new SwitchVideoModel(bit.getUrl(), bit.getName(), bit.getName_simp()));
        }
        //EXO模式
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        mPlayer.setUp(list, false, mBrief);
        initVideo();
        // Reports the view for this feed id once the player has been set up.
        if (mPresenter != null) {
            mPresenter.viewVideo(mFeedId);
        }
    }

    private void initVideo() {
        // E.g. 1920/1080 ≈ 1.78 is landscape, while 720/1280 = 0.5625 is treated as a tall video.
        double pxWeight = mInteractBean.getW() / mInteractBean.getH();
        boolean isVertical = pxWeight < 1;//宽高比小于1为竖屏视频
        mPlayer.setShowPauseCover(false);
        mPlayer.setAutoFullWithSize(true);
        mPlayer.setNeedShowWifiTip(true);
        mPlayer.setReleaseWhenLossAudio(false);
        //设置播放历史
        mPlayer.recoverHistorySetting(mFeedId, mVideoBean.getOrigin_url());
        //显示标题和返回按钮
        mPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        mPlayer.setDismissControlTime(DISMISS_CONTROL_TIME);

        //设置旋转
        mOrientationUtils = new SupOrientationUtils(this, mPlayer);
        //默认情况下不自动旋转
        mOrientationUtils.setEnable(false);
        mPlayer.setOrientaUtils(mOrientationUtils);
        // Final copy so the anonymous listener can read the orientation decision.
        final boolean isFullPortrait = isVertical;
        mOrientationUtils.setOrientationChangeListener(new OrientationChangeListener() {
            // On each rotation it restores the fullscreen button, closes any open input dialog
            // while saving its unsent text, then picks the danmaku layout; portrait layout is
            // chosen only when the screen is portrait and the video is not tall, so a tall video
            // gets layout 0 here.
            @Override
            public void isPortrait(boolean isPortrait) {//是否是竖屏
                mPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
                Timber.e("%s--现在是 ：%s", LandscapeVideoActivity.this, isPortrait ? "竖屏" : "横屏");
                if (mInputDialog != null) {
                    mInputDialog.dismiss();
                    if (!mInputDialog.isSent()) {
                        mRecordLruCache.put(mFeedId, mInputDialog.getEditContent());
                        VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, LandscapeVideoActivity.this);
                    }
                }
                configDanmaku(isPortrait && !(isFullPortrait));
                // After completion, swaps to the recommend fragment that matches the new screen
                // type.
                if (mIsComplete) switchContent();
            }

            @Override
            public void isVerticalFull() {

            }
        });
        //处理自适应
        if (isVertical) {
            // A tall video hides the fullscreen button, locks the activity to portrait and uses
            // screen type 1 with the portrait danmaku layout.
            mPlayer.getFullscreenButton().setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mOrientationUtils.setScreenType(1);//竖屏
            mIsVerticalFull = true;
            configDanmaku(true);
        } else {
            // Screen type 0 marks landscape; switchContent and initContent read it to choose the
            // landscape fragment.
            mOrientationUtils.setScreenType(0);
            configDanmaku(false);
        }
        mPlayer.setVideoAllCallBack(new SimpleVideoCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Danmaku are requested once the video is prepared, passing the player's duration.
                mPresenter.getDanmukaList(mFeedId, mPlayer.getDuration());
                // Clearing the flag on replay stops rotations from swapping fragments.
                mIsComplete = false;
                if (!mIsVerticalFull) {
                    // Rotation is enabled only after the video is prepared.
                    mOrientationUtils.setEnable(true);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Shows the recommend fragment for the current screen type, then sets the flag
                // that lets later rotations swap it.
                initContent();
                mIsComplete = true;
            }
        });
        //检测是否要切换横竖屏
        mPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Lets the orientation helper switch orientation on tap.
            mOrientationUtils.resolveByClick();
        });
        //弹幕点击发送
        mPlayer.getDanmakuTv().setOnClickListener(v -> initAndShowInputDialog());
        //监听返回
        mPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        mPlayer.getErrorBackButton().setOnClickListener(v -> onBackPressed());

        // Started last so every callback above is in place before the video is prepared.
        mPlayer.startPlayLogic();
    }

    /**
     * Drops any pending layout message of either kind first, so when several rotations arrive
     * before the main loop runs, only the last one lays out the danmaku view; the layout itself
     * happens after this call returns.
     */
    private void configDanmaku(boolean isPortarit) {
        mHandler.removeMessages(HANDLER_ORIENTATION_PORTRAIT);
        mHandler.removeMessages(HANDLER_ORIENTATION_LANDSCAPE);
        if (isPortarit) {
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
        mPlayer.onVideoPause();
        // mOrientationUtils is null until initVideo runs; tall videos skip this because rotation
        // was not enabled for them.
        if (!mIsVerticalFull && mOrientationUtils != null) mOrientationUtils.setEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayer.onVideoResume();
        // Re-enables rotation on return, except for tall videos.
        if (!mIsVerticalFull && mOrientationUtils != null) mOrientationUtils.setEnable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that is currently active.
        if (mPlayer != null && mPlayer.getCurrentPlayer() != null) {
            mPlayer.getCurrentPlayer().release();
        }
        //退出修改回调，防止内存泄露
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //返回单视频推荐界面
        if (mBean != null) {
            // With a feed bean, opens the story page on a one-item list before this page closes.
            ArrayList<FeedEntity.ListsBean> list = new ArrayList<>();
            list.add(mBean);
            FeedStoryActivity.start(this, 0, list, false, "single", "", "", 0, PlaylistParam.initFromSelf());
        }
        // Removes the callbacks first so none of this page's handlers run during the release
        // below.
        mPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before showing the snackbar.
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
     * Gives the stream to whatever getCurrentPlayer returns, cast to SupSmartPickPlayer; a player
     * of another type would throw ClassCastException.
     */
    @Override
    public void parseDanmakuData(InputStream is) {
        ((SupSmartPickPlayer) mPlayer.getCurrentPlayer()).setDanmakuStream(is);
    }

    @Override
    public void sendDanmakuData(String sendContent) {

    }

    /**
     * 显示添加弹幕的输入框
     */
    private void initAndShowInputDialog() {
        // Prefills the dialog with the draft stored for this feed id.
        String unSentRecord = VideoDanmakuRecordUtils.loadUnsentRecord(LandscapeVideoActivity.this, mRecordLruCache, mFeedId);
        // Each call builds a new dialog and replaces mInputDialog, which the rotation listener and
        // onDismissEvent read.
        mInputDialog = DanmakuInputDialog.newInstance(getString(R.string.send_danmaku), MAX_COUNT, unSentRecord);
        mInputDialog.setOnDanmakuDialogListener(new DanmakuInputDialog.OnDanmakuDialogListener() {
            @Override
            public void onSendEvent(String inputStr) {
                // The time is in milliseconds; the presenter gets seconds, e.g. 12500 becomes
                // 12.5, while the local danmaku uses the raw milliseconds.
                long time = mPlayer.provideTime();
                //发送弹幕
                mPresenter.sendDanmuka(mFeedId, inputStr, time * 1f / 1000);
                //并且播放
                mPlayer.aliveDanmaku(inputStr, time);
            }

            @Override
            public void onDismissEvent() {
                if (mPlayer != null) {
                    // Resumes the video paused in onShowEvent.
                    mPlayer.onVideoResume(false);
                }
                // Unsent text is stored as the feed's draft; once sent, the draft is removed;
                // either way the whole cache is saved.
                if (!mInputDialog.isSent()) {
                    mRecordLruCache.put(mFeedId, mInputDialog.getEditContent());
                    VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, LandscapeVideoActivity.this);
                } else if (mInputDialog.isSent()) {
                    mRecordLruCache.remove(mFeedId);
                    VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, LandscapeVideoActivity.this);
                }
            }

            @Override
            public void onShowEvent() {
                mPlayer.onVideoPause();
            }
        });
        mInputDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Builds the landscape fragment once and reuses it, using the bean-taking factory when mBean
     * is set.
     */
    private VideoRecommendLandscapeFragment getLandscapeFra() {
        if (mLandscapeFra == null) {
            if (mBean == null) {
                mLandscapeFra = VideoRecommendLandscapeFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean);
            } else {
                mLandscapeFra = VideoRecommendLandscapeFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean, mBean);
            }
        }
        return mLandscapeFra;
    }

    /**
     * Builds the portrait fragment once in the same way.
     */
    private VideoRecommendFragment getPortraitFra() {
        if (mPortraitFra == null) {
            if (mBean == null) {
                mPortraitFra = VideoRecommendFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean);
            } else {
                mPortraitFra = VideoRecommendFragment.newInstance(mBrief, mFeedId, mVideoBean, mOwnerBean, mBean);
            }
        }
        return mPortraitFra;
    }

    /**
     * 切换fragment
     */
    private void switchContent() {
        // Swaps to the fragment for the current screen type only when it differs from mFrom. A
        // fragment that is not yet added, with no fragment holding its tag, is added under that
        // tag; otherwise the code hides one fragment and shows the other. commitAllowingStateLoss
        // avoids an exception if this runs after state is saved.
        Fragment fra;
        boolean isLan = mOrientationUtils.getScreenType() == 0;
        if (isLan) {
            fra = getLandscapeFra();
        } else {
            fra = getPortraitFra();
        }
        if (mFrom != fra) {
            if (!fra.isAdded()) {
                String tag = isLan ? FRAGMENT_STATE_LANSCAPE : FRAGMENT_STATE_PORTRAIT;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    getSupportFragmentManager().beginTransaction().hide(mFrom).add(R.id.frame_layout, fra, isLan
                            ? FRAGMENT_STATE_LANSCAPE
                            : FRAGMENT_STATE_PORTRAIT).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(mFrom).show(fra).commitAllowingStateLoss();
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(mFrom).show(fra).commitAllowingStateLoss();
            }
            mFrom = fra;
        }
    }

    /**
     * Replaces whatever frame_layout holds with the fragment for the current screen type and
     * records it in mFrom for later swaps.
     */
    private void initContent() {
        Fragment fra;
        boolean isLan = mOrientationUtils.getScreenType() == 0;
        if (isLan) {
            fra = getLandscapeFra();
        } else {
            fra = getPortraitFra();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fra, isLan
                ? FRAGMENT_STATE_LANSCAPE
                : FRAGMENT_STATE_PORTRAIT).commitAllowingStateLoss();
        mFrom = fra;
    }

}
