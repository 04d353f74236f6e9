/*
 * Acknowledgement message: sets the type to ack and records the sequence number of the
 * acknowledged frame.
 */
package com.norbetro.ydbleapi.stack;

/**
 * 收到的确认帧。
 */
public class BleAck extends BleMessage {

    public BleAck(int seqId) {
        this.msgType = MSG_TYPE_ACK;
        this.seqId = seqId;
    }
}
