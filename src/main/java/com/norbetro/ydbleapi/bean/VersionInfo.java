/*
 * Firmware version strings of a lock; Lombok @Data generates the accessors.
 */
package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 门锁固件版本。
 */
@Data
public class VersionInfo {
    private String app_version;
    private String hardware_version;
    private String protocol_version;
    private String zigbee_version;
}
