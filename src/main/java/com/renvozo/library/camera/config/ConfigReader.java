/*
 * Reads typed camera settings from a map of string keys to ConfigValue entries given at
 * construction, and exposes protected getters to its subclasses. Each OrDefault getter builds a
 * lookup key as base + "_" + first + "-" + second. On a miss it retries with the second segment
 * set to the secondary default, then with the first segment set to the tertiary default, so a
 * specific setting wins over a generic one. The map getters scan entries whose key starts with
 * that built prefix, read module, function and numbers from the last underscore segment, and parse
 * the dash-separated value into SizeConfigValue or PictureRatio objects. Parse failures are logged
 * under the reader's name and give null or skip the entry instead of throwing.
 */
package com.renvozo.library.camera.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.remote.config.ConfigValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class ConfigReader {

    /**
     * key段之间的分隔符
     */
    public static final String SEGMENT_SEPARATOR = "_";
    /**
     * 键值或取值之间的分隔符
     */
    public static final String VALUE_SEPARATOR = "-";
    /**
     * Base "flash" with segments "m1" and "f1" becomes "flash_m1-f1".
     */
    private static final String KEY_FORMAT = SEGMENT_SEPARATOR + "%s" + VALUE_SEPARATOR + "%s";
    /**
     * Name passed to every StrategyLog call, so a logged failure can be traced to this reader.
     */
    private final String tag;
    /**
     * Source of every lookup; the getters and parse methods read it and nothing here writes to it.
     */
    private Map<String, ConfigValue> configMap;
    /**
     * Null when either of the first two constructors is used, and getFallback then returns null.
     */
    private ConfigFallback fallback;

    public ConfigReader(String name) {
        // With this empty map, every scalar getter returns null and every map getter returns an
        // empty map.
        this(name, new HashMap<String, ConfigValue>(16));
    }

    public ConfigReader(String name, Map<String, ConfigValue> byteArrayMap) {
        this.tag = name;
        // Keeps the caller's map itself, so later changes to it show up in lookups.
        configMap = byteArrayMap;
    }

    public ConfigReader(String name, Map<String, ConfigValue> byteArrayMap, ConfigFallback fallback) {
        this.tag = name;
        configMap = byteArrayMap;
        this.fallback = fallback;
    }

    /**
     * Fills an empty first segment with the tertiary default and an empty second segment with the
     * secondary default, so "flash" with "" and "f1" yields "flash_tDef-f1".
     */
    private String buildKey(String key, String tKey, String sKey) {
        if (TextUtils.isEmpty(tKey)) {
            tKey = DefaultKeys.getTertiaryDefault();
        }
        if (TextUtils.isEmpty(sKey)) {
            sKey = DefaultKeys.getSecondaryDefault();
        }
        return key + String.format(KEY_FORMAT, tKey, sKey);
    }

    private Map<SimpleKey, SizeConfigValue> loadSimpleMap(String keyPrefix) {
        return parseSimpleMap(keyPrefix, configMap);
    }

    /**
     * Example: prefix "size_m1-f1" and entry "size_m1-f1-16-9" = "1280-720". Splitting on "_"
     * leaves "m1-f1-16-9", its first two parts give SimpleKey("m1","f1"), and the value becomes
     * SizeConfigValue(1280, 720); the two trailing numbers only have to be present. A module
     * containing "-" shifts these positions.
     */
    private Map<SimpleKey, SizeConfigValue> parseSimpleMap(String keyPrefix,
                                                                  Map<String, ConfigValue> byteArrayMap) {
        Map<SimpleKey, SizeConfigValue> map = new HashMap<>(16);
        // Catches failures of the scan itself, such as a null map, so an empty map is still
        // returned.
        try {
            Set<Entry<String, ConfigValue>> entrySet = byteArrayMap.entrySet();
            Iterator<Entry<String, ConfigValue>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, ConfigValue> entry = iterator.next();
                // 单条解析失败只记录日志，继续解析其余配置
                try {
                    String key = entry.getKey();
                    // This is a prefix match: "size_m1-f1" also accepts "size_m1-f10-16-9", which
                    // yields SimpleKey("m1","f10").
                    if (!key.startsWith(keyPrefix)) {
                        continue;
                    }
                    String[] valueArr = key.split(SEGMENT_SEPARATOR);
                    if (valueArr.length < 2) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    String keys = valueArr[valueArr.length - 1];
                    String[] dimension = keys.split(VALUE_SEPARATOR);
                    if (dimension.length < 4) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    SimpleKey ratio = new SimpleKey(dimension[0], dimension[1]);
                    // The value must start with "w-h". A missing part or a non-number throws and
                    // is caught below, which drops only this entry.
                    String s = entry.getValue().asString();
                    String[] whs = s.split(VALUE_SEPARATOR);
                    map.put(ratio,
                                    new SizeConfigValue(Integer.parseInt(whs[0]), Integer.parseInt(whs[1])));
                } catch (Exception e) {
                    StrategyLog.errorException(getName(), e);
                }
            }
        } catch (Exception e) {
            StrategyLog.errorException(getName(), e);
        }
        return map;
    }

    private Map<AspectRatio, PictureRatio> loadPictureMap(String keyPrefix) {
        return parsePictureMap(keyPrefix, configMap);
    }

    /**
     * Uses the same key parsing as parseSimpleMap, but parts three and four must be integers for
     * the AspectRatio size. "pic_m1-f1-4-3" = "4000-3000-true" maps AspectRatio("m1","f1",4,3) to
     * PictureRatio(4000, 3000, true).
     */
    private Map<AspectRatio, PictureRatio> parsePictureMap(String keyPrefix,
                                                                  Map<String, ConfigValue> byteArrayMap) {
        Map<AspectRatio, PictureRatio> map = new HashMap<>(16);
        try {
            Set<Entry<String, ConfigValue>> entrySet = byteArrayMap.entrySet();
            Iterator<Entry<String, ConfigValue>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, ConfigValue> entry = iterator.next();
                // 单条解析失败只记录日志，继续解析其余配置
                try {
                    String key = entry.getKey();
                    if (!key.startsWith(keyPrefix)) {
                        continue;
                    }
                    String[] valueArr = key.split(SEGMENT_SEPARATOR);
                    if (valueArr.length < 2) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    String keys = valueArr[valueArr.length - 1];
                    String[] dimension = keys.split(VALUE_SEPARATOR);
                    if (dimension.length < 4) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    AspectRatio ratio = new AspectRatio(dimension[0], dimension[1],
                            Integer.parseInt(dimension[2]), Integer.parseInt(dimension[3]));
                    String s = entry.getValue().asString();
                    String[] whs = s.split(VALUE_SEPARATOR);
                    // Boolean.parseBoolean gives true only for "true" in any case, and any other
                    // third part gives false; a missing third part throws and skips the entry.
                    map.put(ratio,
                                    new PictureRatio(Integer.parseInt(whs[0]), Integer.parseInt(whs[1]),
                                            Boolean.parseBoolean(whs[2])));
                } catch (Exception e) {
                    StrategyLog.errorException(getName(), e);
                }
            }
        } catch (Exception e) {
            StrategyLog.errorException(getName(), e);
        }
        return map;
    }

    private Map<AspectRatio, SizeConfigValue> loadRatioMap(String keyPrefix) {
        return parseRatioMap(keyPrefix, configMap);
    }

    /**
     * Works like parsePictureMap, but the value needs three integers: "1920-1080-30" gives
     * SizeConfigValue(1920, 1080, 30) under the ratio parsed from the key.
     */
    private Map<AspectRatio, SizeConfigValue> parseRatioMap(String keyPrefix,
                                                                   Map<String, ConfigValue> byteArrayMap) {
        Map<AspectRatio, SizeConfigValue> map = new HashMap<>(16);
        try {
            Set<Entry<String, ConfigValue>> entrySet = byteArrayMap.entrySet();
            for (Entry<String, ConfigValue> entry : entrySet) {
                // 单条解析失败只记录日志，继续解析其余配置
                try {
                    String key = entry.getKey();
                    if (!key.startsWith(keyPrefix)) {
                        continue;
                    }
                    String[] valueArr = key.split(SEGMENT_SEPARATOR);
                    if (valueArr.length < 2) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    String keys = valueArr[valueArr.length - 1];
                    String[] dimension = keys.split(VALUE_SEPARATOR);
                    if (dimension.length < 4) {
                        StrategyLog.error(getName(), "parse format error! key:" + key);
                        continue;
                    }
                    AspectRatio ratio = new AspectRatio(dimension[0], dimension[1],
                            Integer.parseInt(dimension[2]), Integer.parseInt(dimension[3]));
                    String s = entry.getValue().asString();
                    String[] whs = s.split(VALUE_SEPARATOR);
                    map.put(ratio,
                                    new SizeConfigValue(Integer.parseInt(whs[0]), Integer.parseInt(whs[1]),
                                            Integer.parseInt(whs[2])));
                } catch (Exception e) {
                    StrategyLog.errorException(getName(), e);
                }
            }
        } catch (Exception e) {
            StrategyLog.errorException(getName(), e);
        }
        return map;
    }

    /**
     * Passes the whole config map to the fallback along with the key.
     */
    protected Object getFallback(String key) {
        return fallback == null ? null : fallback.get(key, configMap);
    }

    /**
     * Returns null when the key is absent. A failed asBoolean conversion is logged with the key
     * and also returns null, so callers cannot tell the two cases apart.
     */
    protected Boolean getBoolean(String key) {
        try {
            final ConfigValue byteArray = configMap.get(key);
            return byteArray == null ? null : byteArray.asBoolean();
        } catch (Exception e) {
            StrategyLog.errorWithThrowable(getName(), key, e);
            return null;
        }
    }

    /**
     * Tries up to three keys and returns the first non-null value. With key "flash", sKey "m1" and
     * tKey "f1" it reads "flash_m1-f1", then "flash_m1-sDef", then "flash_tDef-sDef". A step is
     * skipped when its segment already holds that default, and null means every try missed.
     */
    @Nullable
    protected Boolean getBooleanOrDefault(String key, String sKey, String tKey) {
        String bKey = buildKey(key, sKey, tKey);
        Boolean isOpen = getBoolean(bKey);
        if (isOpen != null) {
            return isOpen;
        }

        // The second segment falls back first, so a setting for the first segment alone beats the
        // fully generic one.
        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            bKey = buildKey(key, sKey, tKey);
            isOpen = getBoolean(bKey);
        }
        if (isOpen != null) {
            return isOpen;
        }

        // tKey holds the secondary default on every path by now, so this last try uses both
        // defaults.
        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            bKey = buildKey(key, sKey, tKey);
            isOpen = getBoolean(bKey);
        }
        return isOpen;
    }

    /**
     * 获取name，便于log查找。
     */
    public String getName() {
        return tag;
    }

    protected ConfigFallback getFallbackProvider() {
        return fallback;
    }

    protected Long getLong(String key) {
        try {
            final ConfigValue byteArray = configMap.get(key);
            return byteArray == null ? null : byteArray.asLong();
        } catch (Exception e) {
            StrategyLog.errorWithThrowable(getName(), key, e);
            return null;
        }
    }

    /**
     * Uses the same three-step fallback as getBooleanOrDefault, reading each step with getLong.
     */
    @Nullable
    protected Long getLongOrDefault(String key, String sKey, String tKey) {
        String lKey = buildKey(key, sKey, tKey);
        Long value = getLong(lKey);
        if (value != null) {
            return value;
        }

        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            lKey = buildKey(key, sKey, tKey);
            value = getLong(lKey);
        }
        if (value != null) {
            return value;
        }

        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            lKey = buildKey(key, sKey, tKey);
            value = getLong(lKey);
        }
        return value;
    }

    /**
     * Follows the same fallback order, but an empty map counts as a miss. Each load returns a map
     * even on failure, so the result is never null and is empty when all tries find nothing.
     */
    protected Map<SimpleKey, SizeConfigValue> getSimpleMapOrDefault(String keyPrefix, String sKey,
                                                                           String tKey) {
        Map<SimpleKey, SizeConfigValue> simpleMap;

        String lKey = buildKey(keyPrefix, sKey, tKey);
        simpleMap = loadSimpleMap(lKey);
        if (simpleMap != null && !simpleMap.isEmpty()) {
            return simpleMap;
        }

        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            simpleMap = loadSimpleMap(lKey);
        }
        if (simpleMap != null && !simpleMap.isEmpty()) {
            return simpleMap;
        }

        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            simpleMap = loadSimpleMap(lKey);
        }
        return simpleMap;
    }

    /**
     * Uses the same fallback as getSimpleMapOrDefault, with AspectRatio keys and PictureRatio
     * values.
     */
    protected Map<AspectRatio, PictureRatio> getPictureMapOrDefault(String keyPrefix, String sKey,
                                                                           String tKey) {
        Map<AspectRatio, PictureRatio> ratioMap;

        String lKey = buildKey(keyPrefix, sKey, tKey);
        ratioMap = loadPictureMap(lKey);
        if (ratioMap != null && !ratioMap.isEmpty()) {
            return ratioMap;
        }

        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            ratioMap = loadPictureMap(lKey);
        }
        if (ratioMap != null && !ratioMap.isEmpty()) {
            return ratioMap;
        }

        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            ratioMap = loadPictureMap(lKey);
        }
        return ratioMap;
    }

    /**
     * Uses the same fallback as getSimpleMapOrDefault, with AspectRatio keys and three-number
     * SizeConfigValue values.
     */
    protected Map<AspectRatio, SizeConfigValue> getRatioMapOrDefault(String keyPrefix, String sKey,
                                                                            String tKey) {
        Map<AspectRatio, SizeConfigValue> ratioMap;

        String lKey = buildKey(keyPrefix, sKey, tKey);
        ratioMap = loadRatioMap(lKey);
        if (ratioMap != null && !ratioMap.isEmpty()) {
            return ratioMap;
        }

        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            ratioMap = loadRatioMap(lKey);
        }
        if (ratioMap != null && !ratioMap.isEmpty()) {
            return ratioMap;
        }

        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            lKey = buildKey(keyPrefix, sKey, tKey);
            ratioMap = loadRatioMap(lKey);
        }
        return ratioMap;
    }

    /**
     * Reads one exact key with no fallback. "4000-3000-1" gives SizeConfigValue(4000, 3000, 1),
     * and extra parts are ignored. A missing or empty value, fewer than three parts or a
     * non-number gives null.
     */
    protected SizeConfigValue getPictureRatio(String key) {
        final ConfigValue byteArray = configMap.get(key);
        final String whs = byteArray == null ? null : byteArray.asString();
        if (TextUtils.isEmpty(whs)) {
            return null;
        }
        String[] arr = whs.split(VALUE_SEPARATOR);
        if (arr.length < 3) {
            return null;
        }
        try {
            return new SizeConfigValue(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]),
                    Integer.parseInt(arr[2]));
        } catch (Exception e) {
            StrategyLog.errorWithThrowable(getName(), "parse error!" + whs, e);
            return null;
        }
    }

    protected String getString(String key) {
        try {
            final ConfigValue byteArray = configMap.get(key);
            return byteArray == null ? null : byteArray.asString();
        } catch (Exception e) {
            StrategyLog.errorWithThrowable(getName(), key, e);
            return null;
        }
    }

    /**
     * Uses the same three-step fallback as getBooleanOrDefault, reading each step with getString.
     */
    @Nullable
    protected String getStringOrDefault(String key, String sKey, String tKey) {
        String sValueKey = buildKey(key, sKey, tKey);
        String value = getString(sValueKey);
        // An empty string counts as a hit here, and only null moves on to the next key.
        if (value != null) {
            return value;
        }

        if (!DefaultKeys.isSecondaryDefault(tKey)) {
            tKey = DefaultKeys.getSecondaryDefault();
            sValueKey = buildKey(key, sKey, tKey);
            value = getString(sValueKey);
        }
        if (value != null) {
            return value;
        }

        if (!DefaultKeys.isTertiaryDefault(sKey)) {
            sKey = DefaultKeys.getTertiaryDefault();
            sValueKey = buildKey(key, sKey, tKey);
            value = getString(sValueKey);
        }
        return value;
    }
}
