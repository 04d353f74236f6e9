/*
 * Runs the control strategy push screen: it sets up the title bar, asks its presenter for CSP
 * rules, and shows a looping countdown in tvFab as HH:MM:SS. The countdown length comes from the
 * first CsptimeEvent whose isIsb is true, which ControlStrategyPushMainPresenter posts after each
 * analysis load. When a round ends, the timer posts a new CsptimeEvent;
 * ControlStrategyPushMainFragment reloads the analysis for such events when isIsb is false, and
 * the presenter's next isIsb event only bumps count here. The fragment is registered on EventBus
 * in getLayoutId and unregistered in onDestroyView, where the timer is cancelled and count reset.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.CsptimeEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControlStrategyPushFragment extends BaseFragment<ControlStrategyPushPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    @BindView(R.id.recy_bench)
    RecyclerView recyBenchList;

    @BindView(R.id.layout_frame_root)
    FrameLayout layoutFrameRoot;

    @BindView(R.id.ttv_title)
    TextTabView ttvTitle;

    @BindView(R.id.vp_page)
    ViewPager2 vpPage;

    @BindView(R.id.tv_fab)
    TextView tvFab;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoworker;
    /**
     * Counts isIsb events since the view was created; only the first one, at count 0, sets the
     * duration and starts a timer.
     */
    private int count =0;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in milliseconds, used until the first isIsb event replaces it.
     */
    private int CountDownTime = 8000000;

    public ControlStrategyPushFragment() {
        setFragmentTag("ControlStrategyPushFragment");
    }

    @Override
    public int getLayoutId() {
        // Registration happens here and is undone in onDestroyView, so subscriptions last as long
        // as the view.
        EventBus.getDefault().register(this);
        return R.layout.fragment_control_strategy_push;
    }

    @Subscribe
    public void onRefreshHead(CsptimeEvent event) {
        if (event != null && event.isIsb()) {
            if(count == 0){
                // The event value is taken as seconds; for example 90 becomes 90000 ms and the
                // first tick shows "00:01:29" or "00:01:30".
                CountDownTime= event.getCountDownTime()*1000;
                // Starting a timer only on the first event keeps a single timer loop; later events
                // would otherwise start more timers running side by side.
                countDown();
                LogTag.d("onRefreshHead:" + CountDownTime);
            }
            count++;
        }
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Cancelling the latest timer stops its onFinish from posting again and restarting after
        // the view is gone; resetting count lets the next view start a fresh loop.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        count = 0;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getData(View v, Bundle savedInstanceState) {
        titleViewInfo.setTitleStoggle(true);
        titleViewInfo.enabledCancelBackground(false);
        titleViewInfo.enabledBarCancelBackground(false);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Back is handled by posting an ActivePageEvent rather than popping the fragment here.
        titleViewInfo.setLeftClickListener(() -> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));
        titleViewInfo.setTitle(getString(R.string.str_news_more));
        titleViewInfo.setBackgroundResource(0);
        presenter.getCSPRules();


    }

    /**
     * Ticks every second; on finish it posts a CsptimeEvent and, while CountDownTime is positive,
     * starts again with the same CountDownTime, so it loops until cancelled. mCountDownTimer always
     * holds the latest timer, which is the one onDestroyView cancels.
     */
    protected void countDown() {
        mCountDownTimer = new CountDownTimer(CountDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //设置时间
                tvFab.setText(secondTotime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                //倒计结束之后的操作
                EventBus.getDefault().post(new CsptimeEvent());
                if (CountDownTime > 0) countDown();
            }
        }.start();
    }

    /**
     * Days are split off but not shown, so only the remainder within a day appears, and leftover
     * milliseconds are dropped. Example: 3,723,500 ms gives 0 days, 1 h, 2 min and 3 s, so the
     * result is "01:02:03"; 90,000,000 ms leaves 3,600,000 ms after one day and gives "01:00:00".
     */
    private String secondTotime(long millisUntilFinished) {
        long result = 0;
        long day = millisUntilFinished / 86400000; // 天
        result = millisUntilFinished - day * 86400000;
        long hour = result / 3600000; // 时
        result = result - hour * 3600000;
        long minute = result / 60000; // 分
        result = result - minute * 60000;
        long second = result / 1000; // 秒
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * Pads 0 to 9 to two digits; other values, including negatives, are printed as they are.
     * Example: 7 gives "07" and 42 gives "42".
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    protected void initTabViewPager(List<TextTabView.bean> titles) {
        ttvTitle.initTab(titles);
    }

    protected void initViewPager(List<Fragment> fragmentList) {
        initViewPager(ttvTitle, vpPage, fragmentList);
    }

    protected void initViewPager(TextTabView mTtvTitle, ViewPager2 vpPage, List<Fragment> fragmentList) {
        // The adapter is owned by this fragment, so the page fragments follow its lifecycle.
        vpPage.setAdapter(new tabViewPagerAdapter(this, fragmentList));
        // With swiping off, pages change only through tab clicks or setCurrentItem.
        vpPage.setUserInputEnabled(false);
        // Keeps up to six pages on each side of the current page alive instead of rebuilding them.
        vpPage.setOffscreenPageLimit(6);
        vpPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the page; an exception from setClickItem is
                // caught and the base callback is run instead.
                try {
                    mTtvTitle.setClickItem(position);
                } catch (Exception e) {
                    super.onPageSelected(position);
                }
            }
        });
        // A tab click highlights the tab and moves the pager, and the page callback then calls
        // setClickItem again for the same position.
        mTtvTitle.setOnClickListener((TextTabView.OnCustomClickListener) position -> {
            mTtvTitle.setClickItem(position);
            vpPage.setCurrentItem(position);
        });
    }

}
