/*
 * Base screen for audio playback. It builds a toolbar that fades in as the list scrolls, and a
 * list header with the play control, a reward grid and a list of similar feeds. It also runs a
 * danmaku overlay with its own input dialog and shows the lyric line for the track. getIntentData
 * or resetData/resetInitData fill the shared fields (mAudioEntity, mAudioBean, mFeedId, mTitle,
 * mBrief, mOwnerBean, mJudgeBean), and the UI handlers read those fields when they run.
 * serviceConnection stores the bound PlayerService and registers this activity as its song-change
 * callback. onDestroy uses serviceBound to unbind, then either hands playback to the floating
 * window or stops the service.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.video.VideoDanmakuRecordUtils;
import com.veltavo.tianbing.media.broadcast.NetWorkChangReceiver;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.AudioPlayEvent;
import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.floatview.permission.FloatPermissionManager;
import com.veltavo.tianbing.media.floatview.permission.PermissionCallback;
import com.veltavo.tianbing.media.lrc.DefaultLrcParser;
import com.veltavo.tianbing.media.lrc.LrcRow;
import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.bean.JudgeBean;
import com.veltavo.tianbing.media.mvp.model.bean.OwnerBean;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.presenter.AudioPlayPresenter;
import com.veltavo.tianbing.media.mvp.ui.adapter.AudioListAdapter;
import com.veltavo.tianbing.media.service.AudioPlayerManager;
import com.veltavo.tianbing.media.service.AudioPlayerService;
import com.veltavo.tianbing.media.service.AudioPlayerServiceFor19;
import com.veltavo.tianbing.media.service.ChangeSongCallback;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.media.service.MyFloatMonkService;
import com.veltavo.tianbing.media.service.PlayerService;
import com.veltavo.tianbing.media.utils.AudioDanmakuRecordUtils;
import com.veltavo.tianbing.media.widget.AudioPayControlView;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.FeedEarnListActivity;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.AudioSugarListAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.GiftListDialogFragment;
import com.veltavo.tianbing.mvp.ui.dialog.video.DanmakuInputDialog;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class BaseAudioActivity extends BaseMvpActivity<AudioPlayPresenter> implements IView, ObservableScrollViewCallbacks, ChangeSongCallback {

    protected static final int DISMISS_CONTROL_TIME = 5000;

    /**
     * Maximum danmaku length. It is passed to the input dialog and also triggers the length toast
     * in onSendEvent.
     */
    protected static final int MAX_COUNT = 30;

    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to opaque. initView
     * reads it from a dimension, so it must be set before any scroll callback divides by it.
     */
    protected int mSlipperHeight;

    /**
     * Pixel height read from a dimension resource in initView.
     */
    protected int mParallaxImageHeight;

    protected ImageView leftBtn;

    protected TextView centerTitle;

    protected ImageView rightBtn;

    protected LinearLayout headerView;

    /**
     * Play control inside the list header. playOrStopClick switches it to its loading state when
     * playback resumes.
     */
    protected AudioPayControlView audioPayControlView;

    protected TextView tvRecommendTitle;

    /**
     * Adapter backed by mSimilarPlayList (the same list object), so changes to that list show up
     * after a notify. Its items are FeedBean, which the item click passes to resetData.
     */
    protected AudioListAdapter audioListAdapter;

    protected SimpleDraweeView sdvCover;

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Registers the network-change receiver before the content is built. isRegistered records the
     * registration so onDestroy only unregisters a receiver that was actually registered.
     */
    @Override
    protected void onPrevCreate(Bundle savedInstanceState) {
        super.onPrevCreate(savedInstanceState);
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, filter);
        isRegistered = true;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Sets the translucent-navigation window flag before the returned layout is inflated.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.activity_audio_play;
    }

    /**
     * Wires the views after the layout from initView(Bundle) has been set, by delegating to the
     * no-argument initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void showLoading() {

    }

    protected ImageView mDanmakuSwitch;

    @Override
    public void hideLoading() {

    }

    /**
     * The toolbar alpha is scrollY / mSlipperHeight, capped at 1. For example, with mSlipperHeight
     * 200, scrollY 100 gives 0.5, which selects the transparent look with white icons and no
     * title. scrollY 200 or more gives 1, which selects the opaque look with the title, divider
     * and play/pause button.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.white);
        // The float cast avoids integer division, which would give 0 for every scrollY below
        // mSlipperHeight.
        float alpha = Math.min(1, (float) scrollY / mSlipperHeight);
        if (alpha >= 1) {
            leftBtn.setImageResource(R.drawable.ic_back_pink);
            rightBtn.setVisibility(View.VISIBLE);
            // When the right button appears, its icon reflects the shared player's current state.
            // Clicking it calls playOrStopClick.
            if (AudioPlayerManager.I.isPlaying()) {
                rightBtn.setImageResource(R.drawable.navbar_icon_pause);
            } else {
                rightBtn.setImageResource(R.drawable.navbar_icon_play);
            }
            vTitleLine.setVisibility(View.VISIBLE);
            centerTitle.setText(mTitle);
            centerTitle.setTextColor(getResources().getColor(R.color.color_2f2f2f));
        } else if (alpha < 0.8) {
            leftBtn.setImageResource(R.drawable.ic_white_pink);
            rightBtn.setVisibility(View.GONE);
            centerTitle.setText("");
            vTitleLine.setVisibility(View.GONE);
        }

        if (alpha > 0.8F) {
            boolean test = true;
        } else if (alpha == 0.8F) {
            boolean test = true;
        } else {
            boolean test = true;
        }

        // Blends the computed alpha into white and applies the same color to both the toolbar and
        // the status bar, so the two fade together.
        int color = ScrollUtils.getColorWithAlpha(alpha, baseColor);
        mToolbarView.setBackgroundColor(color);

        ImmersionBar.with(this).statusBarColorInt(color).init();
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    protected View mToolbarView;
    protected ObservableListView mListView;
    protected TextView tvLrcView;
    protected TextView tvSendDanmaku;
    public static final String KEY_BEAN = "key_bean";
    public static final String KEY_JUDGE_BEAN = "key_judge_bean";
    public static final String KEY_BRIEF = "key_brief";
    public static final String KEY_OWNER = "key_owner";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FEED_ID = "key_feed_id";
    public static final String KEY_AUDIO = "key_audio";
    public static final String KEY_AUDIO_ENTITY = "key_audio_entity";
    public static final String KEY_PLAYLIST_PARAM = "key_playlist_param";
    public static final String KEY_IS_LANDSCAPE = "key_is_landscape";

    protected DanmakuInputDialog mInputDialog;


    /**
     * Finds and configures every view. It sets up the toolbar, the list header with its reward
     * grid, the similar-feed list, the danmaku overlay and switch, and the click handlers that
     * read the current feed fields at click time.
     */
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);

        centerTitle = findViewById(R.id.tv_center_title);
        vTitleLine = findViewById(R.id.v_title_line);

        leftRlLayout = findViewById(R.id.left_RlLayout);
        // Routes the back area through onBackPressed so that the floating-window permission flow
        // runs there as well.
        leftRlLayout.setOnClickListener((view) -> {
            onBackPressed();
        });

        mToolbarView = findViewById(R.id.toolbar_container);
        int baseColor = getResources().getColor(R.color.white);
        // The toolbar starts fully transparent, matching the state onScrollChanged computes for
        // scrollY 0.
        float alpha = 0;
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolbarView.getLayoutParams();
        // The status bar is made transparent and fitsSystemWindows returns false, so the toolbar
        // is pushed down by the status-bar height to stay visible.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);

        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.white).init();

        mSlipperHeight = getResources().getDimensionPixelSize(R.dimen.slipper_height);
        mParallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);

        mListView = (ObservableListView) findViewById(R.id.observableListView);
        mListView.setScrollViewCallbacks(this);
        // The header is inflated and added only once. If initView runs again, the existing header
        // is reused instead of a second one being added to the list.
        if (headerView == null) {
            headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_audio_listview_header, null);
            headerView.setOrientation(LinearLayout.VERTICAL);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            mListView.addHeaderView(headerView);
        }
        tvRecommendTitle = headerView.findViewById(R.id.tv_recommend_title);
        audioPayControlView = headerView.findViewById(R.id.audioPlayControlView);
        mRecyclerView = headerView.findViewById(R.id.recyclerview);
        mRlReward = headerView.findViewById(R.id.rl_reward);
        mTvSugar = headerView.findViewById(R.id.tv_sugar);
        mTvDesc = headerView.findViewById(R.id.tv_desc);
        mIvDeilver = headerView.findViewById(R.id.iv_deilver);
        mLlList = headerView.findViewById(R.id.ll_list);
        // Opens the earnings list for the mFeedId current at click time, which resetData may have
        // changed since setup.
        mLlList.setOnClickListener((view) -> {
            FeedEarnListActivity.start(this, mFeedId);
        });
        // Creates a new gift dialog on each click and keeps the latest one so that closeFragment
        // can dismiss it.
        mIvDeilver.setOnClickListener((view) -> {
            mGiftListDialogFragment = GiftListDialogFragment.newInstance(mFeedId);
            mGiftListDialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
        });

        mData = new ArrayList<>();
        // Lays out the reward users in a six-column grid. The adapter is backed by mData, which
        // renderReward refills.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mAdapter = new AudioSugarListAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Checks the index against mData and skips null entries before opening that user's
            // page.
            if (position < mData.size() && mData.get(position)!=null) {
                UserPageContentActivity.start(this, mData.get(position).getSweetid());
            }
        });

        mListBackgroundView = findViewById(R.id.list_background);

        // The similar-feed adapter is set after the header was added, so the list places the
        // header above the feed rows.
        audioListAdapter = new AudioListAdapter(this, mSimilarPlayList);
        mListView.setAdapter(audioListAdapter);

        sdvCover = headerView.findViewById(R.id.sdv_cover);

        tvLrcView = findViewById(R.id.tv_lrcview);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When a ListView has a header, its adapter is wrapped, and the item at the header
                // position is the header's data, which is null here. The null check therefore
                // ignores taps on the header.
                FeedBean bean = (FeedBean) parent.getAdapter().getItem(position);
                if (bean == null)
                    return;
                // Scrolls back to the top and then swaps the shared fields to the tapped feed
                // through resetData.
                mListView.setSelection(0);
                resetData(bean);
            }
        });

        tvSendDanmaku = findViewById(R.id.tv_send_danmaku);
        tvSendDanmaku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAndShowInputDialog();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStopClick();
            }
        });

        mDanmakuSwitch = findViewById(R.id.iv_danmaku_switch);
        // Toggles the danmaku visibility, saves the choice, and updates both the icon and the
        // overlay.
        mDanmakuSwitch.setOnClickListener(view -> {
            mDanmakushow = !mDanmakushow;
            AudioDanmakuRecordUtils.saveHistoryRecord(this, mDanmakushow);
            if (mDanmakushow) {
                mDanmakuSwitch.setImageResource(R.drawable.audio_icon_on);
                danmakuViewHelper.resolveDanmakuShow();
            } else {
                mDanmakuSwitch.setImageResource(R.drawable.audio_icon_off);
                danmakuViewHelper.resolveDanmakuHide();
            }
        });

        DanmakuView danmakuView = (DanmakuView) findViewById(R.id.audioDanmakuView);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) danmakuView.getLayoutParams();
        // Places the danmaku view below the status bar plus a 53dp offset for the toolbar area.
        layoutParams2.topMargin = getStatusBarHeight() + ScreenUtils.dip2px(53);
        danmakuViewHelper.initView(this, danmakuView);

        // Restores the saved on/off choice so the switch and overlay start the way the user last
        // left them.
        mDanmakushow = AudioDanmakuRecordUtils.loadHistoryRecord(this);
        if (mDanmakushow) {
            mDanmakuSwitch.setImageResource(R.drawable.audio_icon_on);
            danmakuViewHelper.resolveDanmakuShow();
        } else {
            mDanmakuSwitch.setImageResource(R.drawable.audio_icon_off);
            danmakuViewHelper.resolveDanmakuHide();
        }
    }

    /**
     * Returns true when the judge status equals the fixed status text and the audio's owner
     * differs from the locally cached sweetid. In that case it also shows a toast and deletes the
     * downloaded copy of mFeedId. It returns false if mJudgeBean, mAudioEntity or the owner entity
     * is null, so the owner can still play their own audio.
     */
    protected boolean checkJudgeBean() {
        if (mJudgeBean != null && "审核未通过".equals(mJudgeBean.getStatus_str())) {
            if (mAudioEntity != null && mAudioEntity.getOwnerEntity() != null && !AudioLocalCache.I.getSweetid().equals(mAudioEntity.getOwnerEntity().getSweetid())) {
                showMessage("音频存在违规已被封禁");
                DownloaderManager.I.deleteAudioEntity(mFeedId);
                return true;
            }
        }
        return false;
    }

    protected View mListBackgroundView;

    protected DanmakuViewHelper danmakuViewHelper = new DanmakuViewHelper();

    protected String mBrief;

    protected String mTitle;

    protected String mFeedId;

    protected View vTitleLine;

    protected RelativeLayout leftRlLayout;

    protected OwnerBean mOwnerBean;

    protected boolean mDanmakushow;

    protected JudgeBean mJudgeBean;

    protected PlayerService playerService;

    protected AudioEntity mAudioEntity;

    protected boolean serviceBound = false;

    protected LruCache<String, String> mRecordLruCache = new LruCache<>(20);

    protected List<FeedBean> mSimilarPlayList = new ArrayList<>();

    protected AudioBean mAudioBean;

    /**
     * 解析参数
     */
    protected boolean getIntentData() {
        mJudgeBean = (JudgeBean) getIntent().getSerializableExtra(KEY_JUDGE_BEAN);

        if (getIntent().hasExtra(KEY_AUDIO_ENTITY)) {
            mAudioEntity = (AudioEntity) getIntent().getSerializableExtra(KEY_AUDIO_ENTITY);
            if (mAudioEntity == null) {
                finish();
                return false;
            }
            // parseData runs before any getter is read from the entity.
            mAudioEntity.parseData();

            mBrief = mAudioEntity.getBrief();
            mFeedId = mAudioEntity.getFeedId();
            mTitle = mAudioEntity.getTitle();
            if (mAudioEntity.getOwnerEntity() != null) {
                mOwnerBean = mAudioEntity.getOwnerEntity().toOwnerBean();
            }
            mAudioBean = mAudioEntity.toAudioBean();
        } else {
            mAudioBean = (AudioBean) getIntent().getSerializableExtra(KEY_AUDIO);
            if (mAudioBean == null) {
                finish();
                return false;
            }

            mBrief = getIntent().getStringExtra(KEY_BRIEF);
            // Keeps the first part returned by MessageSplitTool.splitData, and falls back to the
            // raw brief when that part is empty.
            String newBrief = (String) MessageSplitTool.splitData(mBrief)[0];
            mBrief = TextUtils.isEmpty(newBrief) ? mBrief : newBrief;

            mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
            mTitle = getIntent().getStringExtra(KEY_TITLE);

            mOwnerBean = (OwnerBean) getIntent().getSerializableExtra(KEY_OWNER);
            // When the owner is the logged-in user, the owner name is replaced by the current
            // profile name, provided that profile is loaded.
            if (mOwnerBean.getSweetid().equals(UserManager.getInstance().provideSweetId()) && UserManager.getInstance().getUserInfo() != null) {
                mOwnerBean.setName(UserManager.getInstance().getUserInfo().getName());
            }

            mAudioEntity = mAudioBean.toAudioEntity(mFeedId, mTitle, mBrief, mOwnerBean, mJudgeBean);
        }

        // The judge check comes after both branches because it needs mAudioEntity to be set.
        if (checkJudgeBean()) {
            finish();
            return false;
        }

        // Writes the static playlist parameter. It comes from the caller when supplied, otherwise
        // from PlaylistParam.initFromSelf().
        if (getIntent().hasExtra(KEY_PLAYLIST_PARAM)) {
            mPlaylistParam = (PlaylistParam) getIntent().getSerializableExtra(KEY_PLAYLIST_PARAM);
        } else {
            mPlaylistParam = PlaylistParam.initFromSelf();
        }

        // Attaches the judge read from KEY_JUDGE_BEAN to the entity on both paths, overwriting any
        // judge the passed entity carried.
        mAudioEntity.setJudgeBean(mJudgeBean);

        return true;
    }


    /**
     * Switches the shared fields to another feed picked from the similar list. The brief and owner
     * name get the same normalization as the Intent path, and mPlaylistParam is not touched.
     */
    protected void resetData(FeedBean feedBean) {
        mAudioBean = feedBean.getAudio();

        mBrief = feedBean.getBrief();
        mFeedId = feedBean.getFeedid();
        mTitle = feedBean.getTitle();
        mOwnerBean = feedBean.getOwner();
        String newBrief = (String) MessageSplitTool.splitData(mBrief)[0];
        mBrief = TextUtils.isEmpty(newBrief) ? mBrief : newBrief;
        if (mOwnerBean.getSweetid().equals(UserManager.getInstance().provideSweetId()) && UserManager.getInstance().getUserInfo() != null) {
            mOwnerBean.setName(UserManager.getInstance().getUserInfo().getName());
        }

        mJudgeBean = feedBean.getJudge();

        mAudioEntity = mAudioBean.toAudioEntity(mFeedId, mTitle, mBrief, mOwnerBean, feedBean.getJudge());
    }


    /**
     * Static, so the value is shared by every instance of this activity and the last write wins.
     * intentToDetail passes it on to the next screen.
     */
    public static PlaylistParam mPlaylistParam;

    /**
     * Called from onServiceConnected when the service reports that a stop timer is running, with
     * that timer's stop time.
     */
    public abstract void onDingshiDoing(long stopTime);


    /**
     * 初始化数据
     */
    protected void resetInitData(AudioEntity audioEntity) {
        if (audioEntity == null)
            return;

        mAudioBean = audioEntity.toAudioBean();

        mBrief = audioEntity.getBrief();

        String newBrief = (String) MessageSplitTool.splitData(mBrief)[0];
        mBrief = TextUtils.isEmpty(newBrief) ? mBrief : newBrief;
        mFeedId = audioEntity.getFeedId();
        mTitle = audioEntity.getTitle();

        if (audioEntity.getOwnerEntity() != null) {
            mOwnerBean = audioEntity.getOwnerEntity().toOwnerBean();
        } else {
            mOwnerBean = new OwnerBean();
        }
        mJudgeBean = audioEntity.getJudgeBean();
        mAudioEntity = audioEntity;
    }

    /**
     * Playback position in milliseconds recorded at the last danmaku send.
     */
    private long lastTime = 0;

    /**
     * Toggles the shared player. Pausing always works. Resuming is refused when checkJudgeBean
     * rejects the audio. Either way, an AudioPlayEvent is posted so other screens can follow, and
     * the danmaku overlay is paused or resumed to stay in step.
     */
    protected void playOrStopClick() {
        if (AudioPlayerManager.I.isPlaying()) {
            AudioPlayerManager.I.pauseMedia();
            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PLAY_PAUSE));
            danmakuViewHelper.pause();
        } else {
            if (checkJudgeBean())
                return;
            AudioPlayerManager.I.resumeMedia();
            audioPayControlView.showPlayLoding();
            EventBusManager.getInstance().post(new AudioPlayEvent(AudioPlayEvent.Status.PLAY_RESUME));
            danmakuViewHelper.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The danmaku overlay is paused and resumed with the activity's own lifecycle.
        if (danmakuViewHelper != null) {
            danmakuViewHelper.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (danmakuViewHelper != null) {
            danmakuViewHelper.resume();
        }
    }

    private ImageView mIvDeilver;

    /**
     * Created when the activity is constructed on the main thread. intentToDetail uses it to post
     * a delayed task to that thread.
     */
    protected Handler mHandler = new Handler();
    private boolean isRegistered = false;

    /**
     * Opens the danmaku input, pre-filled with the unsent draft saved for mFeedId. On send, the
     * text goes to the presenter and is shown locally. On dismiss, the draft is saved or cleared
     * depending on whether it was sent.
     */
    private void initAndShowInputDialog() {
        String unSendStr = VideoDanmakuRecordUtils.loadUnsentRecord(this, mRecordLruCache, mFeedId);
        System.out.println("unSendStr:" + unSendStr);
        mInputDialog = DanmakuInputDialog.newInstance(getString(R.string.send_danmaku), MAX_COUNT, unSendStr)
                .setOnDanmakuDialogListener(new DanmakuInputDialog.OnDanmakuDialogListener() {
                    @Override
                    public void onShowEvent() {
                    }

                    @Override
                    public void onSendEvent(String inputStr) {
                        // The current position is in milliseconds. The presenter receives it in
                        // seconds, for example 12345 ms becomes 12.345.
                        long time = AudioPlayerManager.I.getCurrentPosition();
                        System.out.println("inputStr:" + inputStr + ", time:" + time);
                        if (inputStr != null && inputStr.length() >= MAX_COUNT) {
                            showMessage("弹幕最多支持" + MAX_COUNT + "字");
                        }

                        mPresenter.sendDanmuka(mFeedId, inputStr, time * 1f / 1000);
                        Random random = new Random();

                        // The local copy is displayed at the current time plus a random 0 to 99 ms
                        // offset. For example, a time of 5000 gives a value between 5000 and 5099.
                        danmakuViewHelper.aliveDanmaku(inputStr, random.nextInt(100) + time);
                        lastTime = time;
                    }

                    @Override
                    public void onDismissEvent() {
                        DanmakuViewHelper danmakuViewHelper = BaseAudioActivity.this.danmakuViewHelper;

                        // An unsent draft is stored under mFeedId and a sent one is removed, and
                        // both cases persist the cache. The cache holds drafts for up to 20 feeds,
                        // evicting the least recently used.
                        if (!mInputDialog.isSent()) {
                            mRecordLruCache.put(mFeedId, mInputDialog.getEditContent());
                            VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, BaseAudioActivity.this);
                        } else if (mInputDialog.isSent()) {
                            mRecordLruCache.remove(mFeedId);
                            VideoDanmakuRecordUtils.saveUnsentRecord(mRecordLruCache, BaseAudioActivity.this);
                        }
                    }
                });

        FragmentManager fm = getSupportFragmentManager();
        mInputDialog.show(fm, getClass().getSimpleName());
    }

    /**
     * Starts the floating-window service when overlay permission is granted, or on API levels
     * below 23, where there is no runtime overlay permission to check.
     */
    protected void showFloatAction() {
        if (FloatPermissionManager.getInstance().checkPermission(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            FloatActionController.getInstance().startMonkServer(this, MyFloatMonkService.class);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and releases the danmaku overlay. If the service is bound, the
        // callback is detached before unbinding so the service no longer calls into this activity.
        // Playback then continues in the floating window if audio is playing and overlay
        // permission exists; otherwise the service is stopped.
        super.onDestroy();
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver);
        }
        ImmersionBar.with(this).destroy();
        danmakuViewHelper.releaseDanmaku();
        if (serviceBound) {
            playerService.setChangeSongCallback(null);
            unbindService(serviceConnection);
            boolean isPermmission = FloatPermissionManager.getInstance().checkPermission(this);
            if (AudioPlayerManager.I.isPlaying() && isPermmission) {
                showFloatAction();
            } else {
                playerService.stopSelf();
            }
            playerService = null;
        }
    }


    /**
     * Receives the player service binding. The binder class depends on the API level: KITKAT_WATCH
     * and above expects AudioPlayerService, lower levels expect AudioPlayerServiceFor19. The cast
     * only works if the matching service was bound.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                AudioPlayerService.LocalBinder binder = (AudioPlayerService.LocalBinder) service;
                playerService = binder.getService();
            } else {
                AudioPlayerServiceFor19.LocalBinder binder = (AudioPlayerServiceFor19.LocalBinder) service;
                playerService = binder.getService();
            }
            // serviceBound is what tells onDestroy to detach the callback and unbind.
            serviceBound = true;

            playerService.setChangeSongCallback(BaseAudioActivity.this);

            //定时停止正在计时时同步到界面
            if (playerService != null && playerService.isDingshiRun()) {
                onDingshiDoing(playerService.getStopTime());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here. The playerService reference stays set until
            // onDestroy.
            serviceBound = false;
        }
    };


    /**
     * Finds the lyric line for a position in milliseconds by a linear scan. Row i covers (time of
     * row i, time of row i+1]. A position at or before the first row's time returns the first row,
     * and anything past the second-to-last boundary returns the last row. For rows at 0, 5000 and
     * 9000, position 6000 returns row 1, 5000 returns row 0, and 12000 returns row 2. A matched
     * row with empty content returns defValue, while an empty mLrcRows returns "".
     */
    protected String getLrcTextByPosition(long position, String defValue) {
        if (mLrcRows == null || mLrcRows.size() == 0) {
            return "";
        }
        int count = mLrcRows.size();
        List<LrcRow> rows = mLrcRows;
        if (rows ==null||rows.size() <= 0) return defValue;
        else if (position == 0 || position <= rows.get(0).getTime())
            return rows.get(0).getContent();
        else {

            for (int i = 0; i < mLrcRows.size(); i++) {
                if (i >= count - 1) {
                    LrcRow row = rows.get(rows.size() - 1);
                    if (TextUtils.isEmpty(row.getContent())) {
                        return defValue;
                    } else {
                        return row.getContent();
                    }
                } else {
                    LrcRow row = rows.get(i);
                    LrcRow nextRow = rows.get(i + 1);
                    if (position > row.getTime() && position <= nextRow.getTime()) {
                        if (TextUtils.isEmpty(row.getContent())) {
                            return defValue;
                        } else {
                            return row.getContent();
                        }
                    }
                }

            }

            return defValue;
        }
    }

    protected List<LrcRow> mLrcRows = new ArrayList<>();

    /**
     * Parses the lyric text on an IO thread, appends the rows to mLrcRows on the main thread, and
     * then shows the line for position 0. Rows are appended, not replaced. Without lyric text, the
     * line for position 0 is shown from whatever rows mLrcRows already holds.
     */
    protected void parseLyric() {
        if (mAudioEntity != null && !StringUtils.isEmpty(mAudioEntity.getLyric())) {
            Observable.just(mAudioEntity.getLyric())
                    .map(new Function<String, List<LrcRow>>() {
                        @Override
                        public List<LrcRow> apply(String pathName) throws Exception {
                            return DefaultLrcParser.getIstance().getLrcRows(pathName);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LrcRow>>() {
                        @Override
                        public void accept(List<LrcRow> lrcRows) throws Exception {
                            if (lrcRows != null) {
                                mLrcRows.addAll(lrcRows);
                            }

                            String lrc = BaseAudioActivity.this.getLrcTextByPosition(0, "");
                            tvLrcView.setText(lrc);
                        }
                    });
        } else {
            String lrc = BaseAudioActivity.this.getLrcTextByPosition(0, "");
            tvLrcView.setText(lrc);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the floating-window permission flow instead of the default back handling. If
        // applyFloatWindow reports permission, the activity finishes at once. Otherwise a cancel
        // in the permission prompt finishes it, while confirm does nothing here.
        boolean isPermission = FloatPermissionManager.getInstance().setPermissionCallback(new PermissionCallback() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
                finish();
            }
        }).applyFloatWindow(BaseAudioActivity.this);
        if (isPermission) {
            finish();
        }
    }

    private NetWorkChangReceiver netWorkChangReceiver;

    /**
     * Returns the short name of the bitrate whose URL equals currBitrateUrl. It returns "" when
     * the entity or its list is null or nothing matches. Each entry's URL is dereferenced, so
     * entries need a non-null URL.
     */
    public String getCurrBitrateName(AudioEntity audioEntity, String currBitrateUrl) {
        if (audioEntity != null) {
            List<BitrateEntity> bitrateEntityList = audioEntity.getBitrateEntityList();
            if (bitrateEntityList != null) {
                for (BitrateEntity bf : bitrateEntityList) {
                    if (bf.getUrl().equals(currBitrateUrl))
                        return bf.getNameSimp();
                }
            }
        }
        return "";
    }

    private List<FeedEntity.ListsBean.RewardBean.UserListsBean> mData;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlReward;
    private TextView mTvSugar;
    private TextView mTvDesc;
    private AudioSugarListAdapter mAdapter;
    private LinearLayout mLlList;
    private GiftListDialogFragment mGiftListDialogFragment;

    /**
     * Dismisses the gift dialog most recently opened from the deliver button, if any was opened.
     */
    public void closeFragment() {
        if (mGiftListDialogFragment != null) {
            mGiftListDialogFragment.dismiss();
        }
    }

    /**
     * Posts the update to mRlReward so it runs on the UI thread. A missing reward or entry, or
     * entry status -5, hides the whole section. Status 0 shows the total and shows the gift button
     * only to viewers who are not the owner. Other statuses show the entry description instead. A
     * non-empty user list replaces mData and refreshes the grid; an empty one hides the list row.
     */
    public void renderReward(FeedBean mFeedData) {
        if (mFeedData != null) {
            BaseAudioActivity.this.mRlReward.post(() -> {
                if (mFeedData.getReward() != null && mFeedData.getReward().getEntry() != null && mFeedData.getReward().getEntry().getStatus() != -5) {
                    BaseAudioActivity.this.mRlReward.setVisibility(View.VISIBLE);
                    if (mFeedData.getReward().getEntry().getStatus() == 0) {
                        if (mFeedData.getOwner() != null && !TextUtils.equals(UserManager.getInstance().provideSweetId()
                                , mFeedData.getOwner().getSweetid())) {
                            BaseAudioActivity.this.mIvDeilver.setVisibility(View.VISIBLE);
                        } else {
                            BaseAudioActivity.this.mIvDeilver.setVisibility(View.GONE);
                        }
                        BaseAudioActivity.this.mTvDesc.setVisibility(View.GONE);
                        BaseAudioActivity.this.mTvSugar.setText("糖块"
                                + " " + GlobalUtils.numTransformer(mFeedData.getReward().getTotal()));
                    } else {
                        BaseAudioActivity.this.mTvSugar.setText("糖块");
                        BaseAudioActivity.this.mTvDesc.setVisibility(View.VISIBLE);
                        BaseAudioActivity.this.mIvDeilver.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mFeedData.getReward().getEntry().getDesc())) {
                            BaseAudioActivity.this.mTvDesc.setText(mFeedData.getReward().getEntry().getDesc());
                        }
                    }
                    if (!Lists.isEmpty(mFeedData.getReward().getUser_lists())) {
                        BaseAudioActivity.this.mLlList.setVisibility(View.VISIBLE);
                        BaseAudioActivity.this.mData.clear();
                        BaseAudioActivity.this.mData.addAll(mFeedData.getReward().getUser_lists());
                        BaseAudioActivity.this.mAdapter.notifyDataSetChanged();
                    } else {
                        BaseAudioActivity.this.mLlList.setVisibility(View.GONE);
                    }
                } else {
                    BaseAudioActivity.this.mRlReward.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns false so the layout draws under the status bar. This is why initView adds the
     * status-bar height to the toolbar and danmaku margins.
     */
    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    /**
     * Returns a reversed copy of the active audio's bitrate list, so [a, b, c] becomes [c, b, a].
     * A null list gives an empty one, and the source list is not modified.
     */
    protected List<BitrateEntity> getBitrateEntityList() {
        List<BitrateEntity> bitrateEntityList = AudioPlayerManager.I.getActiveAudio().getBitrateEntityList();
        if (bitrateEntityList == null) {
            bitrateEntityList = new ArrayList<>();
        }
        List<BitrateEntity> dataList = new ArrayList<>();
        for (int i = bitrateEntityList.size() - 1; i >= 0; i--) {
            dataList.add(bitrateEntityList.get(i));
        }
        return dataList;
    }

    /**
     * Uses the same permission flow as onBackPressed, but opens the detail screen instead of
     * finishing.
     */
    protected void goToDetail() {
        boolean isPermission = FloatPermissionManager.getInstance().setPermissionCallback(new PermissionCallback() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
                intentToDetail();
            }
        }).applyFloatWindow(BaseAudioActivity.this);
        if (isPermission) {
            intentToDetail();
        }
    }

    /**
     * Builds a one-item FeedBean list from the current shared fields and opens the story screen at
     * index 0 with the static playlist parameter. After 100 ms on the main-thread handler, it
     * starts the floating window so playback stays controllable while this screen is covered.
     */
    protected void intentToDetail() {
        FeedBean feedData = new FeedBean();
        feedData.setFeedid(mFeedId);
        feedData.setTitle(mTitle);
        feedData.setBrief(mBrief);
        feedData.setOwner(mOwnerBean);
        feedData.setAudio(mAudioBean);

        ArrayList<FeedEntity.ListsBean> list = new ArrayList<>();
        list.add(feedData.toListsBean());
        FeedStoryActivity.start(BaseAudioActivity.this, 0, list, false, "follow", 0, mPlaylistParam);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFloatAction();
            }
        }, 100);
    }
}
