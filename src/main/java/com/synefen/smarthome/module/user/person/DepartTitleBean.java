/*
 * Holds one title department plus two department lists; Lombok's @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.synefen.smarthome.module.user.person;

import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;

import java.util.List;

import lombok.Data;

@Data
public class DepartTitleBean {
    WorkerAreaBean.ChildDepartments title;
    private List<WorkerAreaBean.ChildDepartments> titleIn;
    private List<WorkerAreaBean.ChildDepartments> titleChild;
}
