/*
 * Drives the draft editor: it uploads drafts to the server and mirrors each one into the local
 * DraftDbManager store, deletes drafts, loads whichever copy of a draft is newer, converts editor
 * spans to HTML, and hands out server-supplied random role names one at a time. sendDraft and
 * sendDraftSkip share sendDraftObservable for the request and differ only in what they tell the
 * view. Both fall back to a local save under the old draftid on most failures. The random-name
 * methods share a cached batch, a cursor and a loading flag, and provideRandomName refills them
 * only through randomRoleName.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.Spanned;
import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.mvp.contract.EditContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;
import com.veltavo.tianbing.widget.editor.parser.SupSpanParser;
import com.veltavo.tianbing.widget.editor.parser.SupStringTools;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditPresenter extends BasePresenter<EditContract.Model, EditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Current batch of random names from the server; each successful fetch replaces it wholesale
     * rather than appending to it.
     */
    private List<RandomRoleNameEntity.ListsBean> mRandomNameArr = new ArrayList<>();
    /**
     * Index of the next name in mRandomNameArr to hand to the view; reset to 0 whenever a new
     * fetch starts.
     */
    private int recordIndex;
    /**
     * Set from the start of a fetch until it succeeds or fails; while it is set, provideRandomName
     * ignores calls, so taps during a request do not start a second one.
     */
    private boolean isRandomDataLoading;

    @Inject
    public EditPresenter(EditContract.Model model, EditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Saves a draft without telling the view to leave. On success the server's draftid and
     * update_time are stored locally and passed to the view; on most failures the draft is stored
     * locally under the passed draftid. Nothing happens at all when either text is empty.
     */
    public void sendDraft(String draftid, String feedid, String type, String title, String content, String richtext_content, String brief, int step, String source, long createTime, boolean shouldBindLifecycle, List<RandomRoleNameEntity.ListsBean> data, boolean showLoading) {
        if (TextUtils.isEmpty(richtext_content) || TextUtils.isEmpty(content)) return;
        StringBuilder builder = new StringBuilder();
        ArrayList<String> strings = new ArrayList<>();
        // Only names of beans whose isAdd() is false are kept. For example, names x and y plus one
        // add bean give {role_names:[x, y]} through ArrayList.toString, and that same string is
        // sent to the server and stored in ext_json.
        for (RandomRoleNameEntity.ListsBean bean : data) {
            if (bean.isAdd()) continue;
            strings.add(bean.getName());
        }
        builder.append("{");
        builder.append("role_names:");
        builder.append(strings);
        builder.append("}");

        sendDraftObservable(draftid, feedid, type, title, content, richtext_content, brief, step, source, createTime, shouldBindLifecycle, builder.toString(), showLoading).subscribe(new ErrorHandleSubscriber<DraftSaveEntity>(mErrorHandler) {
            @Override
            public void onNext(DraftSaveEntity draftEntity) {
                // The local record takes its draftid and update_time from the server reply, so
                // later draftProfile comparisons use the server's time.
                DraftEntity entity = new DraftEntity();
                entity.setDraftid(draftEntity.getData().getDraftid());
                entity.setBrief(brief);
                entity.setFeedid(feedid);
                entity.setType(type);
                entity.setTitle(title);
                entity.setRichtext_content(richtext_content);
                entity.setStep(step);
                entity.setCreate_time(createTime);
                entity.setSource(source);
                entity.setContent(content);
                entity.setExt_json(builder.toString());
                entity.setWords_count(SupStringTools.countWordNum(content));
                entity.setUpdate_time(draftEntity.getData().getUpdate_time());
                DraftDbManager.getInstance().saveDraft(entity);
                mRootView.provideDraftId(draftEntity.getData().getDraftid());
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException e = (ApiException) t;
                    // -5005 deletes the local draft and returns, so nothing is re-saved. -5001,
                    // other API codes (after being reported) and any non-API error go on to save
                    // locally with the old draftid.
                    switch (e.getErrorCode()) {
                        case -5001: {
                            break;
                        }
                        case -5005: {
                            DraftDbManager.getInstance().deleteDraft(draftid, createTime);
                            return;
                        }
                        default: {
                            super.onError(t);
                            break;
                        }
                    }
                }
                DraftEntity entity = new DraftEntity();
                entity.setDraftid(draftid);
                entity.setBrief(brief);
                entity.setFeedid(feedid);
                entity.setType(type);
                entity.setTitle(title);
                entity.setRichtext_content(richtext_content);
                entity.setStep(step);
                entity.setCreate_time(createTime);
                entity.setSource(source);
                entity.setContent(content);
                // Update time is stored in whole seconds, e.g. 12,345 ms becomes 12; draftProfile
                // compares this value against updatTime.
                entity.setUpdate_time(System.currentTimeMillis() / 1000);
                entity.setExt_json(builder.toString());
                entity.setWords_count(SupStringTools.countWordNum(content));
                DraftDbManager.getInstance().saveDraft(entity);
                mRootView.provideDraftId(draftid);
            }
        });
    }

    /**
     * Same save as sendDraft, but the view is always told to move on through dealDraftAndSkip,
     * except when -5001 arrives with shouldFinish set. The second argument is false after a server
     * save or when there is nothing to save, and true when the server save failed.
     */
    public void sendDraftSkip(String draftid, String feedid, String type, String title, String content, String richtext_content, String brief, int step, String source, long createTime, boolean shouldBindLifecycle, boolean shouldFinish, List<RandomRoleNameEntity.ListsBean> data, boolean showLoading) {
        // Empty text skips both the request and local storage but still lets the view leave.
        if (TextUtils.isEmpty(richtext_content) || TextUtils.isEmpty(content)) {
            mRootView.dealDraftAndSkip(shouldFinish, false);
            return;
        }

        StringBuilder builder = new StringBuilder();
        ArrayList<String> strings = new ArrayList<>();
        for (RandomRoleNameEntity.ListsBean bean : data) {
            if (bean.isAdd()) continue;
            strings.add(bean.getName());
        }
        builder.append("{");
        builder.append("role_names:");
        builder.append(strings);
        builder.append("}");

        sendDraftObservable(draftid, feedid, type, title, content, richtext_content, brief, step, source, createTime, shouldBindLifecycle, builder.toString(), showLoading).subscribe(new ErrorHandleSubscriber<DraftSaveEntity>(mErrorHandler) {

            @Override
            public void onNext(DraftSaveEntity draftSaveEntity) {
                DraftEntity entity = new DraftEntity();
                entity.setDraftid(draftSaveEntity.getData().getDraftid());
                entity.setBrief(brief);
                entity.setFeedid(feedid);
                entity.setType(type);
                entity.setTitle(title);
                entity.setRichtext_content(richtext_content);
                entity.setStep(step);
                entity.setCreate_time(createTime);
                entity.setSource(source);
                entity.setContent(content);
                entity.setExt_json(builder.toString());
                entity.setWords_count(SupStringTools.countWordNum(content));
                entity.setUpdate_time(draftSaveEntity.getData().getUpdate_time());
                DraftDbManager.getInstance().saveDraft(entity);
                mRootView.provideDraftId(draftSaveEntity.getData().getDraftid());
                mRootView.dealDraftAndSkip(shouldFinish, false);
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException e = (ApiException) t;
                    // With shouldFinish, -5001 shows the draft-full dialog and saves nothing;
                    // without it the error is reported and the draft is saved locally. -5005 is
                    // reported, drops the local copy and returns. Other API codes are reported,
                    // non-API errors are not, and both then save locally.
                    switch (e.getErrorCode()) {
                        case -5001: {
                            if (shouldFinish) {
                                mRootView.showDraftFullDialog();
                                return;
                            }
                            super.onError(t);
                            break;
                        }
                        case -5005: {
                            super.onError(t);
                            DraftDbManager.getInstance().deleteDraft(draftid, createTime);
                            mRootView.dealDraftAndSkip(shouldFinish, true);
                            return;
                        }
                        default:
                            super.onError(t);
                    }
                }

                {
                    // The view learns that the server save failed before the local copy is written
                    // under the old draftid.
                    mRootView.dealDraftAndSkip(shouldFinish, true);
                    DraftEntity entity = new DraftEntity();
                    entity.setDraftid(draftid);
                    entity.setBrief(brief);
                    entity.setFeedid(feedid);
                    entity.setType(type);
                    entity.setTitle(title);
                    entity.setRichtext_content(richtext_content);
                    entity.setStep(step);
                    entity.setCreate_time(createTime);
                    entity.setSource(source);
                    entity.setContent(content);
                    entity.setWords_count(SupStringTools.countWordNum(content));
                    entity.setUpdate_time(System.currentTimeMillis() / 1000);
                    entity.setExt_json(builder.toString());
                    DraftDbManager.getInstance().saveDraft(entity);
                    mRootView.provideDraftId(draftid);
                }
            }
        });
    }

    /**
     * Builds the request JSON from the draft fields and picks the threading. With
     * shouldBindLifecycle the view is handed to RxUtils, with or without a loading indicator
     * according to showLoading; without it only applyIOSchedulers is used and the view is not
     * passed. The role-name string goes under both ext_json and data.
     */
    private Observable<DraftSaveEntity> sendDraftObservable(String draftid, String feedid, String type, String title, String content, String richtext_content, String brief, int step, String source, long createTime, boolean shouldBindLifecycle, String data, boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("draftid", draftid);
        map.put("feedid", feedid);
        map.put("type", type);
        map.put("title", title);
        // Only the uploaded copies of content and richtext_content pass through
        // SupStringTools.replacer; the callers save the raw text locally.
        map.put("content", SupStringTools.replacer(content));
        map.put("richtext_content", SupStringTools.replacer(richtext_content));
        map.put("brief", brief);
        map.put("step", step);
        map.put("ext_json", data);

        map.put("source", source);
        map.put("data", data);
        Observable<DraftSaveEntity> observable = mModel.sendDraft(GlobalUtils.generateJson(map));
        return shouldBindLifecycle ? (showLoading ? observable.compose(RxUtils.applySchedulersWithLoading(mRootView)) : observable.compose(RxUtils.toSchedulers(mRootView))) : observable.compose(RxUtils.applyIOSchedulers());
    }

    /**
     * A draft with no server id exists only locally, so it is removed from the database without a
     * request. Otherwise the local copy is removed only after the server confirms; on failure the
     * error is reported and both copies stay.
     */
    public void deleteDraft(String draftId, long createTime) {

        if (TextUtils.isEmpty(draftId)) {
            DraftDbManager.getInstance().deleteDraft(draftId, createTime);
            mRootView.deleteDraft();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("draftid", draftId);

        mModel.deleteDraft(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                DraftDbManager.getInstance().deleteDraft(draftId, createTime);
                mRootView.deleteDraft();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Gives the view the newest available copy of a draft; updatTime is the update time the caller
     * passes, compared in the same seconds unit as the local record.
     */
    public void draftProfile(String draftId, long createTime, long updatTime) {
        DraftEntity oldEntity = DraftDbManager.getInstance().provideDraftWithCreateTime(draftId, createTime);

        // The local copy is used when it has no server id, or when it is newer than updatTime.
        // Without a server id a null oldEntity is passed to the view as is.
        if (TextUtils.isEmpty(draftId) || (oldEntity != null && oldEntity.getUpdate_time() > updatTime)) {
            mRootView.provideDraftContent(oldEntity);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("source_type", "by_draftid");
        map.put("id", draftId);

        // The server copy is fetched whenever the local one is missing or not newer, equal times
        // included.
        mModel.draftProfile(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<DraftEntity>(mErrorHandler) {
            @Override
            public void onNext(DraftEntity draftProfileEntity) {
                mRootView.provideDraftContent(draftProfileEntity.getData());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After the error is reported, -5005 leaves the view without content; any other
                // failure falls back to the local copy, which may be null.
                if (t instanceof ApiException) {
                    ApiException e = (ApiException) t;
                    if (e.getErrorCode() == -5005) return;
                    else {
                        DraftEntity oldEntity = DraftDbManager.getInstance().provideDraftWithCreateTime(draftId, createTime);
                        mRootView.provideDraftContent(oldEntity);
                    }
                } else {
                    DraftEntity oldEntity = DraftDbManager.getInstance().provideDraftWithCreateTime(draftId, createTime);
                    mRootView.provideDraftContent(oldEntity);
                }
            }
        });
    }

    /**
     * Serialises the editor's spanned text to an HTML string through SupSpanParser.
     */
    public String drafContent(Spanned spanned) {
        return SupSpanParser.toHtml(spanned);
    }

    /**
     * Fetches a fresh batch of four names. With init true the batch is only cached; with false the
     * first name is shown as soon as it arrives. The old batch and cursor are cleared before the
     * request, so after a failed fetch the batch is empty and the next provideRandomName call
     * fetches again.
     */
    public void randomRoleName(boolean init) {
        isRandomDataLoading = true;
        mRandomNameArr.clear();
        recordIndex = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("count", 4);
        mModel.getRandomRoleName(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<RandomRoleNameEntity>(mErrorHandler) {
            @Override
            public void onNext(RandomRoleNameEntity randomRoleNameEntity) {
                mRandomNameArr = randomRoleNameEntity.getData().getLists();
                isRandomDataLoading = false;
                if (!init) provideRandomName();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                isRandomDataLoading = false;
            }
        });
    }

    /**
     * Hands the view the next cached name and refetches when the batch is empty or used up. With a
     * batch of four, calls one to four show items 0 to 3, and the fifth starts a fetch whose
     * success shows the new item 0.
     */
    public void provideRandomName() {
        if (isRandomDataLoading) return;
        if (Kits.Empty.check(mRandomNameArr)) {
            randomRoleName(false);
            return;
        }
        if (recordIndex < mRandomNameArr.size()) {
            mRootView.randomRoleNameArr(mRandomNameArr.get(recordIndex));
            recordIndex++;
        } else randomRoleName(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected error handler after the base teardown.
        this.mErrorHandler = null;
    }
}
