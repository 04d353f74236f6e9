/*
 * Sends the three chart-screen requests: chart data for one group and day, initial chart info for
 * a building, and the left menu for a building. Each request reports to up to three callbacks. A
 * response with code 0 goes to the data listener, any other code goes to the fail listener with
 * the whole bean, and a thrown error goes to the error listener with an empty string.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.OptimalControlDataBean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisData1Bean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisDataBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Each request joins the shared set held by disposable, so disposing that field ends every
 * subscription. Results arrive on the main thread.
 */
public class OptimalControlModel extends BaseFragmentModel<OptimalControlPresenter> {

    /**
     * 优化控制算法 - 获取图表信息
     */
    public void getChartData(String buildId, String ruleId,String groupName,String deviceTypeId,String today, final BaseModel.OnObjectDataListener<OptimalControlDataBean > onObjectDataListener, final BaseModel.OnFailLinstener<BaseResponsceBean> ofl, final BaseModel.OnErrorLinstener<String> ofrl) {
        HashMap<String, Object>  hashMap = new HashMap<>();

        hashMap.put("buildId",buildId);
        hashMap.put("ruleId",ruleId);
        hashMap.put("groupName",groupName);
        // The deviceTypeId argument is sent under the key "deviceId".
        hashMap.put("deviceId",deviceTypeId);
        hashMap.put("today",today);
        // The map is turned into the OkHttp request body. A null argument stays in the map as a
        // null value.
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(hashMap);
        track(Network.getVisitorManagementApi().getChartData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OptimalControlDataBean>() {
                    @Override
                    public void accept(OptimalControlDataBean visitorBaseBean) throws Exception {
                        // Each response is converted to JSON for the debug log before its code is
                        // checked.
                        LogTag.d("getChartData:" + GsonUtil.create().toJson(visitorBaseBean));

                        // Only code 0 counts as success. If the listener for the chosen branch is
                        // null, the response is dropped without further notice.
                        if (visitorBaseBean.getCode() == 0) {

                            if(null != onObjectDataListener){
                                onObjectDataListener.onData(visitorBaseBean);
                            }

                        } else {
                            if (null != ofl){
                                ofl.onFail(visitorBaseBean);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // When ofrl is null, the error is neither printed nor logged. Otherwise
                        // the caller gets an empty message, and the details are only in the log.
                        if (ofrl != null) {
                            e.printStackTrace();
                            LogTag.e("请求失败：" + e);
                            ofrl.onError("");
                        }
                    }
                }));
    }


    /**
     * 优化控制算法 - 获取图表初始信息
     */
    public void getChartInit(String buildId, final BaseModel.OnObjectDataListener<StatisticAnalysisData1Bean > onObjectDataListener, final BaseModel.OnFailLinstener<BaseResponsceBean> ofl, final BaseModel.OnErrorLinstener<String> ofrl) {

        // Unlike getChartData, buildId goes straight into the API call with no request body;
        // success, failure and errors are routed the same way.
        track(Network.getVisitorManagementApi().getChartInit(buildId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticAnalysisData1Bean >() {
                    @Override
                    public void accept(StatisticAnalysisData1Bean visitorBaseBean) throws Exception {
                        LogTag.d("getChartInit:" + GsonUtil.create().toJson(visitorBaseBean));

                        // A non-zero code hands the whole bean, not a message, to onFail.
                        if (visitorBaseBean.getCode() == 0) {

                            if(null != onObjectDataListener){
                                onObjectDataListener.onData(visitorBaseBean);
                            }

                        } else {
                            if (null != ofl){
                                ofl.onFail(visitorBaseBean);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        if (ofrl != null) {
                            e.printStackTrace();
                            LogTag.e("请求失败：" + e);
                            ofrl.onError("");
                        }
                    }
                }));
    }

    /**
     * 优化控制算法 - 获取左侧菜单
     */
    public void getMenuLeft(String buildId, final BaseModel.OnObjectDataListener<StatisticAnalysisDataBean> onObjectDataListener, final BaseModel.OnFailLinstener<BaseResponsceBean> ofl, final BaseModel.OnErrorLinstener<String> ofrl) {

        // Follows the same flow as getChartInit, with buildId passed directly; the result arrives
        // as a StatisticAnalysisDataBean.
        track(Network.getVisitorManagementApi().getMenuLeft(buildId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatisticAnalysisDataBean>() {
                    @Override
                    public void accept(StatisticAnalysisDataBean visitorBaseBean) throws Exception {
                        LogTag.d("getMenuLeft:" + GsonUtil.create().toJson(visitorBaseBean));

                        if (visitorBaseBean.getCode() == 0) {

                            if(null != onObjectDataListener){
                                onObjectDataListener.onData(visitorBaseBean);
                            }

                        } else {
                            if (null != ofl){
                                ofl.onFail(visitorBaseBean);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        if (ofrl != null) {
                            e.printStackTrace();
                            LogTag.e("请求失败：" + e);
                            ofrl.onError("");
                        }
                    }
                }));

    }

}
