/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry and in list order.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class tabViewPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mFmList;

    public tabViewPagerAdapter(Fragment fm, List<Fragment> mFmList) {
        super(fm);
        // A null list becomes an empty one, so getItemCount returns 0. A non-null list is kept by
        // reference and is not copied.
        this.mFmList = mFmList == null ? new ArrayList<>() : mFmList;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFmList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFmList.size();
    }


}
