/*
 * Supplies a ViewPager with a fixed list of message-list fragments and takes tab titles by
 * position from a separate list of MessageTableBean. The page count is cached when the fragment
 * list is set.
 */
package com.synefen.smarthome.module.notify.messagelist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MesageListPageAdapter extends FragmentPagerAdapter {
    /**
     * getPageTitle reads this list by position, so initContent must receive a list at least as
     * long as the fragment list before titles are requested.
     */
    private List<MessageTableBean> titles = null;//数据源
    private List<MesageListFragment> listFragments;//碎片
    // 总的页数
    private int mCount;

    /**
     * A null argument leaves the current titles unchanged.
     */
    public void initContent(List<MessageTableBean> title) {
        if(title==null){
            title = new ArrayList<>();
            return;
        }
        this.titles = title;
    }
    public MesageListPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<MesageListFragment> getListFragments() {
        return listFragments;
    }

    public void setListFragments(List<MesageListFragment> listFragments) {
        this.listFragments = listFragments;
        // The count is taken once here; adding to the list later does not change the page count,
        // and this must run before the pager asks for pages.
        mCount = listFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions it has no fragment for yet, and
        // returns the same instances from the list.
        return listFragments.get(position);
    }



    /**
     * tab界面数量
     * @return 页数
     */
    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }
}
