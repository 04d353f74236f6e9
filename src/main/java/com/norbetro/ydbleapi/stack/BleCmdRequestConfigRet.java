/*
 * Filled by StackL2.parseCmd from the config TLVs. Text fields stay null and numbers stay 0 when a
 * TLV is absent.
 */
package com.norbetro.ydbleapi.stack;

/**
 * 0x81 回复，lockInfoType 2：门锁的配置信息。
 */
public class BleCmdRequestConfigRet extends BleCommand {
    public String device_sn;
    public String device_mac;
    public String device_model;
    public String hardware_version;
    public String protocol_version;
    public String app_version;
    public String zigbee_version;
    public int factory_state;
    public int has_super;
}
