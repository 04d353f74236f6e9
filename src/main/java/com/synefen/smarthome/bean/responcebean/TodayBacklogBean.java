/*
 * Carries a list of PermissionDataBean entries as its data, with Lombok @Data generating the
 * accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.common.PermissionDataBean;

import java.util.List;

import lombok.Data;

@Data
public class TodayBacklogBean extends BaseResponsceBean {

    private List<PermissionDataBean> data;

    @Data
    public static class DataBean{
        /**
         * Both primitive counts default to 0 when they are never set.
         */
        private int finished;
        private int unfinished;
    }
}
