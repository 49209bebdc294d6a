/*
 * Loads the app's channel configuration once per process and hands out cached views of it.
 * loadChannelMap reads the installed package file through ChannelConfigReader into a single shared
 * map, guarded by a lock, and both getConfig and getChannelStore wrap that same map in their own
 * cached object. getFileConfig and loadFileConfig instead parse a separate channel file on every
 * call, layering its values over the package config as a fallback. Every public entry point passes
 * true for forceMainThread, so the resource switch is always consulted on first load.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 渠道配置加载器
 */
public final class ChannelConfigLoader {
    // config file的开始标志
    static final int MAGIC_START = 0x71912138;
    // config file的结束标志
    static final int MAGIC_END = 0x71912139;
    //config 文件编码方式
    static final String ENCODING = "UTF-8";

    /**
     * Map key under which the channel name is stored; MergedChannelConfig reads it from parsed
     * file data with this key.
     */
    static final String CHANNEL_KEY = "channel";

    private static final boolean ENABLED = true;
    /**
     * Lazily built wrapper over channelMap returned by getConfig; created on the first call and
     * reused afterwards.
     */
    private static ChannelResources fileConfig;
    private static BuildInfo channelStore;
    /**
     * Shared result of the package read. It is published only after loading finishes, and both
     * cached wrappers are built on it.
     */
    private static volatile Map<String, Object> channelMap;
    /**
     * Monitor for the one-time fill of channelMap.
     */
    private static final Object lock;

    static {
        ANRTrace.e(53483);
        lock = new Object();
        ANRTrace.a(53483);
    }

    /**
     * Only static members are used, so creating an instance always throws.
     */
    private ChannelConfigLoader() {
        throw new AssertionError();
    }

    @NonNull
    public static BuildInfo getChannelStore(@NonNull final Context context) {
        ANRTrace.e(53476);
        final BuildInfo store = getCachedChannelStore(context, true);
        ANRTrace.a(53476);
        return store;
    }

    /**
     * The forceMainThread flag only matters on the very first load of channelMap, since later
     * calls reuse that map whatever flag they pass.
     */
    @NonNull
    private static BuildInfo getCachedChannelStore(@NonNull final Context context,
                                                        final boolean forceMainThread) {
        ANRTrace.e(53478);
        if (channelStore == null) {
            channelStore = new EvaBuildInfo(loadChannelMap(context, forceMainThread));
        }
        final BuildInfo store = channelStore;
        ANRTrace.a(53478);
        return store;
    }

    /**
     * Get channel from {@link ChannelConfigLoader#getConfig(Context)}
     *
     * @return Channel or null
     */
    @Nullable
    public static String getChannel(@NonNull final Context context) {
        ANRTrace.e(53474);
        final String channel = getConfig(context).getChannel();
        ANRTrace.a(53474);
        return channel;
    }

    /**
     * @return ChannelResources, not null
     */
    @NonNull
    public static ChannelResources getConfig(@NonNull final Context context) {
        ANRTrace.e(53475);
        final ChannelResources config = getCachedConfig(context, true);
        ANRTrace.a(53475);
        return config;
    }

    /**
     * @param forceMainThread 为 false 时不从资源中读取开关
     *
     * @return ChannelResources 不为空
     */
    @NonNull
    private static ChannelResources getCachedConfig(@NonNull final Context context,
                                                    final boolean forceMainThread) {
        ANRTrace.e(53477);
        if (fileConfig == null) {
            fileConfig = new MapChannelResources(loadChannelMap(context, forceMainThread));
        }
        final ChannelResources config = fileConfig;
        ANRTrace.a(53477);
        return config;
    }

    /**
     * Double-checked lazy load: the unlocked null check skips locking once loaded, and the second
     * check inside the lock stops two racing threads from both reading the package.
     */
    private static Map<String, Object> loadChannelMap(@NonNull final Context context, boolean forceMainThread) {
        ANRTrace.e(53479);
        try {
            if (channelMap == null) {
                synchronized (lock) {
                    if (channelMap == null) {
                        Map<String, Object> tmpMap = new HashMap<>();
                        try {
                            // The package resource path points at the installed package file,
                            // which the reader scans into tmpMap; the last argument says whether
                            // resources may be read during the scan.
                            ChannelConfigReader.load(context, new File(context.getPackageResourcePath()),
                                    tmpMap, shouldReadResources(context, forceMainThread));
                        } catch (Exception e) {
                            // A failed read is only logged; whatever tmpMap holds at that point,
                            // possibly nothing, is still cached below and never retried.
                            Log.e("Eva", "getChannelConfig failed.", e);
                        }
                        // Assigning only the fully filled local map means other threads never see
                        // a half-built channelMap.
                        channelMap = tmpMap;
                    }
                }
            }
            return channelMap;
        } finally {
            ANRTrace.a(53479);
        }
    }

    /**
     * Same as loadFileConfig, with the package config from getConfig as the fallback for any key
     * the file lacks.
     */
    @NonNull
    public static ChannelResources getFileConfig(@NonNull final Context context,
                                                 @NonNull final File filepath) {
        ANRTrace.e(53480);
        final ChannelResources config = loadFileConfig(filepath, getConfig(context));
        ANRTrace.a(53480);
        return config;
    }

    /**
     * 加载配置文件渠道配置
     *
     * @param filepath 渠道包渠道文件
     * @param fallback 默认配置
     *
     * @return ChannelResources
     */
    @NonNull
    public static ChannelResources loadFileConfig(@NonNull final File filepath,
                                                  @Nullable final ChannelResources fallback) {
        ANRTrace.e(53481);
        // Starts empty, so a missing or unparseable file yields a config whose lookups all fall
        // through to the fallback.
        final Map<String, Object> data = new HashMap<>();
        InputStream in = null;
        try {
            in = new FileInputStream(filepath);
            ResourcesParser.parseStream(in, data);
        } catch (Exception e) {
            Log.e("Eva",
                    "getAppConfig failed:" + filepath.getAbsoluteFile(),
                    e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    //nothing
                }
            }
            ANRTrace.a(53481);
        }
        // Built even after a failure, so callers always get a usable, non-null config.
        return new MergedChannelConfig(data, fallback);
    }

    private static boolean shouldReadResources(Context context, boolean forceMainThread) {
        ANRTrace.e(53482);
        // Short-circuits when forceMainThread is false, so resources are then not touched at all;
        // otherwise the packaged channel_enabled flag decides.
        final boolean result = forceMainThread
                && context.getResources().getBoolean(ResourceIds.bool.channel_enabled);
        ANRTrace.a(53482);
        return result;
    }
}
