// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served for android.support).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
