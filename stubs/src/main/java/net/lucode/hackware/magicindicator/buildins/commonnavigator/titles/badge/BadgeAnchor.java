// Stand-in for MagicIndicator 1.5 (net.lucode.hackware.magicindicator): the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** What a badge offset is measured from: an edge of the title's content. */
public enum BadgeAnchor {
    /**
     * Content anchors only; MagicIndicator also defines view-edge and centre anchors.
     */
    CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM
}
