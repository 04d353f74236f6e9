/*
 * Hosts the points screen. initializeData sets up the title bar, where back closes the activity
 * and the right button asks the presenter for the rules popup. It then builds a pager with the
 * personal-points fragment at index 0 and the ranking fragment at index 1, tied to the tab strip.
 * The sort button is visible only while the ranking page is selected. Clicking it flips the
 * ranking fragment's flag, restyles the button to match and refreshes the pager.
 */
package com.synefen.smarthome.module.user.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.module.user.integral.integralsort.IntegralSortFragment;
import com.synefen.smarthome.module.user.integral.myintegral.MyIntegralFragment;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分（成员积分）页面
 */
public class MyIntegralActivity extends BaseActivity<MyIntegralPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.tab_intergral_tab)
    TabLayout tabIntergralTab;
    @BindView(R.id.page_intergral_content)
    ViewPager pageIntergralContent;
    @BindView(R.id.but_sort_by_project)
    Button butSortByProject;
    /**
     * Kept as fields so the sort button handler can reach the ranking fragment and refresh the
     * pager later.
     */
    private IntegralListPageAdapter adapter;
    private List<BaseFragment> listFragments;


    @Override
    public void initializeData(Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(StringUtil.getStringByResource(R.string.str_integral));
        titleViewInfo.setRightContent(StringUtil.getStringByResource(R.string.str_fen_format));

        titleViewInfo.setLeftClickListener(()->{
                    finish();
                }

        );

        titleViewInfo.setRightClickListener(()->{
            presenter.showRuleWindow(titleViewInfo);
        });

        initIntegralFragment();
    }

    private void initIntegralFragment() {


        final FragmentManager fragmentManager = getSupportFragmentManager();

        adapter = new IntegralListPageAdapter(fragmentManager);
        listFragments = new ArrayList<>(2);

        // The order must match the adapter's titles, and both onPageSelected and onViewClicked
        // treat index 1 as the ranking page.
        listFragments.add(new MyIntegralFragment());
        listFragments.add(new IntegralSortFragment());

        adapter.setListFragments(listFragments);

        pageIntergralContent.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle.
        tabIntergralTab.setupWithViewPager(pageIntergralContent);
        tabIntergralTab.setTabMode(TabLayout.MODE_FIXED); // 固定才能平分


        // With two pages, a limit of 2 keeps both pages' views alive when switching tabs, so
        // neither is torn down and rebuilt.
        pageIntergralContent.setOffscreenPageLimit(2);

        pageIntergralContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the ranking page, the only page the sort button applies to.
                if (position == 1) {
                    butSortByProject.setVisibility(View.VISIBLE);
                } else {
                    butSortByProject.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_my_integral;
    }


    @OnClick(R.id.but_sort_by_project)
    public void onViewClicked() {
        BaseFragment baseFragment = listFragments.get(1);
        if (baseFragment instanceof IntegralSortFragment) {
            IntegralSortFragment integralSortFragment = (IntegralSortFragment) baseFragment;
            // The new value is the opposite of the fragment's current one. For example, false
            // becomes true and the button gets the dark blue style with white text.
            boolean onlyInThisWorker = !integralSortFragment.isOnlyInThisWorker();
            if (onlyInThisWorker) {
                butSortByProject.setBackgroundResource(R.drawable.shape_blue_dark_corsor20);
                butSortByProject.setTextColor(getResources().getColor(R.color.white));
            } else {
                butSortByProject.setBackgroundResource(R.drawable.shape_solid_white_corsur30_stroke_gray);
                butSortByProject.setTextColor(getResources().getColor(R.color.color_gray6));
            }
            // The fragment's setter also calls presenter.switchOnly, so the change reaches the
            // data side and not only the button styling.
            integralSortFragment.setOnlyInThisWorker(onlyInThisWorker);
            // Redraws the pager after the flag change; the page count stays at two.
            adapter.notifyDataSetChanged();
        }
    }

}
