/*
 * Shows the conference-room booking screen as a title bar above two tabs. The title bar's back
 * arrow posts an EVENT_BACK ActivePageEvent on the default EventBus. The tabs are a fixed
 * TabLayout linked to a ViewPager holding a calendar page and a query page. getData sets up the
 * title, then builds the pager. The page fragments are added in the same order as the adapter's
 * titles, so the first tab shows the calendar and the second the query page. The nested presenter
 * and model classes add nothing to their base classes.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.staff.mettingbook.metingquery.MettingQueryFragment;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MettingCanlnderFragment;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MettingBookFragment extends BaseFragment<MettingBookFragment.MettingBookPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.tab_meting_tab)
    TabLayout tabMetingTab;
    @BindView(R.id.page_meting_content)
    ViewPager pageMetingContent;
    private ArrayList<BaseFragment> listFragments;
    private MetingBookPageAdapter adapter;

    public MettingBookFragment() {
        setFragmentTag(MettingBookFragment.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_book;
    }

    @Override
    public void getData(View view, Bundle bundle) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_reservation_of_conference_room));
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        initIntegralFragment();

    }

    private void initIntegralFragment() {

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // hosting activity.
        FragmentManager childFragmentManager = getChildFragmentManager();

        adapter = new MetingBookPageAdapter(childFragmentManager);

        // The order here must match the titles in MetingBookPageAdapter, because tab i takes its
        // title from titles[i] and its page from this list's entry i.
        listFragments = new ArrayList<>(2);
        listFragments.add(new MettingCanlnderFragment());
        listFragments.add(new MettingQueryFragment());

        adapter.setListFragments(listFragments);

        pageMetingContent.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set on the pager first.
        tabMetingTab.setupWithViewPager(pageMetingContent);
        // Fixed mode shares the width evenly between the two tabs instead of letting them scroll.
        tabMetingTab.setTabMode(TabLayout.MODE_FIXED);

    }

    public static class MettingBookPresenter extends BaseFragmentPresenter<MettingBookFragment.MettingBookModel, MettingBookFragment> {
    }

    public static class MettingBookModel extends BaseFragmentModel<MettingBookFragment.MettingBookPresenter> {

    }

}
