/*
 * Serializable value object for a saved draft. It holds the text, the mentioned members and the
 * all-members flag.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/** An unsent input kept as a conversation's draft: the text and, in a group, who it @-mentions. */
public class ChatDraftEntity implements Serializable {

    private String content;
    /**
     * Mentioned members. They must stay Serializable, as GroupArteEntity is, or serializing the
     * draft fails.
     */
    private List<GroupArteEntity> arteUsers;
    /**
     * True when the draft mentions every member instead of single users.
     */
    private boolean arteAll;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GroupArteEntity> getArteUsers() {
        return arteUsers;
    }

    public void setArteUsers(List<GroupArteEntity> arteUsers) {
        this.arteUsers = arteUsers;
    }

    public boolean isArteAll() {
        return arteAll;
    }

    public void setArteAll(boolean arteAll) {
        this.arteAll = arteAll;
    }
}
