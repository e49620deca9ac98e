/*
 * Holds one draft as a mutable record. It also has three marker fields (isEmpty, tempDraftId,
 * errorCode) that the short constructors set on their own, so a caller can return a result that
 * carries no draft data. The long constructor fills every stored draft field but leaves those
 * markers at false, null and 0. ext_json keeps extra data as JSON text: getRoleNames reads a name
 * list out of it, and setRoleNames builds such a text from picked items, which the caller must
 * then store with setExt_json.
 */
package com.veltavo.tianbing.mvp.entity;

import android.text.TextUtils;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftEntity extends BaseClassTModel<DraftEntity> {

    /**
     * The only public field, also reachable through getId and setId; being a Long it is null until
     * something sets it.
     */
    public Long id;
    private String draftid;
    private String feedid;
    private String type;
    private String title;
    private long update_time;
    private String richtext_content;
    private String content;
    private String brief;
    private int step;
    private long create_time;
    private String ext_json;//扩展内容,如 "{role_names:[...]}"
    private String source;
    private String sweetid;
    private int words_count;
    private String content_snap;

    /**
     * Marker fields: the full constructor never sets them, but toString prints them along with the
     * draft fields.
     */
    private boolean isEmpty;
    private String tempDraftId;
    private int errorCode;

    /**
     * Result-only instance: every draft field stays null or 0, and only the empty flag and the
     * error code are set.
     */
    public DraftEntity(boolean isEmpty, int errorCode) {
        this.isEmpty = isEmpty;
        this.errorCode = errorCode;
    }

    public DraftEntity(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Sets only tempDraftId; every other field stays null, 0 or false.
     */
    public DraftEntity(String tempDraftId) {
        this.tempDraftId = tempDraftId;
    }

    /**
     * Arguments map one to one onto fields in this order, so update_time sits between title and
     * richtext_content and create_time comes right after step; a swap of two longs or two strings
     * would still compile.
     */
    public DraftEntity(Long id, String draftid, String feedid, String type,
                       String title, long update_time, String richtext_content, String content, String brief,
                       int step, long create_time, String ext_json, String source, String sweetid, int words_count,
                       String content_snap) {
        this.id = id;
        this.draftid = draftid;
        this.feedid = feedid;
        this.type = type;
        this.title = title;
        this.update_time = update_time;
        this.richtext_content = richtext_content;
        this.content = content;
        this.brief = brief;
        this.step = step;
        this.create_time = create_time;
        this.ext_json = ext_json;
        this.source = source;
        this.sweetid = sweetid;
        this.words_count = words_count;
        this.content_snap = content_snap;
    }

    public DraftEntity() {
    }

    @Override
    public String toString() {
        return "DraftEntity{" +
                "id=" + id +
                ", draftid='" + draftid + '\'' +
                ", feedid='" + feedid + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", update_time=" + update_time +
                ", richtext_content='" + richtext_content + '\'' +
                ", content='" + content + '\'' +
                ", brief='" + brief + '\'' +
                ", step=" + step +
                ", create_time=" + create_time +
                ", ext_json='" + ext_json + '\'' +
                ", source='" + source + '\'' +
                ", sweetid='" + sweetid + '\'' +
                ", words_count=" + words_count +
                ", content_snap='" + content_snap + '\'' +
                ", isEmpty=" + isEmpty +
                ", tempDraftId='" + tempDraftId + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDraftid() {
        return this.draftid;
    }

    public void setDraftid(String draftid) {
        this.draftid = draftid;
    }

    public String getFeedid() {
        return this.feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getRichtext_content() {
        return this.richtext_content;
    }

    public void setRichtext_content(String richtext_content) {
        this.richtext_content = richtext_content;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSweetid() {
        return this.sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_snap() {
        return this.content_snap;
    }

    public void setContent_snap(String content_snap) {
        this.content_snap = content_snap;
    }

    public int getWords_count() {
        return this.words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public String getTempDraftId() {
        return tempDraftId;
    }

    public void setTempDraftId(String tempDraftId) {
        this.tempDraftId = tempDraftId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getExt_json() {
        return this.ext_json;
    }

    public void setExt_json(String ext_json) {
        this.ext_json = ext_json;
    }

    //艺名名称专用
    public List<String> getRoleNames() {
        // Null or empty ext_json returns the shared immutable empty list, so a caller must not add
        // to the result in that case.
        if (TextUtils.isEmpty(ext_json)) {
            return Collections.emptyList();
        }
        // From here on the result is a new mutable ArrayList, even when nothing is added.
        List<String> names = new ArrayList<>();
        try {
            // ext_json must be a JSON object whose role_names key holds an array, and each element
            // is read as a string: {"role_names":["A","B"]} gives [A, B].
            JSONObject jsonObject = new JSONObject(ext_json);
            JSONArray roleJsonArray = jsonObject.getJSONArray("role_names");
            for (int i = 0; i < roleJsonArray.length(); i++) {
                names.add(roleJsonArray.getString(i));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing role_names key ends up here, and the method returns the
            // names added before the exception, which is an empty list if parsing failed at once.
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Changes no field despite its name: it only returns the built text and leaves ext_json as it
     * was.
     */
    public String setRoleNames(List<RandomRoleNameEntity.ListsBean> items) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> names = new ArrayList<>();
        for (RandomRoleNameEntity.ListsBean listsBean : items) {
            // Items whose isAdd() is true are left out of the list.
            if (!listsBean.isAdd()) {
                names.add(listsBean.getName());
            }
        }
        // The list is written by ArrayList.toString, so names come out unquoted and separated by a
        // comma and a space: names Ann and Bo give {role_names:[Ann, Bo]}, and an empty or fully
        // skipped list gives {role_names:[]}.
        return stringBuilder.append("{").append("role_names:").append(names).append("}").toString();
    }
}
