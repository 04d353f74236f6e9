/*
 * Pairs a scanned Bluetooth device with its RSSI; accessors come from Lombok @Data.
 */
package com.norbetro.ydbleapi.bean;

import android.bluetooth.BluetoothDevice;

import lombok.Data;

/**
 * 扫描到的一个门锁和它的信号强度。
 */
@Data
public class ScanDeviceInfo {
    private BluetoothDevice bleDevice;
    private int rssi;
}
