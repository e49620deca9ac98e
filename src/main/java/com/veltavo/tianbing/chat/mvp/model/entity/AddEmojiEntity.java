package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** Answer of {@code message/emoji/add}: the envelope alone. */
public class AddEmojiEntity extends BaseClassTModel<Object> {
}
