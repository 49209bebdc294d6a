/*
 * Keeps the latest AR configuration response in one shared static field and starts the network
 * calls that fill it or send it back. fetchConfig sends uploadDevice with a ConfigFetchCallback,
 * whose chained request stores its reply here through setCachedConfig. syncConfigResources sends
 * the cached data list through uploadArPerformance with a ConfigListCallback, which replaces the
 * cache with the parsed reply.
 */
package com.elrovio.camera.xcamera.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.renvozo.http.api.TestCenterApi;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.toast.ToastUtils;
import app.net.ApiClient;
import app.settings.AppSettings;

public final class ArConfigCache {
    @Nullable
    private static volatile ApiResponse cachedConfig;

    public static final ArConfigCache INSTANCE = new ArConfigCache();

    private ArConfigCache() {
    }

    /**
     * 获取缓存数据
     */
    @Nullable
    public final ApiResponse getCachedConfig() {
        ApiResponse config = cachedConfig;
        return config;
    }

    /**
     * 获取 AR 配置
     *
     * @param callback {@link Function1#invoke} 表示请求结果，true: 成功，false: 失败
     */
    public final void fetchConfig(@NonNull Function1<? super Boolean, Unit> callback) {
        // With no oversea gid, no request is sent. The user gets a toast and the callback receives
        // false synchronously, before this method returns.
        if (TextUtils.isEmpty(AppSettings.getOverseaGid())) {
            ToastUtils.showShortFormatted("海外gid为空，请重启重试或者地区设置为非欧盟地区");
            callback.invoke(Boolean.FALSE);
            return;
        }
        TestCenterApi api = ApiClient.getService(TestCenterApi.class);
        api.uploadDevice(new ConfigFetchCallback(callback));
    }

    public final void setCachedConfig(@Nullable ApiResponse response) {
        cachedConfig = response;
    }

    /**
     * 同步已保存的配置数据
     */
    public final void syncConfigResources() {
        // Nothing is uploaded while no response is cached, or while its data list is null or
        // empty.
        if (cachedConfig == null || cachedConfig.getData() == null || cachedConfig.getData().size() == 0) {
            return;
        }

        TestCenterApi api = ApiClient.getService(TestCenterApi.class);
        api.uploadArPerformance(cachedConfig.getData(), new ConfigListCallback());
    }
}
