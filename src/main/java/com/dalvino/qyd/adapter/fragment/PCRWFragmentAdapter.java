/*
 * Feeds ViewPager2 from a caller-supplied list of pre-built fragments: the page count is the list
 * size, and each position returns the list element at that index.
 */
package com.dalvino.qyd.adapter.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 排查任务 ViewPager2 页面
 */
public class PCRWFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public PCRWFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list rather than a new one, so a position outside
        // the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
