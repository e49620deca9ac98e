/*
 * Drives a user profile screen. Each public method puts its request fields in a HashMap, turns it
 * into JSON with GlobalUtils.generateJson and calls the matching model request. The result is
 * handled in an ErrorHandleSubscriber bound to the injected RxErrorHandler, which passes it to the
 * view or to local stores. getUserInfo is the hub: for the logged-in account it refreshes the user
 * managers, and on first entry it also syncs drafts, tags crash reports and starts jiguangImLogin,
 * whose paths mostly end by posting "chat_refresh" on EventBus. configMarks lets only one request
 * run at a time, using the configGeting flag.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.ACacheUtils;
import com.veltavo.tianbing.app.utils.draft.DraftManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.TimeTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.chat.utils.SharePreferenceManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.entity.MarksEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishManager;
import com.veltavo.tianbing.utils.ContextUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@FragmentScope
public class UserPagePresenter extends BasePresenter<UserPageContract.Model, UserPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;
    /**
     * True while a configMarks request is in flight. It is set before subscribing and cleared in
     * onNext, onError and onComplete, so a call made during that time returns at once without
     * sending anything.
     */
    private boolean configGeting = false;

    /**
     * Only the model and the view come through the constructor. mErrorHandler and gson are
     * assigned afterwards by UserPagePresenter_MembersInjector, so they are still null while this
     * constructor runs.
     */
    @Inject
    public UserPagePresenter(UserPageContract.Model model, UserPageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the injected handler and Gson after the base teardown; any code that reads gson
        // after this point sees null.
        this.mErrorHandler = null;
        this.gson = null;
    }


    // 关注
    public void doFocusAction(final String relation, final String sweetid) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetid);
        map.put("source", "personal");

        // The action path is chosen from the current relation: "follow" when
        // GlobalUtils.relationFocusable(relation) is true, otherwise "unfollow". The loading
        // variant of the schedulers shows the view's loading state during the call.
        mModel.doFocusAction(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow"
                : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        // The view gets the relation the server reports after the change, not the
                        // one passed in, so the screen follows the server's state.
                        String relationFetched = followResultEntity.getData().getRelation();
                        mRootView.onFocusResult(relationFetched);
                    }
                });

    }

    // 举报用户
    public void reportUser(String sweetid, String content) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("sweetid", sweetid);
        map.put("reason", content);

        mModel.reportUser(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The toast shows the server's em text, using the fragment's activity as
                        // its context.
                        ToastUtils.show(mRootView.getFragment().getActivity(), result.getEm());

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    // 根据feedid举报动态
    public void reportFeed(String feedId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);

        // Same flow as reportUser, with only the feed id in the body; the toast again shows the
        // server's em text.
        mModel.reportFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        ToastUtils.show(mRootView.getFragment().getActivity(), result.getEm());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    // 根据type屏蔽用户
    public void blockAdduser(String remoteid, final String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("type", type);

        mModel.blockAdduser(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // This is a substring test, so any type that contains "feed_user" removes
                        // the person from the view. Every successful response shows the fixed
                        // success toast on the application context, whatever the type.
                        if (type.contains("feed_user")) {
                            mRootView.blockPerson();
                        }
                        ToastUtils.show(GlobalContext.getAppContext(), "屏蔽成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    // 获取用户数据
    public void getUserInfo(final String sweetId) {
        // A plain lookup that does no first-entry setup and has switchTab false.
        getUserInfo(sweetId, false, false);
    }

    public void getUserInfo(final String sweetId, final boolean isFirstIn, final boolean switchTab) {
        final HashMap<String, Object> map = new HashMap<>();
        // The id is sent as "remoteids", and the response data is keyed by that same id.
        map.put("remoteids", sweetId);

        // The active account is read before the request, so onError can tell whether the failed
        // lookup was for the logged-in user and fall back to its cached copy.
        final LoginInfoEntity account = GreenDaoManager.getInstance().getActiviteAccount();
        mModel.getUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            // GlobalUtils.dealFuckData splits the raw body into string fields. The
                            // "data" field is a JSON object keyed by sweetId, and that entry is
                            // kept as raw JSON for saving as well as parsed into UserInfoEntity.
                            HashMap<String, String> map = GlobalUtils.dealFuckData(result.string());
                            JSONObject dataObj = new JSONObject(map.get("data"));
                            String GetUserObj = dataObj.getString(sweetId);
                            UserInfoEntity userInfo = gson.fromJson(GetUserObj, UserInfoEntity.class);
                            // 保存用户信息
                            if (UserManager.getInstance().getLoginResult().getSweetid().equals(sweetId)) {
                                // Only a load of the logged-in user's own profile updates the
                                // in-memory user, the shared-preferences copy, the login listeners
                                // and PublishManager; other profiles are only shown.
                                UserManager.getInstance().saveUserInfo(userInfo);
                                UserManager.saveUserInfoSp(GetUserObj, sweetId);
                                LoginManager.getInstance().onUpdateInfo(userInfo);
                                PublishManager.getInstance().checkShareprefence();
                            }
                            // 如果是首次进入，则加载其他初始化信息
                            if (isFirstIn) {
                                // On first entry the no-argument onUserInfoLoaded fires before
                                // draft sync and IM login start.
                                mRootView.onUserInfoLoaded();
                                DraftManager.getInstance().syncDraftList(TianbingApplicaiton.getInstance());
                                // Setting the crash-report user id is wrapped in a Throwable
                                // catch, so a failure there cannot skip jiguangImLogin.
                                try {
                                    CrashReport.setUserId(ContextUtils.getContext(), UserManager.getInstance().provideSweetId());

                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                jiguangImLogin();
                            }
                            mRootView.onUserInfoLoaded(userInfo, switchTab);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while parsing or looking up, including a missing key for
                            // sweetId, sends null to the view. The first-entry signal still fires,
                            // and chat_refresh is posted.
                            mRootView.onUserInfoLoaded(null, switchTab);
                            if (isFirstIn) {
                                mRootView.onUserInfoLoaded();
                            }
                            EventBus.getDefault().post("", "chat_refresh");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no active account, a failed request reports nothing to the view,
                        // not even the first-entry signal.
                        if (account == null) {
                            return;
                        }
                        // A failed lookup of someone else's profile shows null, because only the
                        // own account has a cached copy.
                        if (!TextUtils.equals(sweetId, account.getSweetid())) {
                            mRootView.onUserInfoLoaded(null, switchTab);
                            return;
                        }
                        // For the own account, the JSON cached by UserManager is parsed. Its
                        // sweetid is overwritten with the account's id before it is saved and
                        // shown.
                        String content = UserManager.obtainUserInfo(sweetId);
                        if (!TextUtils.isEmpty(content)) {
                            UserInfoEntity userInfo = gson.fromJson(content, UserInfoEntity.class);
                            userInfo.setSweetid(account.getSweetid());
                            UserManager.getInstance().saveUserInfo(userInfo);
                            mRootView.onUserInfoLoaded(userInfo, switchTab);
                            EventBus.getDefault().post("", "chat_refresh");
                        } else {
                            mRootView.onUserInfoLoaded(null, switchTab);
                        }
                        // Every branch that gets past the null-account check sends the first-entry
                        // signal.
                        if (isFirstIn) {
                            mRootView.onUserInfoLoaded();
                        }
                    }
                });
    }

    // 极光登录
    private void jiguangImLogin() {
        mModel.jiguangImLogin()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse responseBody) {
                        // The IM credentials arrive in data as a Gson LinkedTreeMap with
                        // "username" and "password" entries; those are passed straight to
                        // JMessageClient.login.
                        if (responseBody != null && responseBody.getData() != null
                                && responseBody.getData() instanceof LinkedTreeMap) {

                            LinkedTreeMap account = (LinkedTreeMap) responseBody.getData();

                            JMessageClient.login((String) account.get("username"), (String) account.get("password"), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // Only result code 0 sets the IM-login flag and posts
                                    // chat_refresh; any other code posts nothing.
                                    if (i == 0) {
                                        UserManager.getInstance().setImLoginSuccess(true);
                                        EventBus.getDefault().post("", "chat_refresh");
                                    }
                                }
                            });
                        } else {
                            // A response without credentials posts chat_refresh here, and onError
                            // does the same. The chat side is refreshed on every path except a
                            // login result other than 0.
                            EventBus.getDefault().post("", "chat_refresh");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        EventBus.getDefault().post("", "chat_refresh");
                    }
                });
    }

    /*
     *  是否显示重点攻略
     * @param justGetTangpu   只获取汤谱
     * @param openTangpu 跳转到汤谱
     * */
    public void configMarks(final boolean shouldSkip, final boolean justGetTangpu, final boolean openTangpu) {
        if (configGeting) {
            return;
        }
        configGeting = true;
        Map<String, Object> map = new HashMap<>();
        // Three mark keys are requested in one call. The data object comes back with one entry per
        // key, and the code reads each entry by that same key.
        map.put("marks", "10106,10100,10107");

        mModel.configMarks(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody result) {

                        try {
                            HashMap<String, String> map = GlobalUtils.dealFuckData(result.string());
                            if (!TextUtils.isEmpty(map.get("data"))) {
                                JSONObject jsonObject = new JSONObject(map.get("data"));
                                // When justGetTangpu is set, only "10107" is read. Otherwise
                                // "10106" feeds the strategy callback and "10100" is cached first.
                                if (!justGetTangpu) {

                                    // 解析重点攻略
                                    JSONObject strategyObj = jsonObject.getJSONObject("10106");

                                    MarksEntity MarksEntity = new MarksEntity(strategyObj.getString("title"),
                                            strategyObj.getString("goto"),
                                            strategyObj.getString("badge_t"));

                                    String jumpUrl = GlobalUtils.getContent(MarksEntity.getGotoX());
                                    // badge_t is read as a double and cast to long, which drops
                                    // the fraction; for example 12.9 becomes 12.
                                    long remoteTime = (long) strategyObj.getDouble("badge_t");

                                    // checkStrategyMarks is evaluated before setStrategyMarks
                                    // stores remoteTime. Reversing these two steps would change
                                    // what the check compares against.
                                    mRootView.strategyMarks(jumpUrl, MarksEntity.getTitle(),
                                            TimeTool.checkStrategyMarks(remoteTime),
                                            shouldSkip);
                                    TimeTool.setStrategyMarks(remoteTime);

                                    // 缓存首页标签
                                    JSONObject homeTabs = jsonObject.getJSONObject("10100");
                                    // The whole "10100" object is cached under "home_tab" in
                                    // ACache, using the fragment's context.
                                    ACacheUtils.get(mRootView.getFragment().getContext()).put("home_tab", homeTabs);
                                }

                                // 解析汤谱
                                JSONObject tangpu = jsonObject.getJSONObject("10107");
                                // The tangpu goto value is passed through GlobalUtils.getContent,
                                // in the same way as the strategy jump URL.
                                mRootView.tangpuSuccess(tangpu.getString("title"),
                                        GlobalUtils.getContent(tangpu.getString("goto")),
                                        tangpu.getLong("expire"),
                                        openTangpu);
                            }
                        } catch (Exception e) {
                            // A missing key or bad value stops parsing where it happens, and later
                            // callbacks are skipped. For example, if "10100" is missing, the
                            // strategy is shown but tangpu is not.
                            e.printStackTrace();
                        }
                        configGeting = false;

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super is not called here, so failures of this request never reach the
                        // RxErrorHandler; the only effect is that the guard is released.
                        configGeting = false;
                    }

                    @Override
                    public void onComplete() {
                        configGeting = false;
                    }

                });

    }

    // 查看该用户是否开启私信权限
    public void getConvUserinfo(final String sweetid, final int type) {
        Map<String, Object> map = new HashMap<>();
        // The lookup is by sweetid ("by_sweetid"), and the id goes in "remoteids".
        map.put("type", "by_sweetid");
        map.put("remoteids", sweetid);

        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {

                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        if (convUserInfoEntity != null && convUserInfoEntity.getData() != null
                                && convUserInfoEntity.getData().getLists() != null
                                && convUserInfoEntity.getData().getLists().size() != 0) {
                            // Only the first list entry is used. It is converted with exChange and
                            // written to SingleChatInfoDbManager before the view gets its username
                            // and relation, together with the caller's sweetid and type.
                            SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager
                                    .exChange(convUserInfoEntity.getData().getLists().get(0)));
                            mRootView.onConvIdLoaded(convUserInfoEntity.getData().getLists().get(0).getUsername(),
                                    convUserInfoEntity.getData().getLists().get(0).getRelation(), sweetid, type);
                        } else if (type == 1) {
                            // When the result is empty, only type 1 shows the toast saying the
                            // other side's app version cannot receive private messages; other
                            // types do nothing.
                            ToastUtils.show("对方版本过低 无法接收私信");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 获取陌生人私信剩余条数
    public void getStrangerChat(final String sweetId, final String fromSweetid, String messageid) {
        Map<String, Object> map = new HashMap<>();
        // messageid is sent only when it is non-empty, so it can be null or "".
        if (!TextUtils.isEmpty(messageid)) {
            map.put("messageid", messageid);
        }
        map.put("remoteid", sweetId);

        mModel.strangerChat(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<StrangerChatEntity>(mErrorHandler) {
                    @Override
                    public void onNext(StrangerChatEntity baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null) {
                            SharePreferenceManager.setStrangerChat(sweetId, baseResponse.getData().getRemain_chat_message());
                            // The second count is stored under fromSweetid + "_strangerchat_" +
                            // the day that GlobalUtils.getDay derives from the server time, which
                            // keeps the remaining new conversations per sender per day. The first
                            // count is keyed by the remote id alone.
                            SharePreferenceManager.setStrangerChat(fromSweetid + "_strangerchat_" + GlobalUtils.getDay(baseResponse.getData().getTime()),
                                    baseResponse.getData().getRemain_new_conversation());
                        }
                    }

                    // This onError is empty, so a failed request leaves both stored counts as they
                    // were and shows nothing.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

}
