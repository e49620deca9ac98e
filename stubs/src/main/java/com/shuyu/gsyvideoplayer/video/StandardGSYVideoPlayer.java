// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): the standard player view; its layout comes from the subclass's getLayoutId().
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Abstract here with no getLayoutId(), while GSYVideoPlayer's standard player supplies its own
 * layout.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
