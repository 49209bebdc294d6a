/*
 * Flattens config objects into a flat String-to-Object map by reflection. Each public build method
 * starts a fresh map and passes it, with a fixed prefix of "strategy", "camera" or "render", to
 * putAnnotatedFields. That method walks the object's ConfigField-annotated fields, unwraps
 * ParamValue holders, recurses into nested ConfigReader objects and hands Map fields to
 * putMapEntries. Keys are built by joining prefixes with "_", so deeper nesting gives longer keys.
 * Every helper writes into the one map passed down, and a later put for the same key replaces an
 * earlier one.
 */
package com.renvozo.library.camera.util2;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.ParamKey;
import com.renvozo.library.camera.config.ParamValue;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.strategy.render.RenderStrategyConfig;
import com.renvozo.library.camera.config.simple.CameraStrategyConfig;
import com.res.ANRTrace;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * AnnotatedFieldMapper
 * <p>
 * 调用{@link #buildStrategyParams(StrategyConfig)},{@link #buildCameraParams(CameraStrategyConfig)}
 * {@link #buildRenderParams(RenderStrategyConfig)}方法，将配置对象中带{@link ConfigField}注解的属性信息
 * 以Key-Value映射的形式返回。
 * </p>
 */
public class AnnotatedFieldMapper {

    private static final String tag = "ReflectionUtil";

    /**
     * Copies a Map field's entries into paramMap; the caller passes only values it has already
     * checked are a Map. Only entries whose key is a ParamKey are kept, and that ParamKey builds
     * the final key from the prefix plus "_". A ParamValue value is stored as its getValue(), and
     * any other value is stored as is.
     */
    private static void putMapEntries(Map<String, Object> paramMap, String prefix,
            Object value) {
        ANRTrace.enter(47338);
        if (value == null) {
            ANRTrace.exit(47338);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append("_");
        String newPrefix = builder.toString();
        Map map = (Map) value;
        Set<Map.Entry> mapEntries = map.entrySet();
        for (Object obj : mapEntries) {
            Map.Entry entry = (Map.Entry) obj;
            if (entry.getKey() instanceof ParamKey) {
                if (entry.getValue() instanceof ParamValue) {
                    paramMap.put(((ParamKey) entry.getKey()).toKey(newPrefix), ((ParamValue) entry.getValue()).getValue());
                } else {
                    paramMap.put(((ParamKey) entry.getKey()).toKey(newPrefix), entry.getValue());
                }
            }
        }
        ANRTrace.exit(47338);
    }

    /**
     * A null config yields an empty map, because putAnnotatedFields returns early on null.
     */
    public static Map<String, Object> buildStrategyParams(StrategyConfig config) {
        ANRTrace.enter(47336);
        Map<String, Object> paramMap = new HashMap<>(16);
        putAnnotatedFields(paramMap, "strategy", config);
        ANRTrace.exit(47336);
        return paramMap;
    }

    public static Map<String, Object> buildCameraParams(CameraStrategyConfig config) {
        ANRTrace.enter(47336);
        Map<String, Object> paramMap = new HashMap<>(16);
        putAnnotatedFields(paramMap, "camera", config);
        ANRTrace.exit(47336);
        return paramMap;
    }

    public static Map<String, Object> buildRenderParams(RenderStrategyConfig config) {
        ANRTrace.enter(47336);
        Map<String, Object> paramMap = new HashMap<>(16);
        putAnnotatedFields(paramMap, "render", config);
        ANRTrace.exit(47336);
        return paramMap;
    }

    /**
     * Reads only the fields declared on the runtime class itself, not inherited ones. With prefix
     * "camera" and a field annotated "fps", the key is "camera_fps". A nested ConfigReader field
     * annotated "preview" is walked with prefix "camera_preview", so its fields become
     * "camera_preview_<name>".
     */
    private static void putAnnotatedFields(Map<String, Object> paramMap, String prefix,
            Object value) {
        ANRTrace.enter(47337);
        if (value == null) {
            ANRTrace.exit(47337);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix)
                .append("_");
        String newPrefix = builder.toString();
        Class thisClass = value.getClass();
        Field[] allFields = thisClass.getDeclaredFields();
        for (Field field : allFields) {
            ConfigField annotation = field.getAnnotation(ConfigField.class);
            if (annotation == null) continue;
            // Needed so that field.get can read private fields.
            field.setAccessible(true);
            String mapKey = annotation.value();
            try {
                Object fieldValue = field.get(value);
                StringBuilder builder1 = new StringBuilder();
                builder1.append(newPrefix).append(mapKey);
                String propertyKey = builder1.toString();
                // A ConfigReader that is also a ParamValue is stored as its value. Any other
                // ConfigReader is walked recursively, using the longer key as its prefix.
                if (fieldValue instanceof ConfigReader) {
                    if (fieldValue instanceof ParamValue) {
                        paramMap.put(propertyKey, ((ParamValue) fieldValue).getValue());
                    } else {
                        putAnnotatedFields(paramMap, propertyKey, fieldValue);
                    }
                } else if (fieldValue instanceof Map) {
                    putMapEntries(paramMap, propertyKey, fieldValue);
                } else {
                    // Null fields add no key, so unset settings are absent from the result.
                    if (fieldValue != null) {
                        paramMap.put(propertyKey, fieldValue);
                    }
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped and the loop goes on with the rest. The
                // exception reaches StrategyLog only when debug logging is on, and it always goes
                // to printStackTrace.
                if (StrategyLog.isDebugEnabled()) {
                    StrategyLog.errorException(tag, e);
                }
                e.printStackTrace();
            }
        }
        ANRTrace.exit(47337);
    }
}
