/*
 * Shows the workstation home screen with three tiles: scan a station code, book a station, and
 * view your own bookings; each tile opens another activity. A scan result arrives as an EventBus
 * event, is checked by parsing its ID as a number, and is then passed to the nested presenter,
 * which calls the nested model. The model runs the network request on an IO thread and reports
 * back on the main thread through success, fail or error callbacks. The fragment is registered on
 * EventBus from getLayoutId until onDestroyView, so scan events reach it only while that
 * registration holds.
 */
package com.synefen.smarthome.module.staff.workposition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.ScanResultEventBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.qrscan.WorkerPositionScanActivity;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerPositionConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkerPositionHomeFragment extends BaseFragment<WorkerPositionHomeFragment.WorkerPositionHomePresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.frame_scan)
    FrameLayout frameScan;
    @BindView(R.id.frame_yuyuegongwei_for)
    FrameLayout frameYuyuegongweiFor;
    @BindView(R.id.frame_wodeyuyue_for)
    FrameLayout frameWodeyuyueFor;

    public WorkerPositionHomeFragment() {
        setFragmentTag("WorkerPositionHomeFragment");
    }

    @Override
    public int getLayoutId() {
        // Registers the fragment for ScanResultEventBean, paired with the unregister in
        // onDestroyView, so moving either call breaks the pairing.
        EventBus.getDefault().register(this);
        return R.layout.fragment_worker_position_home;
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event; a null
     * event is ignored.
     */
    @Subscribe
    public void onScanResultEvent(ScanResultEventBean bean) {
        if (bean != null) {
            try {
                // The BigDecimal parse is only logged, yet it also acts as the check: a null or
                // non-numeric ID throws before the request is sent, and the catch shows the
                // incorrect-station toast. For "12.5" the log shows 12, while the unchanged string
                // "12.5" goes to the presenter.
                LogTag.d("扫码工位id：" + new BigDecimal(bean.getWorkerLocationID()).intValue());
                presenter.getWorkstationStatus(bean.getWorkerLocationID());
            } catch (Exception e) {
                LogTag.e(e.getMessage());
                ToastUtil.showShort(R.string.str_station_is_incorrect);
            }
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getData(View v, Bundle extras) {
        // Inside HomeMainActivity the title gets setTitleStoggle(false) and no back handler; any
        // other host gets a back icon whose click posts EVENT_BACK for the host page to handle.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_location_managements));
    }

    @OnClick({R.id.frame_scan, R.id.frame_wodeyuyue_for, R.id.frame_yuyuegongwei_for})
    public void onViewClicked(View view) {
        // Both booking tiles open ActivePageActivity with the same page tag and differ only in the
        // URL tag taken from WorkerPositionConstant.
        switch (view.getId()) {
            case R.id.frame_scan:
                //扫描工位码
                startActivity(new Intent(getActivity(), WorkerPositionScanActivity.class));
                break;
            case R.id.frame_wodeyuyue_for:
                //我的预约
                Intent intentMake = new Intent(getActivity(), ActivePageActivity.class);
                intentMake.putExtra("ActivePageInterface"
                        , ActivePageInterface.TAG_WORKER_POSITION_PAGE);
                intentMake.putExtra("workerPositionUrlTag"
                        , WorkerPositionConstant.getMakeMyOrder());
                startActivity(intentMake);
                break;
            case R.id.frame_yuyuegongwei_for:
                //预约工位
                Intent intent = new Intent(getActivity(), ActivePageActivity.class);
                intent.putExtra("ActivePageInterface"
                        , ActivePageInterface.TAG_WORKER_POSITION_PAGE);
                intent.putExtra("workerPositionUrlTag"
                        , WorkerPositionConstant.getMakeAppointmentLocation());
                startActivity(intent);
                break;
        }
    }

    public static final class WorkerPositionHomePresenter extends BaseFragmentPresenter<WorkerPositionHomeModel, WorkerPositionHomeFragment> {
        /**
         * The employee ID comes from the static login data, and the loading dialog is shown before
         * the request; the success path removes it explicitly, a non-zero status goes to
         * showFailMsg and a request error to showErrorMsg.
         */
        public void getWorkstationStatus(String workStationLocationId) {
            LogTag.d("workStationLocationId：" + workStationLocationId);
            int employeeId = LoginBean.EmployeeBean.getEmployeeId();
            showLoadingDialog();
            model.getWorkstationStatus(workStationLocationId, employeeId, (bean) -> {
                removeLoadingDialog();
                String scanWorkerIDUrl = WorkerPositionConstant.getScanWorkerIDUrl(bean.getData(), workStationLocationId);
                // The returned integer and the location ID are turned into one string: a value
                // starting with "http" is opened as a page in ActivePageActivity, and anything
                // else is shown as a toast message.
                if (scanWorkerIDUrl.startsWith("http")) {
                    Intent intentPosition = new Intent(activity, ActivePageActivity.class);
                    intentPosition.putExtra("ActivePageInterface"
                            , ActivePageInterface.TAG_WORKER_POSITION_PAGE);
                    intentPosition.putExtra("workerPositionUrlTag"
                            , scanWorkerIDUrl);
                    activity.startActivity(intentPosition);
                } else {
                    ToastUtil.showShort(scanWorkerIDUrl);
                }
            }, this::showFailMsg, (msg) -> {
                showErrorMsg();
            });
        }
    }

    public static final class WorkerPositionHomeModel extends BaseFragmentModel<WorkerPositionHomePresenter> {

        /**
         * Subscribes on an IO thread and delivers on the main thread, so the callbacks may touch
         * views. Status 0 calls the data listener and any other status calls the fail listener; a
         * thrown error is logged and reported as onError with an empty string. A null listener
         * means that outcome is dropped, and the new subscription replaces the disposable field.
         */
        public void getWorkstationStatus(String locationId, int employeeId, BaseModel.OnObjectDataListener<DataIntegerBean> onDataLinstener
                , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
            disposable = Network.getVisitorManagementApi()
                    .getWorkstationStatus(locationId, employeeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((bean) -> {
                        LogTag.d("getWorkstationStatus:" + GsonUtil.create().toJson(bean));
                        if (bean.getStatus() == 0) {
                            if (onDataLinstener != null) {
                                onDataLinstener.onData(bean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(bean);
                            }
                        }
                    }, (e) -> {
                        if (onErrorLinstener != null) {
                            e.printStackTrace();
                            LogTag.e("请求失败：" + e);
                            onErrorLinstener.onError("");
                        }
                    });
        }
    }
}
