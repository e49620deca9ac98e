/*
 * Answer bean whose msg_info carries a ready message JSON for the shared item.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** The card of a shared item ({@code message/share/info}): {@code msg_info} is the custom message JSON. */
public class ForwardResultEntity extends BaseClassTModel<ForwardResultEntity> {

    /**
     * JSON text, parsed by whoever builds the message.
     */
    private String msg_info;

    public String getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(String msg_info) {
        this.msg_info = msg_info;
    }
}
