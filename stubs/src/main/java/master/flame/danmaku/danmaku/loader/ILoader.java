// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

/** Reads danmaku data of one format into a data source for a parser. */
public interface ILoader {
    void load(InputStream in) throws IllegalDataException;

    /** The data read by the last load, or null. */
    IDataSource<?> getDataSource();
}
