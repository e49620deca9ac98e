// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.parser;

/** Raw danmaku data a parser reads. */
public interface IDataSource<T> {
    T data();

    void release();
}
