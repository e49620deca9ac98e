// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): chooses the media engine kind.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        // Never read in this stub, while GSYVideoPlayer builds its media engine from this class.
        playManager = manager;
    }
}
