package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's OnTabSelectListener (not served): told which tab the user picked. */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
