/*
 * Message passed between scene-editing pages: each constructor sets the two page numbers plus at
 * most one payload group, which is either the timing values, a selected device list with an
 * equipAction, one SceneEquipOperaBean, or an icon entry. Fields a constructor does not set stay 0
 * or null, so the constructor used decides which fields carry data.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.model.SceneEquipOperaBean;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;

import java.util.List;

import lombok.Data;

@Data
public class SmartSceneEventBean  {

    //接收页面
    private int typePage;
    //发送页面
    private int fromPage;

    //一次定时事件使用参数
    private long timeUnitme;

    private int timeType;

    private int equipAction;

    private String timeArr;

    private List<SceneDetailBean.DataBean.DeviceActionListBean> selectedDeviceList;

    private SceneEquipOperaBean equipOperaBean;

    private AllSceneIconListBean.DataBean iconData;


    public SmartSceneEventBean( int typePage, int fromPage) {
        this.typePage = typePage;
        this.fromPage = fromPage;
    }

    public SmartSceneEventBean( int typePage) {
        this.typePage = typePage;
    }

    public SmartSceneEventBean() {
    }

    /**
     * Timing form: sets timeUnitme, timeType and timeArr, and leaves equipAction at 0 and the
     * list, equipOperaBean and iconData null.
     */
    public SmartSceneEventBean(int typePage, int fromPage, long timeUnitme, int timeType, String timeArr) {
        this.typePage = typePage;
        this.fromPage = fromPage;
        this.timeUnitme = timeUnitme;
        this.timeType = timeType;
        this.timeArr = timeArr;
    }

    /**
     * Stores the caller's list reference as passed, so later changes to that list show through
     * this event.
     */
    public SmartSceneEventBean(int typePage, int fromPage, List<SceneDetailBean.DataBean.DeviceActionListBean> selectedDeviceList,int equipAction) {
        this.typePage = typePage;
        this.fromPage = fromPage;
        this.selectedDeviceList = selectedDeviceList;
        this.equipAction = equipAction;
    }

    public SmartSceneEventBean(int typePage, int fromPage, SceneEquipOperaBean equipOperaBean) {
         this.typePage = typePage;
         this.fromPage = fromPage;
         this.equipOperaBean = equipOperaBean;
     }

    /**
     * Icon form: only iconData is set besides the two page numbers.
     */
    public SmartSceneEventBean(int typePage, int fromPage, AllSceneIconListBean.DataBean iconData) {
        this.typePage = typePage;
        this.fromPage = fromPage;
        this.iconData = iconData;
    }

    // typePage 即目标页面
    public int getToPage() {
        // Lombok's @Data also generates getTypePage, so both getters return the same value.
        return typePage;
    }

}
