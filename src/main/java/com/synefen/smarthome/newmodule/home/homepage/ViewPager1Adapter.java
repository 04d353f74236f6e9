/*
 * Serves a list of Fragment pages to a ViewPager and returns the element at each index as a
 * Fragment.
 */
package com.synefen.smarthome.newmodule.home.homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.module.notify.messagelist.MessageTableBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPager1Adapter<T> extends FragmentPagerAdapter {
    private List<T> listFragments;

    /**
     * Leaves listFragments null, so call setListFragments before the pager calls getCount or
     * getItem.
     */
    public ViewPager1Adapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPager1Adapter(FragmentManager fm, List<T> listFragments) {
        super(fm);
        // Copies the caller's list, so later changes to it do not alter the pages;
        // setListFragments instead keeps the given list itself.
        this.listFragments = new ArrayList<>();
        this.listFragments.addAll(listFragments);
    }

    public List<T> getListFragments() {
        return listFragments;
    }

    public void setListFragments(List<T> listFragments) {
        this.listFragments = listFragments;
    }


    @Override
    public Fragment getItem(int i) {
        // The unchecked cast throws ClassCastException when an element is not a Fragment.
        return (Fragment) listFragments.get(i);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return "123";
    }
    public void initContent(List<MessageTableBean> list) {}
}
