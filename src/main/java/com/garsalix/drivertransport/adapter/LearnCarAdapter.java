/*
 * Reads the fragment and title lists by the same position, so titles needs an entry for every
 * page. The one-argument super constructor gives the BEHAVIOR_SET_USER_VISIBLE_HINT lifecycle, and
 * pages once created stay in the fragment manager.
 */
package com.garsalix.drivertransport.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for a fixed list of fragments with one tab title each.
 */
public class LearnCarAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public LearnCarAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
