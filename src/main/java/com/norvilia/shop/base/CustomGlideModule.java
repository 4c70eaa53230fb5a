/*
 * Sets Glide's process-wide defaults: a 100 MB disk cache in the app's internal cache directory, a
 * memory cache and a bitmap pool of 12,582,912 bytes each, and request options that every load
 * starts from. Glide calls applyOptions while it builds its singleton, before the first image
 * request. registerComponents only checks its arguments and adds nothing, so the registry keeps
 * the components Glide itself installs.
 */
package com.norvilia.shop.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * Configuration class for setting Glide preferences and properties.
 *
 */
@GlideModule
public final class CustomGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        new MemorySizeCalculator.Builder(context).build();
        // Set disk cache size
        int defaultDiskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB
        // 1024 * 1024 * 100 = 104,857,600 bytes; once that is exceeded, the disk cache evicts the
        // least recently used entries.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, defaultDiskCacheSizeBytes));

        // Set memory cache size
        float memoryCacheSizeMultiplier = 1.2f;
        // 10 MB base, 10,485,760 bytes, which both the memory cache and the bitmap pool scale
        // from.
        int defaultMemoryCacheSize = 1024 * 1024 * 10;
        // 10,485,760 × 1.2 = 12,582,912 bytes for decoded resources kept in memory.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));

        // The float multiplier gives the same 12,582,912 bytes, so the pool of reusable Bitmaps is
        // the same size as the memory cache.
        int customBitmapPoolSize = (int) (defaultMemoryCacheSize * memoryCacheSizeMultiplier);
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        // Set default requestOptions
        RequestOptions requestOptions = new RequestOptions();
        // AUTOMATIC lets Glide decide, from where the data comes from, whether to cache the
        // original data, the transformed resource, or neither.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions.dontAnimate();
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4; as a preference only, Glide may
        // still decode images with transparency as ARGB_8888.
        requestOptions.format(DecodeFormat.PREFER_RGB_565);

        requestOptions.priority(com.bumptech.glide.Priority.NORMAL);
        // Installed as the defaults for every request; options set on a single request override
        // them.
        builder.setDefaultRequestOptions(requestOptions);
    }
}
