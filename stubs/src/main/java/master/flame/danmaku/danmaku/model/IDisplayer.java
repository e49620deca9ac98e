// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model;

/** The surface danmakus are drawn on, and the text styles it knows. */
public interface IDisplayer {
    int DANMAKU_STYLE_DEFAULT = -1;
    int DANMAKU_STYLE_NONE = 0;
    /** Shadow around the text; value: shadow radius (px). */
    int DANMAKU_STYLE_SHADOW = 1;
    /** Outline around the text; value: stroke width (px). */
    int DANMAKU_STYLE_STROKEN = 2;

    int getWidth();

    int getHeight();

    float getDensity();
}
