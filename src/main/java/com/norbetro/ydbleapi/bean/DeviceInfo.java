/*
 * Lock record as held by the server; Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 服务器上的门锁信息。
 */
@Data
public class DeviceInfo {
    private String uuid;
    private String owner;
    private int battery;
    private int register_state;
    private HardwareInfo hardwareInfo;
}
