// Stand-in for FlycoTabLayout (com.flyco.tablayout): the members this app calls.
package com.flyco.tablayout.listener;

/** One tab: its title and the drawable ids shown when selected / not selected (0 for none). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
