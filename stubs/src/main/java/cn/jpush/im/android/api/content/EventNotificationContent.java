// Stand-in for JMessage IM (cn.jpush.im): a group event (members added, removed, left; group dissolved) shown in the group's conversation.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    private final EventNotificationType type;

    public EventNotificationContent(EventNotificationType type) {
        this.type = type;
    }

    public EventNotificationType getEventNotificationType() {
        return type;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }

    public enum EventNotificationType {
        group_member_added, group_member_removed, group_member_exit, group_info_updated, group_dissolved
    }
}
