/*
 * Holds a response listing scene modes, one DataBean per scene, with Lombok-generated accessors,
 * toString, equals and hashCode. Equality on the outer bean ignores inherited fields. Each
 * DataBean can nest a DeviceConditionBean whose st field is an org.json JSONObject.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONObject;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class AllSceneModeBean extends BaseResponsceBean{

    private List<DataBean> data;

    @EqualsAndHashCode
    @Data
    @ToString
    public static class DataBean {

        private String sceneModeId;
        private int employeeId;
        private String gatewayId;
        private String sceneName;
        private String time;
        private int timeRepeat;
        private String customizeWeekDay;
        private String iconId;
        private String enableIcon;
        private String disableIcon;
        private int ifEnable;
        private String createTime;
        private String updateTime;
        private long utime;
        private int sceneModel;
        private String bgIcon;
        private DeviceConditionBean deviceCondition;

        /**
         * Has no Lombok annotations, so its private fields get no generated accessors, and it
         * keeps Object's equals and toString. DataBean's generated equals therefore matches two
         * conditions only when they are the same instance.
         */
        public static final class DeviceConditionBean {
            private String deviceId;//设备id
            private String deviceInfoId;//ep_id
            private String deviceName;//设备名
            private JSONObject st;
            private int ep;//ep
        }
    }
}
