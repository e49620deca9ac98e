/*
 * Wraps an IM SDK message for a multi-type chat list and, for custom messages, decodes the JSON
 * body once in the constructor. The constructor reads the body's "type" into customMsgType, then
 * parses the body with fastjson into the matching Custom*Entity and keeps it as customExtra. For
 * the "cmd" kind it also pulls out the action. getItemType later combines the SDK content type,
 * the stored customMsgType and the send or receive direction into the integer view type the list
 * adapter uses to pick a row layout. Parse failures are printed and swallowed, so customExtra can
 * be null while customMsgType is already set.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.fastjson.JSONException;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomAudioEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomCmdEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomComicsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomEssayEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomImageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomShredEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomVideoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomVipEntity;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

public class MyMessage implements MultiItemEntity {
    /**
     * Set only for "cmd" messages whose body parses and has a body object; null in every other
     * case.
     */
    private String action;
    private Message message;
    /**
     * Its runtime class depends on customMsgType, so callers cast per type; stays null for
     * non-custom messages, unknown types and failed parses.
     */
    private Object customExtra = null;
    /**
     * The default "cmd" stays for non-custom messages and when reading "type" throws; a custom
     * message left at "cmd" maps to view type 14.
     */
    private String customMsgType = "cmd";


    public MyMessage(Message message) {
        this.message = message;
        // A null message or any non-custom content skips all parsing, leaving the field defaults.
        if (this.message != null && message.getContentType() == ContentType.custom) {
            try {
                // org.json is used only to read "type"; a missing key throws here and lands in the
                // outer Throwable catch, so customMsgType keeps "cmd".
                JSONObject jsonObject = new JSONObject(ChatUtils.getCustomBody(this.message));
                // Assigned before the entity parse, so a later failure still leaves the type set
                // and getItemType still picks that type's row.
                customMsgType = jsonObject.getString("type");
                switch (customMsgType) {
                    case "cmd":
                        String content = ChatUtils.getCustomBody(this.message);
                        try {
                            // The first attempt maps the whole body to the entity in one fastjson
                            // pass.
                            CustomCmdEntity customCmdEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomCmdEntity.class);
                            // An absent body leaves action null, but the entity is still stored
                            // below.
                            if (customCmdEntity != null && customCmdEntity.getBody() != null) {
                                this.action = customCmdEntity.getBody().getAction();
                            }
                            setCustomExtra(customCmdEntity);
                        } catch (JSONException e) {
                            // fall back to parsing the body field on its own
                            try {
                                // The entity is rebuilt from parts: "type" is copied and "body" is
                                // pulled out as text and parsed as a separate document.
                                CustomCmdEntity customCmdEntity = new CustomCmdEntity();
                                JSONObject object = new JSONObject(content);
                                customCmdEntity.setType(object.getString("type"));
                                CustomCmdEntity.BodyBean bodyBean = com.alibaba.fastjson.JSONObject.parseObject(object.getString("body"), CustomCmdEntity.BodyBean.class);
                                // When the body parses to null, neither action nor customExtra is
                                // set.
                                if (bodyBean != null) {
                                    customCmdEntity.setBody(bodyBean);
                                    this.action = customCmdEntity.getBody().getAction();
                                    setCustomExtra(customCmdEntity);
                                }
                            } catch (Exception e1) {
                                // Errors in the fallback are only printed; customExtra stays null.
                                e1.printStackTrace();
                            }
                        }
                        break;
                    case "type11":
                        String noteContent = ChatUtils.getCustomBody(this.message);
                        try {
                            // Same two-step pattern as "cmd", except the fallback also recovers
                            // the to_user list.
                            CustomNoteEntity customNoteEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomNoteEntity.class);
                            setCustomExtra(customNoteEntity);
                        } catch (JSONException e) {
                            try {
                                CustomNoteEntity customNoteEntity = new CustomNoteEntity();
                                JSONObject object = new JSONObject(noteContent);
                                customNoteEntity.setType(object.getString("type"));
                                CustomNoteEntity.BodyEntity bodyEntity = com.alibaba.fastjson.JSONObject.parseObject(object.getString("body"), CustomNoteEntity.BodyEntity.class);
                                String to_user = "";
                                try {
                                    // to_user is optional: getString throws when it is absent, the
                                    // catch keeps "", and the isEmpty check then skips setTo_user.
                                    to_user = object.getString("to_user");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(to_user))
                                    customNoteEntity.setTo_user(GsonUtil.GsonToList(to_user, String.class));
                                // A null body leaves customExtra unset even though to_user may
                                // already have been filled.
                                if (bodyEntity != null) {
                                    customNoteEntity.setBody(bodyEntity);
                                    setCustomExtra(customNoteEntity);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;
                    case "type14":
                        // Types with no fallback: a fastjson exception reaches the outer catch,
                        // leaving customExtra null.
                        CustomVipEntity customVipEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomVipEntity.class);
                        setCustomExtra(customVipEntity);
                        break;
                    case "type100":
                        String imageContent = ChatUtils.getCustomBody(this.message);
                        try {
                            CustomImageEntity customImageEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomImageEntity.class);
                            setCustomExtra(customImageEntity);
                        } catch (JSONException e) {
                            try {
                                CustomImageEntity customImageEntity = new CustomImageEntity();
                                JSONObject object = new JSONObject(imageContent);
                                customImageEntity.setType(object.getString("type"));
                                // The image body is decoded into the same bean class used for an
                                // emoji list item.
                                EmojiListsEntity.ListsBean bean = com.alibaba.fastjson.JSONObject.parseObject(object.getString("body"), EmojiListsEntity.ListsBean.class);
                                if (bean != null) {
                                    customImageEntity.setBody(bean);
                                    setCustomExtra(customImageEntity);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;
                    case "type4":
                        CustomGroupEntity groupEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomGroupEntity.class);
                        setCustomExtra(groupEntity);
                        break;
                    case "type5":
                        CustomEssayEntity customPostEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomEssayEntity.class);
                        setCustomExtra(customPostEntity);
                        break;
                    case "type7":
                        CustomComicsEntity customComicsEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomComicsEntity.class);
                        setCustomExtra(customComicsEntity);
                        break;
                    case "type8":
                        CustomShredEntity customShredEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomShredEntity.class);
                        setCustomExtra(customShredEntity);
                        break;
                    case "type9":
                        CustomVideoEntity videoEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomVideoEntity.class);
                        setCustomExtra(videoEntity);
                        break;
                    case "type10":
                        CustomAudioEntity customAudioEntity = com.alibaba.fastjson.JSONObject.parseObject(ChatUtils.getCustomBody(this.message), CustomAudioEntity.class);
                        setCustomExtra(customAudioEntity);
                        break;
                    // Unrecognised types leave customExtra null and map to view type 14.
                    default:
                        break;
                }
            } catch (Throwable e) {
                // Catching Throwable means no body, however malformed, makes construction fail.
                e.printStackTrace();
            }
        }
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Object getCustomExtra() {
        return customExtra;
    }

    /**
     * Public, so the parsed entity can be replaced after construction.
     */
    public void setCustomExtra(Object customExtra) {
        this.customExtra = customExtra;
    }

    public String getCustomMsgType() {
        return customMsgType;
    }

    public void setCustomMsgType(String customMsgType) {
        this.customMsgType = customMsgType;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int getItemType() {
        // Needs a non-null message, since getContentType is called here without a check.
        switch (this.message.getContentType()) {
            case text:
                // Sent messages get the even code and received ones the odd code; for example a
                // received voice message gives 7.
                return this.message.getDirect() == MessageDirect.send ? 0 : 1;
            case image:
                return this.message.getDirect() == MessageDirect.send ? 2 : 3;
            case voice:
                return this.message.getDirect() == MessageDirect.send ? 6 : 7;
            case custom:

                // Custom "type100" reuses the image codes 2 and 3, so these messages share rows
                // with SDK images.
                if (TextUtils.equals("type100", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 2 : 3;
                } else if (TextUtils.equals("type11", this.customMsgType)) {
                    // "type11" returns 13 whichever way the message went.
                    return 13;
                } else if (TextUtils.equals("type4", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 25 : 26;
                } else if (TextUtils.equals("type5", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 15 : 16;
                } else if (TextUtils.equals("type7", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 17 : 18;
                } else if (TextUtils.equals("type8", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 23 : 24;
                } else if (TextUtils.equals("type9", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 21 : 22;
                } else if (TextUtils.equals("type10", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 19 : 20;
                } else if (TextUtils.equals("type14", this.customMsgType)) {
                    return this.message.getDirect() == MessageDirect.send ? 27 : 28;
                }

                // Any other custom type, including "cmd", falls back to 14, the same as the
                // default branch.
                return 14;

            case eventNotification:
                // eventNotification, prompt and unknown content all share view type 12.
                return 12;
            case prompt:
                return 12;
            case unknown:
                return 12;
            default:
                return 14;
        }
    }
}
