package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 当前检修登记盘存对象是否属于登录用户
 */
@Data
public class isCurrentHoldBean extends BaseResponsceBean {

    /**
     * data : true
     */

    private boolean data;

}
