/*
 * Backs the two-tab points pager. Page titles come from two string resources and the page count is
 * fixed at their number. Each page's fragment is looked up by position in a list that the caller
 * must supply through setListFragments before the pager asks for items.
 */
package com.synefen.smarthome.module.user.integral;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.List;

public class IntegralListPageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> listFragments;

    private String[] titles = {StringUtil.getStringByResource(R.string.str_my_integral),
            StringUtil.getStringByResource(R.string.str_points_ranking)};
    /**
     * The count is taken from the titles, not from the list, so the list set by the caller needs
     * at least two entries or getItem will go out of bounds.
     */
    private int mCount =  titles.length;

    public IntegralListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<BaseFragment> getListFragments() {
        return listFragments;
    }

    public void setListFragments(List<BaseFragment> listFragments) {
        this.listFragments = listFragments;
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
        // The modulo keeps the index inside the titles array, so position 3 maps to titles[1].
        return titles[position%mCount];
    }

}
