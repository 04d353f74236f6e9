/*
 * Screen that renders QR codes from Chinese and English text, the same two with the launcher icon
 * stamped in the centre, and a CODE_128 barcode with and without its text. initializeData builds
 * every bitmap once; createQRCode and createBarcode fill a hint map and both call encode, which
 * turns ZXing's BitMatrix into a black and white ARGB bitmap. When encoding throws, encode logs
 * and returns null, and both builders hand that null to the ImageView unchanged.
 */
package com.synefen.smarthome.module.home.qrscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseNoModelActivity;
import com.synefen.smarthome.utils.common.DensityUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码和条形码：中文、英文、带 logo 的二维码，带内容和不带内容的条形码
 */
public class GenerateActivity extends BaseNoModelActivity {

    @BindView(R.id.iv_chinese)
    ImageView mChineseIv;
    @BindView(R.id.iv_english)
    ImageView mEnglishIv;
    @BindView(R.id.iv_chinese_logo)
    ImageView mChineseLogoIv;
    @BindView(R.id.iv_english_logo)
    ImageView mEnglishLogoIv;
    @BindView(R.id.iv_barcode_with_content)
    ImageView mBarcodeWithContentIv;
    @BindView(R.id.iv_barcode_without_content)
    ImageView mBarcodeWithoutContentIv;

    private static final String CHINESE_CONTENT = "二维码生成测试";
    private static final String ENGLISH_CONTENT = "QR code generation test";
    private static final String BARCODE_CONTENT = "6901234567892";

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_generate;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // One value serves as both width and height, so all four QR codes are square and the same
        // size.
        int qrSize = DensityUtils.dp2px(150);
        // Decoded once and shared by both logo codes; if decoding yields null, createQRCode takes
        // it as no logo and returns a plain code at level M.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        mChineseIv.setImageBitmap(createQRCode(CHINESE_CONTENT, qrSize, null));
        mEnglishIv.setImageBitmap(createQRCode(ENGLISH_CONTENT, qrSize, null));
        mChineseLogoIv.setImageBitmap(createQRCode(CHINESE_CONTENT, qrSize, logo));
        mEnglishLogoIv.setImageBitmap(createQRCode(ENGLISH_CONTENT, qrSize, logo));

        int barcodeWidth = DensityUtils.dp2px(300);
        int barcodeHeight = DensityUtils.dp2px(80);
        mBarcodeWithContentIv.setImageBitmap(createBarcode(BARCODE_CONTENT, barcodeWidth, barcodeHeight, true));
        mBarcodeWithoutContentIv.setImageBitmap(createBarcode(BARCODE_CONTENT, barcodeWidth, barcodeHeight, false));
    }

    /**
     * UTF-8 so Chinese text can be encoded; with a logo the error correction is raised to H, so
     * the covered centre can still be read.
     */
    private Bitmap createQRCode(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // A quiet zone of one module instead of ZXing's default of four, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        // The logo takes a fifth of the code's width, in the middle.
        int logoSize = bitmap.getWidth() / 5;
        // One offset centres the logo on both axes because the bitmap is square; e.g. width 450
        // gives logoSize 90 and left (450 - 90) / 2 = 180, so the square spans 180 to 270.
        int left = (bitmap.getWidth() - logoSize) / 2;
        Canvas canvas = new Canvas(bitmap);
        // A null source rect draws the whole logo scaled into the destination square, whatever the
        // logo's own size.
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return bitmap;
    }

    /**
     * CODE_128 bars; with content the text is drawn under the bars.
     */
    private Bitmap createBarcode(String content, int width, int height, boolean withContent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        Bitmap bars = encode(content, BarcodeFormat.CODE_128, width, height, hints);
        if (bars == null || !withContent) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(DensityUtils.dp2px(14));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so their difference is the full line height,
        // rounded up so no glyph pixels are cut; e.g. ascent -37.1 and descent 9.8 give ceil(46.9)
        // = 47.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);

        // A new, taller bitmap is needed because the bars fill the whole encoded bitmap and leave
        // no room for text.
        Bitmap bitmap = Bitmap.createBitmap(bars.getWidth(), bars.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // The baseline sits one ascent below the bottom of the bars, so the tallest glyphs start
        // right under them; e.g. bar height 240 and ascent -37 put the baseline at 277.
        canvas.drawText(content, bars.getWidth() / 2f, bars.getHeight() - metrics.ascent, paint);
        return bitmap;
    }

    private Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        try {
            // ZXing can return a matrix larger than requested when the code needs more modules
            // than pixels given, so the bitmap takes the matrix size rather than width and height.
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            LogTag.e("生成失败：" + e);
            return null;
        }
    }
}
