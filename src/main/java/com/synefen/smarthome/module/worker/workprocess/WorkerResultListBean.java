/*
 * Plain holder for one tracking entry: id, name, status, description, time and image URLs; Lombok
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.synefen.smarthome.module.worker.workprocess;

import java.util.List;

import lombok.Data;

/**
 * @desc     :工单追踪数据
 * @class    : com.synefen.smarthome.module.worker.workprocess.WorkerResultListBean
 */

@Data
public class WorkerResultListBean {
    /**  主键 */
    private int id ;
    /**  名字*/
    private String name ;
    /**  状态*/
    private int status ;
    /**  描述*/
    private String desc ;
    /**  时间*/
    private String time ;
    /**  列表*/
    private List<String> imagelist ;

    /**
     * Sets every field except id, which stays 0.
     */
    public WorkerResultListBean(String name, int status, String desc, String time, List<String> imagelist) {
        this.name = name;
        this.status = status;
        this.desc = desc;
        this.time = time;
        this.imagelist = imagelist;
    }
}
