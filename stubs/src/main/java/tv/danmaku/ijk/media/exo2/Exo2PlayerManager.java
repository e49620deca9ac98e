// Stand-in for GSYVideoPlayer's Exo2 module (tv.danmaku.ijk.media.exo2): names the ExoPlayer engine kind.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * No body here; GSYVideoPlayer's class plays media through ExoPlayer.
 */
public class Exo2PlayerManager implements IPlayerManager {
}
