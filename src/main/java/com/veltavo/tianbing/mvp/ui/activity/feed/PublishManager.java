/*
 * Keeps a single text draft (title, content, description) in shared preferences and moves it once
 * into the draft database. saveDraft and saveDescDraft write these keys. checkShareprefence reads
 * them back, stores the draft as a DraftEntity when its content is not empty, blanks the keys, and
 * sets a flag so that later calls return at once. The instance is a lazily created singleton.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.DraftEntity;

public class PublishManager {
    private static PublishManager mInstance;
    private static final byte[] INSTANCE_LOCK = new byte[0];

    /**
     * Double-checked: the lock is taken only while mInstance is still null, and the second check
     * inside it stops a second instance being created by a competing first call.
     */
    public static PublishManager getInstance() {
        if (mInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (mInstance == null) {
                    mInstance = new PublishManager();
                }
            }
        }
        return mInstance;
    }

    public static final String DESC = "PUBLISH_DESC";
    public static final String TITLE = "PUBLISH_TITLE";
    public static final String CONTENT = "PUBLISH_CONTENT";

    private PublishManager() {

    }

    /**
     * 保存草稿
     */
    public void saveDraft(String title, String content) {
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(TITLE, title);
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(CONTENT, content);
    }

    /**
     * Writes only the description, leaving the title and content as they were.
     */
    public void saveDescDraft(String desc) {
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(DESC, desc);
    }

    /**
     * 保存草稿
     */
    private void saveDraft(String title, String content, String brief) {
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(TITLE, title);
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(CONTENT, content);
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(DESC, brief);
    }

    /**
     * 清除草稿
     */
    private void cleanDraft() {
        // Writes empty strings instead of removing the keys, so loadDraft then returns "" for all
        // three.
        saveDraft("", "", "");
    }

    /**
     * Plain holder for the three stored strings; as an inner class, each instance keeps a
     * reference to the manager.
     */
    public class Draft {
        public String title;
        public String content;
        public String desc;

        @Override
        public String toString() {
            return "Draft{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    private Draft loadDraft() {
        Draft draft = new Draft();
        // Missing keys are read as the empty string.
        draft.title = SharedPref.getInstance(GlobalContext.getAppContext()).getString(TITLE, "");
        draft.content = SharedPref.getInstance(GlobalContext.getAppContext()).getString(CONTENT, "");
        draft.desc = SharedPref.getInstance(GlobalContext.getAppContext()).getString(DESC, "");
        return draft;
    }

    /**
     * 把保存在Sharedpreference中的草稿转存到数据库并清除，
     * 用Sharedpreference中的标记保证只执行一次
     */
    public void checkShareprefence() {
        // The flag is checked first, so after one completed run this method does nothing, even if
        // drafts are later saved to preferences again.
        if (SharedPref.getInstance(GlobalContext.getAppContext()).getBoolean("delete_sp_draft")) {
            return;
        } else {
            PublishManager.Draft draft = PublishManager.getInstance().loadDraft();
            DraftEntity draftEntity = new DraftEntity();
            draftEntity.setTitle(draft.title);
            draftEntity.setContent(draft.content);
            draftEntity.setBrief(draft.desc);
            // Times are in whole seconds by integer division; for example, 12345678 ms becomes
            // 12345.
            draftEntity.setCreate_time(System.currentTimeMillis() / 1000);
            draftEntity.setUpdate_time(System.currentTimeMillis() / 1000);
            // A draft with empty content is not stored, yet it is still cleared and the flag is
            // still set, so a draft with only a title or description is dropped.
            if (!TextUtils.isEmpty(draft.content)) {
                DraftDbManager.getInstance().saveDraft(draftEntity);
            }
            PublishManager.getInstance().cleanDraft();
            // The flag is set last, so if saving or clearing throws first, the move is tried again
            // on the next call.
            SharedPref.getInstance(GlobalContext.getAppContext()).putBoolean("delete_sp_draft", true);
        }
    }
}
