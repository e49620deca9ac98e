// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.loader;

/** The danmaku data could not be read. */
public class IllegalDataException extends Exception {
    public IllegalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
