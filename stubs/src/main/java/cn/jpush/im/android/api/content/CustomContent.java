// Stand-in for JMessage IM (cn.jpush.im): a message of app-defined key/values.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private Map<String, Object> values = new HashMap<>();

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public void setBooleanValue(String key, Boolean value) {
        values.put(key, value);
    }

    public String getStringValue(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public Boolean getBooleanValue(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }

    @Override
    public MessageContent copy() {
        CustomContent c = (CustomContent) super.copy();
        c.values = copyOf(values);
        return c;
    }
}
