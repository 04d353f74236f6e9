package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 条 件: 查询所有的appId  站点列表 科技园x
 * 功 能: 首页的 园区  地址 和 Id还有园区的 url
 */
@Data
public class ParkConfigBean extends BaseResponsceBean {

    /**
     * Holds a single park entry, not a list, even though the class note speaks of all appIds.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;

        private int applicationId;      //项目Id
        private String parkName;        //项目名称
        private String parkImageUrl;    //园区图片地址

    }
}
