package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 门锁硬件信息；versionInfo 由 HttpMethod 从 hardware_info.versions 单独解析后放进来。
 */
@Data
public class HardwareInfo {
    private String sn;
    private String mac;
    private String model;
    private VersionInfo versionInfo;
}
