// Stand-in for BGA-qrcode's QRCodeView: the scan view. There is no camera here (nor under
// Robolectric), so it takes the frames it is handed, decodes them while spotting and reports to
// its Delegate; it draws the scan box while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    private static final int DARK_LUMINANCE = 60;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraStarted = false;
    }

    /**
     * Starts the camera if needed, decodes the frames handed in from now on and shows the box.
     */
    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * A frame from the camera or a picture. While spotting, a code found in it stops the spotting
     * and goes to the Delegate; a frame without a code is passed over. Each frame also tells the
     * Delegate when the light turns dark or bright again.
     */
    public void decodeQRCode(Bitmap frame) {
        if (!spotting || delegate == null) {
            return;
        }
        reportBrightness(frame);
        String result = decode(frame);
        if (result != null) {
            stopSpot();
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * The text of the code in the frame, or null when there is none.
     */
    protected abstract String decode(Bitmap frame);

    private void stopSpot() {
        spotting = false;
        invalidate();
    }

    private void reportBrightness(Bitmap frame) {
        int step = Math.max(1, Math.min(frame.getWidth(), frame.getHeight()) / 20);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y += step) {
            for (int x = 0; x < frame.getWidth(); x += step) {
                int pixel = frame.getPixel(x, y);
                sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                count++;
            }
        }
        boolean isDark = sum / count < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            delegate.onCameraAmbientBrightnessChanged(isDark);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spotting) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 2 / 3f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, boxPaint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
