/*
 * Supplies a fixed set of fragments to a pager through FragmentPagerAdapter. The fragment list is
 * handed in after construction with setListFragments, and the page count stays 0 until then. Page
 * titles come from three string resources and are picked by position modulo the fragment count.
 */
package com.synefen.smarthome.module.smarthome.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.List;

public class SmartHomePageAdapter  extends FragmentPagerAdapter {
    private String[] titles = {
            StringUtil.getStringByResource(R.string.str_contextual_model),
            StringUtil.getStringByResource(R.string.str_smart_device),
            StringUtil.getStringByResource(R.string.str_my_room)
    };
    private List<BaseFragment> listFragments;

    public SmartHomePageAdapter(FragmentManager fm) {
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
        LogTag.d("fragment:" + position);
        // Returns the stored instance for the position; a fragment is never created here.
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return listFragments ==null ?0:listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int size = listFragments == null ? 0 : listFragments.size();
        // Example: with 3 fragments, position 4 maps to index 1, the device title.
        return titles[position % size];
    }
}
