/*
 * Builds and parses L1 frames, the outer layer of the lock link. constructRequest and constructAck
 * produce complete frames whose header carries the length, the CRC16 of the L2 data and a sequence
 * number. parseMsg checks the magic byte, waits until a whole frame is in the buffer, verifies the
 * CRC, and returns either an ack or a BleCommand for StackL2.parseCmd. Sequence numbers for
 * requests come from one static counter shared by all callers.
 */
package com.norbetro.ydbleapi.stack;

/**
 * L1 帧。每帧 8 字节头加 L2 数据：
 * <pre>
 * [0]    0xAB 帧头
 * [1]    标志：0x10 确认帧，0x20 确认帧报告失败
 * [2..3] L2 数据长度（大端）
 * [4..5] L2 数据的 CRC16（大端）
 * [6..7] 帧序号（大端）
 * [8..]  L2 数据
 * </pre>
 * 确认帧没有 L2 数据，序号是被确认那一帧的序号。BLE 每次最多写 20 字节，一帧可能分几次收到。
 */
public class StackL1 {

    public static final int HEADER_LENGTH = 8;
    public static final int MAGIC = 0xAB;
    private static final int FLAG_ACK = 0x10;
    private static final int FLAG_ACK_ERROR = 0x20;

    /** 3: 帧头或 CRC 错误，BleStack 据此丢掉这一帧 */
    public static final int ERROR_CODE_CRC_ERROR = 3;

    private static int sSeqId = 0;

    private static synchronized int nextSeqId() {
        // Wraps from 65535 back to 1 and never yields 0: 0 gives 1, 65534 gives 65535, and 65535
        // gives 1.
        sSeqId = sSeqId % 0xFFFF + 1;
        return sSeqId;
    }

    /**
     * 给 L2 数据加上帧头，序号自动递增（1..65535）。
     */
    public static byte[] constructRequest(byte[] l2) {
        if (l2 == null) {
            // A null payload becomes an empty L2 block, giving an 8-byte frame with length 0 and
            // CRC 0xFFFF.
            l2 = new byte[0];
        }
        return frame(0, nextSeqId(), l2);
    }

    /**
     * 确认帧。success 为 false 时带上失败标志。
     */
    public static byte[] constructAck(int seqId, boolean success) {
        // Acks always carry an empty payload. A failure sets both flags, 0x30, which parseMsg
        // reports as errorCode 1.
        return frame(FLAG_ACK | (success ? 0 : FLAG_ACK_ERROR), seqId, new byte[0]);
    }

    private static byte[] frame(int flags, int seqId, byte[] l2) {
        byte[] ret = new byte[HEADER_LENGTH + l2.length];
        ret[0] = (byte) MAGIC;
        ret[1] = (byte) flags;
        // Only the low 16 bits of the length are written, so L2 data must stay within 65535 bytes.
        System.arraycopy(BytesUtilsBE.shortBytes(l2.length), 0, ret, 2, 2);
        System.arraycopy(BytesUtilsBE.shortBytes(CRC16.getCrc(l2)), 0, ret, 4, 2);
        System.arraycopy(BytesUtilsBE.shortBytes(seqId), 0, ret, 6, 2);
        System.arraycopy(l2, 0, ret, HEADER_LENGTH, l2.length);
        return ret;
    }

    /**
     * 解析 buffer 开头的一帧。数据还不够一整帧时返回 null；帧头或 CRC 不对时返回 errorCode 为 3
     * 的消息；确认帧返回 msgType 为 1 的 BleMessage；其它返回 BleCommand，data 是 L2 数据。
     */
    public static BleMessage parseMsg(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return null;
        }
        // A wrong first byte is reported as errorCode 3 straight away, even when fewer than 8
        // bytes have arrived.
        if ((buffer[0] & 0xFF) != MAGIC) {
            BleMessage bad = new BleMessage();
            bad.errorCode = ERROR_CODE_CRC_ERROR;
            return bad;
        }
        if (buffer.length < HEADER_LENGTH) {
            return null;
        }
        int flags = buffer[1] & 0xFF;
        int length = BytesUtilsBE.getShort(buffer[2], buffer[3]);
        // Returning null lets the caller keep appending BLE chunks until the header and payload
        // are both complete. Bytes after this frame are not looked at here.
        if (buffer.length < HEADER_LENGTH + length) {
            return null;
        }
        int seqId = BytesUtilsBE.getShort(buffer[6], buffer[7]);
        byte[] l2 = new byte[length];
        System.arraycopy(buffer, HEADER_LENGTH, l2, 0, length);
        // The CRC covers only the L2 data. Header bytes are checked only through the magic byte.
        if (CRC16.getCrc(l2) != BytesUtilsBE.getShort(buffer[4], buffer[5])) {
            BleMessage bad = new BleMessage();
            bad.seqId = seqId;
            bad.length = length;
            bad.errorCode = ERROR_CODE_CRC_ERROR;
            return bad;
        }
        if ((flags & FLAG_ACK) != 0) {
            BleMessage ack = new BleMessage();
            ack.msgType = BleMessage.MSG_TYPE_ACK;
            ack.seqId = seqId;
            // Ack status is reduced to 0 or 1. length is left at 0 because acks carry no L2 data.
            ack.errorCode = (flags & FLAG_ACK_ERROR) != 0 ? 1 : 0;
            return ack;
        }
        BleCommand cmd = new BleCommand();
        cmd.msgType = BleMessage.MSG_TYPE_COMMAND;
        cmd.seqId = seqId;
        cmd.length = length;
        cmd.data = l2;
        // cmdid is -1 for an empty payload, and StackL2.parseCmd returns such a command unchanged.
        cmd.cmdid = length > 0 ? l2[0] & 0xFF : -1;
        return cmd;
    }
}
