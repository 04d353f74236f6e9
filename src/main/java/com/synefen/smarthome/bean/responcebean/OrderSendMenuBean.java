/*
 * Response bean carrying a list of menu entries, each with name, kind flag, owner ids and status;
 * Lombok generates accessors for every field.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 条 件: 出门卡 门禁
 * 功 能: 功能菜单
 */
@Data
public class OrderSendMenuBean extends BaseResponsceBean {

    /**
     * Stays null until set; Lombok's getter returns it unchanged.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private String menuName;
        private int isMenu;             //1代表menu,2代表 其他
        private int employeeId;
        private int roleId;
        private int appId;
        private int menuStatus;

    }
}
