/*
 * Lombok generates the accessors and toString for one space tab: a title entry plus two lists of
 * space entries.
 */
package com.synefen.smarthome.module.user.person;

import com.synefen.smarthome.bean.responcebean.SpaceListBean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SpaceListTitleBean {
    SpaceListBean.ChildrenBean title;
    private List<SpaceListBean.ChildrenBean> titleIn;     //二级展示
    private List<SpaceListBean.ChildrenBean> titleChild;  //三级展示
}
