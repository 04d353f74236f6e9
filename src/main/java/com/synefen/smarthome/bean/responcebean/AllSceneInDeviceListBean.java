/*
 * Holds a response whose data list reuses SceneDetailBean.DataBean.DeviceActionListBean, and whose
 * equality ignores inherited fields.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class AllSceneInDeviceListBean extends BaseResponsceBean {

    private List<SceneDetailBean.DataBean.DeviceActionListBean> data;

}
