package com.cyviren.lib.Ble;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TranslateBleDataUtilTest {

    @Test
    public void parsesLockReplies() {
        // Status reply: AA, serial, cmd 83, length, status 00, parking lock 01, battery 0x5A.
        String status = DataProcessUtil.getCmdData("07 ", "83 ", "03 00 01 5A");
        assertEquals("83", TranslateBleDataUtil.getCmd(status));
        assertEquals("00", TranslateBleDataUtil.getStatu(status));
        assertEquals("01", TranslateBleDataUtil.getCarportLockStatu(status));
        assertEquals(90, TranslateBleDataUtil.getElectricity(status));

        // Id reply: status, then a 10-character id and a 6-digit password as ASCII.
        String ascii = DataProcessUtil.ByteArraytoHex("LOCK000042135790".getBytes());
        String idReply = DataProcessUtil.getCmdData("08 ", "84 ", "11 00 " + ascii);
        assertEquals("LOCK000042", TranslateBleDataUtil.getId(idReply));
        assertEquals("135790", TranslateBleDataUtil.getPassword(idReply));
    }
}
