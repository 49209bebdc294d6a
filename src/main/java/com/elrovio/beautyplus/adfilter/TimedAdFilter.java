/*
 * Stores filtered ad ids as a JSON integer list and discards them once a stored timestamp is older
 * than TIME_OUT_MILLIS. load checks the timestamp first and only then restores, so expired ids are
 * cleared before they can be read back.
 */
package com.elrovio.beautyplus.adfilter;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;

import java.util.List;

/**
 * 过滤一定时间内的广告id
 * 一段时间后会自动清除过滤数据
 */
public class TimedAdFilter extends AdFilterBase<Integer> {

    /**
     * Preference key under prefName holding the time in milliseconds when the ids were last reset.
     */
    public static final String TIME_OUT_KEY = "KEY_TIME_OUT_TIME";
    /**
     * 过期时间
     */
    public static final long TIME_OUT_MILLIS = 1440000L;

    public TimedAdFilter(String prefName, String prefKey) {
        super(prefName, prefKey);
    }

    /**
     * 转型为json字符串
     *
     * @param items 待序列化的数据
     */
    @Override
    String serialize(List<Integer> items) {
        Gson gson = new Gson();
        return gson.toJson(items, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * 还原数据
     * 这里会检查时间
     */
    @Override
    public void load(Context context) {
        expireIfStale(context);
        super.load(context);
    }

    @Override
    List<Integer> deserialize(String serialized) {
        return GsonUtils.fromJson6(serialized, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * 超过过期时间则清空数据并刷新时间
     */
    public void expireIfStale(Context context) {
        // A missing timestamp reads as 0, so the first call sees a huge gap: now minus 0 exceeds
        // TIME_OUT_MILLIS, the ids are cleared and now is stored.
        long lastTime = SharedPrefStore.readLongOr(context, prefName, TIME_OUT_KEY, 0);
        if (System.currentTimeMillis() - lastTime > TIME_OUT_MILLIS) {
            clear(context);
            // The timestamp is refreshed only on expiry, so the window counts from the last reset,
            // not from the last recorded id.
            SharedPrefStore.commitLong(context, prefName, TIME_OUT_KEY, System.currentTimeMillis());
        }
    }
}
