/*
 * Keeps one process-wide MediaPlayer together with a play queue, a history stack and a play mode,
 * and drives every track change through that player. Builder writes listeners and a Service into
 * the shared instance I. initMedia attaches those listeners and resets the player, prepareMedia
 * picks a local file or a network URL and starts an asynchronous prepare, and the play, pause and
 * seek methods then act on the prepared player. Next and previous choose a track from the queue or
 * from history; offline, only tracks with a local file count. They then stop, post an event,
 * reinitialise and prepare. Most player-facing methods return early on a null player, so after
 * release or destroy they do nothing until initMedia or prepareMedia creates a new one.
 */
package com.veltavo.tianbing.media.service;

import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.PlayNextEvent;
import com.veltavo.tianbing.media.events.PlayPreviousEvent;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.utils.NetUtil;
import com.jess.arms.integration.EventBusManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class AudioPlayerManager {
  /***
   * 保存正在操作的音频对象
   */
  private AudioEntity activeAudio;

  /***
   * 保存播放位置，用于继续播放使用
   */
  private int resumePosition;

  /***
   * 保存当前播放的音频在音频列表的位置
   */
  private int audioIndex;

  /***
   * 实例化唯一的AudioPlayerManager对象
   */
  public  static AudioPlayerManager I = new AudioPlayerManager();


  /**
   * Used only as the Context for the network checks in prepareMedia, so Builder.init has to run
   * before the first prepare that reaches a network URL.
   */
  private Service service;

  /**
   * Created lazily by initMedia and set back to null by release; the null checks across the class
   * test this field.
   */
  private MediaPlayer mediaPlayer;

  /***
   * 全局的音频播放列表
   */
  private List<AudioEntity> audioList = new ArrayList<>();

  /***
   * 播放模式 <p/>
   * 默认0:随机播放 <p/>
   * 1:循环播放 <p/>
   * 2:顺序播放
   */
  private int playModel = 0;

  /***
   * 历史播放列表记录
   */
  private Stack<AudioEntity> historyList = new Stack<>();

  private Random random = new Random();
  /**
   * Last URL chosen by prepareMedia, either the track's cached URL or a freshly chosen one;
   * destroy does not clear it.
   */
  private String playUrl = "";
  /**
   * Set by playMedia and cleared by destroy or resetColledPlay; resumeMedia does nothing while it
   * is false.
   */
  private boolean calledPlay = false;

  /**
   * Filled by Builder and copied onto the player in initMedia; destroy detaches them from the
   * player but leaves these fields set, so a later initMedia reattaches the same listeners.
   */
  private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
  private MediaPlayer.OnCompletionListener onCompletionListener;
  private MediaPlayer.OnErrorListener onErrorListener;
  private MediaPlayer.OnInfoListener onInfoListener;
  private MediaPlayer.OnPreparedListener onPreparedListener;
  private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

  public static Builder BUILDER = new Builder();

  /**
   * The setters write straight into the instance I, so they change listeners for the whole process
   * and reach the player only at the next initMedia.
   */
  public static class Builder {
    public Builder setOnCompletionListener(MediaPlayer.OnCompletionListener
                                               onCompletionListener) {
      AudioPlayerManager.I.onCompletionListener = onCompletionListener;
      return this;
    }

    public Builder setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
      AudioPlayerManager.I.onErrorListener = onErrorListener;
      return this;
    }

    public Builder setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
      AudioPlayerManager.I.onPreparedListener = onPreparedListener;
      return this;
    }

    public Builder setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener
                                                    onBufferingUpdateListener) {
      AudioPlayerManager.I.onBufferingUpdateListener = onBufferingUpdateListener;
      return this;
    }

    public Builder setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
      AudioPlayerManager.I.onSeekCompleteListener = onSeekCompleteListener;
      return this;
    }

    public Builder setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
      AudioPlayerManager.I.onInfoListener = onInfoListener;
      return this;
    }

    public void init(Service service) {
      AudioPlayerManager.I.service = service;
    }
  }

  /***
   * 使用单例模式
   */
  private AudioPlayerManager() {
    audioIndex = 0;
  }

  /***
   * 初始化 MediaPlayer
   */
  public void initMedia() {
    // Each call reattaches the current listener fields, then reset returns the player to the idle
    // state and drops any data source, which setDataSource in prepareMedia requires.
    if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(onCompletionListener);
    mediaPlayer.setOnErrorListener(onErrorListener);
    mediaPlayer.setOnPreparedListener(onPreparedListener);
    mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
    mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    mediaPlayer.setOnInfoListener(onInfoListener);
    mediaPlayer.reset();
  }

  public String getPlayUrl() {
    return playUrl == null ? "" : playUrl;
  }

  public boolean mediaPlayerIsNull() {
    return mediaPlayer == null;
  }

  /**
   * 设置播放器的声音..
   * @param leftVolume
   * @param rightVolume
   */
  public void setVolume(float leftVolume,float rightVolume){
    if (mediaPlayer == null) return;
    mediaPlayer.setVolume(leftVolume,rightVolume);
  }

  public void prepareMedia() {
    prepareMedia(false);
  }

  /****
   * 异步加载播放音乐
   */
  public void prepareMedia(boolean ischange) {
    // With no active track nothing is prepared and no error is reported.
    if (mediaPlayer == null) initMedia();
    if (activeAudio == null) return;
    try {
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // ischange true reuses the URL stored on the track by an earlier prepare; otherwise a URL is
      // chosen afresh for the track.
      if (ischange) {
        playUrl = activeAudio.getCacheUrl();
      } else {
        playUrl = DownloaderManager.I.choosePlayUrl(activeAudio);
      }
      String filepath = DownloaderManager.I.getFilePathByUrl(playUrl);

      System.out.println("prepareMedia-->play filepath:" + filepath);
      System.out.println("prepareMedia-->play playUrl:" + playUrl);
      System.out.println("prepareMedia-->play ischange:" + ischange);

      // A non-empty local file path wins over any network URL and skips the network check.
      if (!TextUtils.isEmpty(filepath)) {
        // local low level cache use
        mediaPlayer.setDataSource(filepath);
      } else {
        if (ischange) {
          mediaPlayer.setDataSource(playUrl);
        } else {
          // On this path the first choice served only to look up a file; the network URL replaces
          // it.
          playUrl = DownloaderManager.I.getPlayNetUrl(activeAudio);
          System.out.println("play url:" + playUrl);
          mediaPlayer.setDataSource(playUrl);
        }
        // Only when both checks fail is the prepare skipped; the URL is still saved on the track
        // so prepareMedia(true) can reuse it, and the error listener gets what -1, extra 0, the
        // same codes the catch below uses.
        if (!NetUtil.isNetworkAvailable(service) && !NetUtil.isNetworkConnected(service)) {
          activeAudio.setCacheUrl(playUrl);
          onErrorListener.onError(mediaPlayer, -1, 0);
          return;
        }
      }
      activeAudio.setCacheUrl(playUrl);
      // The player becomes playable only once the prepared listener fires, so start must not run
      // before that.
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
      if (null != onErrorListener) {
        onErrorListener.onError(mediaPlayer, -1, 0);
      }
    }
  }

  /***
   * 播放音乐
   */
  public void playMedia() {
    // The flag is set even when no player exists yet, which later enables resumeMedia.
    calledPlay = true;
    if (mediaPlayer == null) return;
    if (!mediaPlayer.isPlaying()) {
      mediaPlayer.start();
    }
  }

  /***
   * 停止播放音乐
   */
  public void stopMedia() {
    stopMedia(false);
  }

  /***
   * 停止播放音乐
   */
  public void stopMedia(boolean ischange) {
    if (mediaPlayer == null) return;
    if (!ischange) {
      // With ischange true the saved position survives the stop, so a track change can keep its
      // place.
      resumePosition = 0;
    }
    // stop is issued only while playing; a paused player is left for the reset in initMedia.
    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
  }

  /***
   * 暂停播放音乐<p/>
   * 记录暂停时的音乐播放位置，用于继续播放使用
   */
  public void pauseMedia() {
    if (mediaPlayer == null) return;
    // The position is recorded only when actually playing, so a second pause keeps the first
    // value.
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      // resumePosition will record this value
      resumePosition = mediaPlayer.getCurrentPosition();
    }
  }

  /***
   * 继续播放音乐
   * 从上一次暂停的位置继续播放
   */
  public void resumeMedia() {
    if (mediaPlayer == null || !calledPlay) return;
    if (!mediaPlayer.isPlaying()) {
      // Resumes from resumePosition, which pauseMedia or the seek methods last set.
      mediaPlayer.seekTo(resumePosition);
      mediaPlayer.start();
    }
  }

  /***
   * 获取当前播放的进度
   * @return
       */
  public int getCurrentPosition() {
    if (mediaPlayer == null) return 0;
    return mediaPlayer.getCurrentPosition();
  }

  /***
   * 获取歌曲的长度
   * @return
       */
  public int getDuration() {
    if (mediaPlayer == null) return 0;
    return mediaPlayer.getDuration();
  }

  /***
   * 从指定的位置播放音乐
   * @param progress  当前的播放进度[0-100]
       */
  public void seekToMedia(int progress) {
    if (mediaPlayer == null) return;
    // progress is a percentage of the duration: a 240000 ms track at progress 25 gives 240000 *
    // 0.25 = 60000 ms, which is also kept for resumeMedia.
    resumePosition = (int) (mediaPlayer.getDuration() * (progress / 100f));
    mediaPlayer.seekTo(resumePosition);
  }

  public void seekToMediaPosition(int postion) {
    if (mediaPlayer == null) return;
    // Absolute position in milliseconds, likewise kept for resumeMedia.
    resumePosition = postion;
    mediaPlayer.seekTo(resumePosition);
  }

  /***
   * 计算下一个播放对象
   * @return
       */
  public AudioEntity computeNext() {
    return computeNext(false);
  }

  /***
   * 计算下一个播放对象
   * @return
       */
  public AudioEntity computeNext(boolean isClick) {
    System.out.println("------computeNext-----");
    AudioEntity entity = null;
    try {
      // A one-item queue that is playing has nothing to switch to, so null tells callers to keep
      // the current track.
      if (audioList.size() == 1 && isPlaying()) {
        return null;
      }
      // 列表循环
      if (playModel == 2 || (isClick && playModel == 1)) {
        int position = audioList.indexOf(activeAudio);
        if (position >= 0 && position < audioList.size()) {
          audioIndex = position;
        } else {
          audioIndex = 0;
        }
        if (++audioIndex >= audioList.size()) {
          audioIndex = 0;
          entity = audioList.get(0);
        } else {
          entity = audioList.get(audioIndex);
        }
        // 随机循环
      } else if (playModel == 0) {
        // Mode 0 picks any index in [0, size), which may be the active track again; an empty list
        // makes nextInt throw and the catch returns null.
        audioIndex = random.nextInt(audioList.size());
        if (audioIndex >= audioList.size()) {
          audioIndex = audioList.size() - 1;
        }
        if (audioIndex < 0) audioIndex = 0;
        entity = audioList.get(audioIndex);
        // 单曲循环
      } else {
        // Mode 1 without a click, and any other mode value, repeats the active track.
        entity = activeAudio;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return entity;
  }

  public AudioEntity getNext(boolean isClick) {
    try {
      // The full queue is used only when connected and either not on mobile data or getMobileArrow
      // is true; otherwise only tracks with a local file are candidates.
      if (NetUtil.isNetworkConnected(TianbingApplicaiton.getInstance())
              && (!NetUtil.isMobile(TianbingApplicaiton.getInstance()) || AudioLocalCache.I.getMobileArrow())) {
        // The online path passes isClick through to computeNext.
        return computeNext(isClick);
      }
      AudioEntity entity = null;
      List<AudioEntity> localList = new ArrayList<>();
      int i = 0;
      // Offline candidates keep queue order; null entries are skipped.
      for (i = 0; i < audioList.size(); i++) {
        AudioEntity localEntity = audioList.get(i);
        if (localEntity != null && DownloaderManager.I.hasLocalFile(localEntity)) {
          localList.add(localEntity);
        }
      }
      int size = localList.size();
      if (playModel == 0) { // 随机
        if (size > 0) {
          // If the active track has no local file, any local track may be chosen at random.
          if (!localList.contains(activeAudio)) {
            int nextIndex = new Random().nextInt(size);
            return localList.get(nextIndex < size ? nextIndex : 0);
          } else {
            int currentIndex = localList.indexOf(activeAudio);
            // 动态获取
            int nextIndex = new Random().nextInt(size);
            // A random hit on the current track moves to the next local one instead: with 3 local
            // tracks and current index 1, a draw of 1 gives (1 + 1) % 3 = 2.
            if (nextIndex >= size || nextIndex == currentIndex) {
              if (localList.size() > 0 && currentIndex >= 0) {
                // 当前索引计算
                currentIndex = (currentIndex + 1) % size;
                entity = localList.get(size == 1 ? 0 : currentIndex);
              } else {
                entity = localList.get(0);
              }
            } else {
              entity = localList.get(nextIndex);
            }
            // With a single local track that is the active one, nothing else can play, so null
            // keeps the current track.
            if (entity.equals(activeAudio)) {
              return null;
            }
          }
        }
      } else if (playModel == 2 || (isClick && playModel == 1)) { // 列表循环
        // Steps to the next local track with wrap-around; if the active track is not local the
        // first local track is chosen, and an empty candidate list throws in get and ends in null
        // through the catch.
        int currentIndex = localList.indexOf(activeAudio);
        if (localList.size() > 0 && currentIndex >= 0) {
          // 当前索引计算
          currentIndex = (currentIndex + 1) % size;
          entity = localList.get(size == 1 ? 0 : currentIndex);
        } else {
          entity = localList.get(0);
        }
        if (entity.equals(activeAudio)) {
          return null;
        }
      } else if (playModel == 1) { // 单曲循环
        // Offline mode 1 without a click repeats the active track even without a local file; other
        // mode values leave entity null.
        return activeAudio;
      }
      return entity;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public boolean skipToNext(AudioEntity audioEntity) {
    // History records the outgoing track before the null argument check, so a refused null target
    // still leaves it on the stack.
    if (mediaPlayer == null || (audioList.size() == 1 && isPlaying())) return false;
    if (activeAudio != null) {
      historyPush(activeAudio);
    }
    if (audioEntity == null) return false;
    resumePosition = 0;
    activeAudio = audioEntity;
    // Stopping clears resumePosition; listeners get PlayNextEvent before initMedia resets the
    // player and prepareMedia sets the new source.
    stopMedia();
    EventBusManager.getInstance().post(new PlayNextEvent(activeAudio));
    initMedia();
    prepareMedia();
    return true;
  }

  public void skipToNext() {
    skipToNext(false);
  }

  /***
   * 选择执行下一首音频的播放
   */
  public void skipToNext(boolean isClick) {
    // Cleared before the guard, so even a refused skip drops the saved pause position.
    resumePosition = 0;
    if (mediaPlayer == null || (audioList.size() == 1 && isPlaying())) return;
    if (activeAudio != null) {
      historyPush(activeAudio);
    }
    // When no next track exists the history push above still stands, though historyPush ignores a
    // repeat of the top entry.
    AudioEntity audioInfo = getNext(isClick);
    if (audioInfo == null) return;
    activeAudio = audioInfo;
    stopMedia();
    EventBusManager.getInstance().post(new PlayNextEvent(activeAudio));
    initMedia();
    prepareMedia();
  }

  /***
   * 计算上一首播放音乐的信息
   * @return
       */
  public AudioEntity computePrevious() {
    try {
      AudioEntity info = null;
      // Pops history until it finds a track still in the queue; entries no longer queued are
      // discarded, and the returned one is consumed, so each call walks one step further back.
      if (historyList.empty() || (audioList.size() == 1 && isPlaying())) return info;
      info = historyList.pop();
      if (audioList.contains(info)) {
        return info;
      }
      info = null;
      boolean empty = historyList.empty();
      while (!empty) {
        info = historyList.pop();
        if (audioList.contains(info)) {
          return info;
        }
        info = null;
        empty = historyList.empty();
      }
      return info;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public AudioEntity getPrevious() {
    // Online this delegates to computePrevious; offline each popped entry must also have a local
    // file, and rejected entries leave history for good.
    if (historyList.empty() || (audioList.size() == 1 && isPlaying())) return null;
    AudioEntity entity = null;
    if (NetUtil.isNetworkConnected(TianbingApplicaiton.getInstance())
            && (!NetUtil.isMobile(TianbingApplicaiton.getInstance()) || AudioLocalCache.I.getMobileArrow())) {
      return computePrevious();
    }

    entity = historyList.pop();
    if (audioList.contains(entity) && DownloaderManager.I.hasLocalFile(entity)) {
      return entity;
    }
    entity = null;
    boolean empty = historyList.empty();
    while (!empty) {
      entity = historyList.pop();
      if (audioList.contains(entity) && DownloaderManager.I.hasLocalFile(entity)) {
        return entity;
      }
      entity = null;
      empty = historyList.empty();
    }
    return entity;
  }

  public boolean skipToPrevious(AudioEntity audioEntity) {
    if (mediaPlayer == null || (audioList.size() == 1 && isPlaying())) return false;
    if (audioEntity == null) return false;
    resumePosition = 0;
    // Unlike skipToNext, the outgoing track is not pushed to history, so going back adds no
    // forward entry.
    activeAudio = audioEntity;
    stopMedia();
    mediaPlayer.reset();
    EventBusManager.getInstance().post(new PlayPreviousEvent(activeAudio));
    if (activeAudio != null) {
      initMedia();
      prepareMedia();
    }
    return true;
  }

  /***
   * 选择执行上一首音频的播放
   */
  public void skipToPrevious() {
    try {
      if (mediaPlayer == null || historyList.empty() || (audioList.size() == 1 && isPlaying()))
        return;
      // getPrevious consumes history entries even when it ends with null.
      AudioEntity audioEntity = getPrevious();
      if (audioEntity == null) return;
      resumePosition = 0;
      activeAudio = audioEntity;
      stopMedia();
      mediaPlayer.reset();
      EventBusManager.getInstance().post(new PlayPreviousEvent(activeAudio));
      if (activeAudio != null) {
        initMedia();
        prepareMedia();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /***
   * 将当前播放对象压入栈
   * @param entity  音频信息对象
       */
  private void historyPush(AudioEntity entity) {
    if (entity == null) return;
    // Only a repeat of the top entry is skipped: A, B, A can all be stacked, but pushing A twice
    // in a row stores it once.
    if (!historyList.isEmpty() && historyList.peek().equals(entity)) return;
    historyList.push(activeAudio);
  }

  /***
   * 切换到指定播放媒体对象
   * @param audioInfo 媒体信息实体对象
       */
  public void changeMusic(AudioEntity audioInfo) {
    changeMusic(audioInfo, false);
  }

  /***
   *  切换到指定播放媒体对象
   * @param audioEntity 媒体信息实体对象
   */
  public void changeMusic(AudioEntity audioEntity, boolean ischange) {
    if (mediaPlayer == null) return;
    activeAudio = audioEntity;
    // The track joins the queue if absent so next and previous can reach it.
    if (!audioList.contains(audioEntity)) audioList.add(activeAudio);
    if (activeAudio != null) {
      historyPush(activeAudio);
    }
    // The player is stopped and reset but gets no source; prepareMedia has to follow, and with
    // ischange true prepareMedia(true) reuses the track's cached URL while the saved position is
    // kept.
    stopMedia(ischange);
    initMedia();
  }

  /***
   * 释放 MediaPlayer 对象
   */
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      // Nulling the field sends later calls into the null checks until initMedia or prepareMedia
      // builds a fresh player.
      mediaPlayer = null;
    }
  }

  public void saveRecentAudio(AudioEntity audioEntity, int progress) {
    if (mediaPlayer != null) {
      PlayHistoryManager.getInstance().save(audioEntity, progress);
    }
  }

  /***
   * 释放库中所有的相关对象，数据
   */
  public void destroy() {
    if (mediaPlayer != null) {
        // Only a partly played track is saved, its position strictly between 0 and the duration,
        // for example 30000 of 180000 ms.
        if (getActiveAudio() != null && mediaPlayer.getCurrentPosition() > 0 && mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration()) {
            saveRecentAudio(getActiveAudio(),mediaPlayer.getCurrentPosition());
        }
      stopMedia();
      mediaPlayer.setOnCompletionListener(null);
      mediaPlayer.setOnErrorListener(null);
      mediaPlayer.setOnPreparedListener(null);
      mediaPlayer.setOnBufferingUpdateListener(null);
      mediaPlayer.setOnSeekCompleteListener(null);
      mediaPlayer.setOnInfoListener(null);
      this.release();
    }
    // playModel, playUrl and the listener fields survive; queue and history are emptied.
    activeAudio = null;
    audioIndex = 0;
    calledPlay = false;
    audioList.clear();
    historyList.clear();
  }

  public void resetColledPlay() {
    // resumeMedia stays a no-op after this until playMedia runs again.
    this.calledPlay = false;
  }

  public boolean isPlaying() {
    if (mediaPlayer == null) return false;
    return mediaPlayer.isPlaying();
  }

  public void start() {
    // Unlike playMedia, this neither sets calledPlay nor checks whether the player is already
    // playing.
    if (mediaPlayer == null || activeAudio == null) return;
    mediaPlayer.start();
  }

  /****
   * 获取播放队列
   * @return
       */
  public List<AudioEntity> getAudioList() {
    // The live list is returned, so callers' edits change what next and previous see.
    if (audioList == null) audioList = new ArrayList<>();
    return audioList;
  }

  /***
   * 设置播放队列，该队列对上一首，下一首有影响
   * @param audioList 音频信息列表
   */
  public void setAudioList(List<AudioEntity> audioList) {
    // Merges into the existing queue rather than replacing it; a null or empty argument changes
    // nothing.
    if ((audioList == null) || (audioList.size() == 0)) return;
    for (AudioEntity vo : audioList) {
      // 避免重复添加
      if (!this.audioList.contains(vo)) {
        this.audioList.add(vo);
      }
    }
  }

  public int getResumePosition() {
    return resumePosition;
  }

  public void setResumePosition(int resumePosition) {
    this.resumePosition = resumePosition;
  }

  public int getAudioIndex() {
    return audioIndex;
  }

  public void setAudioIndex(int audioIndex) {
    this.audioIndex = audioIndex;
  }

  public AudioEntity getActiveAudio() {
    return activeAudio;
  }

/**
 * 设置当前需要播放的音频信息
 * @param activeAudio
       */
public void setActiveAudio(AudioEntity activeAudio) {
  try {
    this.activeAudio = activeAudio;
    // An equal track already queued is replaced in place by this instance, keeping its queue
    // position.
    if (!audioList.contains(activeAudio)) audioList.add(activeAudio);
    else {
      int index = audioList.indexOf(activeAudio);
      if (index >= 0) {
        audioList.set(index, activeAudio);
      }
    }
    // Unlike historyPush, this pushes the new track itself and without the repeat check.
    historyList.push(this.activeAudio); // push play music
  } catch (Exception e) {
    e.printStackTrace();
  }
}

  public void remove(int position, AudioEntity audioInfo) {
    // A null track is ignored.
    if (audioInfo == null) return;
    try {
      // 容器调用remove不是按照ArrayList的position来删除的，
      // 而是对对象调用equals进行比较两个对象是不是相同对象，若相同则删除第一个。
      audioList.remove(audioInfo);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /***
   *  设置播放模式 <p/>
   * 默认0:随机播放 <p/>
   * 1:循环播放 <p/>
   * 2:顺序播放
   * @param playModel
       */
  public void setPlayModel(int playModel) {
    // No range check: values other than 0, 1 and 2 repeat the active track online and yield null
    // from getNext offline.
    this.playModel = playModel;
  }

}
