// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.android.JSONSource;

/** Reads AcFun-style danmaku data: JSON (UTF-8). */
public class AcFunDanmakuLoader implements ILoader {
    private JSONSource dataSource;

    @Override
    public void load(InputStream in) throws IllegalDataException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            dataSource = new JSONSource(bos.toString("UTF-8"));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalDataException("cannot read danmaku JSON", e);
        }
    }

    @Override
    public JSONSource getDataSource() {
        return dataSource;
    }
}
