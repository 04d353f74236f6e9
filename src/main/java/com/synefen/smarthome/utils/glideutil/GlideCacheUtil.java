/*
 * Returns the file Glide downloads or has cached for an image URL at original size; get() blocks
 * the calling thread until the file is ready or fails.
 */
package com.synefen.smarthome.utils.glideutil;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * description: 获取图片在 Glide 缓存中的文件（阻塞调用）.
 */
public class GlideCacheUtil {

    public File getGlideCache(Context context, String   url) throws ExecutionException, InterruptedException {
        return Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
    }

}
