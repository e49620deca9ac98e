/*
 * Static helpers for collections: a null-or-empty test and in-place edits on lists. Each edit
 * changes the list passed in and returns nothing, so callers must pass a modifiable list.
 */
package com.veltavo.tianbing.utils;

import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * List helpers.
 */
public class Lists {

    private Lists() {
    }

    /** True for null or empty. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Drops users listed twice (same sweet id), keeping the first, in place. */
    public static void inviteMember(List<UserIndexEntity> users) {
        // Set.add returns false for an id already seen, which marks a later copy for removal.
        // Example: A, B, A2 (A2 has A's id) becomes A, B. A null id counts as an id too, so a
        // second null is dropped.
        Set<String> seen = new HashSet<>();
        for (Iterator<UserIndexEntity> it = users.iterator(); it.hasNext(); ) {
            if (!seen.add(it.next().getSweetid())) {
                it.remove();
            }
        }
    }

    /** Orders group members in place: the owner first, then admins, then the others (order kept). */
    public static void groupMember(List<GroupInfoEntity.ListsBean> members) {
        // Collections.sort is stable, so members of the same rank keep their order. Example:
        // member, admin, owner, admin2 becomes owner, admin, admin2, member.
        Collections.sort(members, (a, b) -> rank(a.getRole()) - rank(b.getRole()));
    }

    private static int rank(String role) {
        if ("owner".equals(role)) {
            return 0;
        }
        // Any other role, null included, ranks 2 and goes last.
        return "admin".equals(role) ? 1 : 2;
    }

    /** Removes repeated elements in place, keeping the first of each. */
    public static <T> void removeDuplicate(List<T> list) {
        // LinkedHashSet drops repeats by equals and hashCode and keeps first-seen order. Example:
        // a, b, a, c becomes a, b, c.
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }
}
