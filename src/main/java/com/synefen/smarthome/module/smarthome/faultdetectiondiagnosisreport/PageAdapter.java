/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of tab titles, both set
 * through setListFragments. That method must be called before the pager asks for pages; with no
 * list set, the count is 0.
 */
package com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {

    /**
     * fragment集合
     */
    private List<BaseFragment> listFragments;

    /**
     * tabLayout显示的标题
     */
    private String[] titles;

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<BaseFragment> getListFragments() {
        return listFragments;
    }


    public void setListFragments(List<BaseFragment> listFragments, String[] titles) {
        this.listFragments = listFragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        LogTag.d("fragment:" + position);
        // Returns the stored instance instead of creating one, so the same fragments are reused.
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        if (listFragments == null) return 0;
        return listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int size = listFragments == null ? 0 : listFragments.size();
        // The position is wrapped by the list size; for example, position 4 with 3 pages gives
        // titles[1]. titles needs at least as many entries as there are fragments.
        return titles[position % size];
    }
}
