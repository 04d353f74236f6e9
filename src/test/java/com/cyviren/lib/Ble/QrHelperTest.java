/*
 * Builds an access QR image from a card, visitor number and validity window, reads it back with
 * the ZXing QR reader, and checks the 21-byte frame field by field.
 */
package com.cyviren.lib.Ble;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QrHelperTest {

    @Test
    public void accessQrDecodesBackToItsFrame() throws Exception {
        Date begin = new Date(1700000000000L);
        Date end = new Date(1700086400000L);
        // The card is given in decimal and the visitor number as text; both come back as
        // big-endian 4-byte ints, and the two Date values 86400 s apart as seconds.
        Bitmap qr = new QrHelper().toCreateQr("305419896", "255", begin, end);

        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decoding as ISO-8859-1 maps each char to one byte, so the binary frame comes back
        // unchanged.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.CHARACTER_SET, "ISO8859-1")).getText();

        // AA, serial, 71, length 0x10, visitor card, begin, end (seconds), card, XOR check.
        ByteBuffer frame = ByteBuffer.wrap(text.getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(21, frame.remaining());
        assertEquals((byte) 0xAA, frame.get(0));
        assertEquals(0x71, frame.get(2));
        assertEquals(0x10, frame.get(3));
        assertEquals(255, frame.getInt(4));
        assertEquals(1700000000, frame.getInt(8));
        assertEquals(1700086400, frame.getInt(12));
        assertEquals(0x12345678, frame.getInt(16));
        byte check = 0;
        // The last byte must equal the XOR of the 20 bytes before it.
        for (int i = 0; i < 20; i++) {
            check ^= frame.get(i);
        }
        assertEquals(check, frame.get(20));
    }
}
