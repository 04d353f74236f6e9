// Stand-in for the scrat selector library's MyAppGlideModule: the app's Glide module, so Glide's
// annotation processor writes GlideApp, GlideRequests and GlideRequest in this package; Glide's
// disk cache lives at getCachePath.
package com.scrat.app.selectorlibrary.glideutil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    public static String getCachePath(Context context) {
        return new File(context.getCacheDir(), "glide").getAbsolutePath();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDiskCache(new DiskLruCacheFactory(getCachePath(context), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
