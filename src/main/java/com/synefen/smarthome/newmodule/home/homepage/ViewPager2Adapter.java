/*
 * Feeds a ViewPager2 from a list the caller passes in and keeps. getItemCount reports the list's
 * size, and createFragment casts the element at a position to Fragment. getSpecifyItemFragment
 * returns that same element typed as T, so callers can reach a page object without casting.
 */
package com.synefen.smarthome.newmodule.home.homepage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 处理ViewPager2
 */

public class ViewPager2Adapter<T> extends FragmentStateAdapter {
    /**
     * Stored as passed, not copied. Every element must be a Fragment, or createFragment throws
     * ClassCastException for it.
     */
    private List<T> mListFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<T> fragments) {
        super(fragmentActivity);
        mListFragments = fragments;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, List<T> fragments) {
        super(fragment);
        mListFragments = fragments;
    }

    public ViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<T> fragments) {
        super(fragmentManager, lifecycle);
        mListFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment (int position) {
        return (Fragment) mListFragments.get(position);
    }

    @Override
    public int getItemCount () {
        return mListFragments.size();
    }

    public T getSpecifyItemFragment(int position){
        return mListFragments.get(position);
    }
}
