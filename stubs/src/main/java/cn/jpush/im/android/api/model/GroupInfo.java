// Stand-in for JMessage IM (cn.jpush.im): an IM group and its current members.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private final long groupId;
    String name;
    /** Member user names, in joining order; live: changes as members come and go. */
    final List<String> members = new ArrayList<>();
    boolean dissolved;

    GroupInfo(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupID() {
        return groupId;
    }

    public List<UserInfo> getGroupMembers() {
        List<UserInfo> list = new ArrayList<>();
        synchronized (ImServer.LOCK) {
            for (String m : members) {
                list.add(ImServer.user(m));
            }
        }
        return list;
    }

    public List<GroupMemberInfo> getGroupMemberInfos() {
        List<GroupMemberInfo> list = new ArrayList<>();
        for (UserInfo u : getGroupMembers()) {
            list.add(new GroupMemberInfo(u));
        }
        return list;
    }

    /** The member with this name, or null when that user is not in the group. */
    public UserInfo getGroupMember(String userName, String appKey) {
        synchronized (ImServer.LOCK) {
            // The app key is ignored here; the SDK looks the member up under that key.
            return members.contains(userName) ? ImServer.user(userName) : null;
        }
    }

    public GroupMemberInfo getGroupMemberInfo(String userName, String appKey) {
        UserInfo u = getGroupMember(userName, appKey);
        return u == null ? null : new GroupMemberInfo(u);
    }

    String title() {
        return TextUtils.isEmpty(name) ? String.valueOf(groupId) : name;
    }
}
