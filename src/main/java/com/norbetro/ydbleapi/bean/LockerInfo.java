/*
 * Holds a lock's configuration details with Lombok-generated accessors;
 * DeviceInfoManager.getLockerInfo reads it back from JSON stored per uuid.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 门锁在配置时报上来的硬件信息。factory_state 0 表示出厂状态，1 表示已注册。
 */
@Data
public class LockerInfo {
    private String sn;
    private String mac;
    private String modelName;
    private String hardware_version;
    private String protocol_version;
    private String app_version;
    private String zigbee_version;
    private int has_super;
    private int factory_state;
}
