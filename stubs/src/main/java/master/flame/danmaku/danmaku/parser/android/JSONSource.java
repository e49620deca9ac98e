// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.parser.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import master.flame.danmaku.danmaku.parser.IDataSource;

/** Danmaku data as a JSON array (a single JSON object counts as an array of one). */
public class JSONSource implements IDataSource<JSONArray> {
    private JSONArray mData;

    public JSONSource(String json) throws JSONException {
        String text = json == null ? "" : json.trim();
        if (text.startsWith("{")) {
            mData = new JSONArray().put(new JSONObject(text));
        } else {
            mData = text.isEmpty() ? new JSONArray() : new JSONArray(text);
        }
    }

    @Override
    public JSONArray data() {
        return mData;
    }

    @Override
    public void release() {
        mData = null;
    }
}
