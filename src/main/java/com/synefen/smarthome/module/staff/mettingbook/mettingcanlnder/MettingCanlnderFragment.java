/*
 * Drives a meeting-room booking screen made of a horizontal strip with the days of one month and a
 * list of meetings for the chosen day. createYearMouthDay rebuilds the day list for a month and
 * moves checkDate to the given date, then calls showDateList, which builds or refreshes the day
 * adapter and always restarts the meeting search at page 1 through the presenter. The month arrows
 * rebuild the month, a day tap refreshes the strip, and the skip arrows only scroll it. checkDate
 * is the selected date shared by the click handlers, the search and the detail screen;
 * showMettingList renders the presenter's current list.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.recyclerview.RecyclerViewScrollHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MettingCanlnderFragment extends BaseFragment<MettingCanlnderPresenter> {


    @BindView(R.id.iv_last_date)
    ImageView ivLastDate;
    @BindView(R.id.txt_date_year_mouth)
    TextView txtDateYearMouth;
    @BindView(R.id.iv_next_date)
    ImageView ivNextDate;
    @BindView(R.id.iv_left_to7)
    ImageView ivLeftTo7;
    @BindView(R.id.recy_candler_list)
    RecyclerView recyCandlerList;
    @BindView(R.id.iv_right_to7)
    ImageView ivRightTo7;
    @BindView(R.id.recy_meting_list_date)
    RecyclerView recyMetingListDate;
    @BindView(R.id.ptr_classic_frame_layout)
    SmartRefreshLayout ptrClassicFrameLayout;
    private MettingCanlnderAdapter canlnderAdapter;
    private MettingDateInfoAdapter mettingInfoAdapter;

    /**
     * Backing list for the day strip; createYearMouthDay clears and refills this same instance
     * instead of replacing it, and this is the list handed to the adapter when it is first
     * created.
     */
    List<DateInfoBean> dateInfoList = new ArrayList<>();
    /**
     * The selected date; it is changed in place through createDateInfoBean rather than reassigned,
     * and it is passed to the detail screen as the meeting time.
     */
    public DateInfoBean checkDate = new DateInfoBean();

    public MettingCanlnderFragment() {
        setFragmentTag("MettingCanlnderFragment");
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Pull-to-refresh restarts paging at page 1; load-more calls the search without resetting
        // pageNum, so it continues from whatever page the presenter holds.
        ptrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.pageNum = 1;
                presenter.searchMettingList();

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.searchMettingList();
            }
        });


        // Builds the current month; this first build also creates the day adapter and starts the
        // first meeting search.
        createYearMouthDay(new Date());

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_canlnder;
    }

    @OnClick({R.id.iv_last_date, R.id.iv_next_date, R.id.iv_left_to7, R.id.iv_right_to7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_last_date:
                // Starts from checkDate and switches to the highlighted item when its index is
                // above 0 and inside the list; an index of 0 falls back to checkDate.
                DateInfoBean selectDataLast = checkDate;  // 先判断当前选择的哪一个月
                if (canlnderAdapter.getCheckPoi() > 0 && canlnderAdapter.getCheckPoi() < canlnderAdapter.getDataList().size()) {
                    selectDataLast = canlnderAdapter.getDataList().get(canlnderAdapter.getCheckPoi()); // 获取当前已经选择的设置
                }
                // getMouthCanlder holds the 0-based Calendar month, the same value
                // createYearMouthDay stores, so the rebuilt Date matches the selected day before
                // DateUtil shifts it and the strip is rebuilt for the resulting month.
                Date dateLastMouth = DateUtil.getTargetMouthLastMouth(DateUtil.dateChangeDate(selectDataLast.getYear(), selectDataLast.getMouthCanlder(), selectDataLast.getDay())); //获取上一个月的数据
                createYearMouthDay(dateLastMouth);
                break;
            case R.id.iv_next_date:
                DateInfoBean selectData = checkDate;  // 先判断当前选择的哪一个月
                if (canlnderAdapter.getCheckPoi() > 0 && canlnderAdapter.getCheckPoi() < canlnderAdapter.getDataList().size()) {
                    selectData = canlnderAdapter.getDataList().get(canlnderAdapter.getCheckPoi()); // 获取当前已经选择的设置
                }
                Date dateNextMouth = DateUtil.getTargetMouthNextMouth(DateUtil.dateChangeDate(selectData.getYear(), selectData.getMouthCanlder(), selectData.getDay())); //获取下一个月的数据
                createYearMouthDay(dateNextMouth);


                break;
            case R.id.iv_left_to7:
                // Moves the scroll anchor three days back; setNowPosition clamps it, so from
                // position 1 it lands on 0 rather than -2.
                canlnderAdapter.setNowPosition(canlnderAdapter.getNowPosition() - 3);
                RecyclerViewScrollHelper.scrollToPosition(recyCandlerList, canlnderAdapter.getNowPosition());

                break;
            case R.id.iv_right_to7:
                // Moves three days forward, clamped to the last day; in a 30-day month position 28
                // becomes 29, not 31.
                canlnderAdapter.setNowPosition(canlnderAdapter.getNowPosition() + 3);
                RecyclerViewScrollHelper.scrollToPosition(recyCandlerList, canlnderAdapter.getNowPosition());
                break;
        }
    }

    public void createYearMouthDay(Date date) {
        int position = 0;
        int year, mouthPostition, day;
        if (dateInfoList == null) dateInfoList = new ArrayList<>();
        else dateInfoList.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (checkDate != null) {
            // checkDate takes the target date's year, 0-based month, 1-based month, day and week
            // name before the header is drawn from it.
            checkDate.createDateInfoBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), DateUtil.getDaysOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
        }
        LogTag.d(checkDate.toString());
        showDateYearMouth();
        year = calendar.get(Calendar.YEAR);  // 当前年份
        mouthPostition = calendar.get(Calendar.MONTH);  // 当前月份  0
        // The number of days in the target month, so the loop adds one bean per day, for example
        // 29 beans for February of a leap year.
        day = DateUtil.getDaysOfMonth(date);  // 获取当前月份有多少天


        for (int i = 0; i < day; i++) {
            // The same Calendar is reused and only the date is reset, so each bean takes its week
            // name from that day of the month.
            calendar.set(year, mouthPostition, i + 1);
            dateInfoList.add(new DateInfoBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), DateUtil.getDaysOfWeek(calendar.get(Calendar.DAY_OF_WEEK))));
        }
        LogTag.d("保存的日期数据" + dateInfoList.toString());
        // This must run after the list is refilled, because it either hands the list to a new
        // adapter or notifies the existing one.
        showDateList();
        if (day > 0) {

            // nowPosition starts at -1, so only the first build lands here; the strip scrolls to
            // today's index when checkDate is today, else to 0.
            if (canlnderAdapter.getNowPosition() < 0) {  // 首次进来 展示今天

                DateInfoBean dateInfoToday = presenter.getDataInfoToday(); // 获取
                // For example, when today is the 15th of the shown month, position becomes 14.
                if (dateInfoToday.getYear() == checkDate.getYear() && dateInfoToday.getMouth() == checkDate.getMouth() && dateInfoToday.getDay() == checkDate.getDay()) {
                    position = dateInfoToday.getDay() - 1;
                }
            } else {
                // Later builds keep the previous index and setNowPosition clamps it to the new
                // month, so 30 becomes 28 when moving into a 29-day February.
                position = canlnderAdapter.getNowPosition();
            }
            canlnderAdapter.setNowPosition(position);
            RecyclerViewScrollHelper.scrollToPosition(recyCandlerList, canlnderAdapter.getNowPosition());

        }

    }

    private void showDateYearMouth() {  //展示下选择日历
        if (checkDate == null) return;
        String showYearMouth = checkDate.getYear() + "/" + checkDate.getMouth();
        txtDateYearMouth.setText(showYearMouth);
    }

    private void showDateList() {  //展示日历列表
        if (canlnderAdapter == null) {
            canlnderAdapter = new MettingCanlnderAdapter(context, R.layout.item_calendar_date);
            // The highlight starts at today's day number minus one, taken as an index into the
            // shown month; the 10th gives index 9.
            int checkPosition = presenter.getDataInfoToday().getDay() - 1;
            canlnderAdapter.setCheckPoi(checkPosition);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyCandlerList.setLayoutManager(linearLayoutManager);
            recyCandlerList.setAdapter(canlnderAdapter);

            canlnderAdapter.setDataList(dateInfoList);
            // A separate bean is built because checkDate is later changed in place, which fixes
            // the "today" marker to the date checkDate held at this first build.
            DateInfoBean dateToday = new DateInfoBean(checkDate.getYear(), checkDate.getMouthCanlder(), checkDate.getMouth(), checkDate.getDay(), checkDate.getWeekName());
            canlnderAdapter.setToday(dateToday);
            canlnderAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<DateInfoBean>() {
                @Override
                public void onItem(DateInfoBean item, int position) {
                    LogTag.d("点击了日期：" + item);

                    // Copies the tapped day into checkDate so that the search and the detail
                    // screen use it; the index becomes both the highlight and the scroll anchor.
                    checkDate.createDateInfoBean(item.getYear(), item.getMouthCanlder(), item.getMouth(), item.getDay(), item.getWeekName());
                    canlnderAdapter.setCheckPoi(position);
                    canlnderAdapter.setNowPosition(position);

                    // With the adapter already set, this call only notifies it and reloads page 1
                    // of meetings for the new date.
                    showDateList();  //展示 选择后的UI

                }
            });
        } else {
            canlnderAdapter.notifyDataSetChanged();

        }

        // Every list build, month change or day tap resets paging and queries the meetings again.
        presenter.pageNum = 1;
        presenter.searchMettingList();


    }

    public void showMettingList() {
        List<MettingListBean.DataBean.ListBean> listBeans = presenter.getMettinglist();
        if (mettingInfoAdapter == null) {
            mettingInfoAdapter = new MettingDateInfoAdapter(context, R.layout.item_metting_date_info);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            Calendar calendar = Calendar.getInstance();
            // The current hour is read once, when the meeting adapter is created, and is not read
            // again on later refreshes.
            mettingInfoAdapter.setNowHour(calendar.get(Calendar.HOUR_OF_DAY));
            recyMetingListDate.setLayoutManager(linearLayoutManager);
            recyMetingListDate.setAdapter(mettingInfoAdapter);
            // The presenter's list is handed over only here; later calls only notify the adapter
            // and do not pass the list again.
            mettingInfoAdapter.setDataList(listBeans);

            mettingInfoAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<MettingListBean.DataBean.ListBean>() {
                @Override
                public void onItem(MettingListBean.DataBean.ListBean item, int position) {
                    LogTag.d("点击了会议室：" + item);
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    // The detail screen receives the page tag, the tapped meeting and the selected
                    // date under these keys.
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_ConferenceRoomReservation_PAGE);
                    intent.putExtra("mettingDetailMsg", item);
                    intent.putExtra("mettingTime", checkDate);
                    startActivity(intent);

                }
            });
        } else {
            mettingInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // Both indicators are finished because either a refresh or a load-more may have started
        // the request.
        ptrClassicFrameLayout.finishRefresh();
        ptrClassicFrameLayout.finishLoadMore();
    }
}
