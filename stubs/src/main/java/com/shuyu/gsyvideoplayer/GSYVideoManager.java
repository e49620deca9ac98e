// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): the shared engine that video views play on, and spare engines for switching sources.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager current;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (current == null) {
            current = new GSYVideoManager();
        }
        return current;
    }

    /** A separate engine that tells {@code listener}; {@link #changeManager} makes it the shared one. */
    public static GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager m = new GSYVideoManager();
        m.setListener(listener);
        return m;
    }

    public static synchronized void changeManager(GSYVideoManager manager) {
        current = manager;
    }

    /** Stops whatever plays and tells its view it was released. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYMediaPlayerListener l = m.listener();
        m.releaseMediaPlayer();
        m.setListener(null);
        m.setLastListener(null);
        if (l != null) {
            l.onCompletion();
        }
    }
}
