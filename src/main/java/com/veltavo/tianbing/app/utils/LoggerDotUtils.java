/*
 * Buffers analytics events per user and uploads them in batches. putLoggerStr and
 * putFeedShowLogger turn an event into a JSON line and hand it to saveLogger. saveLogger appends
 * the line to a string cache and bumps a counter in SharedPref, both keyed by the user's sweet id.
 * Once the counter reaches 20, saveLogger calls pullLogger, which clears the buffer and counter
 * before sending and writes the old batch back if the upload fails.
 */
package com.veltavo.tianbing.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.LoggerDotEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.LoggerDotService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class LoggerDotUtils {

    private static final String LOGGER_COUNT = "logger_count";
    private static final String LOGGER = "logger";

    /**
     * Suffix for tab-action spm codes; feed-show codes end in the feed id instead.
     */
    private static final String ACTION_SPM_END="0";

    public static void pullLogger(String trigger, Context mContext) {
        if (mContext == null) {
            return;
        }
        // Buffer and count are read and then reset before the request, so events logged while the
        // request is in flight start a new batch.
        String log_string = ACacheUtils.get(mContext).getAsString(UserManager.getInstance().provideSweetId() + "_" + LOGGER);
        int count = SharedPref.getInstance(mContext).getInt(UserManager.getInstance().provideSweetId() + "_" + LOGGER_COUNT, 0);
        ACacheUtils.get(mContext).put(UserManager.getInstance().provideSweetId() + "_" + LOGGER, "");
        SharedPref.getInstance(mContext).putInt(UserManager.getInstance().provideSweetId() + "_" + LOGGER_COUNT, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("trigger", trigger);
        map.put("log_string", log_string);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        repositoryManager.obtainRetrofitService(LoggerDotService.class).pullLogger(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

            @Override
            public void onError(Throwable t) {
                // On failure the old batch is appended after any lines logged meanwhile, with add
                // false so no upload is triggered from here. The old count is added to the current
                // one: 20 failed plus 3 logged meanwhile gives 23, and the next event uploads.
                // super is not called, so the shared error handler is not involved.
                saveLogger(mContext, log_string, false, count);
            }

            @Override
            public void onNext(BaseResponse userInfoEntityBaseResponse) {

            }
        });
    }



    public static void putLoggerStr(int tabType,int type,String tp, Context context) {
        if (context == null) {
            return;
        }
        String spm="";
        // Only these tabType and type pairs have codes, e.g. tabType 2 with type 1 gives
        // "2.100.0"; any other pair leaves spm empty and the event is dropped.
        if(tabType==1){
            if(type==0){
                spm="1.100."+ACTION_SPM_END;
            }else if(type==201){
                spm="1.201."+ACTION_SPM_END;
            }else if(type==202){
                spm="1.202."+ACTION_SPM_END;
            }
        }else if(tabType==2){
            if(type==0){
                spm="2.10."+ACTION_SPM_END;
            }else if(type==1){
                spm="2.100."+ACTION_SPM_END;
            }else if(type==2){
                spm="2.201."+ACTION_SPM_END;
            }
        }
        if(TextUtils.isEmpty(spm)){
            return ;
        }
        LoggerDotEntity loggerDotEntity = new LoggerDotEntity();
        loggerDotEntity.setSpm(spm);
        loggerDotEntity.setTp(tp);
        // t is Unix time in seconds.
        loggerDotEntity.setT(System.currentTimeMillis() / 1000);
        String str = GsonUtil.GsonToString(loggerDotEntity);
        saveLogger(context, str, true, 1);
    }

    public static void putFeedShowLogger(String feedId,int type, Context context) {
        if (context == null) {
            return;
        }
        // Unknown types fall back to the "1.100." prefix, and the feed id completes the code, e.g.
        // type 201 with id 55 gives "1.201.55".
        String spm="1.100.";

        if (type == 0) {
            spm="1.100.";
        } else if (type == 201) {
            spm="1.201.";
        } else if (type == 202) {
            spm="1.202.";
        }
        LoggerDotEntity loggerDotEntity = new LoggerDotEntity();
        loggerDotEntity.setSpm(spm+feedId);
        loggerDotEntity.setTp("feed.show");
        loggerDotEntity.setT(System.currentTimeMillis() / 1000);
        String str = GsonUtil.GsonToString(loggerDotEntity);
        saveLogger(context, str, true, 1);
    }


    private static void saveLogger(Context context, String str, boolean add, int dd) {
        String string = ACacheUtils.get(context).getAsString(UserManager.getInstance().provideSweetId() + "_" + LOGGER);
        // dd is added to the stored count: 1 for a new event, or the restored batch size when
        // pullLogger fails.
        int count = SharedPref.getInstance(context).getInt(UserManager.getInstance().provideSweetId() + "_" + LOGGER_COUNT, 0) + dd;
        String all = str;
        if (!TextUtils.isEmpty(string)) {
            // Lines are joined by the two characters backslash and n, since "\\n" in Java source
            // is an escaped backslash, not a newline.
            all = ACacheUtils.get(context).getAsString(UserManager.getInstance().provideSweetId() + "_" + LOGGER) + "\\n" + str;
        }
        ACacheUtils.get(context).put(UserManager.getInstance().provideSweetId() + "_" + LOGGER, all);
        SharedPref.getInstance(context).putInt(UserManager.getInstance().provideSweetId() + "_" + LOGGER_COUNT, count);
        Timber.tag("haha").e("count  1:  ------> " + count);
        Timber.tag("haha").e("str:  ------> " + str);
        if (!add) {
            return;
        }
        // With add true, a count of 20 or more uploads through the application context rather than
        // the caller's; e.g. 19 stored plus one gives 20 and calls pullLogger("full").
        if (count >= 20) {
            pullLogger("full", TianbingApplicaiton.getInstance());
        }
    }

}
