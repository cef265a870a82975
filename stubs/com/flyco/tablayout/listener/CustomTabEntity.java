package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's CustomTabEntity (not served): one tab's title. */
public interface CustomTabEntity {
    String getTabTitle();
}
