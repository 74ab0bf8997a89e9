/*
 * Pages through the given fragment list by position; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
 * only the page on screen, and as a state pager it may destroy distant pages while keeping their
 * saved state.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImgLookAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public ImgLookAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
