/*
 * Glide option preset: miniThumb scales images with fitCenter so they fit within a 100 by 100
 * pixel box.
 */
package com.synefen.smarthome.utils.glideutil;

import com.bumptech.glide.request.RequestOptions;

public class CustomGlideExtension {
    private static final int MINI_THUMB_SIZE = 100;

    private CustomGlideExtension() {
    }

    public static void miniThumb(RequestOptions options) {
        options.fitCenter().override(MINI_THUMB_SIZE);
    }
}
