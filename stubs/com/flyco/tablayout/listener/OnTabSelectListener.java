/* Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of title tabs bound to a ViewPager. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
