/*
 * Drives the building overview fragment, which it holds as context. Each method reads the
 * logged-in employee's ids, calls the model and pushes the result into the fragment. Success, fail
 * and error callbacks all remove the loading dialog first. The fail and error callbacks then show
 * a message.
 */
package com.synefen.smarthome.newmodule.homepager.page1;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoTopBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.Date;
import java.util.List;

public class BuildingOverviewPresenter extends BaseFragmentPresenter<BuildingOverviewModel, BuildingOverviewFragment> {


    //用电是1，用水是0

    protected int chartType = 1;

    /**
     * A null data list only hides the axis descriptions and leaves the chart unchanged. An empty
     * list reaches setLineChartData, which clears the chart.
     */
    public void getElecSeven() {
        String buildId = LoginBean.EmployeeBean.getbuildStrId();

        model.getElecSeven(buildId,
                buildingInfoBean -> {

                    removeLoadingDialog();
                    List<BuildingInfoBean.DataBean> dataBeans = buildingInfoBean.getData();
                    if (dataBeans == null) {
                        context.setXYDescVisibility(false);
                        return;
                    }

                    context.setLineChartData(context.chartLineChart1, dataBeans);
                },
                responceError -> {
                    removeLoadingDialog();
                    showFailMsg(responceError);
                }, errorString -> {
                    removeLoadingDialog();
                    showErrorMsg();
                }
        );
    }

    public void getBuildingInfo() {
        String buildId = LoginBean.EmployeeBean.getbuildStrId();
        String userId = LoginBean.EmployeeBean.getEmployeeStrId();
        // The current time, formatted as "yyyy-MM-dd HH:mm:ss", is sent as the request timestamp.
        String currentDate = DateUtil.getStringForDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        model.getBuildingInfo(buildId, currentDate, userId,
                buildingInfoBean -> {

                    removeLoadingDialog();
                    BuildingInfoTopBean.DataBean dataBean = buildingInfoBean.getData();
                    // Missing data leaves the previous rate figures on screen.
                    if (dataBean == null) return;

                    // point fills the work-order handling rate and percentage fills the device
                    // online rate, each passed through StringUtil.buildStringNoNullToInteger.
                    context.setValue(
                            StringUtil.buildStringNoNullToInteger(dataBean.getPoint()),
                            StringUtil.buildStringNoNullToInteger(dataBean.getPercentage()));
                },
                responceError -> {
                    removeLoadingDialog();
                    showFailMsg(responceError);
                }, errorString -> {
                    removeLoadingDialog();
                    showErrorMsg();
                }
        );
    }
}
