// Stand-in for SiliCompressor: writes a smaller JPEG of an image into a folder; a video is
// copied there as it is (the platform has no plain video re-encoder).
package com.iceteck.silicompressorr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;

public class SiliCompressor {
    // The longer side of a compressed image is at most this many pixels.
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private SiliCompressor() {
    }

    /**
     * Files alone are compressed, so the context is not kept.
     */
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * Scales the image down to MAX_SIDE and writes it as JPEG into destination (a folder);
     * returns the new file's path.
     */
    public String compress(String imagePath, File destination) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        destination.mkdirs();
        File file = new File(destination, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * Copies the video into destinationDir and returns the copy's path.
     */
    public String compressVideo(String videoPath, String destinationDir) throws URISyntaxException {
        File dir = new File(destinationDir);
        dir.mkdirs();
        String name = new File(videoPath).getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
        File file = new File(dir, "VIDEO_" + System.currentTimeMillis() + extension);
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }
}
