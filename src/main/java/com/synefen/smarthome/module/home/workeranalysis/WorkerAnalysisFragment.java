/*
 * Shows a home screen of work figures: summary counts, water and electricity line charts, alarm
 * and inspection rates, and a horizontal strip of maintenance dates. getData sets up the title bar
 * and asks the presenter to load the indexes. The presenter then calls back showContent,
 * showChartLine and showRateData, and calls showWeibaoPlan once dates arrive; each of these reads
 * values the presenter has already stored through its getters. The date strip's adapter is created
 * on the first non-empty load and reused after that, and the arrow buttons move the strip's
 * current position in steps of four.
 */
package com.synefen.smarthome.module.home.workeranalysis;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.PlanDateBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.homeone.PlanDateAdapter;
import com.synefen.smarthome.module.worker.maintenanceplan.MaintenancePlanActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.HomeoneContentView;
import com.synefen.smarthome.utils.widget.HomeoneRateView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.chart.DrawChartView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkerAnalysisFragment extends BaseFragment<WorkerAnalysisPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.home_content_view)
    HomeoneContentView homeContentView;
    @BindView(R.id.iv_left_to7)
    ImageView ivLeftTo7;
    @BindView(R.id.recy_date_weibao)
    RecyclerView recyDateWeibao;
    @BindView(R.id.iv_right_to7)
    ImageView ivRightTo7;
    @BindView(R.id.home_rate_view)
    HomeoneRateView homeRateView;
    @BindView(R.id.linear_chart_box)
    LinearLayout linearChartBox;

    /**
     * Created on the first non-empty call to showWeibaoPlan and null until then, which
     * onViewClicked checks before moving the strip.
     */
    private PlanDateAdapter planDateAdapter;

    public WorkerAnalysisFragment() {
        setFragmentTag("WorkerAnalysisFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_worker_analysis;
    }

    @Override
    public void getData(View root, Bundle savedInstanceState) {

        // Inside HomeMainActivity the title is shown without a back button. Hosted anywhere else,
        // the back arrow posts an EVENT_BACK ActivePageEvent on the default EventBus rather than
        // closing anything itself.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_worker_anligyes));


        // Starts the load chain, and passing true shows the loading dialog; the show methods below
        // are then driven by the presenter's callbacks.
        presenter.selAllIndex(true);
    }


    public void showContent() {
        // Argument order matters: worker count, then unprocessed and total alarm counts, then
        // running and total device counts, then area count, as the presenter filled them from the
        // index response.
        homeContentView.setAllNumber(
                presenter.getWorkerNum(),
                presenter.getCallStatusNo(),
                presenter.getCallStatusAll(),
                presenter.getDeviceStatusNo(),
                presenter.getDeviceStatusAll(),
                presenter.getEareNum());
        // The listener is set again on each refresh. Worker and error clicks both open
        // ActivePageActivity with ActivePageInterface 7, and the error click adds workerSource 1.
        // The equipment click uses 8, and the area click only logs.
        homeContentView.setOnContentItemClickListener(new HomeoneContentView.OnContentItemClickListener() {
            @Override
            public void onWorkerclick() {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", 7);
                context.startActivity(intent);
            }

            @Override
            public void onErrorlick() {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", 7);
                intent.putExtra("workerSource", 1);
                context.startActivity(intent);
            }

            @Override
            public void onEuitClick() {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", 8);
                context.startActivity(intent);
            }

            @Override
            public void onAreaClick() {
                LogTag.d("点击区域");
            }
        });


    }

    public void showChartLine() {

        String phFormat = getString(R.string.str_water_format);
        String phName = getString(R.string.str_water);

        String eleFormat = getString(R.string.str_electric_format);
        String eleName = getString(R.string.str_electric);

        // Removes charts left by an earlier load so repeated calls don't stack them. removeViewAt
        // shifts later children down one slot, so i-- re-checks the same index: with children [A,
        // chart, chart], removing index 1 moves the second chart into slot 1, which is then
        // checked again instead of skipped.
        for (int i = 0; i < linearChartBox.getChildCount(); i++) {
            if (linearChartBox.getChildAt(i) instanceof DrawChartView) {
                linearChartBox.removeViewAt(i);
                i--;
            }
        }

        // Both charts get the same trailing arguments except the boolean; the water chart is added
        // first, so it comes before the electricity chart in the box.
        DrawChartView waterChartView = new DrawChartView(context);
        SpannableString ss = new SpannableString(phFormat);
        new SuperscriptSpan();
        waterChartView.setData(presenter.getWaterChartList(), phName, ss, "#2E88F6",
                false,
                7);
        linearChartBox.addView(waterChartView);


        DrawChartView ELecttricityChartView = new DrawChartView(context);
        ELecttricityChartView.setData(presenter.getElecttricityChartList(), eleName,
                new SpannableString(eleFormat)
                , "#FF6815",
                true,
                7);
        linearChartBox.addView(ELecttricityChartView);
    }

    /**
     * 显示维保日期
     */
    public void showWeibaoPlan() {
        List<PlanDateBean.DataBean> dataBeans = presenter.getPlanDateList();
        // With no dates the method returns before touching the adapter, so an empty result leaves
        // the strip as it was.
        if (AppCommonUtils.arrayIsEmtry(dataBeans)) {
            return;
        }
        // The first call builds a one-row horizontal grid and attaches the adapter; later calls
        // only notify the existing adapter of changes.
        if (planDateAdapter == null) {
            planDateAdapter = new PlanDateAdapter(context, R.layout.item_plan_date);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
            recyDateWeibao.setLayoutManager(layoutManager);
            recyDateWeibao.setAdapter(planDateAdapter);

            planDateAdapter.setDataList(dataBeans);
            // A click looks up the item by position in the presenter's current list. Only items
            // whose flag is true open MaintenancePlanActivity with their task id and date; others
            // just log.
            planDateAdapter.setItemOnClickListener((itemView, position) -> {
                PlanDateBean.DataBean planDateBean = presenter.getPlanDateList().get(position);
                if (planDateBean.isFlag()) {
                    Intent intent = new Intent(getActivity(), MaintenancePlanActivity.class);
                    intent.putExtra("setTaskID", planDateBean.getTaskId());
                    intent.putExtra("maintainData", planDateBean.getDate());
                    startActivity(intent);
                } else {
                    LogTag.d("没有任务");
                }

            });
        } else {
            planDateAdapter.notifyDataSetChanged();
        }
        // Finds today's entry by exact string match on the yyyy-MM-dd date; if nothing matches,
        // index stays 0.
        String now = DateUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        int index = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (now.equals(dataBeans.get(i).getDate())) {
                index = i;
                break;
            }
        }
        // Backs off two slots so today isn't at the edge: with today at index 30, the strip
        // scrolls to position 28.
        planDateAdapter.setNowPosition(index - 2);
        recyDateWeibao.scrollToPosition(planDateAdapter.getNowPosition());
    }

    /**
     * 展示报警和巡检
     */
    public void showRateData() {
        // Rates are passed on as the strings the response held; both click handlers only log.
        homeRateView.setAllNumber(presenter.getAllAlarmRate(), presenter.getAllMaintainRate());
        homeRateView.setOnContentItemClickListener(new HomeoneRateView.OnContentItemClickListener() {
            @Override
            public void onAlarmClick() {
                LogTag.d("报警点击");
            }

            @Override
            public void onMaintainClick() {
                LogTag.d("巡检点击");
            }
        });
    }

    @OnClick({R.id.iv_left_to7, R.id.iv_right_to7})
    public void onViewClicked(View view) {
        // no plan dates loaded yet
        if (planDateAdapter == null) {
            return;
        }
        // Each arrow moves the strip four items and scrolls there: from position 28, left goes to
        // 24 and right goes to 32.
        switch (view.getId()) {
            case R.id.iv_left_to7://左
                planDateAdapter.setNowPosition(planDateAdapter.getNowPosition() - 4);
                recyDateWeibao.scrollToPosition(planDateAdapter.getNowPosition());
                break;
            case R.id.iv_right_to7://右
                planDateAdapter.setNowPosition(planDateAdapter.getNowPosition() + 4);
                recyDateWeibao.scrollToPosition(planDateAdapter.getNowPosition());
                break;
        }

    }

}
