/*
 * Sends the create, edit and draft-save requests for a post and hands the results back to
 * PublishContract.View. onPublishFeed and onEditFeed forward option maps built by the caller as
 * JSON; edit also adds wish_box when it is set. sendDraft saves a draft on the server, then
 * mirrors it into the local draft database using the server's draftid and update time. isSend
 * drops overlapping sendDraft calls. friendList loads the logged-in user's friends, while
 * switchTags and switchUserIndex convert tag and mention data into the entity types the view uses.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.mvp.contract.PublishContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.MessageSplitEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PublishPresenter extends BasePresenter<PublishContract.Model, PublishContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Set when a draft request starts and cleared in both onNext and onError, so a failed request
     * does not block later drafts.
     */
    private boolean isSend;//是否正在发送草稿
    /**
     * Public value set by the caller. When non-empty it is added to edit requests under
     * "wish_box"; publish requests do not include it.
     */
    public String wish_box;

    @Inject
    public PublishPresenter(PublishContract.Model model, PublishContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The caller's options map is modified in place by the wish_box entry before it is serialized.
     */
    public void onEditFeed(HashMap<String, Object> options) {
        if(!TextUtils.isEmpty(wish_box))options.put("wish_box",wish_box);
        mModel.onEditFeed(GlobalUtils.generateJson(options))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseClassTModel>(mErrorHandler) {

                    @Override
                    public void onNext(BaseClassTModel result) {
                        mRootView.onFeedEdited(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Passes the options through unchanged and hands the result to onFeedPublished; errors get
     * only the default handling.
     */
    public void onPublishFeed(HashMap<String, Object> options) {
        mModel.onPublishFeed(GlobalUtils.generateJson(options))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))

                .subscribe(new ErrorHandleSubscriber<BaseClassTModel>(mErrorHandler) {

                    @Override
                    public void onNext(BaseClassTModel result) {
                        mRootView.onFeedPublished(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Returns without a request when content or richtext_content is empty, or while an earlier
     * draft is still sending. Otherwise it shows loading and sends ten fields. createTime and
     * shouldBindLifecycle are not sent.
     */
    public void sendDraft(String draftid, String feedid, String type, String title, String content, String richtext_content, String brief, int step, String ext_json, String source, long createTime, boolean shouldBindLifecycle) {
        if (TextUtils.isEmpty(richtext_content) || TextUtils.isEmpty(content)) {
            return;
        }
        if (isSend) return;
        isSend = true;
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("draftid", draftid);
        map.put("feedid", feedid);
        map.put("type", type);
        map.put("title", title);
        map.put("content", content);
        map.put("richtext_content", richtext_content);
        map.put("brief", brief);
        map.put("step", step);
        map.put("ext_json", ext_json);
        map.put("source", source);
        // shouldBindLifecycle chooses RxUtils.toSchedulers with the view, or applyIOSchedulers
        // without it.
        mModel.sendDraft(GlobalUtils.generateJson(map))
                .compose(shouldBindLifecycle ? RxUtils.toSchedulers(mRootView) : RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<DraftSaveEntity>(mErrorHandler) {
                    @Override
                    public void onNext(DraftSaveEntity draftSaveEntity) {
                        // The local copy keeps the caller's fields plus createTime, but takes
                        // draftid and update_time from the server response, so the server's id
                        // replaces the one passed in.
                        DraftEntity draftEntity = new DraftEntity();
                        draftEntity.setDraftid(draftSaveEntity.getData().getDraftid());
                        draftEntity.setBrief(brief);
                        draftEntity.setFeedid(feedid);
                        draftEntity.setType(type);
                        draftEntity.setTitle(title);
                        draftEntity.setRichtext_content(richtext_content);
                        draftEntity.setStep(step);
                        draftEntity.setCreate_time(createTime);
                        draftEntity.setSource(source);
                        draftEntity.setContent(content);
                        draftEntity.setExt_json(ext_json);
                        draftEntity.setUpdate_time(draftSaveEntity.getData().getUpdate_time());
                        // Saves the draft locally, then notifies the view and hides loading, and
                        // only then clears the send guard.
                        DraftDbManager.getInstance().saveDraft(draftEntity);
                        mRootView.sendDraft();
                        mRootView.hideLoading();
                        isSend = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Error code -5005 deletes the local draft identified by draftid and
                        // createTime; other errors keep it.
                        if (t instanceof ApiException && ((ApiException) t).getErrorCode() == -5005) {
                            DraftDbManager.getInstance().deleteDraft(draftid, createTime);
                        }
                        mRootView.hideLoading();
                        isSend = false;
                    }
                });
    }

    /**
     * Does nothing when UserManager provides no sweet id. On success the list goes to
     * provideFriendList; errors get only the default handling.
     */
    public void friendList() {
        String remoteid = UserManager.getInstance().provideSweetId();
        if (TextUtils.isEmpty(remoteid)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        mModel.friendList(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {

                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        mRootView.provideFriendList(friendListEntity.getData().getLists());
                    }
                });
    }

    /**
     * Returns an empty list for null input. Otherwise it returns one ListsBean per tag in the same
     * order, copying only tagid and name.
     */
    public ArrayList<TagRecommendEntity.ListsBean> switchTags(ArrayList<FeedContentEntity.TagBean.ListsBeanX> tags) {
        ArrayList<TagRecommendEntity.ListsBean> lists = new ArrayList<>();
        if (tags == null) return lists;
        for (FeedContentEntity.TagBean.ListsBeanX t : tags) {
            lists.add(new TagRecommendEntity.ListsBean(t.getTagid(), t.getName()));
        }
        return lists;
    }

    /**
     * object must be a List of MessageSplitEntity, or the casts throw ClassCastException. Each
     * entry's target is parsed as URL parameters, and only entries that have a remoteid become
     * users.
     */
    public ArrayList<UserIndexEntity> switchUserIndex(Object object) {
        List<MessageSplitEntity> list = ((List<MessageSplitEntity>) object);
        ArrayList<UserIndexEntity> users = new ArrayList<>();
        for (MessageSplitEntity messageSplitEntity : list) {
            Map<String, String> params = GlobalUtils.getUrlParams(messageSplitEntity.getTarget());
            if (params.containsKey("remoteid")) {
                String remoteid = params.get("remoteid");
                // The name is the trimmed message with one leading "@" removed. For example, "
                // @tom " becomes "tom".
                String user_name = messageSplitEntity.getMessage().trim();
                if(user_name.substring(0,1).equals("@")) user_name = user_name.substring(1,user_name.length());
                users.add(new UserIndexEntity(remoteid,user_name));
            }
        }
        return users;
    }

}
