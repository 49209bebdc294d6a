package com.renvozo.pushkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * 保存在硬盘上的ID缓存列表，用以对比是否已存在
 *
 */

public class DiskIdList {

    public static final int DEFAULT_MAX_SIZE = 10;
    private String cacheName;
    private int maxSize = DEFAULT_MAX_SIZE;

    public DiskIdList(String cacheName) {
        this.cacheName = cacheName;
    }

    public DiskIdList(String cacheName, int maxSize) {
        this.cacheName = cacheName;
        this.maxSize = maxSize;
    }

    /**
     * @return 没有包括则返回true，包含或id为空则返回false
     */
    public boolean addIfAbsent(String id, Context context) {
        // Locks only this instance. The read, contains check, add and save must stay together
        // inside it.
        synchronized (this) {
            if (TextUtils.isEmpty(id)) {
                return false;
            }
            List<String> cache = DiskIdListStore.getList(context, cacheName);
            if (cache.contains(id)) {
                return false;
            }
            cache.add(id);
            // Oldest-first eviction: with maxSize 10, adding an 11th id drops the id at index 0.
            if (cache.size() > maxSize) {
                cache.remove(0);
            }
            DiskIdListStore.saveList(context, cacheName, cache);
            return true;
        }
    }

    static class DiskIdListStore {

        private static String TABLE_NAME = "DISK_ID_LIST";

        public static List<String> getList(Context context, String keyName) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
            String gson_str = sharedPreferences.getString(keyName, "");
            List<String> arp = null;
            // A missing key yields the empty default and malformed JSON is swallowed. Both fall
            // through to a new empty LinkedList, so callers never get null.
            if (!TextUtils.isEmpty(gson_str)) {
                try {
                    arp = (new Gson()).fromJson(gson_str, new TypeToken<List<String>>() { }.getType());
                } catch (Exception e) {
                    // 解析失败时使用空列表
                }
            }
            if (arp == null) {
                arp = new LinkedList<>();
            }
            return arp;
        }

        public static void saveList(Context context, String keyName, Object obj) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
            String gson_str = (new Gson()).toJson(obj);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(keyName, gson_str);
            // apply() persists asynchronously, but the in-memory preferences hold the new value at
            // once.
            editor.apply();
        }

    }
}
