/*
 * Keeps the signed-in user's drafts in step between the local draft database and the feed service,
 * and builds merged draft lists. getDraftList fetches the first remote page, then syncRemoteDraft
 * compares it with the database by draftid and update_time. Newer remote drafts go to
 * getServiceDraftDetails for download, and newer or remote-absent local drafts go to
 * sendLocalDraft for upload. Both pipelines send their requests one at a time, turn request
 * failures into placeholder responses, and write results back through DraftDbManager. The merged
 * list, deduplicated and sorted newest first, goes to an optional SyncDraftListener, and a static
 * helper turns drafts into feed list beans.
 */
package com.veltavo.tianbing.app.utils.draft;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.draft.i.SyncDraftListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 草稿管理工具类
 */
public class DraftManager {

    /**
     * Regex whose alternatives match whitespace runs as well as tab, CR and LF; trimStr uses it to
     * delete every whitespace character from draft content.
     */
    private static final String COMMA = "\\s*|\t|\r|\n";
    /**
     * Page size of the remote draft list request; only the first page at index 0 is fetched, so a
     * local draft whose remote copy falls beyond this count is treated as absent remotely and
     * queued for upload.
     */
    private static final int MAX_DRAFT_SIZE = 50;
    private static DraftManager mInstance;
    /**
     * Merged remote-plus-local count from the previous listener-less sync; it lives on the
     * singleton, so it is shared across calls and starts at 0.
     */
    private int tempDraftSize;

    private DraftManager() {
    }

    /**
     * Lazily creates the single instance with double-checked locking; every sync goes through this
     * one object and its tempDraftSize.
     */
    public static DraftManager getInstance() {
        if (mInstance == null) {
            synchronized (DraftManager.class) {
                if (mInstance == null) {
                    mInstance = new DraftManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 同步草稿列表
     */
    public void syncDraftList(Context context) {
        // Background sync with no view and no listener: requests use the IO scheduler transformer
        // and no result list is delivered.
        getDraftList(context, null, null);
    }

    /**
     * Starts a sync: snapshots all database drafts, requests the first remote page, then hands
     * both lists to syncRemoteDraft. When a view is given, every request of this sync uses the
     * RxUtils transformer bound to it.
     */
    public void getDraftList(Context context, IView view, SyncDraftListener syncDraftListener) {
        // Without a logged-in user nothing is requested and the listener is never called.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        // The snapshot is taken before the request, so drafts saved while it is in flight are not
        // part of this comparison.
        final List<DraftEntity> draftEntities = DraftDbManager.getInstance().allDraft();
        Map<String, Object> param = new HashMap<>(16);
        param.put("index", 0);
        param.put("count", MAX_DRAFT_SIZE);
        final IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        final RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(FeedService.class)
                .draftList(GlobalUtils.generateJson(param))
                .compose(view == null ? RxUtils.<FeedEntity>applyIOSchedulers() : RxUtils.<FeedEntity>toSchedulers(view))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(FeedEntity draftResp) {
                        if (view != null) {
                            // Remote items are converted to summary-only DraftEntity objects
                            // before comparison; full content is fetched later only for those that
                            // need it.
                            syncRemoteDraft(exchangeDraftBean(draftResp.getData().getLists()), repositoryManager, rxErrorHandler, syncDraftListener, draftEntities,
                                    view);
                        } else {
                            syncRemoteDraft(exchangeDraftBean(draftResp.getData().getLists()), repositoryManager, rxErrorHandler, syncDraftListener, draftEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed list request counts as an empty remote list: every local draft
                        // with a draftid is then queued for upload, and the listener still
                        // receives the local drafts.
                        if (view != null) {
                            syncRemoteDraft(new ArrayList<DraftEntity>(), repositoryManager, rxErrorHandler, syncDraftListener, draftEntities, view);
                        } else {
                            syncRemoteDraft(new ArrayList<DraftEntity>(), repositoryManager, rxErrorHandler, syncDraftListener, draftEntities);
                        }
                    }
                });

    }

    /**
     * Decides the direction of each draft by draftid. Remote-only or remote-newer drafts are
     * downloaded, local-newer drafts are uploaded, and equal update_time values cause no transfer.
     * For example, local 200 against remote 150 uploads, and local 100 against remote 150
     * downloads.
     */
    private void syncRemoteDraft(List<DraftEntity> remote, IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler,
                                 SyncDraftListener syncDraftListener, List<DraftEntity> local, IView view) {
        List<DraftEntity> unsyncedDrafts = DraftDbManager.getInstance().provideLocalDraft();
        ArrayList<DraftEntity> syncToLocal = new ArrayList<>();
        // The upload queue starts with whatever provideLocalDraft returns, before any comparison
        // is made.
        ArrayList<DraftEntity> sendToService = new ArrayList<>(unsyncedDrafts);
        Timber.e("local :" + unsyncedDrafts);
        for (DraftEntity draftEntity : remote) {
            // Remote items without a draftid cannot be matched to a database row and are skipped.
            if (TextUtils.isEmpty(draftEntity.getDraftid())) {
                continue;
            }
            DraftEntity dbDraft = DraftDbManager.getInstance().provideDraft(draftEntity.getDraftid());
            if (dbDraft == null) {
                Timber.e("本地不存在 :" + draftEntity.getDraftid());
                syncToLocal.add(draftEntity);
                continue;
            }
            if (dbDraft.getUpdate_time() > draftEntity.getUpdate_time()) {
                Timber.e("本地存在，且本地有最新的改动，同步给服务器 ：" + dbDraft.getDraftid());
                sendToService.add(dbDraft);
            } else if (dbDraft.getUpdate_time() < draftEntity.getUpdate_time()) {
                Timber.e("本地存在，且服务端有最新的改动，同步给本地 ：" + dbDraft.getDraftid());
                syncToLocal.add(draftEntity);
            }
        }
        // Index of the remote page by draftid, used below to find local drafts that the server did
        // not return.
        HashMap<String, DraftEntity> map = new HashMap<>();
        for (int i = 0; i < remote.size(); i++) {
            DraftEntity t = remote.get(i);
            map.put(t.getDraftid(), t);
        }
        for (DraftEntity draftEntity : local) {
            if (TextUtils.isEmpty(draftEntity.getDraftid())) {
                continue;
            }
            // A local draft with an id absent from the first remote page is uploaded; one already
            // queued from unsyncedDrafts or the loop above can be added twice.
            if (map.get(draftEntity.getDraftid()) == null) {
                sendToService.add(draftEntity);
            }
        }
        Timber.e("send :" + sendToService);
        Timber.e("sync :" + syncToLocal);
        // Both pipelines are only started here and run asynchronously; the result list below is
        // built from the inputs and does not wait for them.
        getServiceDraftDetails(syncToLocal, repositoryManager, rxErrorHandler, view);
        sendLocalDraft(sendToService, repositoryManager, rxErrorHandler, view);
        // With a listener, remote and local are merged, deduplicated and sorted newest first
        // before syncResult is called.
        if (syncDraftListener != null) {
            List<DraftEntity> allDraft = new ArrayList<>();
            allDraft.addAll(remote);
            allDraft.addAll(local);
            removeDuplicate(allDraft);
            syncDraftListener.syncResult(allDraft);
        } else {
            List<DraftEntity> allDraft = new ArrayList<>();
            allDraft.addAll(remote);
            allDraft.addAll(local);
            // Without a listener, a merged count equal to the previous run ends the call here;
            // otherwise the new count is stored and the list is deduplicated.
            if (tempDraftSize == allDraft.size()) {
                return;
            } else {
                tempDraftSize = allDraft.size();
            }
            removeDuplicate(allDraft);
        }
    }

    /**
     * Overload that passes a null view, so both pipelines use applyIOSchedulers.
     */
    private void syncRemoteDraft(List<DraftEntity> remote, IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler, SyncDraftListener
            syncDraftListener, List<DraftEntity> local) {
        syncRemoteDraft(remote, repositoryManager, rxErrorHandler, syncDraftListener, local, null);
    }

    /**
     * Downloads full content for each draft in syncToLocal and stores it. concatMap sends the
     * draftProfile requests one after another in list order, and onErrorReturn keeps one failure
     * from ending the stream.
     */
    private void getServiceDraftDetails(ArrayList<DraftEntity> syncToLocal, final IRepositoryManager repositoryManager, final RxErrorHandler rxErrorHandler,
                                        IView view) {
        Observable.fromIterable(syncToLocal)
                .concatMap(new Function<DraftEntity, Observable<DraftEntity>>() {
                    @Override
                    public Observable<DraftEntity> apply(final DraftEntity draftEntity) {
                        final Map<String, Object> params = new HashMap<>(16);
                        params.put("source_type", "by_draftid");
                        params.put("id", draftEntity.getDraftid());
                        return repositoryManager.obtainRetrofitService(FeedService.class)
                                .draftProfile(GlobalUtils.generateJson(params))
                                .map(new Function<DraftEntity, DraftEntity>() {
                                    @Override
                                    public DraftEntity apply(DraftEntity draftEntityDraftResp) {
                                        // Tags the response data with the requested draftid, so
                                        // the later steps know which local draft it belongs to.
                                        draftEntityDraftResp.getData().setTempDraftId(draftEntity.getDraftid());
                                        return draftEntityDraftResp;
                                    }
                                }).onErrorReturn(new Function<Throwable, DraftEntity>() {
                                    @Override
                                    public DraftEntity apply(Throwable throwable) {
                                        // A failed request becomes a placeholder instead of an
                                        // error, so one bad draft does not stop the rest.
                                        // Failures other than -5005 leave data null and are
                                        // dropped by the filter below.
                                        DraftEntity response = new DraftEntity(true);
                                        if (throwable instanceof ApiException && ((ApiException) throwable).getErrorCode() == -5005) {
                                            // The id is read from the captured draft before the
                                            // local variable of the same name hides it.
                                            String tempDraftId = draftEntity.getDraftid();
                                            DraftEntity draftEntity = new DraftEntity();
                                            int apiErrorCode = ((ApiException) throwable).getErrorCode();
                                            draftEntity.setErrorCode(apiErrorCode);
                                            draftEntity.setTempDraftId(tempDraftId);
                                            response.setData(draftEntity);
                                        }
                                        return response;
                                    }
                                });
                    }
                }).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) {
                // Passes only responses that carry data, which are successes and -5005
                // placeholders.
                if (o instanceof DraftEntity) {
                    if (((DraftEntity) o).getData() != null) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }).compose(view != null ? RxUtils.<DraftEntity>toIOSchedulers(view) : RxUtils.<DraftEntity>applyIOSchedulers())
                .doOnEach(new Consumer<Notification<DraftEntity>>() {
                    @Override
                    public void accept(Notification<DraftEntity> draftEntityDraftEntityResponse) throws Exception {
                        // Completion notifications carry no value, so the instanceof check below
                        // lets only onNext items through.
                        if (draftEntityDraftEntityResponse == null) {
                            return;
                        }
                        Object draftEntityResponse = draftEntityDraftEntityResponse.getValue();
                        if (draftEntityResponse instanceof DraftEntity) {
                            DraftEntity data = ((DraftEntity) draftEntityResponse).getData();
                            // A -5005 placeholder deletes the draft by its tagged id; any other
                            // item is marked with source auto and saved.
                            if (data.getErrorCode() == -5005) {
                                //草稿无效了
                                DraftDbManager.getInstance().deleteDraft(data.getTempDraftId(), 0);
                            } else {
                                data.setSource("auto");
                                DraftDbManager.getInstance().saveDraft(data);
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Uploads each draft in sendToService with draftSave, one request at a time, then records each
     * result in the database.
     */
    private void sendLocalDraft(ArrayList<DraftEntity> sendToService, final IRepositoryManager repositoryManager, final RxErrorHandler rxErrorHandler,
                                IView view) {
        Observable.fromIterable(sendToService)
                .concatMap(new Function<DraftEntity, Observable<DraftSaveEntity>>() {
                    @Override
                    public Observable<DraftSaveEntity> apply(final DraftEntity draftEntity) {
                        Map<String, Object> params = new HashMap<>(16);
                        params.put("draftid", draftEntity.getDraftid());
                        params.put("feedid", draftEntity.getFeedid());
                        params.put("type", draftEntity.getType());
                        params.put("title", draftEntity.getTitle());
                        params.put("content", draftEntity.getContent());
                        params.put("richtext_content", draftEntity.getRichtext_content());
                        params.put("brief", draftEntity.getBrief());
                        params.put("ext_json", draftEntity.getExt_json());
                        params.put("step", draftEntity.getStep());
                        // Every upload made by this path is sent with source auto.
                        params.put("source", "auto");
                        return repositoryManager.obtainRetrofitService(FeedService.class)
                                .draftSave(GlobalUtils.generateJson(params))
                                .map(new Function<DraftSaveEntity, DraftSaveEntity>() {
                                    @Override
                                    public DraftSaveEntity apply(DraftSaveEntity saveEntityDraftResp) {
                                        // Attaches the uploaded local draft to the response so the
                                        // database update below can work on it.
                                        saveEntityDraftResp.getData().setDraftEntity(draftEntity);
                                        return saveEntityDraftResp;
                                    }
                                }).onErrorReturn(new Function<Throwable, DraftSaveEntity>() {
                                    @Override
                                    public DraftSaveEntity apply(Throwable throwable) {
                                        DraftSaveEntity response = new DraftSaveEntity(true);
                                        // Any ApiException yields data holding its error code and
                                        // the draftid, while other failures leave data null and
                                        // the filter drops them. An ApiException item other than
                                        // -5005 has no attached draft, so it changes nothing
                                        // below.
                                        if (throwable instanceof ApiException) {
                                            DraftSaveEntity errorData = new DraftSaveEntity();
                                            int apiErrorCode = ((ApiException) throwable).getErrorCode();
                                            errorData.setErrorCode(apiErrorCode);
                                            errorData.setDraftid(draftEntity.getDraftid());
                                            response.setData(errorData);
                                        }
                                        return response;
                                    }
                                });
                    }
                }).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) {
                if (o instanceof DraftSaveEntity) {
                    if (((DraftSaveEntity) o).getData() != null) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }).compose(view != null ? RxUtils.<DraftSaveEntity>toIOSchedulers(view) : RxUtils.<DraftSaveEntity>applyIOSchedulers())
                .doOnEach(new Consumer<Notification<DraftSaveEntity>>() {
                    @Override
                    public void accept(Notification<DraftSaveEntity> notification) throws Exception {
                        if (notification == null) {
                            return;
                        }
                        Object o = notification.getValue();
                        if (o instanceof DraftSaveEntity) {
                            DraftSaveEntity data = ((DraftSaveEntity) o).getData();
                            // -5005 removes the local draft; a success writes the returned draftid
                            // and update_time onto the attached draft before updateDraft.
                            if (data.getErrorCode() == -5005) {
                                //草稿无效了
                                DraftDbManager.getInstance().deleteDraft(data.getDraftid(), 0);
                            } else {
                                DraftEntity draftEntity = data.getDraftEntity();
                                if (draftEntity != null) {
                                    draftEntity.setDraftid(data.getDraftid());
                                    draftEntity.setUpdate_time(data.getUpdate_time());
                                    DraftDbManager.getInstance().updateDraft(draftEntity);
                                }
                            }

                        }
                    }
                }).subscribe();
    }


    /**
     * Copies only summary fields (draftid, update and create times, title, brief, words_count,
     * content_snap); content and the other upload fields stay unset.
     */
    private List<DraftEntity> exchangeDraftBean(List<FeedEntity.ListsBean> lists) {
        ArrayList<DraftEntity> arrayList = new ArrayList<>();
        for (FeedEntity.ListsBean listsBean : lists) {
            DraftEntity draft = new DraftEntity();
            draft.setUpdate_time(listsBean.getUpdate_time());
            draft.setDraftid(listsBean.getDraftid());
            draft.setBrief(listsBean.getBrief());
            draft.setTitle(listsBean.getTitle());
            draft.setWords_count(listsBean.getWords_count());
            draft.setCreate_time(listsBean.getCreate_time());
            draft.setContent_snap(listsBean.getContent_snap());
            arrayList.add(draft);
        }
        return arrayList;
    }

    /**
     * Builds feed list beans from drafts for display. The owner is filled from the current user
     * when one is logged in, and is otherwise left empty.
     */
    public static List<FeedEntity.ListsBean> exchangeFeedEntity(List<DraftEntity> draftList) {
        ArrayList<FeedEntity.ListsBean> feeds = new ArrayList<>();
        for (DraftEntity draft : draftList) {
            FeedEntity.ListsBean listsBean = new FeedEntity.ListsBean();
            listsBean.setUpdate_time(draft.getUpdate_time());
            listsBean.setDraftid(draft.getDraftid());
            FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
            if (UserManager.getInstance().getUserInfo() != null) {
                ownerBean.setAvatar(UserManager.getInstance().getUserInfo().getAvatar());
                ownerBean.setName(UserManager.getInstance().getUserInfo().getName());
                ownerBean.setSign(UserManager.getInstance().getUserInfo().getSign());
            }
            listsBean.setOwner(ownerBean);
            listsBean.setBrief(draft.getBrief());
            listsBean.setTitle(draft.getTitle());
            listsBean.setWords_count(draft.getWords_count());
            listsBean.setCreate_time(draft.getCreate_time());
            // An empty content_snap falls back to the content with whitespace removed; for
            // example, content "a b" plus a newline and "c" with no snapshot gives "abc".
            listsBean.setContent_snap(TextUtils.isEmpty(draft.getContent_snap()) ? trimStr(draft.getContent()) : draft.getContent_snap());
            feeds.add(listsBean);
        }
        return feeds;
    }

    private static String trimStr(String aimStr) {
        // Null content yields an empty snapshot rather than an exception.
        if (aimStr == null) {
            return "";
        }
        Pattern p = Pattern.compile(COMMA);
        Matcher m = p.matcher(aimStr);
        String str = m.replaceAll("");
        return str;
    }

    /**
     * 去重，并根据修改时间排序
     *
     * @param allDraft 草稿集合
     */
    private void removeDuplicate(List<DraftEntity> allDraft) {
        // keyed by draftid, or by create_time for drafts not yet saved remotely
        HashMap<Object, DraftEntity> objectObjectHashMap = new HashMap<>();
        // Drafts with a draftid keep the entry with the larger update_time, and on a tie the first
        // one stays, which is the remote copy when remote was added first. For example, remote x
        // at 100 and local x at 120 keep the local one.
        for (DraftEntity draftEntity : allDraft) {
            // Drafts without an id keep only the first one with a given create_time; later ones
            // with the same create_time are dropped.
            if (TextUtils.isEmpty(draftEntity.getDraftid())) {
                if (!objectObjectHashMap.containsKey(draftEntity.getCreate_time())) {
                    objectObjectHashMap.put(draftEntity.getCreate_time(), draftEntity);
                }
            } else {
                if (!objectObjectHashMap.containsKey(draftEntity.getDraftid())) {
                    objectObjectHashMap.put(draftEntity.getDraftid(), draftEntity);
                } else {
                    DraftEntity t = objectObjectHashMap.get(draftEntity.getDraftid());
                    if (t != null && draftEntity.getUpdate_time() > t.getUpdate_time()) {
                        objectObjectHashMap.remove(t.getDraftid());
                        objectObjectHashMap.put(draftEntity.getDraftid(), draftEntity);
                    }
                }
            }
        }
        // The list is replaced in place, so callers see the result through their own reference.
        allDraft.clear();
        allDraft.addAll(objectObjectHashMap.values());
        // HashMap values have no defined order, so the list is sorted by update_time descending;
        // Long.compare avoids the overflow a subtraction could cause.
        Collections.sort(allDraft, new Comparator<DraftEntity>() {
            @Override
            public int compare(DraftEntity o1, DraftEntity o2) {
                return Long.compare(o2.getUpdate_time(), o1.getUpdate_time());
            }
        });
    }

}
