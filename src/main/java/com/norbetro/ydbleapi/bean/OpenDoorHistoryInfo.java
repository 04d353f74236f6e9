package com.norbetro.ydbleapi.bean;

import lombok.Data;

/**
 * 一条开门记录。time 是毫秒时间戳；type 是开门方式（1 蓝牙钥匙，2 键盘密码）；
 * id 是所用钥匙或密码的 id。
 */
@Data
public class OpenDoorHistoryInfo {
    private long time;
    private int type;
    private int id;
}
