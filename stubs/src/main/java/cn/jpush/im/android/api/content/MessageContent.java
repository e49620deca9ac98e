// Stand-in for JMessage IM (cn.jpush.im): a message's content with its key/value extras.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

/** Base of every content: its type and the extras the app attaches (strings, booleans, numbers). */
public abstract class MessageContent implements Cloneable {
    private HashMap<String, Object> extras = new HashMap<>();

    public abstract ContentType getContentType();

    public String getStringExtra(String key) {
        Object v = extras.get(key);
        return v instanceof String ? (String) v : null;
    }

    public Boolean getBooleanExtra(String key) {
        Object v = extras.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public Number getNumberExtra(String key) {
        Object v = extras.get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setBooleanExtra(String key, Boolean value) {
        extras.put(key, value);
    }

    /** The receiver's own copy of this content: same values, extras of its own. */
    public MessageContent copy() {
        try {
            MessageContent c = (MessageContent) super.clone();
            c.extras = new HashMap<>(extras);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static Map<String, Object> copyOf(Map<String, Object> map) {
        return new HashMap<>(map);
    }
}
