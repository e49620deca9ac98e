// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): a media engine kind (IJK, Exo, system); all play on the same engine stand-in here.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
