package com.norbetro.ydbleapi.stack;

/**
 * 一帧 L1 消息的头部信息。
 */
public class BleMessage {

    /** 门锁或 APP 发来的命令 */
    public static final int MSG_TYPE_COMMAND = 0;
    /** 对一帧命令的确认 */
    public static final int MSG_TYPE_ACK = 1;

    public int msgType;
    /** 帧序号；确认帧带的是被确认那一帧的序号 */
    public int seqId;
    /**
     * 0 表示正常。L1 解析时 3 表示帧头或 CRC 错误；命令的回复里是门锁给出的结果码。
     */
    public int errorCode;
    /** L2 数据的长度 */
    public int length;
}
