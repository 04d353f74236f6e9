/*
 * Builds an access QR code from a card number, a visitor card number and a validity window. Both
 * numbers become hex and both times become hex bytes, and DataProcessUtil assembles these into a
 * command with a random one-byte prefix. The resulting bytes are rendered by QRCodeUtil.
 */
package com.cyviren.lib.Ble;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class QrHelper {
    public Bitmap toCreateQr(String CardNumber, String visitorCardNumber, Date begin, Date end) {

        // Default image size is 500 by 500 pixels.
        return toCreateQr(CardNumber, visitorCardNumber, begin, end, 500, 500);
    }

    public Bitmap toCreateQr(String cardNumber, String visitorCardNumber, Date beginTime, Date endTime, int witdh, int higth) {
        // Returns null only when all four inputs are empty or null. Otherwise both numbers must be
        // decimal strings, because Long.parseLong throws on empty or non-numeric text.
        if (cardNumber.isEmpty() && visitorCardNumber.isEmpty() && beginTime == null && endTime == null) {
            return null;
        }
        String leng = "10";
        String clwx = "71";
        // Example: "255" becomes "ff" before it goes to the padding helper with width 8.
        String hexcardCode = Long.toHexString(Long.parseLong(cardNumber));
        cardNumber = DataProcessUtil.addZeroForNumHead(hexcardCode, 8);
        String visiNum = Long.toHexString(Long.parseLong(visitorCardNumber));
        visiNum = DataProcessUtil.addZeroForNumHead(visiNum, 8);
        LogUtils.d("visitorCardNo:" + visiNum);
        LogUtils.d("userCardNo:" + cardNumber);
        String data = leng + " " + visiNum + DataProcessUtil.ByteArraytoHex(DataProcessUtil.dateTime2Bytes(beginTime)) + DataProcessUtil.ByteArraytoHex(DataProcessUtil.dateTime2Bytes(endTime)) + cardNumber;
        String cmdData = DataProcessUtil.getCmdData(DataProcessUtil.randomHexString(1) + " ", clwx + " ", data);
        byte[] sendBytes = DataProcessUtil.getCmdDataByteArray(cmdData);
        String code = null;
        try {
            // ISO8859-1 maps each byte to exactly one char, so the QR text carries the command
            // bytes unchanged.
            code = new String(sendBytes, "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(code, witdh, higth);
        return bitmap;
    }

}
