/*
 * Response bean whose integer data field defaults to -1 until set.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class updateWorkerReadStateBean extends BaseResponsceBean {

    private Integer data = -1;

}
