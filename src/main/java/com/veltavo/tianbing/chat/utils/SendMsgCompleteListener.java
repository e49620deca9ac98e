/*
 * Wraps the caller's send callback. When the result arrives, a successful send with an entity
 * first starts a backend push request built from the entity's fields. The caller's callback, if
 * one was given, then gets the same status and text. The push runs on the io scheduler and its
 * answer and errors are dropped, so it never changes what the caller receives.
 */
package com.veltavo.tianbing.chat.utils;

import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.SendMessageEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.api.BasicCallback;
import io.reactivex.schedulers.Schedulers;

/**
 * Completion of a sent chat message: once the IM has it, asks the backend to push a notice to
 * the receivers ({@code message/conversation/push}), then hands the result to the caller's callback.
 */
public class SendMsgCompleteListener extends BasicCallback {

    /**
     * Source of the push fields; a null entity means no push is made.
     */
    private final SendMessageEntity entity;
    /**
     * May be null, in which case the result is used only to decide on the push.
     */
    private final BasicCallback callback;

    public SendMsgCompleteListener(SendMessageEntity entity, BasicCallback callback) {
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void gotResult(int status, String desc) {
        // Only status 0 starts the push, so a failed send notifies no one.
        if (status == 0 && entity != null) {
            push(entity);
        }
        if (callback != null) {
            callback.gotResult(status, desc);
        }
    }

    private static void push(SendMessageEntity entity) {
        Map<String, Object> map = new HashMap<>();
        // 101 is a one-to-one conversation, anything else a group.
        map.put("target_type", entity.getConvType() == 101 ? "single" : "group");
        map.put("msgid", entity.getMsgId());
        map.put("push_title", entity.getPushTitle());
        map.put("push_text", entity.getPushText());
        map.put("targetid", entity.getTargetId());
        map.put("mention_user", entity.getMentionUser());
        try {
            // subscribe starts the request asynchronously, so gotResult returns before the push
            // completes. The empty handlers drop both the answer and any error, so a failed push
            // does not reach RxJava's global error handler.
            ArmsUtils.obtainAppComponentFromContext(GlobalContext.getAppContext()).repositoryManager()
                    .obtainRetrofitService(ChatService.class)
                    .conversationPush(GlobalUtils.generateJson(map))
                    .subscribeOn(Schedulers.io())
                    .subscribe(r -> { }, e -> { });
        } catch (RuntimeException e) {
            // no app component (not started): the notice is skipped, the message is sent anyway
        }
    }
}
