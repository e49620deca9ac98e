/*
 * Binds a picture or emoji message whose body reuses the emoji list entry type, so that type's
 * fields define this message's body and any change to it changes this format too.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import java.io.Serializable;

/** A picture or added emoji (custom message "type100"). */
public class CustomImageEntity implements Serializable {

    private String type;
    private EmojiListsEntity.ListsBean body;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EmojiListsEntity.ListsBean getBody() {
        return body;
    }

    public void setBody(EmojiListsEntity.ListsBean body) {
        this.body = body;
    }
}
