/*
 * Rounds a single corner of a bitmap for Glide: transform draws the source through a BitmapShader
 * into a pooled bitmap of the same size, clipped to a path that is the margin-inset rectangle with
 * one corner replaced by an arc. equals, hashCode and updateDiskCacheKey all depend on radius,
 * margin and corner type, so Glide caches transforms with different settings separately.
 */
package com.synefen.smarthome.utils.glideutil;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 变换：把图片的一个角裁成圆角（radius px），四周可留 margin px 的边距.
 * Several of these can be chained (MultiTransformation) to round more than one corner.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.synefen.smarthome.utils.glideutil.GlideRoundTransform";

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap can still hold pixels from earlier use; erasing it to transparent keeps
        // the margin and the cut-off corner empty.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.eraseColor(0);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        // The radius is capped at half the shorter inset side: a 100x60 image with margin 10
        // leaves 80x40, so a radius of 30 becomes 20.
        float r = Math.min(radius, Math.min(right - left, bottom - top) / 2f);
        float d = 2 * r;

        // The rectangle with only the chosen corner replaced by a quarter circle.
        Path path = new Path();
        switch (cornerType) {
            case TOP_LEFT:
                path.moveTo(left, top + r);
                // The arc's bounding square has side d; it starts at 180 degrees, on the left
                // edge, and sweeps 90 degrees clockwise to the top edge. The other cases use start
                // angles 270, 0 and 90 in the same way.
                path.arcTo(new RectF(left, top, left + d, top + d), 180, 90);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                break;
            case TOP_RIGHT:
                path.moveTo(left, top);
                path.lineTo(right - r, top);
                path.arcTo(new RectF(right - d, top, right, top + d), 270, 90);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(left, top);
                path.lineTo(right, top);
                path.lineTo(right, bottom - r);
                path.arcTo(new RectF(right - d, bottom - d, right, bottom), 0, 90);
                path.lineTo(left, bottom);
                break;
            case BOTTOM_LEFT:
                path.moveTo(left, top);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                path.lineTo(left + r, bottom);
                path.arcTo(new RectF(left, bottom - d, left + d, bottom), 90, 90);
                break;
        }
        path.close();

        // The shader places source pixels at their own coordinates, so the path decides only which
        // of them are kept.
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        return radius == other.radius && margin == other.margin && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Mixes the class id with each setting so that transforms that are equal under equals also
        // hash alike.
        return (ID.hashCode() * 31 + radius) * 31 * 31 + margin * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Without the settings in the key, results with different radii or corners would share one
        // disk cache entry.
        messageDigest.update((ID + radius + "_" + margin + "_" + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
