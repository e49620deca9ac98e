/*
 * Drives the audio player screen: it builds JSON request bodies for the model, parses the
 * ResponseBody replies and passes playlists, feed details and danmaku text to the view. When a
 * reply is missing or unusable it falls back to data kept by DownloaderManager and
 * AudioLocalCache. Network replies are parsed on an io thread and delivered on the Android main
 * thread, and many callbacks first check that the view and its activity still exist. Event-bus
 * subscriber methods forward player, download, network and UI events to the view, and several then
 * ask NotifyPlayerControl to broadcast an update. mErrorHandler is set after construction and
 * cleared in onDestroy.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import android.content.Context;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.AudioPlayEvent;
import com.veltavo.tianbing.media.events.DownloadEvent;
import com.veltavo.tianbing.media.events.NetworkEvent;
import com.veltavo.tianbing.media.events.PlayModelEvent;
import com.veltavo.tianbing.media.events.PlayNextEvent;
import com.veltavo.tianbing.media.events.PlayPositionEvent;
import com.veltavo.tianbing.media.events.PlayPreviousEvent;
import com.veltavo.tianbing.media.events.TouchUIEvent;
import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.bean.SimilarAudioBean;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DanmakuEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.model.respdata.PlayListData;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.media.service.NotifyPlayerControl;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.HandlerIntercept;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class AudioPlayPresenter extends
    BasePresenter<AudioPlayContract.Model, AudioPlayContract.View> {

    /**
     * Filled in by AudioPlayPresenter_MembersInjector after the constructor has run, so it is
     * still null inside the constructor; each ErrorHandleSubscriber below reads it when its
     * request is started.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * One shared instance that is returned by every getHandlerIntercept override in this class;
     * its needHandler always reports false.
     */
    HandlerIntercept handlerIntercept = new HandlerIntercept() {
        @Override
        public boolean needHandler() {
            return false;
        }
    };

    @Inject
    public AudioPlayPresenter(AudioPlayContract.Model model, AudioPlayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, and only then is this presenter's reference to the error
     * handler dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 发送弹幕
     */
    public void sendDanmuka(String feedId, String content, float watchTime) {
        // Keys are the server's field names, and watchTime goes in as a float under watch_time.
        // Success is shown as a toast, which casts the view to Context, so the view has to be a
        // Context such as the activity. No onError override is given, so failures take
        // ErrorHandleSubscriber's own error path with mErrorHandler.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("content", content);
        map.put("watch_time", watchTime);
        mModel.sendDanmaku(GlobalUtils.generateJson(map))
              .compose(RxUtils.toSchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                  @Override
                  public void onNext(BaseResponse response) {
                      ToastUtils.show((Context) mRootView,
                          ((Context) mRootView).getString(com.veltavo.tianbing.R.string.send_success));
                  }
              });
    }

    /**
     * 弹幕列表
     */
    public void getDanmukaList(String feedId, int endTime) {
        // Everything is fetched in one request: watch time from 0 up to endTime, starting at index
        // 0, with count set to 5000.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("watch_time", 0);
        map.put("end_time", endTime);
        map.put("index", 0);
        map.put("count", 5000);
        mModel.getDanmakuData(GlobalUtils.generateJson(map))
              .compose(RxUtils.toSchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                  @Override
                  public HandlerIntercept getHandlerIntercept() {
                      return handlerIntercept;
                  }

                  // On a request error the view still gets text: the content that
                  // DownloaderManager saved earlier for this feedId, or an empty string when
                  // nothing was saved.
                  @Override
                  public void onError(Throwable t) {
                      DanmakuEntity danmakuEntity = DownloaderManager.I.getDanmakuEntity(feedId);
                      String content = "";
                      if (danmakuEntity != null) content = danmakuEntity.getContent();
                      mRootView.onLoadDanmaku(content);
                  }

                  @Override
                  public void onNext(ResponseBody responseBody) {
                      // The reply can arrive after the screen has gone, so the view is only called
                      // while it and its activity still exist.
                      if (mRootView == null) return;
                      if (mRootView.getActivity() == null) return;
                      try {
                          // string() reads the whole body once. An IOException or malformed JSON
                          // lands in the catch, which only prints the trace, so in that case the
                          // view gets no callback at all.
                          JSONObject object = new JSONObject(responseBody.string());
                          // optJSONObject returns null when "data" is missing; the list is then
                          // treated as absent.
                          JSONObject dataObj = object.optJSONObject("data");
                          Object jsonData = dataObj != null ? dataObj.opt("lists") : null;
                          String content = "";
                          // Whatever JSON value sits under data.lists is turned into its text form
                          // and saved against feedId, so the onError and else paths can reuse it
                          // later, and then it is sent to the view.
                          if (jsonData != null) {
                              content = jsonData.toString();
                              DownloaderManager.I.saveDanmakuEntity(feedId, content);
                              mRootView.onLoadDanmaku(content);
                          } else {
                              // The reply had no lists, so the saved copy is used, exactly as in
                              // onError.
                              DanmakuEntity danmakuEntity = DownloaderManager.I.getDanmakuEntity(
                                  feedId);
                              if (danmakuEntity != null) content = danmakuEntity.getContent();
                              mRootView.onLoadDanmaku(content);
                          }
                      } catch (IOException | JSONException e) {
                          e.printStackTrace();
                      }
                  }
              });
    }

    /**
     * 获取 下载 播放列表
     */
    public void getDownloadPlayList(PlaylistParam param) {
        // Reads the downloaded entries on an io thread and delivers them on the main thread. A
        // null result becomes an empty list, so onSuccess always hands the view a list. Exceptions
        // thrown in subscribe reach the empty onError and are dropped, and the view is then not
        // called.
        Single.create(new SingleOnSubscribe<List<AudioEntity>>() {
            @Override
            public void subscribe(SingleEmitter<List<AudioEntity>> emitter) throws Exception {
                List<AudioEntity> audioEntityList = DownloaderManager.I.getAudioEntityDownloadList();
                if (audioEntityList == null) {
                    audioEntityList = new ArrayList<>();
                }
                for (AudioEntity audioEntity: audioEntityList) {
                    // parseData runs here on the io thread, so each entry is parsed before it
                    // reaches the view.
                    audioEntity.parseData();
                }
                emitter.onSuccess(audioEntityList);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<AudioEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onSuccess(List<AudioEntity> audioEntityList) {
                // The io work may finish after the screen is torn down, so the view is only called
                // while it and its activity still exist.
                if (mRootView != null && mRootView.getActivity() != null) {
                    mRootView.onDownloadPlayList(audioEntityList);
                }
            }
            @Override
            public void onError(Throwable e) {}
        });
    }

    /**
     * 获取 历史 播放列表
     */
    public void getHistoryPlayList(PlaylistParam param) {
        // Same flow as getDownloadPlayList, except that the entries come from
        // getAudioEntityList(0, 500). They are reported through the same onDownloadPlayList
        // callback, so the view receives history and downloads the same way.
        Single.create(new SingleOnSubscribe<List<AudioEntity>>() {
            @Override
            public void subscribe(SingleEmitter<List<AudioEntity>> emitter) throws Exception {
                List<AudioEntity> audioEntityList = DownloaderManager.I.getAudioEntityList(0, 500);
                if (audioEntityList == null) {
                    audioEntityList = new ArrayList<>();
                }
                for (AudioEntity audioEntity: audioEntityList) {
                    audioEntity.parseData();
                }
                emitter.onSuccess(audioEntityList);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<AudioEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onSuccess(List<AudioEntity> audioEntityList) {
                if (mRootView != null && mRootView.getActivity() != null) {
                    mRootView.onDownloadPlayList(audioEntityList);
                }
            }
            @Override
            public void onError(Throwable e) {}
        });
    }

    /**
     * 播放列表
     */
    public void getPlayList(PlaylistParam param) {
        // The first observeOn(io) moves the map step off the main thread, so JSON parsing and the
        // AudioLocalCache write happen there; the second observeOn brings onNext back to the main
        // thread.
        mModel.getPlayList(param)
        .compose(RxUtils.toSchedulers(mRootView))
        .observeOn(Schedulers.io())
              .map(new Function<ResponseBody, BaseResponse<PlayListData>>() {
                  @Override
                  public BaseResponse<PlayListData> apply(ResponseBody bean) throws Exception {
                      try {
                          // 获取数据
                          BaseResponse<PlayListData> base = GsonUtil.GsonToBean(bean.string(), new TypeToken<BaseResponse<PlayListData>>() {
                          }.getType());
                          // 缓存数据
                          if ((base != null) && (base.getData() != null)) {
                              // The cache is written for this param only when data is present, so
                              // a reply without data leaves the earlier saved list in place for
                              // the fallback in onNext.
                              AudioLocalCache.I.savePlaylist(param, base.getData().getLists());
                          }
                          // 返回
                          return base;
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      return null;
                  }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<PlayListData>>(mErrorHandler) {
                  @Override
                  public HandlerIntercept getHandlerIntercept() {
                      return handlerIntercept;
                  }

                  @Override
                  public void onNext(BaseResponse<PlayListData> response) {
                      try {
                          System.out.println("onNext， " + Thread.currentThread().getName());
                          // With data, the fresh list is shown. Otherwise the view gets whatever
                          // AudioLocalCache returns for the same param, which was saved by an
                          // earlier call that did carry data.
                          if ((response != null) && (response.getData() != null)) {
                              mRootView.onLoadPlayList(response.getData().getLists());
                          } else {
                              mRootView.onLoadPlayList(AudioLocalCache.I.getPlaylist(param));
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              });
    }

    /**
     * 相似推荐
     */
    public void getSimilarPlayList(String feedId, boolean changePlayList) {
        // Uses the same io-thread parsing and main-thread delivery as getPlayList but caches
        // nothing. changePlayList is passed through to the view unchanged, and a reply without
        // data produces no callback.
        mModel.getSimilarPlayList(feedId)
              .compose(RxUtils.toSchedulers(mRootView))
              .observeOn(Schedulers.io())
              .map(new Function<ResponseBody, BaseResponse<SimilarAudioBean>>() {
                  @Override
                  public BaseResponse<SimilarAudioBean> apply(ResponseBody bean) throws Exception {
                      try {
                          return GsonUtil.GsonToBean(bean.string(), new TypeToken<BaseResponse<SimilarAudioBean>>() {
                          }.getType());
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      return null;
                  }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseResponse<SimilarAudioBean>>(mErrorHandler) {
                  @Override
                  public HandlerIntercept getHandlerIntercept() {
                      return handlerIntercept;
                  }

                  @Override
                  public void onNext(BaseResponse<SimilarAudioBean> response) {
                      if (mRootView == null) return;
                      if (mRootView.getActivity() == null) return;
                      if (response != null && response.getData() != null) {
                          mRootView.onLoadSimilarPlayList(response.getData().getLists(), changePlayList);
                      }
                  }
              });
    }

    /**
     * 获取 feed 详情
     */
    public void getFeedById(String feedId) {
        // The body is parsed as a JSON object and only its data member is mapped to FeedBean. A
        // body without data, or any parse error, makes the map step return null.
        mModel.getFeedById(feedId)
              .compose(RxUtils.toSchedulers(mRootView))
              .observeOn(Schedulers.io())
              .map(new Function<ResponseBody, FeedBean>() {
                  @Override
                  public FeedBean apply(ResponseBody bean) throws Exception {
                      try {
                          String json = bean.string();
                          JsonParser parser = new JsonParser();
                          JsonObject jsonObj = parser.parse(json).getAsJsonObject();
                          if (jsonObj.has("data")) {
                              return GsonUtil.GsonToBean(jsonObj.getAsJsonObject("data"), FeedBean.class);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      return null;
                  }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<FeedBean>(mErrorHandler) {
                  @Override
                  public HandlerIntercept getHandlerIntercept() {
                      return handlerIntercept;
                  }

                  @Override
                  public void onNext(FeedBean feedBean) {
                      if (mRootView == null) return;
                      if (mRootView.getActivity() == null) return;
                      mRootView.onLoadFeedDetial(feedBean);
                  }
              });
    }

    /**
     * Same request and parsing as getFeedById; only the view callback differs (onRefreshDetial
     * instead of onLoadFeedDetial), so the view can handle a refresh apart from a first load.
     */
    public void refresh(String feedId) {
        mModel.getFeedById(feedId)
              .compose(RxUtils.toSchedulers(mRootView))
              .observeOn(Schedulers.io())
              .map(new Function<ResponseBody, FeedBean>() {
                  @Override
                  public FeedBean apply(ResponseBody bean) throws Exception {
                      try {
                          String json = bean.string();
                          JsonParser parser = new JsonParser();
                          JsonObject jsonObj = parser.parse(json).getAsJsonObject();
                          if (jsonObj.has("data")) {
                              return GsonUtil.GsonToBean(jsonObj.getAsJsonObject("data"), FeedBean.class);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      return null;
                  }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<FeedBean>(mErrorHandler) {
                  @Override
                  public HandlerIntercept getHandlerIntercept() {
                      return handlerIntercept;
                  }

                  @Override
                  public void onNext(FeedBean feedBean) {
                      if (mRootView == null) return;
                      if (mRootView.getActivity() == null) return;
                      mRootView.onRefreshDetial(feedBean);
                  }
              });
    }

    /**
     * Maps each player status to its view callback. A status not listed here calls nothing on the
     * view, but the update broadcast at the end still runs for every status.
     */
    @Subscriber
    public void onAudioPlayEvent(AudioPlayEvent playEvent) {
        if (playEvent.getStatus() == AudioPlayEvent.Status.PREPARED) {
            mRootView.onPrepared(playEvent.getDuration());
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.COMPLETION) {
            mRootView.onCompletion();
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.PLAY_RESUME) {
            mRootView.onPlayResume();
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.PLAY_PAUSE) {
            mRootView.onPlayPause();
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.DINGSHI_PAUSE) {
            mRootView.onDingshiPause();
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.DINGSHI_DOING) {
            mRootView.onDingshiDoing(playEvent.getStopTime());
        }
        else if (playEvent.getStatus() == AudioPlayEvent.Status.ERROR) {
            // The view gets a fixed failure text together with the error carried by the event.
            mRootView.onPlayError("播放失败", playEvent.getError());
        }
        // 通知更新
        NotifyPlayerControl.sendBroadcastNotifyUpdate(mRootView.getActivity());
    }

    /**
     * A seek result goes straight to the view with its position and duration; unlike most of the
     * other player events, no update broadcast follows.
     */
    @Subscriber
    public void onAudioPlayEvent(PlayPositionEvent playPositionEvent) {
        mRootView.onSeekComplete(playPositionEvent.getPosition(), playPositionEvent.getDuration());
    }

    @Subscriber
    public void onAudioPlayEvent(PlayPreviousEvent playPreviousEvent) {
        // The view is given the new AudioEntity first and the update broadcast goes out after it;
        // onPlayNext below keeps the same order.
        mRootView.onPlayPrevious(playPreviousEvent.getAudioEntity());
        // 通知更新
        NotifyPlayerControl.sendBroadcastNotifyUpdate(mRootView.getActivity());
    }

    @Subscriber
    public void onAudioPlayEvent(PlayNextEvent playNextEvent) {
        mRootView.onPlayNext(playNextEvent.getAudioEntity());
        // 通知更新
        NotifyPlayerControl.sendBroadcastNotifyUpdate(mRootView.getActivity());
    }

    @Subscriber
    public void onAudioPlayEvent(DownloadEvent downloadEvent) {
        // Only COMPLETE counts as success; any other status is reported as a download error for
        // that feedid and download id.
        if (downloadEvent.getStatus() == DownloadEvent.Status.COMPLETE) {
            mRootView.onDownloadComplete(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        } else {
            mRootView.onDownloadError(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        }
    }

    @Subscriber
    public void onNetworkEvent(NetworkEvent event) {
        // The whole event is forwarded, then the same update broadcast as for play events goes
        // out.
        mRootView.onNetworkEvent(event);
        // 通知更新
        NotifyPlayerControl.sendBroadcastNotifyUpdate(mRootView.getActivity());
    }

    @Subscriber
    public void onPlayModelEvent(PlayModelEvent event) {
        // Only signals the view; the event object itself is not passed on.
        mRootView.onPlayModelEvent();
    }

    @Subscriber
    public void onTouchUIEvent(TouchUIEvent event) {
        mRootView.onTouchUIEvent(event);
    }

    public void saveAudioHistory(AudioEntity audioEntity) {
        // The history entry is written on an io thread and the Boolean result is ignored. Because
        // subscribe gets no error consumer, a failed write goes to RxJava's global error handler,
        // not to mErrorHandler.
        Observable.just(audioEntity)
                .map(new Function<AudioEntity, Boolean>() {
                    @Override
                    public Boolean apply(AudioEntity ae) throws Exception {
                        DownloaderManager.I.saveAudioHistoryEntity(ae);
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {

                    }
                });
    }

    public void viewAudio(String feedId) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // Reports a view of feedId to the server. Both callbacks are empty, and overriding onError
        // replaces ErrorHandleSubscriber's own error handling, so a failure is dropped without
        // notice.
        mModel.viewAudio(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }
}
