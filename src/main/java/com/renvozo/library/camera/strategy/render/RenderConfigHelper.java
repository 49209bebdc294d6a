/*
 * Builds RenderStrategyConfig instances and a default render config map. getRenderConfig prefers
 * whatever object the fallback returns for the "render_" prefix and otherwise constructs a new
 * config from the given map. buildRenderConfigMap fills a map keyed by "render_" plus a field name
 * and a "tDef-sDef" suffix: one enable flag taken from CameraStrategyManager's log setting, and
 * texture-size strings chosen by a numeric level.
 */
package com.renvozo.library.camera.strategy.render;

import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.config.ConfigFallback;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class RenderConfigHelper {

    public static RenderStrategyConfig getRenderConfig(Map<String, ConfigValue> configs, ConfigFallback fallback) {
        ANRTrace.e(47188);
        // A null fallback yields a null cache object, which fails the instanceof test. A cached
        // object of any other type fails it too, and both cases fall through to building a new
        // config.
        Object cacheObject = fallback == null ? null : fallback.get(RenderStrategyConfig.PREFIX, configs);
        RenderStrategyConfig renderStrategyConfig;
        if (cacheObject instanceof RenderStrategyConfig) {
            renderStrategyConfig = (RenderStrategyConfig) cacheObject;
        } else {
            renderStrategyConfig = new RenderStrategyConfig(configs);
        }
        ANRTrace.a(47188);
        return renderStrategyConfig;
    }

    public static RenderStrategyConfig getDefaultRenderConfig() {
        ANRTrace.e(47187);
        // Both arguments are null, so this always constructs a new RenderStrategyConfig with a
        // null map.
        RenderStrategyConfig renderStrategyConfig = getRenderConfig(null, null);
        ANRTrace.a(47187);
        return renderStrategyConfig;
    }

    public static Map<String, Object> buildRenderConfigMap(int cameraPermissionlevel) {
        ANRTrace.e(47189);
        Map<String, Object> defaultConfigMap = new HashMap<>(16);
        // Stores a Boolean under "render_configEnable_tDef-sDef".
        defaultConfigMap.put(
                RenderStrategyConfig.PREFIX + "configEnable_tDef-sDef",
                CameraStrategyManager.getInstance().isLogEnabled());
        // The returned map is discarded; only the entries written into defaultConfigMap matter.
        fillTextureSizes(defaultConfigMap, cameraPermissionlevel);
        ANRTrace.a(47189);
        return defaultConfigMap;
    }

    // 根据档位写入默认纹理尺寸，返回的 map 始终为空
    private static HashMap<String, String> fillTextureSizes(Map<String, Object> configMap, int level) {
        ANRTrace.e(47190);
        HashMap<String, String> textureSizes = new HashMap<>(16);
        // Levels 0, 1 and 2 write progressively larger pairs under the "0-1" and "16-9" keys;
        // level 2, for example, writes "1280-960-0" and "1280-720-0". Any unknown level gets the
        // same values as level 1.
        switch (level) {
            case 2:
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-0-1", "1280-960-0");
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-16-9", "1280-720-0");
                break;
            case 1:
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-0-1", "800-600-0");
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-16-9", "960-540-0");
                break;
            case 0:
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-0-1", "640-480-0");
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-16-9", "640-360-0");
                break;
            case 3:
                // int + "-" is string concatenation, so this is "2147483647-2147483647-0" with no
                // overflow. Level 3 writes no "16-9" entry.
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-0-1",
                        Integer.MAX_VALUE + "-" + Integer.MAX_VALUE + "-" + 0);
                break;
            default:
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-0-1", "800-600-0");
                configMap.put(RenderStrategyConfig.PREFIX + "textureSize_tDef-sDef-16-9", "960-540-0");
                break;
        }
        ANRTrace.a(47190);
        return textureSizes;
    }
}
