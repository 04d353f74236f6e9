/*
 * Supplies the two pages of the booking screen to a ViewPager. The page count and tab titles come
 * from the fixed titles array, and the fragments come from a list set through setListFragments,
 * which must happen before the pager asks for items.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.List;

public class MetingBookPageAdapter extends FragmentPagerAdapter {

    // title
    private String[] titles = new String[]{StringUtil.getStringByResource(R.string.str_calendar_scheduled),
            StringUtil.getStringByResource(R.string.str_query_book)};

    /**
     * The count is fixed by the two titles, so listFragments must hold at least two fragments or
     * getItem throws.
     */
    private int mCount = titles.length;
    private List<BaseFragment> listFragments;


    public List<BaseFragment> getListFragments() {
        return listFragments;
    }

    public void setListFragments(List<BaseFragment> listFragments) {
        this.listFragments = listFragments;
    }

    public MetingBookPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the titles array for any position.
        return titles[position % mCount];
    }
}
