// Stand-in for the app's REST backend: what its chat side keeps (groups, join requests, emoji, mutes, stranger quota).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The chat part of {@link State}; read and changed under the state's lock. */
public final class ChatState {
    /** A group chat; its id is also the IM group id. */
    public static final class Group {
        public final long groupid;
        public String name;
        public String avatar = "";
        public final String owner;
        /** Sweetids, the owner first. */
        public final Set<String> members = new LinkedHashSet<>();
        /** Sweetids that asked to join and wait for the owner. */
        public final Set<String> applicants = new LinkedHashSet<>();
        /** 0 live, 1 dismissed. */
        public int status;
        public final long createTime = System.currentTimeMillis() / 1000;

        Group(long groupid, String name, String owner) {
            this.groupid = groupid;
            this.name = name;
            this.owner = owner;
            members.add(owner);
        }
    }

    /** Most emoji a user may keep. */
    public static final int EMOJI_LIMIT = 300;

    public final Map<Long, Group> groups = new LinkedHashMap<>();
    /** Per sweetid: its added emoji, each {id, source_url, is_animate, w, h}. */
    public final Map<String, List<Map<String, Object>>> emoji = new HashMap<>();
    /** Muted conversations as "sweetid|single|remoteid" or "sweetid|group|groupid". */
    public final Set<String> muted = new HashSet<>();
    /** Push notices asked for after a sent message: {from, target_type, targetid, msgid}. */
    public final List<Map<String, Object>> pushes = new ArrayList<>();
    /**
     * Card builders of {@code message/share/info} by {@code source_type}: each answers the custom
     * message JSON object ({type, body}) of the shared item: "group" and "feed".
     */
    public final Map<String, Backend.Endpoint> shareCards = new HashMap<>();
    long nextGroupId = 20000001L;
    int nextEmojiId = 1;
}
