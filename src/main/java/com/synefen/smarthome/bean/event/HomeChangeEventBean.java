/*
 * Event carrying the changed home's data bean, held by reference in newRoomName for listeners to
 * read.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.responcebean.SmartHomeBean;

import lombok.Data;

/**
 * @desc :家庭更改
 */
@Data
public class HomeChangeEventBean {


    private SmartHomeBean.DataBean newRoomName;


    public HomeChangeEventBean(SmartHomeBean.DataBean newRoomName) {
        this.newRoomName = newRoomName;
    }

}
