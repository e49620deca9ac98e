/*
 * Queues feed posts (publish or edit) and sends them one at a time: each task's local poster,
 * images and video are uploaded through TbUploadManager with tokens fetched from UserService, then
 * the resulting keys are posted through FeedService. mTasks holds the queue and mCurrentTask
 * counts the entries already handed to PROCESSOR, whose single subscriber runs each per-task
 * Observable. Results flow from successResult into dequeue, which deletes the stored task on
 * success and starts the next entry with emitNext; enqueue must run first because it installs that
 * subscriber. State changes are broadcast as OutboxBean on the "outbox_receive_event" EventBus
 * tag, and tasks are saved through OutboxDbManager so enqueue() can reload them.
 */
package com.veltavo.tianbing.app.utils.outbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.veltavo.core.utils.Codec;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.dao.OutboxDbManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.outbox.i.IOutboxUploader;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity;
import com.veltavo.tianbing.mvp.entity.OutboxBean;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.UploadEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class OutboxManager implements IOutboxUploader {
    private static OutboxManager instance;
    /**
     * Each item is one task's whole send pipeline; the subscriber set up in enqueue subscribes to
     * each item as it arrives, so a task starts running when emitNext pushes it.
     */
    private PublishSubject<Observable<OutboxBean>> PROCESSOR = PublishSubject.create();
    private IRepositoryManager sRepositoryManager;
    private RxErrorHandler sRxErrorHandler;
    /**
     * Entry layout read by casts elsewhere: [0] options map, [1] points, [2] OutboxBean, [3]
     * editType as Integer, [4] local file paths with the poster first.
     */
    private ArrayList<Object[]> mTasks = new ArrayList<>();
    String mTitle;
    /**
     * Entries below this index have been emitted; entry mCurrentTask-1 is the one in flight and
     * entry mCurrentTask is the next to emit.
     */
    private int mCurrentTask;
    /**
     * Set by dequeue when no entry is left to emit; initMail reads it to decide whether a newly
     * added task must be started at once.
     */
    private boolean mTaskFinish;
    /**
     * Returned by the upload cancellation signal in uploadResource, so true aborts uploads still
     * running.
     */
    private boolean mCancel;
    private boolean mWorking ;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Checked by isOutboxFull: with 10 entries, including failed ones still listed, new sends are
     * refused.
     */
    private static final int MAX_OUTBOX_SIZE = 10;
    private static final int QINIU_UPLOAD_ERROR_CODE = -1111;
    private static final int API_REQUEST_ERROR_CODE = -2222;
    /**
     * -1 after a successful send, 1 after an ApiException, 2 after any other error; dequeue's
     * final switch and isFinish read it, and the initial 0 falls into their default branch like
     * -1.
     */
    int mUploadErrorStatus;

    /**
     * Lazily creates the single instance, checking null again inside the lock so that two threads
     * racing past the first check construct only one.
     */
    public static OutboxManager getInstance(){
        if (instance == null){
            synchronized (OutboxManager.class){
                if (instance == null){
                    instance = new OutboxManager();
                }
            }
        }
        return instance;
    }

    private OutboxManager(){
        // Both collaborators come from the app component of the global application context, so
        // construction needs that context to be set up.
        sRepositoryManager = ArmsUtils.obtainAppComponentFromContext(GlobalContext.getAppContext()).repositoryManager();
        sRxErrorHandler = ArmsUtils.obtainAppComponentFromContext(GlobalContext.getAppContext()).rxErrorHandler();
    }

    /**
     * Returns slot 2 of every entry in queue order, including the entry in flight and failed
     * entries still kept.
     */
    public ArrayList<OutboxBean> getAllData() {
        ArrayList<OutboxBean> list = new ArrayList<>();
        for (int i = 0; i < mTasks.size(); i++) {
            list.add((OutboxBean) mTasks.get(i)[2]);
        }
        return list;
    }

    @Override
    public void startSendFeed() {
        // Posts an empty array, with no capacity check, for whatever listens on
        // "outbox_send_event".
        EventBus.getDefault().post(new Object[]{}, "outbox_send_event");
    }

    @Override
    public boolean startSendFeed(Map<String, Object> options, ArrayList<Point> points, int editType) {
        // When the queue is full nothing is posted and false tells the caller the send was
        // refused.
        if (isOutboxFull()) return false;
        EventBus.getDefault().post(new Object[]{options,points,editType}, "outbox_send_event");
        return true;
    }

    @Override
    public boolean startSendFeed(Map<String, Object> options, ArrayList<Point> points, int editType, int uniqueId) {
        if (uniqueId<=0){
            return startSendFeed(options,points,editType);
        }else {
            int size = mTasks.size();
            boolean flag = false;
            for (int i = 0; i < size; i++) {
                Object[] objects = mTasks.get(i);
                OutboxBean outboxBean = (OutboxBean) objects[2];
                if (outboxBean.getTag() == uniqueId){
                    mTasks.remove(objects);
                    // Keeps mCurrentTask counting emitted entries: removing index 0 while
                    // mCurrentTask is 2 leaves 1, so the next entry to emit is unchanged.
                    if (i < mCurrentTask) {
                        mCurrentTask--;
                    }
                    OutboxDbManager.getInstance().deleteEntity(new OutBoxTaskEntity(outboxBean.getTag(), UserManager.getInstance().getUserInfo().getSweetid()));
                    EventBus.getDefault().post(new Object[]{options,points,editType}, "outbox_send_event");
                    EventBus.getDefault().post(-1,"outbox_refresh");
                    flag = true;
                    break;
                }
            }
            return flag;
        }
    }

    @Override
    public void enqueue(Map<String, Object> options, ArrayList<Point> points,final int tag,final int editType) {
        // Clears a cancel left by cancelTask, which would otherwise abort the new task's uploads
        // through the cancellation signal.
        setCancel(false);
        String title = (String) options.get("title");
        String type = String.valueOf(options.get("type"));
        // After unDispose disposes the subscription the subject has no observers, so the next
        // enqueue subscribes again; without this check every enqueue would add a subscriber and
        // run each task once per subscriber.
        if (!PROCESSOR.hasObservers()) {
            addDispose(PROCESSOR.subscribeOn(Schedulers.io())
                    .subscribe(successResult(), failureResult()));
        }
        initMail(options, points, tag, editType, title, type);
    }

    private Consumer<Throwable> failureResult() {
        // Handles an error from the PROCESSOR stream itself: posts a failure bean titled with
        // mTitle, moves the queue on through dequeue(false) and then clears mWorking, which
        // dequeue had just set to false anyway.
        return throwable -> {
            Timber.e("获取uploadtoken失败");
            OutboxBean t = new OutboxBean("内容发送失败 请重试或联系客服", -1, mTitle);
            EventBus.getDefault().post(t,"outbox_receive_event");
            dequeue(false,t);
            mWorking = false;
        };
    }

    private Consumer<Observable<OutboxBean>> successResult() {
        // Each per-task Observable's disposable is added to mCompositeDisposable on subscribe, so
        // cancelTask can stop a send in progress.
        return recordObservable -> recordObservable.doOnSubscribe(this::addDispose).subscribe(new ErrorHandleSubscriber<OutboxBean>(sRxErrorHandler) {

            @Override
            public void onNext(OutboxBean outboxBean) {
                if (outboxBean.isWell()){
                    ToastUtils.show("发布成功");
                    Timber.e(" aaa ----->条漫发布成功");
                    mUploadErrorStatus = -1;
                    dequeue(true, outboxBean);
                }else {
                    Timber.e(" aaa error----->%s",outboxBean.getT().toString());
                    // ApiException covers token failure, Qiniu upload errors and the request error
                    // codes; an IOException from a broken network gives 2. The status must be set
                    // before dequeue reads it in its final switch.
                    mUploadErrorStatus = outboxBean.getT() instanceof ApiException ? 1:2;
                    dequeue(false,outboxBean);
                    // After dequeue, the API case shows the failure tip while other errors show
                    // the sending tip.
                    outboxBean.setTip(((outboxBean.getT() instanceof ApiException)?"内容发送失败 请重试或联系客服":"正在发送中..."));
                    EventBus.getDefault().post(outboxBean,"outbox_receive_event");
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.e("获取uploadtoken失败");
                OutboxBean data = new OutboxBean("内容发送失败 请重试或联系客服", -1, mTitle);
                EventBus.getDefault().post(data,"outbox_receive_event");
                dequeue(false,data);
            }
        });
    }

    @Override
    public void enqueue() {
        // Reloads the saved tasks and queues each through the tagged enqueue, which calls initMail
        // and so saves the task again.
        List<OutBoxTaskEntity> outBoxTaskEntities = OutboxDbManager.getInstance().provideEntitys();
        ArrayList<OutboxBean> queued = getAllData();
        for (int i = 0; i < outBoxTaskEntities.size(); i++) {
            // Every queued task is stored too: one this queue already holds is not queued twice.
            if (isQueued(queued, outBoxTaskEntities.get(i).getTag())) {
                continue;
            }
            enqueue(outBoxTaskEntities.get(i).getOptions(),outBoxTaskEntities.get(i).getPoints(),outBoxTaskEntities.get(i).getTag(),outBoxTaskEntities.get(i).getEditType());
        }
    }

    private boolean isQueued(List<OutboxBean> queued, int tag) {
        for (OutboxBean bean : queued) {
            if (bean.getTag() == tag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dequeue(boolean success, OutboxBean data) {
        if (success) {
            OutboxDbManager.getInstance().deleteEntity(new OutBoxTaskEntity(data.getTag(), UserManager.getInstance().getUserInfo().getSweetid()));
            data.setTip("发送成功");
            // Must run before the removal below, because getAllImage reads slot 4 of entry
            // mCurrentTask-1.
            removeDownloadFile(GlobalContext.getAppContext(),getAllImage());
            EventBus.getDefault().post(data, "outbox_receive_event");
            // Guards the removal: after cancelTask resets mCurrentTask to 0, mCurrentTask-1 is -1
            // and nothing is removed.
            if (mCurrentTask-1 < mTasks.size()) {
                if (mCurrentTask - 1>=0) {
                    mTasks.remove(mCurrentTask - 1);
                    mCurrentTask--;
                }
            }
            EventBus.getDefault().post(-1,"upload_finish");
        }

        // mWorking stays true only after a success or once the next task starts. Upload failure
        // callbacks check isWorking() before erroring the emitter.
        mWorking = success;
        if (hasNextTask()) {
            Object[] objects = mTasks.get(mCurrentTask);
            // emitNext raises mCurrentTask, so this entry counts as in flight; dealTitle runs
            // after the "sending" event emitNext posts, which therefore still carries the previous
            // mTitle.
            emitNext((Map<String, Object>) objects[0], (ArrayList<Point>) objects[1], (OutboxBean) objects[2], (Integer) objects[3]);
            dealTitle(data);
        } else {
            switch (mUploadErrorStatus){
                default:
                // Success, or the initial 0 through default: an empty queue resets all state and
                // posts OutboxBean(true); otherwise the entries left are failures and the title
                // names them, e.g. three leftover entries give the count text built from 3.
                case -1:
                    if (mTasks.size() == 0) {
                        mTasks.clear();
                        mCurrentTask = 0;
                        mTitle = "";
                        mCancel = false;
                        dealTitle(data);
                        OutboxBean o = new OutboxBean(true);
                        EventBus.getDefault().post(o, "outbox_receive_event");
                    } else {
                        mTitle = (mTasks.size()>1?mTasks.size()+"条内容":((OutboxBean)(mTasks.get(0)[2])).getTitle());
                        EventBus.getDefault().post(new OutboxBean("内容发送失败 请重试或联系客服", -1, mTitle), "outbox_receive_event");
                    }
                    break;
                // An API failure, like status 2 below, posts the failure bean and sets the tip on
                // data; the two cases differ only in that tip.
                case 1:
                    data.setTip("内容发送失败 请重试或联系客服");
                    EventBus.getDefault().post(new OutboxBean("内容发送失败 请重试或联系客服", -1, mTitle), "outbox_receive_event");
                    dealTitle(data);
                    break;
                case 2:
                    data.setTip("正在发送中...");
                    EventBus.getDefault().post(new OutboxBean("内容发送失败 请重试或联系客服", -1, mTitle), "outbox_receive_event");
                    dealTitle(data);
                    break;
            }
            // With mCurrentTask equal to the queue size, this flag lets initMail start the next
            // added task straight away.
            mTaskFinish = true;
        }
    }

    @Override
    public void emitNext(Map<String, Object> options, ArrayList<Point> points,OutboxBean data,int editType) {
        // Increments before pushing, so the entry counts as handed over even while its pipeline is
        // still running.
        mCurrentTask++;
        mTaskFinish = false;
        // The pipeline rewrites poster, video and images in this copy, so the options stored in
        // mTasks keep their original image list.
        Map<String, Object> o = new HashMap<>(options);
        EventBus.getDefault().post(new OutboxBean("正在发送中...",0,mTitle), "outbox_receive_event");
        PROCESSOR.onNext(sendData(o, points, data, editType));
    }

    /**
     * Files are ordered poster first, then images, then the video appended last; with no poster
     * and no images the feed is posted directly by sendNoImage. The token request asks for one
     * token per file for images, or category feed_video with count 1 for a video post.
     */
    private Observable<OutboxBean> sendData(Map<String, Object> options, ArrayList<Point> points, OutboxBean data, int editType) {
        Timber.e("onNext!");
        mWorking = true;
        List<String> images = (List<String>) options.get("images");
        ArrayList<String> list = new ArrayList<>();
        if (null!=images) list.addAll(images);
        Object poster = options.get("poster");
        if (null!=poster && (poster instanceof String)){
            list.add(0, (String) poster);
        }
        // Counted before the video is appended; only the image progress uses it, e.g. a poster
        // plus three images gives 4, so two finished uploads show 50.
        float length = (float) list.size();
        EventBus.getDefault().post(new OutboxBean("正在发送中...",0,mTitle),"outbox_receive_event");
        if (list.size() == 0){
            return sendNoImage(options,editType,data);
        }
        ArrayList<UploadEntity> qiniuUrl = new ArrayList<>();
        HashMap<String, Object> o = new HashMap<>();
        boolean isFeedVideo = options.containsKey("video");
        if (isFeedVideo){
            list.add((String) options.get("video"));
            o.put("category", "feed_video");
            o.put("count", 1);
        }else {
            o.put("category", "feed_image");
            o.put("count", list.size());
        }
        // Token response is zipped into one UploadEntity per file; groupBy on a constant puts them
        // all in one group whose uploads run in parallel; the filter passes on only the last
        // finished upload; keys are then assembled in local file order and posted, with any error
        // turned into a failed bean.
        return sRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(GlobalUtils.generateJson(o))
                .onErrorReturn(throwable -> null)
                .flatMap(getToken(points, list, isFeedVideo))
                .groupBy(uploadItem -> 0)
                .flatMap(uploadResource(data, isFeedVideo))
                .filter(progressHandler(data, list, length, qiniuUrl,isFeedVideo))
                .map(urlAssemble(options, list, qiniuUrl))
                .flatMap(postData(options,editType,poster, isFeedVideo))
                .map(uploadSuccess(data))
                .onErrorReturn(uploadFailure(data));
    }

    /**
     * 上传失败
     */
    private Function<Throwable, OutboxBean> uploadFailure(OutboxBean data) {
        // Turns any error in the chain into the task's bean marked not well with the throwable
        // attached, so successResult classifies it by type in onNext; the message is also shown as
        // a toast.
        return e -> {
            Timber.e("upload :" + e);
            data.setWell(false);
            data.setT(e);
            ToastUtils.show(e.getMessage());
            return data;
        };
    }

    /**
     * 发布成功
     */
    private Function<PublishResultEntity, OutboxBean> uploadSuccess(OutboxBean data) {
        // Ignores the response body: any PublishResultEntity emitted by the request counts as
        // success.
        return publishResultEntity -> {
            Timber.e("uploadSuccess---->"+Thread.currentThread().getName());
            data.setWell(true);
            return data;
        };
    }

    /**
     * 发送数据到服务器
     */
    private Function<ArrayList<String>, ObservableSource<PublishResultEntity>> postData(Map<String, Object> options,int editType,Object poster,boolean isVideo) {
        // Consumes keys from the front of the list: the first becomes poster when a poster string
        // was given, the next becomes video for a video post, and the rest are joined with commas,
        // e.g. keys [p, a, b] with a poster and no video give poster p and images "a,b".
        return strings -> {
            Timber.e("  ------>准备发布单条条漫");
            if (null!=poster && (poster instanceof String)){
                options.put("poster",strings.get(0));
                strings.remove(0);
            }
            if (isVideo){
                options.put("video",strings.get(0));
                strings.remove(0);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strings.size(); i++) {
                sb.append(strings.get(i));
                if (i != strings.size()-1) {
                    sb.append(",");
                }
            }
            options.put("images", sb.toString());
            // 101 edits an existing feed; 100 and every other value publish a new one.
            switch (editType) {
                default:
                case 100:
                    return sRepositoryManager.obtainRetrofitService(FeedService.class).doPublishFeed(GlobalUtils.generateJson(options));
                case 101:
                    return sRepositoryManager.obtainRetrofitService(FeedService.class).editFeed(GlobalUtils.generateJson(options));
            }
        };
    }

    /**
     * 处理图片数据
     */
    private Function<UploadEntity, ArrayList<String>> urlAssemble(Map<String, Object> options, ArrayList<String> images, ArrayList<UploadEntity> qiniuUrl) {
        // Ignores its input, the single entity passed by the filter, and walks the local paths in
        // their original order, matching recorded entities by path, so the keys follow that order
        // whatever order the uploads finished in.
        return uploadEntity -> {
            ArrayList<String> finalList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                for (UploadEntity array : qiniuUrl) {
                    if (array.getPath().equals(images.get(i))) {
                        // Each key gets its size as a query, e.g. key k with point (720, 1280)
                        // gives "k?w=720&h=1280"; a zero width or height gives w=1&h=1 with
                        // sizeerr=1.
                        if (array.getPoint().x != 0 && array.getPoint().y != 0){
                            if (TextUtils.equals(TbUploadManager.getInstance().getSuffix(array.getPath()),"mp4")){
                                if (options.containsKey("ltime")){
                                    Object ltime = options.get("ltime");
                                    finalList.add(array.getKey() + "?ltime="+ltime+"&w=" + array.getPoint().x + "&h=" + array.getPoint().y);
                                    // ltime is removed once used, so only the first mp4 key
                                    // carries it and it is not also sent as its own field.
                                    options.remove("ltime");
                                }else {
                                    finalList.add(array.getKey() + "?w=" + array.getPoint().x + "&h=" + array.getPoint().y);
                                }
                            }else {
                                finalList.add(array.getKey() + "?w=" + array.getPoint().x + "&h=" + array.getPoint().y);
                            }
                        }else{
                            finalList.add(array.getKey()+"?w=1&h=1&sizeerr="+1);
                        }
                    }
                }
            }
            return finalList;
        };
    }

    /**
     * 处理上传进度
     */
    private Predicate<UploadEntity> progressHandler(OutboxBean data, ArrayList<String> list, float length, ArrayList<UploadEntity> qiniuUrl,boolean isFeedVideo) {
        // Runs once per finished upload and keeps its count in qiniuUrl, which sendData creates
        // fresh for each task. An empty key posts the failure tip and is filtered out.
        return uploadEntity -> {
            if (TextUtils.isEmpty(uploadEntity.getKey())) {
                setCancel(false);
                data.setWell(false);
                data.setTip("内容发送失败 请重试或联系客服");
                EventBus.getDefault().post(data, "outbox_receive_event");
                return false;
            } else {
                qiniuUrl.add(uploadEntity);
                float progress = 0.0F;
                // A video post stays at 0 until every file is in and then shows 100, because the
                // mp4's live progress is posted by the upload callback; images show their share,
                // e.g. 4 files give 25, 50, 75, 100.
                if (isFeedVideo) {
                    if (qiniuUrl.size() == list.size()){
                        progress = 100f;
                    }
                } else {
                    progress = (float) qiniuUrl.size() / length * 100f;
                }
                data.setRadio((int)progress);
                data.setTip("正在发送中...");
                EventBus.getDefault().post(data, "outbox_receive_event");
                // Passes only when every file has been recorded, so exactly one entity reaches
                // urlAssemble.
                return qiniuUrl.size() == list.size();
            }
        };
    }

    /**
     * 上传条漫到七牛云
     */
    private Function<GroupedObservable<Integer, UploadEntity>, ObservableSource<? extends UploadEntity>> uploadResource(OutboxBean data, boolean isFeedVideo) {
        // Wraps each upload in Observable.create. A null item or a disposed emitter ends it, with
        // an ApiException carrying API_REQUEST_ERROR_CODE when the emitter is still live. A video
        // post uses upload_token for the mp4 and upload_poster_token for its other files; an image
        // post always uses upload_token.
        return uploadItemIntegerGroupedObservable -> uploadItemIntegerGroupedObservable.flatMap(uploadItem -> Observable.create(emitter -> {
            if (uploadItem == null || emitter.isDisposed()) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new ApiException(API_REQUEST_ERROR_CODE, "token acquire failure"));
                }
                return;
            }
            boolean isMp4 = TextUtils.equals(TbUploadManager.getInstance().getSuffix(uploadItem.getPath()),"mp4");
            TbUploadManager.getInstance().uploadOption(uploadItem.getPath(),uploadItem.getKey(), isFeedVideo?(isMp4?uploadItem.getTokenEntity().getUpload_token():uploadItem.getTokenEntity().getUpload_poster_token()):uploadItem.getTokenEntity().getUpload_token(), new UploadOptions(null, null, false, (key, percent) -> {
                // Only the mp4 reports live progress, e.g. a percent of 0.42 gives a radio of 42.
                if (isMp4){
                    data.setRadio((int) (percent*100));
                    data.setTip("正在发送中...");
                    EventBus.getDefault().post(data, "outbox_receive_event");
                }
            }, () -> mCancel), new TbUploadManager.UploadListener() {
                @Override
                public void onUploadSucceed(String key) {
                    emitter.onNext(uploadItem);
                    emitter.onComplete();
                }

                @Override
                public void onUploadFailed(ResponseInfo responseInfo) {
                    // A server-side failure becomes an ApiException (status 1 later) and a broken
                    // network an IOException (status 2). Both are dropped once mWorking is false,
                    // and tryOnError avoids raising on an emitter that has already ended.
                    if (!responseInfo.isNetworkBroken()) {
                        if (!emitter.isDisposed() && isWorking()) {
                            try {
                                emitter.tryOnError(new ApiException(QINIU_UPLOAD_ERROR_CODE, responseInfo.error));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (!emitter.isDisposed() && isWorking()) {
                            try {
                                emitter.tryOnError(new IOException(responseInfo.error));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }));
    }

    /**
     * 根据七牛云token生成上传项
     */
    private Function<UploadTokenEntity, ObservableSource<UploadEntity>> getToken(ArrayList<Point> points, ArrayList<String> list, boolean isFeedVideo) {
        // Pairs local paths, server keys and points by position with zip, which stops at the
        // shortest source, so points must follow the same poster-first order as the paths. Video
        // posts take keys from provideList and image posts from getKey_lists;
        // TbUploadManager.dealSuffix builds the final key from each key and its path.
        return uploadToken -> {
            if (uploadToken == null) return null;
            Timber.e("拼接token" + Thread.currentThread().getName());
            UploadTokenEntity data = uploadToken.getData();
            if (isFeedVideo){
                return Observable.zip(Observable.fromIterable(list),
                        Observable.fromIterable(data.provideList()),
                        Observable.fromIterable(points), (s, s2, point) -> {
                            String key = TbUploadManager.getInstance().dealSuffix(s, s2);
                            return new UploadEntity(key, s, point, data);
                        });
            }else {
                return Observable.zip(Observable.fromIterable(list),
                        Observable.fromIterable(data.getKey_lists()),
                        Observable.fromIterable(points), (s, s2, point) -> {
                            String key = TbUploadManager.getInstance().dealSuffix(s, s2);
                            return new UploadEntity(key, s, point, data);
                        });
            }
        };
    }

    /**
     * Builds the queued bean, titled by title, else by brief, else by the fallback text, and keeps
     * the poster-first path list in slot 4 for cleanup after success.
     */
    private void initMail(Map<String, Object> options, ArrayList<Point> points, int tag, int editType, String title, String type) {
        final OutboxBean data;
        if (!TextUtils.isEmpty(title)) {
            data = new OutboxBean("排队中...", 0, title, tag);
        } else {
            String brief = (String) options.get("brief");
            if (TextUtils.isEmpty(brief)){
                brief = "一个没有文字的碎饼";
            }
            data = new OutboxBean("排队中...", 0,  brief, tag);
        }
        data.setType(type);
        List<String> images = (List<String>) options.get("images");
        ArrayList<String> list = new ArrayList<>(images);
        Object poster = options.get("poster");
        if (null!=poster && (poster instanceof String)){
            list.add(0, (String) poster);
        }
        dealTitle(data);
        EventBus.getDefault().post(data, "outbox_receive_event");
        // tag_json arrives in string form; it is parsed into a list for the saved task, then
        // replaced in options by a JSON array for the request body.
        ArrayList<TagRecommendEntity.ListsBean> tag_json = (ArrayList<TagRecommendEntity.ListsBean>) (new Gson().fromJson(String.valueOf(options.get("tag_json")),new TypeToken<ArrayList<TagRecommendEntity.ListsBean>>(){}.getType()));
        OutBoxTaskEntity outBoxTaskEntity = new OutBoxTaskEntity(tag, UserManager.getInstance().getUserInfo().getSweetid(), editType, (HashMap<String, Object>) options, points, title, String.valueOf(options.get("brief")), tag_json);
        OutboxDbManager.getInstance().saveEntity(outBoxTaskEntity);
        options.put("tag_json",new Gson().toJsonTree(tag_json,new TypeToken<ArrayList<TagRecommendEntity.ListsBean>>(){}.getType()).getAsJsonArray());
        // An existing hash is kept; otherwise the MD5 of the options JSON plus the tag is added,
        // so identical content under two tags hashes differently.
        if (!options.containsKey("hash")){
            options.put("hash",hashDataToUnique(options,tag));
        }
        Timber.e("initMail  :"+mTasks.size()+" : "+mCurrentTask+" : "+mTaskFinish);
        // Starts at once when the queue is empty or all entries are emitted and finished;
        // otherwise the entry waits for dequeue. With an empty queue, emitNext raises mCurrentTask
        // to 1 before the add, so entry 0 is the one in flight.
        if (mTasks.size() == 0 || (mCurrentTask == mTasks.size() && mTaskFinish)){
            emitNext(options, points,data,editType);
        }
        mTasks.add(new Object[]{options, points, data, editType,list});
    }

    private String hashDataToUnique(Map<String, Object> options,int tag) {
        String s = new Gson().toJson(options);
        Timber.e("s  :"+s);
        String messageDigest = Codec.MD5.getMessageDigest((s+tag).getBytes());
        Timber.e("hash  :"+messageDigest);
        return messageDigest;
    }

    private Observable<OutboxBean> sendNoImage(Map<String, Object> options, int editType, OutboxBean data) {
        // Works on a copy so that the stored options are not touched; images is sent as an empty
        // string.
        Map<String, Object> o = new HashMap<>(options);
        o.put("images", "");
        Observable<PublishResultEntity> observable = null;
        switch (editType) {
            default:
            case 100:
                observable = sRepositoryManager.obtainRetrofitService(FeedService.class).doPublishFeed(GlobalUtils.generateJson(o));
                break;
            case 101:
                observable = sRepositoryManager.obtainRetrofitService(FeedService.class).editFeed(GlobalUtils.generateJson(o));
                break;
        }
        Timber.e("outbox11111111111");
        // Posted when the request is built, before it has run.
        EventBus.getDefault().post(-1,"upload_finish");
        return observable.compose(RxUtils.applyIOSchedulers())
                .map(publishResultEntity -> {
                    data.setWell(true);
                    return data;
                })
                .onErrorReturn(throwable -> {
                    data.setWell(false);
                    data.setT(throwable);
                    ToastUtils.show(throwable.getMessage());
                    return data;
                });
    }

    private boolean hasNextTask() {
        // True while some entry has not yet been emitted.
        return mCurrentTask < mTasks.size();
    }

    private void setCancel(boolean cancel) {
        mCancel = cancel;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isOutboxFull() {
        return mTasks.size() >= MAX_OUTBOX_SIZE;
    }

    @Override
    public void removeTask(OutboxBean data) {
        // Deletes the stored task first, even when no queued entry matches the tag.
        OutboxDbManager.getInstance().deleteEntity(new OutBoxTaskEntity(data.getTag(), UserManager.getInstance().getUserInfo().getSweetid()));
        // Removes the entry matching data's tag, as the database delete does. An entry already
        // handed to PROCESSOR takes mCurrentTask down with it, so that it keeps counting those.
        for (int i = 0; i < mTasks.size(); i++) {
            if (((OutboxBean) mTasks.get(i)[2]).getTag() == data.getTag()) {
                mTasks.remove(i);
                if (i < mCurrentTask) {
                    mCurrentTask--;
                }
                break;
            }
        }
        // An emptied queue counts as finished successfully, so isFinish returns true.
        if (mTasks.size() == 0) {
            mTaskFinish = true;
            mUploadErrorStatus = -1;
        }
        dealTitle(data);
        EventBus.getDefault().post(data,"outbox_receive_event");
    }

    @Override
    public void resumeTask() {
        Timber.e("resumeTask");
        reset();
        new Handler().postDelayed(() -> enqueue(),300L);
    }

    @Override
    public void reset() {
        cancelTask();
    }

    @Override
    public void cancelTask() {
        setCancel(true);
        unDispose();
        mTasks.clear();
        mTitle = "";
        mCurrentTask = 0;
        mTaskFinish = false;
    }

    public boolean isFinish() {
        // True only after the queue has run out with status -1 or the initial 0 and no entries
        // left; a leftover failure keeps it false.
        if (mTaskFinish){
            switch (mUploadErrorStatus){
                default:
                case -1:
                    return mTasks.size() == 0;
                case 1:
                case 2:
                    return false;
            }

        }else {
            return false;
        }
    }

    private void dealTitle(OutboxBean data) {
        // More than one entry gives the count text, e.g. three entries give the text built from 3;
        // otherwise the bean's own title is used.
        mTitle = (mTasks.size()>1?mTasks.size()+"条内容":data.getTitle());
    }

    public boolean isWorking() {
        return mWorking;
    }


    /**
     * ---------------------------------
     * 移除最后一个任务的缓存文件
     * ---------------------------------
     */
    private void removeCacheFile() {
        // Deletes the local files of the entry at mCurrentTask-1, the same list getAllImage
        // returns.
        ArrayList<String> allImage = getAllImage();
        for (String s : allImage) {
            Kits.File.deleteFile(s);
        }
    }

    private ArrayList<String> getAllImage() {
        // Returns slot 4 of the in-flight entry, or an empty list when no entry has been emitted
        // or the index is past the end.
        if (mCurrentTask > 0
                && mCurrentTask-1 < mTasks.size()
                && mTasks.get(mCurrentTask - 1)[4]!=null){
            return (ArrayList<String>) mTasks.get(mCurrentTask - 1)[4];
        }
        return new ArrayList<>();
    }

    /**
     * 自动发送完成后，移除已下载过的图
     * @param paths 图片路径
     */
    public void removeDownloadFile(Context context,List<String> paths) {
        // Deletes only paths containing the marker folder name, yet asks the media scanner to scan
        // every path; each scan completion broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the
        // directory given by Kits.File.getSDVeltavoPath.
        for (String path : paths) {
            if (path.contains("小甜饼")) {
                Kits.File.deleteFile(path);
            }
        }
        MediaScannerConnection.scanFile(context,paths.toArray(new String[paths.size()]),null,(path, uri) -> {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = Kits.File.getSDVeltavoPath();
            Uri localUri = Uri.fromFile(file);
            mediaScanIntent.setData(localUri);
            context.sendBroadcast(mediaScanIntent);
        });
    }

    private void addDispose(Disposable disposable) {
        // Created on first use, so subscriptions can be added before any cancel.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable, so the next
            // enqueue can add to it again.
            mCompositeDisposable.clear();
        }
    }
}
