package com.norbetro.ydbleapi.bean;

/**
 * SDK 返回码。0 表示成功；错误码 2xxx，进度码 3xxx。
 * The codes 1002/1003 (network) and 4001/4002 (account) come from the server and are passed on
 * as they are, so none of these collide with them.
 */
public class Constants {

    public static final int YD_BLE_ERROR_CODE_SUCCESS = 0;                  //成功

    public static final int YD_BLE_INITIALIZE_FAILED = 2001;                //初始化失败
    public static final int YD_BLE_ERROR_CODE_UNSUPPORTED_BLE = 2002;       //手机不支持BLE
    public static final int YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS = 2003;     //开锁成功
    public static final int YD_BLE_ERROR_CODE_ACCESS_TOKEN_INVALID = 2004;  //蓝牙钥匙无效
    public static final int YD_BLE_ERROR_CODE_TIMESTAMP_ERROR = 2005;       //钥匙过期或锁时间错误
    public static final int YD_BLE_ERROR_LOCK_RESETED = 2006;               //锁已被重置
    public static final int YD_BLE_ERROR_CODE_BLE_UUID_MATCH_FAILED = 2007; //uuid不匹配
    public static final int YD_BLE_ERROR_UNKNOW = 2008;                     //未知错误
    public static final int YD_BLE_ERROR_CONFIG_FAILED = 2009;              //配置门锁失败
    public static final int YD_BLE_ERROR_CODE_SYN_HISTORY_SUCCESS = 2010;   //开门记录已上传
    public static final int YD_BLE_ERROR_CODE_SYN_PWD_LIST_FAILED = 2011;   //密码列表同步失败

    public static final int YD_BLE_PROGRESS_CODE_CONNETCT = 3001;           //正在连接
    public static final int YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS = 3002;   //连接成功
    public static final int YD_BLE_PROGRESS_CODE_CONNETCT_FAILED = 3003;    //连接失败
    public static final int YD_BLE_PROGRESS_CODE_DISCONNETCT = 3004;        //连接断开
    public static final int YD_BLE_PROGRESS_CODE_CONFIG_FAILED = 3005;      //配置失败
    public static final int YD_BLE_PROGRESS_CODE_REGIST_FAILED = 3006;      //注册失败
    public static final int YD_BLE_PROGRESS_CODE_BIND_SUCCESS = 3007;       //绑定成功
}
