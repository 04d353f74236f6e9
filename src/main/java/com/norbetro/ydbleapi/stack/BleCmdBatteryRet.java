/*
 * Battery level taken from a decrypted TLV map. battery stays 0 when the map, the entry or its
 * bytes are missing.
 */
package com.norbetro.ydbleapi.stack;

import java.util.HashMap;

/**
 * 从 0x86 解出的电量：键 16 的第一个字节，0..100。
 */
public class BleCmdBatteryRet extends BleCommand {
    public int battery;

    public BleCmdBatteryRet(int seqId, HashMap<Integer, byte[]> map) {
        this.seqId = seqId;
        byte[] value = map == null ? null : map.get(StackL2.KEY_BATTERY);
        if (value != null && value.length > 0) {
            battery = value[0] & 0xFF;
        }
    }
}
