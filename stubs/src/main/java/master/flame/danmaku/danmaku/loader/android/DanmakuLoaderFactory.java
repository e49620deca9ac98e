// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;

/** Loaders by data format. */
public final class DanmakuLoaderFactory {
    public static final String TAG_ACFUN = "acfun";

    private DanmakuLoaderFactory() {
    }

    /** A new loader for {@code tag}, or null for a format not known here. */
    public static ILoader create(String tag) {
        if (TAG_ACFUN.equalsIgnoreCase(tag)) return new AcFunDanmakuLoader();
        // Only the AcFun tag gives a loader in this stub; the library's factory also gives one for
        // its bili tag.
        return null;
    }
}
