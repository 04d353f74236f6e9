/*
 * Shows a month calendar that pages one month at a time. onCreate reads the single-choice flag
 * from the arguments and, in that mode, sets selected to today. onCreateView builds a seven-column
 * week header above a ViewPager whose page position maps to a year and month between MIN_YEAR and
 * MAX_YEAR. Each page is a CalendarViewFragment held by the child fragment manager. getSelected,
 * getOnDateClickListener and onDateSelected are package-private, so code in this package (such as
 * the pages) can read the shared selection and click listener and report picked days.
 * onDateSelected stores the day and refreshes the pages that exist.
 */
package com.synefen.calendar.librarycalendar.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synefen.calendar.librarycalendar.data.Solar;
import com.synefen.calendar.librarycalendar.utils.DateUtils;

import java.util.Calendar;

/**
 * Month calendar that pages one month at a time: a week header (Monday first) over a ViewPager of
 * CalendarViewFragment pages, opening on the current month. Page changes go to
 * OnPageChangeListener, taps on a day to CalendarViewFragment.OnDateClickListener.
 */
public class CalendarViewPagerFragment extends Fragment {

    private static final String ARG_CHOICE_MODEL_SINGLE = "isChoiceModelSingle";
    private static final String STATE_PAGER_ID = "pagerId";
    /**
     * Pages run from January of MIN_YEAR (position 0) to December of MAX_YEAR, so (2100 - 1970 +
     * 1) * 12 = 1572 pages.
     */
    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    /**
     * 单选模式：点过的日子保持选中（一次一个），起初选中今天
     */
    private boolean isChoiceModelSingle;
    /**
     * Stays null when single-choice mode is off, because only onCreate and onDateSelected assign
     * it and both are gated by the flag.
     */
    private Solar selected;
    private ViewPager viewPager;
    /**
     * May stay null; it is checked each time a page is selected, so it can be set before or after
     * the view exists.
     */
    private OnPageChangeListener onPageChangeListener;
    private CalendarViewFragment.OnDateClickListener onDateClickListener;

    public interface OnPageChangeListener {
        /**
         * @param month 1 到 12
         */
        void onPageChange(int year, int month);
    }

    /**
     * The flag goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment and onCreate reads it again.
     */
    public static CalendarViewPagerFragment newInstance(boolean isChoiceModelSingle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_CHOICE_MODEL_SINGLE, isChoiceModelSingle);
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setOnDateClickListener(CalendarViewFragment.OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    /**
     * 翻一个月
     *
     * @param next true 下个月，false 上个月
     */
    public void gotoPage(boolean next) {
        // Needs onCreateView to have run, since viewPager is only assigned there. ViewPager keeps
        // the item within 0 to count - 1, so paging before the first month or past the last one
        // stays on that page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + (next ? 1 : -1), true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChoiceModelSingle = requireArguments().getBoolean(ARG_CHOICE_MODEL_SINGLE);
        if (isChoiceModelSingle) {
            Calendar today = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month used elsewhere in
            // this class.
            selected = new Solar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout weekBar = new LinearLayout(requireContext());
        // The columns have equal weight and start on Monday: position 0 is Monday and 6 is Sunday,
        // as mapped by DateUtils.getWeekByPosition.
        for (int i = 0; i < 7; i++) {
            TextView week = new TextView(requireContext());
            week.setGravity(Gravity.CENTER);
            week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            week.setTextColor(0xFF999999);
            week.setText(DateUtils.getWeekByPosition(i));
            weekBar.addView(week, new LinearLayout.LayoutParams(0, dp(30), 1));
        }
        root.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(requireContext());
        // The pages are child fragments placed by container id; the id is kept so restored pages
        // find their container again.
        boolean restored = savedInstanceState != null && savedInstanceState.containsKey(STATE_PAGER_ID);
        viewPager.setId(restored ? savedInstanceState.getInt(STATE_PAGER_ID) : View.generateViewId());
        // The state adapter destroys off-screen page fragments and keeps their saved state. With
        // this behavior flag, only the visible page reaches the resumed state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Maps a position to a year and month. For example, position 13 gives year
                // MIN_YEAR + 13 / 12 = MIN_YEAR + 1 and month 13 % 12 + 1 = 2.
                return CalendarViewFragment.newInstance(MIN_YEAR + position / 12, position % 12 + 1);
            }

            @Override
            public int getCount() {
                // 131 years times 12 months. The last position, 1571, is December of MAX_YEAR.
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }
        });
        // On a restore, ViewPager brings back its own current item from the saved state. Jumping
        // to today here would replace the month the user was on.
        if (!restored) {
            Calendar today = Calendar.getInstance();
            // This is the inverse of getItem: (year - MIN_YEAR) * 12 plus the zero-based month. It
            // is applied without animation.
            viewPager.setCurrentItem((today.get(Calendar.YEAR) - MIN_YEAR) * 12 + today.get(Calendar.MONTH), false);
        }
        // The listener is added after the initial setCurrentItem, so the jump to today's month is
        // not reported to onPageChangeListener; only later page changes are.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChange(MIN_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
        // The height fits six rows of cells, the most weeks a month can touch in a grid that
        // starts on Monday.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(CalendarViewFragment.CELL_HEIGHT_DP * 6)));
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // viewPager is null if the view was never created; the id is then simply not saved.
        if (viewPager != null) {
            outState.putInt(STATE_PAGER_ID, viewPager.getId());
        }
    }

    CalendarViewFragment.OnDateClickListener getOnDateClickListener() {
        return onDateClickListener;
    }

    Solar getSelected() {
        return selected;
    }

    /**
     * 单选模式下记下点中的日子，各页重画
     */
    void onDateSelected(Solar solar) {
        // Outside single-choice mode, taps do not change selected, and it stays null.
        if (!isChoiceModelSingle) {
            return;
        }
        selected = solar;
        // Only page fragments the child manager currently holds are refreshed; pages the state
        // adapter has destroyed are not in this list.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof CalendarViewFragment) {
                ((CalendarViewFragment) fragment).refresh();
            }
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for the current display and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
