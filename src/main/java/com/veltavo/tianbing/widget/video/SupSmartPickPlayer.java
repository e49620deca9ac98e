/*
 * Video player view that adds a danmaku layer, a quality switch over a list of sources, its own
 * error panel for the cellular, load-failure and offline cases, and per-feed progress records. A
 * quality switch prepares a second media manager in the background. gsyMediaPlayerListener starts
 * that manager, seeks it to the current position, then swaps it in and releases the old player.
 * Danmaku follows the video: the pause, resume, seek and completion paths pause, resume, reseek or
 * release the DanmakuView. A seek requested before the view is prepared waits in
 * mDanmakuStartSeekPosition until the prepared callback. Progress is kept per feed id in an
 * LruCache and saved on pause and completion, so recoverHistorySetting must set the feed id first.
 */
package com.veltavo.tianbing.widget.video;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.video.VideoDanmakuRecordUtils;
import com.veltavo.tianbing.app.utils.video.VideoProgressRecordUtils;
import com.veltavo.tianbing.widget.bubbleview.BubbleFrameLayout;
import com.veltavo.tianbing.widget.bubbleview.BubblePopupWindow;
import com.veltavo.tianbing.widget.bubbleview.BubbleStyle;
import com.veltavo.tianbing.widget.video.danmuku.AcFunDanmakuParser;
import com.veltavo.tianbing.widget.video.model.SwitchVideoModel;
import com.veltavo.tianbing.widget.video.view.DanmakuAdapter;
import com.veltavo.tianbing.widget.video.view.LoadingDialog;
import com.veltavo.tianbing.widget.video.view.StrokenTextCacheStuffer;
import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENDownloadView;

import timber.log.Timber;

/**
 * 精选
 */
public class SupSmartPickPlayer extends SupVideoPlayer {

  /**
   * Compared with the connection type that NetInfoModule reports in createNetWorkState.
   */
  private static final String CONNECTION_TYPE_NONE = "NONE";
  private static final String CONNECTION_TYPE_UNKNOWN = "UNKNOWN";
  /**
   * Error panel texts. The first two are shown together for the cellular prompt (error type 1).
   */
  private static final String TIP_NET_CHANGE = "当前处于4G网络状态 是否继续播放视频？";
  private static final String TIP_SUB_NET_CHANGE = "继续将消耗手机流量";
  private static final String TIP_NOT_CONNECT = "未连接到网络 请检查手机设置";
  private static final String TIP_LOAD_ERROR = "视频加载失败";
  /**
   * Created in code and added as a child in initView rather than inflated; changeDanmakuView later
   * resizes it through its MarginLayoutParams.
   */
  private DanmakuView mDanmakuView;
  /**
   * Danmaku source. mParser is built from it lazily in getParser, and cloneParams shares both with
   * the fullscreen copy.
   */
  private InputStream mDanmakuInputStream;
  private BaseDanmakuParser mParser;
  private DanmakuContext mDanmakuContext;
  /**
   * Whether the danmaku layer is visible. It is saved through VideoDanmakuRecordUtils when toggled
   * and restored in recoverHistorySetting.
   */
  private boolean mDanmakushow;
  /**
   * Extra milliseconds added by provideTime. It grows by 10 per call and returns to 0 when danmaku
   * resumes.
   */
  private long addDanmakuTime;
  private ImageView mDanmakuSwitch;
  /**
   * Quality sources. mSourcePosition indexes the active entry; mPreSourcePosition keeps the index
   * to fall back to if a switch fails.
   */
  private List<SwitchVideoModel> mUrlList = new ArrayList<>();
  private BubblePopupWindow mSwitchVideoTypePopup;
  private TextView mSwitchSize;
  private LoadingDialog mLoadingDialog;
  /**
   * True from the start of a quality switch until resolveChangedResult, and blocks reopening the
   * switch popup meanwhile.
   */
  private boolean isChanging;
  /**
   * Video state (playing or paused) captured when a switch starts. It lets the swapped-in manager
   * be paused again after its seek.
   */
  private int mCurrentPlayState;
  private int mType = 0;
  private int mSourcePosition = 0;
  private int mPreSourcePosition = 0;
  private String mTypeText = "标清";
  /**
   * Pending danmaku seek in ms, with -1 meaning none. The DrawHandler prepared callback applies it
   * and clears it.
   */
  private long mDanmakuStartSeekPosition = -1;
  //视频加载错误UI
  private View mErrorCl;
  private TextView mErrorTipTv;
  private ImageView mErrorTipIv;
  private TextView mSubErrorTipTv;
  private ImageView mErrorTipBtn;
  private TextView mErrorTitleTv;
  private ImageView mErrorBackButton;
  // -1 正常 1 移动网络 2 加载失败 3 无网络
  private int mCurrentErrorType = -1;

  private final static int MAX_DANMAKU_LINES = 20;
  /**
   * Last progress in ms per feed id, holding at most 20 entries, loaded and saved through
   * VideoProgressRecordUtils.
   */
  private LruCache<String, Integer> mRecordLruCache = new LruCache<>(20);
  private String mFeedId;
  /**
   * Background manager preparing the newly chosen quality. It is non-null only while a switch is
   * running.
   */
  private GSYVideoManager mTmpManager;
  /**
   * Appended to the cover URL together with an offset in seconds to request a preview frame; see
   * setPreview.
   */
  private static final String PREVIEW_URL = "?vframe/jpg/offset/";
  /**
   * Attached only to mTmpManager. Its callbacks drive the switch in order: prepared starts it and
   * seeks, then seek complete swaps managers, and error rolls back.
   */
  private GSYMediaPlayerListener gsyMediaPlayerListener = new GSYMediaPlayerListener() {
    @Override
    public void onPrepared() {
      Timber.tag("VideoPlayer").d("temp------>onPrepared");
      // Starts the new source, then seeks it to where the visible player is, so playback continues
      // at the same point; the seek completing leads to onSeekComplete.
      if (mTmpManager != null) {
        mTmpManager.start();
        mTmpManager.seekTo(getCurrentPositionWhenPlaying());
      }
      // Prepares danmaku on the active player (possibly the fullscreen copy) if it is not prepared
      // yet.
      onPrepareDanmaku((SupSmartPickPlayer) SupSmartPickPlayer.this.getCurrentPlayer());
    }

    @Override
    public void onAutoCompletion() {
      Timber.tag("VideoPlayer").d("temp------>onAutoCompletion");
      hideAllWidget();
      // Dropping the feed's record on completion makes the next load start from the beginning.
      if (!TextUtils.isEmpty(mFeedId)) {
        mRecordLruCache.remove(mFeedId);
      }
      VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
    }

    @Override
    public void onCompletion() {
      Timber.tag("VideoPlayer").d("temp------->onCompletion");
      VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
      releaseDanmaku(SupSmartPickPlayer.this);
    }

    @Override
    public void onBufferingUpdate(int percent) {
      Timber.tag("VideoPlayer").d("temp------>onBufferingUpdate：percent = %s", percent);
    }

    @Override
    public void onSeekComplete() {
      Timber.tag("VideoPlayer").d("temp------>onSeekComplete");
      if (mTmpManager != null) {
        // If the user had paused before switching, the new manager is paused too, so the swap does
        // not resume playback.
        if (mCurrentPlayState == CURRENT_STATE_PAUSE) {
          Timber.tag("VideoPlayer").d("temp------>mTmpManager pause");
          mTmpManager.pause();
        }

        //偷偷的切换回去
        GSYVideoBaseManager manager = GSYVideoManager.instance();
        // Makes mTmpManager the active manager. The old manager's listeners are copied so this
        // view keeps receiving callbacks, and its display is cleared before the surface moves to
        // the new manager. The old player is released only after the swap.
        GSYVideoManager.changeManager(mTmpManager);
        mTmpManager.setLastListener(manager.lastListener());
        mTmpManager.setListener(manager.listener());
        manager.setDisplay(null);

        mTmpManager.setDisplay(mSurface);//设置自己的surface
        switchSizechangeUiToPlayingClear();
        // Clears isChanging, updates the label and URL fields to mSourcePosition, and sets
        // mTmpManager to null.
        resolveChangedResult();
        manager.releaseMediaPlayer();
      }
      // Seek target in ms from the progress bar percentage; for example, progress 25 with duration
      // 200000 gives 50000. A prepared danmaku view seeks now, otherwise the value waits for the
      // prepared callback.
      int seekTimePosition = (mProgressBar.getProgress() * getDuration() / 100);
      if (mHadPlay && getDanmakuView() != null && getDanmakuView().isPrepared()) {
        resolveDanmakuSeek(SupSmartPickPlayer.this, seekTimePosition);
      } else if (mHadPlay && getDanmakuView() != null && !getDanmakuView().isPrepared()) {
        setDanmakuStartSeekPosition(seekTimePosition);
      }
    }

    @Override
    public void onError(int what, int extra) {
      Timber.tag("VideoPlayer").d("temp------>onError：what = %s ,extra = %s", what, extra);
      // Switch failed, so the previous source index is restored. mTmpManager is released but stays
      // non-null until the posted resolveChangedResult runs, so resolveChangeUrl still rewrites
      // the URL fields back to that index.
      mSourcePosition = mPreSourcePosition;
      if (mTmpManager != null) {
        mTmpManager.releaseMediaPlayer();
      }
      SupSmartPickPlayer.this.post(() -> {
        resolveChangedResult();
        Toast.makeText(mContext, "change Fail", Toast.LENGTH_LONG).show();
      });
    }

    @Override
    public void onInfo(int what, int extra) {
      Timber.tag("VideoPlayer").d("temp------>onInfo：what = %s ,extra = %s", what, extra);
    }

    @Override
    public void onVideoSizeChanged() {

      Timber.tag("VideoPlayer").d("temp------>onVideoSizeChanged");

    }

    @Override
    public void onBackFullscreen() {

      Timber.tag("VideoPlayer").d("temp------>onBackFullscreen");

    }

    @Override
    public void onVideoPause() {
      Timber.tag("VideoPlayer").d("temp------>onVideoPause");
      danmakuOnPause();
      // Stores the position only when a feed id is set and it is positive, so an unstarted video
      // does not overwrite a saved record.
      int progress = getCurrentPositionWhenPlaying();
      if (!TextUtils.isEmpty(mFeedId) && progress > 0) {
        mRecordLruCache.put(mFeedId, progress);
        VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
      }
    }

    @Override
    public void onVideoResume() {
      Timber.tag("VideoPlayer").d("temp------>onVideoResume");
      danmakuOnResume();
    }

    @Override
    public void onVideoResume(boolean seek) {
      Timber.tag("VideoPlayer").d("temp------>onVideoResume：seek = " + seek);
      danmakuOnResume();
    }
  };


  public SupSmartPickPlayer(Context context) {
    super(context);
  }

  public SupSmartPickPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void init(Context context) {
    super.init(context);
    // Looks up views with findViewById, so it runs after super.init.
    initView();
  }

  private void initView() {
    mDanmakuView = new DanmakuView(mContext);
    addView(mDanmakuView);
    mSwitchSize = (TextView) findViewById(R.id.switchSize);
    mDanmakuSwitch = (ImageView) findViewById(R.id.danmaku_switch_iv);
    //视频加载错误页面
    mErrorCl = findViewById(R.id.error_cl);
    mErrorTipTv = findViewById(R.id.error_tip_title_tv);
    mErrorTipIv = findViewById(R.id.error_tip_icon_iv);
    mSubErrorTipTv = findViewById(R.id.sub_error_tip_title_tv);
    mErrorTipBtn = findViewById(R.id.error_tip_btn);
    mErrorTitleTv = findViewById(R.id.error_title);
    mErrorBackButton = findViewById(R.id.error_back);
    // Every branch restarts from mErrorPosition, the last position recorded during playback. Type
    // 1 also grants cellular playback through TimeTool and marks the play as manual; type 3 clears
    // mNetTemporary. The panel is hidden afterwards.
    mErrorTipBtn.setOnClickListener(view -> {
      if (mCurrentErrorType == 1) {
        // 移动网络点击播放
        mNetTemporary = false;
        TimeTool.setVideoCellularAuthority();
        mManualPlay = true;
        setSeekOnStart(mErrorPosition);
        startPrepare();
        danmakuOnResume();

      } else if (mCurrentErrorType == 3) {
        //断网情况点击重试
        setSeekOnStart(mErrorPosition);
        startPrepare();
        mNetTemporary = false;
        danmakuOnResume();
      } else {
        // 失败点击重试
        setSeekOnStart(mErrorPosition);
        startPrepare();
        danmakuOnResume();
      }
      changeErrorUI(-1);
    });
    initDanmaku();
    mSwitchSize.setOnClickListener(view -> {
      // The quality popup opens only after playback has started and while no switch is in
      // progress.
      if (mHadPlay && !isChanging) {
        showSwitchDialog();
      }
    });
    mDanmakuSwitch.setOnClickListener(view -> {
      // The new state is saved before it is applied, so it survives to the next
      // recoverHistorySetting.
      mDanmakushow = !mDanmakushow;
      VideoDanmakuRecordUtils.saveHistoryRecord(getContext(), mDanmakushow);
      resolveDanmakuShow();
    });
  }

  /**
   * Shows the panel for error type 1 (cellular), 2 (load failure) or 3 (offline) and pauses the
   * video; -1 hides it. Types 1 and 3 set mNetTemporary so the network callback can resume on
   * wifi. Any other value only updates mCurrentErrorType.
   */
  public void changeErrorUI(int errorType) {
    mCurrentErrorType = errorType;
    switch (errorType) {
      case 1://移动网络
        mNetTemporary = true;
        mErrorCl.setVisibility(View.VISIBLE);
        mErrorTipIv.setVisibility(View.GONE);
        mErrorTipTv.setText(TIP_NET_CHANGE);
        mErrorTipBtn.setImageResource(R.drawable.ic_video_continue);
        mSubErrorTipTv.setVisibility(View.VISIBLE);
        mSubErrorTipTv.setText(TIP_SUB_NET_CHANGE);
        onVideoPause();
        break;
      case 2://加载失败
        mErrorCl.setVisibility(View.VISIBLE);
        mErrorTipIv.setImageResource(R.drawable.ic_video_load_error);
        mErrorTipBtn.setImageResource(R.drawable.ic_video_retry);
        mErrorTipIv.setVisibility(View.VISIBLE);
        mErrorTipTv.setText(TIP_LOAD_ERROR);
        mSubErrorTipTv.setVisibility(View.GONE);
        onVideoPause();
        break;
      case 3://未连接网络
        mNetTemporary = true;
        mErrorCl.setVisibility(View.VISIBLE);
        mErrorTipIv.setImageResource(R.drawable.ic_video_net_error);
        mErrorTipBtn.setImageResource(R.drawable.ic_video_retry);
        mErrorTipIv.setVisibility(View.VISIBLE);
        mErrorTipTv.setText(TIP_NOT_CONNECT);
        mSubErrorTipTv.setVisibility(View.GONE);
        onVideoPause();
        break;
      case -1://正常
        mErrorCl.setVisibility(View.INVISIBLE);
        break;
    }
  }

  @Override
  protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
    super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    // Records the retry position only once progress exceeds 1. A failure before that retries from
    // the earlier value, initially 0.
    if (progress > 1) {
      mErrorPosition = currentTime;
    }
  }

  /**
   * Position in ms that the error retry button and setSeekOnStart resume from.
   */
  private int mErrorPosition;
  /**
   * True while a network error panel (type 1 or 3) is up. It also lets the network callback take
   * its recovery branch.
   */
  private boolean mNetTemporary;

  @Override
  protected void createNetWorkState() {
    // The monitor is created once. Each state change marks mNetChanged when the type differs, then
    // either recovers or shows a panel.
    if (mNetInfoModule == null) {
      mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), state -> {
        if (!mNetSate.equals(state)) {
          mNetChanged = true;
        }
        mNetSate = state;
        Timber.e("state  :" + state);
        // Recovery branch: playback is allowed on the current network, or a network panel is
        // already up. It resumes only if panel 1 or 3 is showing and wifi is now connected.
        // Otherwise, no connection shows panel 3 and anything but WIFI shows panel 1.
        if (TimeTool.checkVideoCellularAuthority() || !isShowNetConfirm() || mNetTemporary) {
          //恢复网络判断
          if ((mCurrentErrorType == 1 || mCurrentErrorType == 3) && mNetTemporary && CommonUtil.isWifiConnected(getContext())) {
            Timber.e("重试");
            mNetTemporary = false;
            changeErrorUI(-1);
            mManualPlay = true;
            onVideoResume(false);
          }
        } else {
          if (mNetSate.equals(CONNECTION_TYPE_NONE)) {
            Timber.e("未连接");
            //断网
            changeErrorUI(3);
          } else if (!mNetSate.equals("WIFI")) {
            Timber.e("4G");
            changeErrorUI(1);
          }
        }
      });
      // Seeds the stored state so the first callback compares against the real connection type.
      mNetSate = mNetInfoModule.getCurrentConnectionType();
    }
  }

  private void initDanmaku() {
    HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
    maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, MAX_DANMAKU_LINES);
    // 设置是否禁止重叠
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
    overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
    overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
    DrawHandler.Callback mDrawHandlerCallback;
    DanmakuAdapter mDanmakuAdapter = new DanmakuAdapter(mDanmakuView);
    mDanmakuContext = DanmakuContext.create();
    // Stroke style of width 3, merging of duplicate texts, scroll speed factor 1.8 and the stroked
    // text cache. Overlap is prevented for right-to-left scrolling and top-fixed items.
    mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
        .setDuplicateMergingEnabled(true)
        .setScrollSpeedFactor(1.8f)
        .setDanmakuTransparency(30.0f)
        .setCacheStuffer(new StrokenTextCacheStuffer(), mDanmakuAdapter)
        .preventOverlapping(overlappingEnablePair);
    if (mDanmakuView != null) {
      // A parser exists at init only if a stream was already set; otherwise getParser builds it
      // when preparing.
      if (mDanmakuInputStream != null) {
        mParser = createParser(mDanmakuInputStream);
      }
      mDrawHandlerCallback = new DrawHandler.Callback() {
        @Override
        public void prepared() {
          if (getDanmakuView() != null) {
            // Applies a stored start position when one is set, then marks it as none (-1).
            if (getDanmakuStartSeekPosition() >= 0) {
              resolveDanmakuSeek(SupSmartPickPlayer.this, getDanmakuStartSeekPosition());
              setDanmakuStartSeekPosition(-1);
            }
            resolveDanmakuShow();
          }
        }

        @Override
        public void updateTimer(DanmakuTimer timer) {

        }

        @Override
        public void danmakuShown(BaseDanmaku danmaku) {
        }

        @Override
        public void drawingFinished() {

        }
      };
      // The prepared callback applies any pending seek before the visibility state, so the layer
      // starts at the video position.
      mDanmakuView.setCallback(mDrawHandlerCallback);
      mDanmakuView.enableDanmakuDrawingCache(true);
    }
  }

  public void changeDanmakuTextSize(boolean isPortrait) {
    if (getDanmakuContext() == null) {
      return;
    }
    // Landscape text is scaled 1.3 times; portrait uses the default size.
    float textSize = isPortrait ? 1.0f : 1.3f;
    getDanmakuContext().setScaleTextSize(textSize);
  }

  /**
   * Orientation 1 is portrait and 0 is landscape; other values only make sure the view exists.
   * beanH and beanW are the video size, and beanW must be nonzero in portrait.
   */
  public void changeDanmakuView(int orientation, int beanH, int beanW) {
    if (mDanmakuView == null) {
      mDanmakuView = new DanmakuView(mContext);
      addView(mDanmakuView);
    }

    int screenHeidth = ArmsUtils.getScreenHeidth(mContext);
    int screenWidth = ArmsUtils.getScreenWidth(mContext);

    int shortEdge = Math.min(screenHeidth, screenWidth);
    int longEdge = Math.max(screenHeidth, screenWidth);

    switch (orientation) {
      case 1:
        Timber.e("竖屏 ：");

        //根据服务器返回的视频宽高得知视频比例
        int height = shortEdge * beanH / beanW;
        ViewGroup.MarginLayoutParams portraitParams = (ViewGroup.MarginLayoutParams) mDanmakuView.getLayoutParams();
        portraitParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        portraitParams.height = height / 2;
        // Top margin puts the layer's bottom at the middle of the long edge. In the example,
        // height 303 gives margin 960 - 303 = 657.
        portraitParams.setMargins(0, longEdge / 2 - portraitParams.height, 0, 0);
        changeDanmakuTextSize(true);
        break;
      case 0:
        Timber.e("横屏 ：");
        ViewGroup.MarginLayoutParams landscapeParams = (ViewGroup.MarginLayoutParams) mDanmakuView.getLayoutParams();
        landscapeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // In landscape the layer covers the top half of the long edge, for example 960 px on a
        // 1920 px screen.
        landscapeParams.height = longEdge / 2;
        landscapeParams.setMargins(0, 0, 0, 0);
        changeDanmakuTextSize(false);
        break;
    }
  }

  /**
   * Must run before playback for progress recording to work, since mFeedId gates every save. It
   * restores the danmaku toggle and sets a preview frame from the feed's stored progress.
   */
  public void recoverHistorySetting(String feedId, String coverUrl) {
    mFeedId = feedId;
    setDanmakuShow(VideoDanmakuRecordUtils.loadHistoryRecord(getContext()));
    resolveDanmakuShow();
    int progress = VideoProgressRecordUtils.loadHistoryRecord(getContext(), mRecordLruCache, feedId);
    setPreview(coverUrl, progress);
  }

  private void setPreview(String coverUrl, int progress) {
    if (!TextUtils.isEmpty(coverUrl) && progress >= 0) {
      // Rounds the stored position down to a multiple of 5 seconds. For example, 12345 ms gives
      // num 2 and offset 10, so the URL ends in offset 10, and both playback and danmaku start at
      // 10000 ms.
      int num = progress / 5000;
      int offset = (int) (5 * Math.ceil(Math.abs(num)));
      String url = coverUrl + PREVIEW_URL + offset;
      ImageView preview = new ImageView(getContext());
      Glide.with(TianbingApplicaiton.getInstance()).load(url).into(preview);
      setThumbImageView(preview);
      setDanmakuStartSeekPosition(offset * 1000);
      setSeekOnStart(offset * 1000);
    }
  }

  public void aliveDanmaku(String text, long time) {
    // Right-to-left live item with priority 1, coloured pink with a dark shadow at 16dp. The time
    // normally comes from provideTime.
    BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
    if (danmaku == null || mDanmakuView == null) {
      return;
    }
    danmaku.text = text;
    danmaku.padding = 5;
    danmaku.isLive = true;
    danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
    danmaku.textShadowColor = ContextCompat.getColor(getContext(), R.color.half_black_75);
    danmaku.setTime(time);
    danmaku.textSize = ArmsUtils.dip2px(getContext(), 16);
    danmaku.textColor = ContextCompat.getColor(getContext(), R.color.pink_b1);
    mDanmakuView.addDanmaku(danmaku);
  }

  public long provideTime() {
    // Spaces out times for items sent in a row. At position 5000 ms, calls return 5000, 5010 and
    // 5020 until danmakuOnResume resets the offset.
    long time = getCurrentPositionWhenPlaying();
    time += addDanmakuTime;
    addDanmakuTime += 10;
    return time;
  }


  private void resolveDanmakuShow() {
    // Posted, so it reads mDanmakushow when the runnable runs. It updates both the layer and the
    // switch icon.
    post(() -> {
      if (mDanmakushow) {
        if (!getDanmakuView().isShown()) {
          getDanmakuView().show();
        }
        if (mDanmakuSwitch != null) {
          mDanmakuSwitch.setImageResource(R.drawable.player_icon_danmaku_on);
        }
      } else {
        if (getDanmakuView().isShown()) {
          getDanmakuView().hide();
        }
        if (mDanmakuSwitch != null) {
          mDanmakuSwitch.setImageResource(R.drawable.player_icon_danmaku_off);
        }
      }
    });
  }


  private void resolveDanmakuSeek(SupSmartPickPlayer player, long time) {
    // Acts only once playback has started and the view is prepared; other callers store the
    // position as pending instead.
    if (mHadPlay && player.getDanmakuView() != null && player.getDanmakuView().isPrepared()) {
      Timber.tag("VideoPlayer").d("弹幕偏移 :%s", time);
      player.getDanmakuView().seekTo(time);
      // 做一次延迟判断，根据当前播放的状态作出相应的弹幕调整处理
      postDelayed(() -> checkCurPlayState(player, time), 100);
    }
  }

  private void checkCurPlayState(SupSmartPickPlayer player, long time) {
    // The playing, buffering, preparing and normal states leave danmaku running; pause,
    // auto-complete and error pause it.
    switch (mCurrentState) {
      case CURRENT_STATE_NORMAL:
      case CURRENT_STATE_PREPAREING:
      case CURRENT_STATE_PLAYING:
      case CURRENT_STATE_PLAYING_BUFFERING_START:
        Timber.tag("VideoPlayer").d("do nothing：%s ,当前状态是：%d", time, mCurrentState);
        break;
      case CURRENT_STATE_PAUSE:
      case CURRENT_STATE_AUTO_COMPLETE:
      case CURRENT_STATE_ERROR:
        Timber.tag("VideoPlayer").d("弹幕暂停：%s ,当前状态是：%d", time, mCurrentState);
        player.getDanmakuView().pause();
        break;
    }
  }

  private BaseDanmakuParser createParser(InputStream stream) {
    // Without a stream, returns a parser that yields an empty Danmakus, so prepare still succeeds.
    if (stream == null) {
      return new BaseDanmakuParser() {

        @Override
        protected Danmakus parse() {
          return new Danmakus();
        }
      };
    }
    ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_ACFUN);
    try {
      // A load failure is only printed. The AcFun parser is still fed whatever data source the
      // loader holds.
      loader.load(stream);
    } catch (IllegalDataException e) {
      e.printStackTrace();
    }
    BaseDanmakuParser parser = new AcFunDanmakuParser();
    IDataSource<?> dataSource = loader.getDataSource();
    parser.load(dataSource);
    return parser;
  }

  public IDanmakuView getDanmakuView() {
    return mDanmakuView;
  }

  public long getDanmakuStartSeekPosition() {
    return mDanmakuStartSeekPosition;
  }

  public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
    mDanmakuStartSeekPosition = danmakuStartSeekPosition;
  }

  public DanmakuContext getDanmakuContext() {
    return mDanmakuContext;
  }

  public void setDanmakuShow(boolean danmakushow) {
    mDanmakushow = danmakushow;
  }

  public boolean isDanmakuShow() {
    return mDanmakushow;
  }

  public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
    // On wifi the last entry is chosen; otherwise the current index is kept, which is 0 initially.
    // An empty list makes get throw. The chosen entry is marked selected and its URL passed to the
    // base setUp.
    mUrlList = url;
    if (CommonUtil.isWifiConnected(getContext())) {
      mSourcePosition = mUrlList.size() - 1;
    }
    String name = mTypeText = mUrlList.get(mSourcePosition).getNameSimp();
    if (mSwitchSize != null) {
      mSwitchSize.setText(name);
    }
    mUrlList.get(mSourcePosition).setSelected(true);
    if (title != null) {
      if (mErrorTitleTv != null) {
        mErrorTitleTv.setText(title);
      }
    }
    return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, title);
  }

  public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, File cachePath, String title) {
    // Keeps mSourcePosition as is, with no wifi choice and no label or selection update.
    // resolveNormalVideoShow uses it to reload the source picked in fullscreen.
    mUrlList = url;
    if (title != null) {
      if (mErrorTitleTv != null) {
        mErrorTitleTv.setText(title);
      }
    }
    return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, cachePath, title);
  }

  @Override
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    SupSmartPickPlayer sf = (SupSmartPickPlayer) from;
    SupSmartPickPlayer st = (SupSmartPickPlayer) to;
    // Shares the danmaku stream and parser with the copy before the base class copies its own
    // fields.
    st.mDanmakuInputStream = sf.mDanmakuInputStream;
    st.mParser = sf.mParser;
    super.cloneParams(from, to);
  }

  @Override
  protected void showWifiDialog() {
    // With no network it starts playback directly, which leads to the error path. On cellular
    // without permission and with confirmation enabled, it shows panel 1 instead of a dialog.
    if (!NetworkUtils.isAvailable(mContext)) {
      startPlayLogic();
      return;
    }
    //判断权限
    if (!(TimeTool.checkVideoCellularAuthority()) && isShowNetConfirm()) {
      changeErrorUI(1);
    }
  }

  public ImageView getErrorBackButton() {
    return mErrorBackButton;
  }

  /**
   * True while the cellular prompt is showing.
   */
  public boolean checkSheildEvent() {
    return mCurrentErrorType == 1;
  }

  @Override
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    SupSmartPickPlayer player = (SupSmartPickPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
    // Copies quality state to the fullscreen copy and gives it the current position as a pending
    // danmaku seek. Preparing its danmaku then lets the prepared callback apply that seek.
    player.mSourcePosition = mSourcePosition;
    player.mListItemRect = mListItemRect;
    player.mListItemSize = mListItemSize;
    player.mType = mType;
    player.mUrlList = mUrlList;
    player.mTypeText = mTypeText;
    player.mSwitchSize.setText(mTypeText);
    player.setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
    player.setDanmakuShow(isDanmakuShow());
    onPrepareDanmaku(player);
    return player;
  }

  /**
   * 退出全屏时，同步清晰度与弹幕状态
   */
  @Override
  protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    if (gsyVideoPlayer != null) {
      SupSmartPickPlayer player = (SupSmartPickPlayer) gsyVideoPlayer;
      mSourcePosition = player.mSourcePosition;
      mType = player.mType;
      String text = mTypeText = player.mTypeText;
      mSwitchSize.setText(text);
      // Reloads with the source index chosen in fullscreen, so the URL fields match the label.
      setUp(mUrlList, mCache, mCachePath, mTitle);
      setDanmakuShow(player.isDanmakuShow());
      // Hands danmaku back from fullscreen: seeks this layer to the fullscreen position, applies
      // the show state, then releases the fullscreen layer.
      if (player.getDanmakuView() != null && player.getDanmakuView().isPrepared()) {
        resolveDanmakuSeek(this, player.getCurrentPositionWhenPlaying());
        resolveDanmakuShow();
        releaseDanmaku(player);
      }
    }
  }

  @Override
  protected void showProgressDialog(float deltaX, String seekTime, String totalTime) {
    // Danmaku pauses while the seek dialog is shown; onSeekComplete realigns it.
    super.showProgressDialog(deltaX, seekTime, totalTime);
    danmakuOnPause();
  }

  @Override
  protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                                    int totalTimeDuration) {
    super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    danmakuOnPause();
  }

  private void releaseDanmaku(SupSmartPickPlayer danmakuVideoPlayer) {
    if (danmakuVideoPlayer != null && danmakuVideoPlayer.getDanmakuView() != null) {
      danmakuVideoPlayer.getDanmakuView().release();
    }
  }

  private void onPrepareDanmaku(SupSmartPickPlayer player) {
    // Prepares at most once, and only when a parser exists, meaning a stream has been set.
    if (player.getDanmakuView() != null && !player.getDanmakuView().isPrepared()) {
      if (player.getParser() != null) {
        player.getDanmakuView().prepare(player.getParser(), player.getDanmakuContext());
      }
    }
  }

  protected void danmakuOnPause() {
    if (mDanmakuView != null && mDanmakuView.isPrepared()) {
      mDanmakuView.pause();
    }
  }

  @Override
  protected void danmakuPause() {
    danmakuOnPause();
  }

  protected void danmakuOnResume() {
    // Resumes only a prepared, paused view, and clears the provideTime offset so new items time
    // from the current position.
    if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
      mDanmakuView.resume();
      addDanmakuTime = 0;
    }
  }

  public void setDanmakuStream(InputStream stream) {
    mDanmakuInputStream = stream;
    // Prepares the active player, which may be the fullscreen copy, when its view is not prepared
    // yet.
    if (!getDanmakuView().isPrepared()) {
      Timber.e("配置stream");
      onPrepareDanmaku((SupSmartPickPlayer) getCurrentPlayer());
    }
  }

  public BaseDanmakuParser getParser() {
    // Builds the parser on first use once a stream is available; it returns null until then.
    if (mParser == null) {
      if (mDanmakuInputStream != null) {

        mParser = createParser(mDanmakuInputStream);
      }
    }
    return mParser;
  }

  @Override
  public void onVideoPause() {
    super.onVideoPause();
    Timber.tag("VideoPlayer").d("------>onVideoPause");
    danmakuOnPause();
    int progress = getCurrentPositionWhenPlaying();
    // Same record rule as the temp listener: a feed id is required and the position must be
    // positive.
    if (!TextUtils.isEmpty(mFeedId) && progress > 0) {
      mRecordLruCache.put(mFeedId, progress);
      VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
    }
  }

  @Override
  public void onVideoResume() {
    Timber.tag("VideoPlayer").d("------>onVideoResume");
    // Resumes video and danmaku only when isManualPlay is true; otherwise both stay paused.
    if (isManualPlay()) {
      super.onVideoResume();
      danmakuOnResume();
    }
  }

  @Override
  public void onVideoResume(boolean seek) {
    Timber.tag("VideoPlayer").d("------>onVideoResume：seek = " + seek);
    if (isManualPlay()) {
      super.onVideoResume(seek);
      danmakuOnResume();
    }
  }

  @Override
  public void onAutoCompletion() {
    Timber.tag("VideoPlayer").d("------>onAutoCompletion：" + getCurrentPositionWhenPlaying() + " : " + getDuration());
    Timber.e("onAutoCompletion  :" + getCurrentPositionWhenPlaying() + " : " + getDuration());
    hideAllWidget();
    super.onAutoCompletion();
    // Forgets the feed's position, saves, then releases any switch in progress and the danmaku
    // layer.
    if (!TextUtils.isEmpty(mFeedId)) {
      mRecordLruCache.remove(mFeedId);
    }
    VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
    releaseTmpManager();
    releaseDanmaku(this);
  }

  @Override
  public void onError(int what, int extra) {
    super.onError(what, extra);
    Timber.tag("VideoPlayer").d("------>onError：what = %s ,extra = %s", what, extra);
    // No connection shows the offline panel; otherwise it shows the load-failure panel.
    if (!NetworkUtils.isConnected(getContext())) {
      changeErrorUI(3);
    } else {
      changeErrorUI(2);
    }
  }

  @Override
  public void onCompletion() {
    super.onCompletion();
    Timber.tag("VideoPlayer").d("------>onCompletion");
    VideoProgressRecordUtils.saveHistoryRecord(mRecordLruCache, getContext());
    releaseTmpManager();
    releaseDanmaku(this);
  }

  @Override
  protected void changeUiToError() {
    super.changeUiToError();
    // 根据网络状态来处理错误显示
    if (NetworkUtils.getNetWorkType(getContext()) == -1) {
      changeErrorUI(3);
      danmakuOnPause();
    }
  }

  @Override
  public void onSeekComplete() {
    super.onSeekComplete();
    Timber.tag("VideoPlayer").d("------>onSeekComplete");
    // Same percentage-to-ms conversion as the temp listener, used when the main player finishes a
    // seek.
    int seekTimePosition = (mProgressBar.getProgress() * getDuration() / 100);
    if (mHadPlay && getDanmakuView() != null && getDanmakuView().isPrepared()) {
      resolveDanmakuSeek(this, seekTimePosition);
    } else if (mHadPlay && getDanmakuView() != null) {
      getDanmakuView().isPrepared();
    }
  }

  @Override
  public void clickStartIcon() {
    super.clickStartIcon();
    // Runs after the base toggle, so it reads the new state and syncs danmaku with it.
    if (mCurrentState == CURRENT_STATE_PLAYING) {
      danmakuOnResume();
    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
      danmakuOnPause();
    }
  }

  @Override
  public void onBufferingUpdate(int percent) {
    super.onBufferingUpdate(percent);
  }

  private void showSwitchDialog() {
    // The popup is built once and bound to the mUrlList in use at that time. Its list uses reverse
    // layout, so entries stack from the bottom.
    if (!mHadPlay) {
      return;
    }
    if (mSwitchVideoTypePopup == null) {
      View customView = LayoutInflater.from(getContext()).inflate(R.layout.video_popover_layout, null);
      BubbleFrameLayout bubbleFrameLayout = customView.findViewById(R.id.popover_content_view);
      RecyclerView mSwitchVideoTypeRecyclerView = (RecyclerView) bubbleFrameLayout.findViewById(R.id.popover_recyclerview);
      mSwitchVideoTypePopup = new BubblePopupWindow(customView, bubbleFrameLayout);
      mSwitchVideoTypePopup.setPadding(ArmsUtils.dip2px(getContext(), 12));
      VideoBitSwitchAdapter adapter = new VideoBitSwitchAdapter(mUrlList);
      mSwitchVideoTypeRecyclerView.setAdapter(adapter);
      ArmsUtils.configRecyclerView(mSwitchVideoTypeRecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
      adapter.setOnItemClickListener((adapter1, view, position) -> {
        List<SwitchVideoModel> list = adapter1.getData();
        // Marks only the tapped entry selected, then starts the switch to it.
        for (int i = 0; i < list.size(); i++) {
          list.get(i).setSelected(position == i);
        }
        adapter1.notifyDataSetChanged();
        mSwitchVideoTypePopup.dismiss();
        resolveStartChange(position);
      });
    }
    mSwitchVideoTypePopup.showArrowTo(mSwitchSize, BubbleStyle.ArrowDirection.Down, ArmsUtils.dip2px(getContext(), 5));
  }

  @Override
  protected void hideAllWidget() {
    super.hideAllWidget();
    // Hiding the controls also closes the quality popup.
    if (mSwitchVideoTypePopup != null && mSwitchVideoTypePopup.isShowing()) {
      mSwitchVideoTypePopup.dismiss();
    }
  }

  private void resolveChangeUrl(boolean mCache, File mCachePath, String url) {
    // Updates the URL and cache fields only while mTmpManager is set. Callers must run it before
    // clearing mTmpManager, as resolveChangedResult does.
    if (mTmpManager != null) {
      this.mCache = mCache;
      this.mCachePath = mCachePath;
      this.mOriginUrl = url;
      this.mUrl = url;
    }
  }

  /**
   * 播放中清除的UI
   */
  private void switchSizechangeUiToPlayingClear() {
    // State after a finished switch: start button shown, loading hidden and its animation stopped,
    // bottom progress shown.
    setViewShowState(mStartButton, VISIBLE);
    setViewShowState(mLoadingProgressBar, INVISIBLE);
    setViewShowState(mThumbImageViewLayout, INVISIBLE);
    setViewShowState(mBottomProgressBar, INVISIBLE);
    setViewShowState(mLockScreen, GONE);
    setViewShowState(mBottomProgressBar, VISIBLE);
    if (mLoadingProgressBar instanceof ENDownloadView) {
      ((ENDownloadView) mLoadingProgressBar).reset();
    } else if (mLoadingProgressBar instanceof ImageView) {
      ((AnimationDrawable) mLoadingProgressBar.getBackground()).stop();
    }
  }

  private void switchSizeChangeUiToPlayingBufferingShow() {
    setViewShowState(mStartButton, VISIBLE);
    setViewShowState(mLoadingProgressBar, VISIBLE);
    setViewShowState(mThumbImageViewLayout, INVISIBLE);
    setViewShowState(mBottomProgressBar, INVISIBLE);
    setViewShowState(mLockScreen, GONE);
    if (mLoadingProgressBar instanceof ENDownloadView) {
      // Starts the ENDownloadView animation only from state 0, so a running one is not restarted.
      if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
        ((ENDownloadView) mLoadingProgressBar).start();
      }
    } else if (mLoadingProgressBar instanceof ImageView) {
      ((AnimationDrawable) mLoadingProgressBar.getBackground()).start();
    }
  }

  private void resolveStartChange(int position) {
    String typeText = mUrlList.get(position).getNameSimp();
    // Switching applies only while playing or paused and only to a different index; picking the
    // current one just shows a toast.
    if (mSourcePosition != position) {
      if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
        mCurrentPlayState = mCurrentState;
        String url = mUrlList.get(position).getUrl();
        cancelProgressTimer();
        if (mSwitchVideoTypePopup != null && mSwitchVideoTypePopup.isShowing()) {
          mSwitchVideoTypePopup.dismiss();
        }
        if (mTitle != null && mTitleTextView != null) {
          mTitleTextView.setText(mTitle);
        }
        // The old index is kept so onError in the temp listener can restore it.
        mPreSourcePosition = mSourcePosition; //记录原始的位置
        isChanging = true;
        mTypeText = typeText;
        mSwitchSize.setText(typeText);
        mSourcePosition = position;
        // The temp manager uses gsyMediaPlayerListener and prepares the new URL with the current
        // headers, looping, speed and cache settings, while the old manager keeps playing.
        mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener);
        mTmpManager.initContext(getContext().getApplicationContext());
        resolveChangeUrl(mCache, mCachePath, url);
        mTmpManager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
        switchSizeChangeUiToPlayingBufferingShow();
      }
    } else {
      ToastUtils.show(getContext(), "已经是 " + typeText);
    }
  }

  private void resolveChangedResult() {
    // resolveChangeUrl runs before mTmpManager is cleared, otherwise it would skip the URL update.
    isChanging = false;
    String pictureUrl = mUrlList.get(mSourcePosition).getNameSimp();
    String url = mUrlList.get(mSourcePosition).getUrl();
    mTypeText = pictureUrl;
    mSwitchSize.setText(pictureUrl);
    resolveChangeUrl(mCache, mCachePath, url);
    mTmpManager = null;
    hideLoading();
  }

  /**
   * Releases a switch still in progress, such as on completion, so the background player does not
   * outlive the video.
   */
  private void releaseTmpManager() {
    if (mTmpManager != null) {
      mTmpManager.releaseMediaPlayer();
      mTmpManager = null;
    }
  }

  private void showLoading() {
    // Closes any earlier dialog so only one is shown.
    hideLoading();
    mLoadingDialog = new LoadingDialog(mContext);
    mLoadingDialog.show();
  }

  private void hideLoading() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
      mLoadingDialog = null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.sample_video_pick;
  }

}
