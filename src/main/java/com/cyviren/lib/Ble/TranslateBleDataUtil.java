/*
 * Reads fields from a Bluetooth reply given as hex text. Each method strips spaces and then cuts a
 * fixed span in which every two characters are one byte, so substring(4, 6) is the third byte. A
 * reply shorter than the span throws StringIndexOutOfBoundsException.
 */
package com.cyviren.lib.Ble;

public class TranslateBleDataUtil {
    /**
     * @param resultStr 蓝牙返回的结果
     * @return cmd
     */
    public static String getCmd(String resultStr) {
        String result = resultStr.replace(" ", "");
        String cmd = result.substring(4, 6);

        return cmd;

    }

    /**
     * @param resultStr 蓝牙返回的结果
     * @return 状态
     */
    public static String getStatu(String resultStr) {
        String result = resultStr.replace(" ", "");
        String statu = result.substring(8, 10);

        return statu;
    }


    /**
     * @param resultStr 蓝牙返回的结果
     * @return 状态
     */
    public static String getCarportLockStatu(String resultStr) {
        String result = resultStr.replace(" ", "");
        // Sixth byte, the one right after the status byte read by getStatu.
        String statu = result.substring(10, 12);

        return statu;
    }

    /**
     * @param resultStr 蓝牙返回的结果
     * @return 电量
     */
    public static int getElectricity(String resultStr) {
        String result = resultStr.replace(" ", "");
        String statu = result.substring(12, 14);
        // Parsed as base 16, so "64" gives 100.
        int power = Integer.parseInt(statu, 16);
        return power;
    }


    /**
     * @param resultStr 蓝牙返回的结果
     * @return ID
     */
    public static String getId(String resultStr) {
        String result = resultStr.replace(" ", "");
        // Ten bytes, the sixth to the fifteenth, decoded to text by hexToASCII; getPassword below
        // takes the next six bytes.
        String statu = result.substring(10, 30);
        statu = DataProcessUtil.hexToASCII(statu);
        return statu;
    }

    /**
     * @param resultStr 蓝牙返回的结果
     * @return 密码
     */
    public static String getPassword(String resultStr) {
        String result = resultStr.replace(" ", "");
        String statu = result.substring(30, 42);
        statu = DataProcessUtil.hexToASCII(statu);
        return statu;
    }
}
