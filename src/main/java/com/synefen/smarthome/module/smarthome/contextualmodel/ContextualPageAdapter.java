/*
 * Supplies the pages and tab titles of a fragment pager: the caller hands in a fragment list
 * through setListFragments, the pager then asks for count, page and title by position, and titles
 * are read from a fixed three-entry array of string resources.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.List;

public class ContextualPageAdapter extends FragmentPagerAdapter {

    /**
     * Set from outside and read directly by getItem, so it must be set before the pager asks for a
     * page; while it is null, getCount reports zero pages.
     */
    private List<BaseFragment> listFragments;
    private String[] titles = new String[]{
            StringUtil.getStringByResource(R.string.str_contextual_model)
            , StringUtil.getStringByResource(R.string.str_smart_device)
            , StringUtil.getStringByResource(R.string.str_my_room)
    };

    public ContextualPageAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    public List<BaseFragment> getListFragments() {
        return listFragments;
    }

    public void setListFragments(List<BaseFragment> listFragments) {
        this.listFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        LogTag.d("fragment:"+position);
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments == null ? 0 : listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int size = listFragments == null ? 0 : listFragments.size();
        // The position is wrapped by the fragment count before indexing titles; e.g. with 3
        // fragments, position 2 gives titles[2].
        return titles[position % size];
    }
}
