/*
 * Response bean whose payload is a single worker record, reusing the list-item type from
 * WorkerListBean.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.WorkerListBean;

import lombok.Data;

@Data
public class WorkerDetailBean extends BaseResponsceBean {

    private WorkerListBean.DataBean.ListBean data;
}
