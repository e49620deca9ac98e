/*
 * Immutable event carrying a group's new name and the group it belongs to.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

/** Posted on the event bus when a group was renamed. */
public class GroupNameEvent {

    /**
     * Name and group id are final, fixed at posting.
     */
    private final String name;
    private final String groupId;

    public GroupNameEvent(String name, String groupId) {
        this.name = name;
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }
}
