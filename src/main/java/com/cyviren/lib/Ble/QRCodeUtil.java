/*
 * Renders a string as a QR code bitmap with ZXing. The encoder produces a BitMatrix, which is
 * copied cell by cell into an ARGB pixel array and then into a new Bitmap; any failure yields
 * null.
 */
package com.cyviren.lib.Ble;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {  
    private static final int BLACK = 0xff000000;  
    private static final int WHITE = 0xFFFFFFFF;  
    /** 
     * 生成简单二维码 
     * @param content 字符串内容 
     * @param width 二维码宽度 
     * @param height 二维码高度 
     * @return 二维码，失败时返回null 
     */  
    public static final Bitmap createQRCodeBitmap(String content, int width, int height) {  
        try {  
            // ISO8859-1 maps each char from 0 to 255 to one byte, so a string built from raw bytes
            // with the same charset is encoded byte for byte.
            Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();  
            // 字符转码格式设置  
            hints.put(EncodeHintType.CHARACTER_SET, "ISO8859-1");  
            // 生成二维码  
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height,  
                    hints);  
            // 二维码数据转换为一维数组在生成图片  
            int[] pixels = new int[width * height];  
            // Row-major fill: pixel (x, y) lands at y * width + x, so with width 500 the cell at x
            // = 3, y = 2 goes to index 1003.
            for (int y = 0; y < height; y++) {  
                for (int x = 0; x < width; x++) {  
                    if (bitMatrix.get(x, y)) {  
                        pixels[y * width + x] = BLACK;  
                    } else {  
                        pixels[y * width + x] = WHITE;  
                    }  
                }  
            }  
            // 生成二维码图片  
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);  
            return bitmap;  
        } catch (Exception e) {  
            // Any exception, such as a ZXing WriterException, is only printed and becomes a null
            // return, so callers must check for null.
            e.printStackTrace();  
        }  
        return null;  
    }  
}
