/*
 * Glide app module that sizes the memory caches, sets a 50 MiB disk LRU cache, and chooses the log
 * level from a test-feature flag. The cache goes in a StoragePaths subdirectory, with the context
 * cache directory as fallback. When the app's ApiClient is ready at registration time, Glide's
 * network loader is swapped for one that uses ApiClient's OkHttp client.
 */
package com.elrovio.beautyplus;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.AppTools;

import app.core.context.AppContext;
import app.net.ApiClient;

import java.io.File;
import java.io.InputStream;

@GlideModule
public class BeautyPlusGlideModule extends AppGlideModule {

    private static final String DISK_CACHE_NAME = "glide_disk_cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        builder.setMemorySizeCalculator(
                new MemorySizeCalculator.Builder(context)
                        .setMaxSizeMultiplier(0.33F)
                        .setLowMemoryMaxSizeMultiplier(1F / 4F)
        );

        // 500 * 1024 * 1024 / 10 = 52,428,800 bytes (50 MiB). The product stays within int range
        // before it widens to long.
        builder.setDiskCache(new AppDiskCacheFactory(context, DISK_CACHE_NAME, 500 * 1024 * 1024 / 10));

        // Values are android.util.Log priorities: 3 is DEBUG and 6 is ERROR.
        builder.setLogLevel(AppTools.isTestFeatureDisabled() ? 3 : 6);
    }

    @Override
    public void registerComponents(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Registry registry) {
        // Use the app's OkHttpClient for network requests when it is ready.
        if (ApiClient.getInstance().isInitialized()) {
            registry.replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(ApiClient.getInstance().getClient()));
        } else {
            super.registerComponents(context, glide, registry);
        }
    }

    /**
     * The one- and two-argument constructors default to "image_manager_disk_cache" and 262,144,000
     * bytes (250 MiB); this file uses only the three-argument one.
     */
    private static final class AppDiskCacheFactory extends DiskLruCacheFactory {

        public AppDiskCacheFactory(Context context) {
            this(context, "image_manager_disk_cache", 262144000L);
        }

        public AppDiskCacheFactory(Context context, long diskCacheSize) {
            this(context, "image_manager_disk_cache", diskCacheSize);
        }

        public AppDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
            super(
                    new DiskLruCacheFactory.CacheDirectoryGetter() {
                        @Override
                        public File getCacheDirectory() {
                            // Called when the disk cache is built. A StoragePaths subdirectory
                            // that exists wins; otherwise the cache uses the context cache
                            // directory plus the name, or null when the cache directory is null.
                            File cacheDir = resolveCacheDir(diskCacheName);
                            if (cacheDir != null && cacheDir.exists()) {
                                return cacheDir;
                            }
                            File file = context.getCacheDir();
                            if (file == null) {
                                return null;
                            }
                            if (diskCacheName != null) {
                                return new File(file, diskCacheName);
                            }
                            return file;
                        }
                    },
                    diskCacheSize);
        }

        static File resolveCacheDir(String diskCacheName) {
            File file = createCacheDir(diskCacheName);
            return file;
        }

        /**
         * Returns null when AppContext has no context yet. The mkdirs result is ignored, so the
         * caller's exists() check decides whether the directory is used.
         */
        private static File createCacheDir(String diskCacheName) {
            File cacheDir = null;
            Context context = AppContext.getContext();
            if (context != null) {
                cacheDir = new File(StoragePaths.getSubDir(context, diskCacheName));
            }
            if (cacheDir != null) {
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
            return cacheDir;
        }

    }


}
