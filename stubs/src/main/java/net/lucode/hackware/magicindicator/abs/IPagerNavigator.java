// Stand-in for MagicIndicator 1.5 (net.lucode.hackware.magicindicator): the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives: page events from the pager and attach/detach. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
