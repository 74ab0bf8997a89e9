/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel lists passed in by
 * the caller. Position i maps to fragments.get(i) and tilesList.get(i).
 */
package com.dalvino.qyd.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvino.qyd.R;

import java.util.List;

public class ShpPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;
    private final List<Fragment> fragments;
    private final List<String> tilesList;

    public ShpPagerAdapter(Context context, FragmentManager fm, List<String> tiles,
                           List<Fragment> data
    ) {
        // The adapter keeps the caller's lists rather than copying them, so changes made to those
        // lists later are seen here.
        super(fm);
        mContext = context;
        tilesList = tiles;
        fragments = data;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tilesList.get(position);
    }

    /**
     * The page count is fixed at two. Both the fragment list and the title list therefore need at
     * least two entries, or getItem and getPageTitle go out of range.
     */
    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
