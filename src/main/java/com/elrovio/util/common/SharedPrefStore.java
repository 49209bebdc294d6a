/*
 * Keeps typed preference values in per-type in-memory caches and writes them to one
 * SharedPreferences file on a single background thread shared by every instance. A put stores the
 * value in the matching ValueCache and, when the key has no live entry, posts a message whose what
 * is that cache's type code and whose obj is the key. WriteHandler routes the message back to the
 * same cache's flush, which commits the value and then drops the entry unless a newer value
 * arrived. The instance getters read the cache first and fall back to the file, while the static
 * helpers read and commit the file directly, bypassing any cache.
 */
package com.elrovio.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPrefStore 将写入的值先缓存在Map中，再在子线程中异步刷入SharedPreferences，
 *     读取时优先使用缓存中尚未写入的值
 */
@SuppressWarnings({"UnusedDeclaration", "unused"})
public class SharedPrefStore {

    // These codes double as Message.what values; WriteHandler switches on the literals 1 to 5, so
    // both places must stay in step.
    private static final int TYPE_INT = 1;
    private static final int TYPE_FLOAT = 2;
    private static final int TYPE_LONG = 3;
    private static final int TYPE_STRING = 4;
    private static final int TYPE_BOOLEAN = 5;
    /*  专门用作sp写入的子线程     */
    private static HandlerThread writeThread;
    static {
        // Started once when the class loads, so every instance posts to the same looper and all
        // flushes, from any store, run one at a time in arrival order.
        writeThread = new HandlerThread("SpCommitThread");
        writeThread.start();
    }

    private Handler handler;
    private SharedPreferences prefs;

    /*  缓存专属的集合，支持下线程安全问题     */
    private ValueCache<Integer> intCache;
    private ValueCache<Float> floatCache;
    private ValueCache<Boolean> boolCache;
    private ValueCache<String> stringCache;
    private ValueCache<Long> longCache;

    public SharedPrefStore(Context context, String name) {
        // Each cache keeps its type code to tag the flush messages it posts, which is how
        // WriteHandler finds the cache again.
        intCache = new ValueCache<>(TYPE_INT);
        floatCache = new ValueCache<>(TYPE_FLOAT);
        boolCache = new ValueCache<>(TYPE_BOOLEAN);
        stringCache = new ValueCache<>(TYPE_STRING);
        longCache = new ValueCache<>(TYPE_LONG);
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Flushes run on the shared write thread's looper, so commits block that thread and not
        // the caller of a put.
        handler = new WriteHandler(this, writeThread.getLooper());
    }

    // Synchronous write that ignores instance caches; returns false for a null context or an empty
    // key, otherwise the result of commit().
    public static boolean commitInt(Context context, String name, String key, int value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.edit().putInt(key, value).commit();
    }

    public static boolean commitFloat(Context context, String name, String key, float value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.edit().putFloat(key, value).commit();
    }

    public static boolean commitString(Context context, String name, String key, String value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.edit().putString(key, value).commit();
    }

    public static boolean commitBoolean(Context context, String name, String key, boolean value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean commitLong(Context context, String name, String key, long value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.edit().putLong(key, value).commit();
    }

    // Package-level accessors through which WriteHandler reaches the caches of its owning store.
    static ValueCache<Integer> getIntCache(SharedPrefStore store) {
        return store.intCache;
    }

    static ValueCache<Float> getFloatCache(SharedPrefStore store) {
        return store.floatCache;
    }

    static ValueCache<Long> getLongCache(SharedPrefStore store) {
        return store.longCache;
    }

    static ValueCache<Boolean> getBoolCache(SharedPrefStore store) {
        return store.boolCache;
    }

    static ValueCache<String> getStringCache(SharedPrefStore store) {
        return store.stringCache;
    }

    @interface CacheMarker {
    }

    // The plain read helpers delegate to the Or variants with false, 0 or null as the default.
    public static boolean readBoolean(Context context, String name, String key) {
        return readBooleanOr(context, name, key, false);
    }

    public static int readInt(Context context, String name, String key) {
        return readIntOr(context, name, key, 0);
    }

    public static float readFloat(Context context, String name, String key) {
        return readFloatOr(context, name, key, 0);
    }

    public static long readLong(Context context, String name, String key) {
        return readLongOr(context, name, key, 0);
    }

    public static String readString(Context context, String name, String key) {
        return readStringOr(context, name, key, null);
    }

    // Reads the file directly, so a value still waiting in an instance cache is not seen here.
    public static float readFloatOr(Context context, String name, String key, float def) {
        if (context == null) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getFloat(key, def);
    }

    public static int readIntOr(Context context, String name, String key, int def) {
        if (context == null) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getInt(key, def);
    }

    public static long readLongOr(Context context, String name, String key, long def) {
        if (context == null) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getLong(key, def);
    }

    public static String readStringOr(Context context, String name, String key, String def) {
        if (context == null) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getString(key, def);
    }

    public static boolean readBooleanOr(Context context, String name, String key, boolean def) {
        if (context == null) {
            return def;
        }
        if (TextUtils.isEmpty(key)) {
            return def;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, def);
    }

    // Inner (non-static) class so flush and put use the enclosing store's prefs and handler; holds
    // at most one entry per key until that entry is flushed.
    class ValueCache<V> {

        @CacheMarker
        private int type;
        private volatile ConcurrentHashMap<String, CacheEntry<V>> entries;

        public ValueCache(int type) {
            entries = new ConcurrentHashMap<>();
            this.type = type;
        }

        /*  将缓存中的值写入sp，并从缓存中移除     */
        public void flush(String key) {
            CacheEntry<V> entry = entries.get(key);
            // A missing entry means an earlier flush already committed and removed it, so a
            // repeated message for the key does nothing.
            if(entry == null || entry.value == null || entry.key == null){
                return;
            }
            // The entry stays until its value is committed, so a read in between finds the value
            // in the cache or in the file; a value put meanwhile is flushed again.
            V written = entry.value;
            SharedPreferences.Editor editor = prefs.edit();
            if(written instanceof Integer){
                editor.putInt(key, (Integer) written);
                editor.commit();
            }
            else if(written instanceof Boolean){
                editor.putBoolean(key, (Boolean) written);
                editor.commit();
            }
            else if(written instanceof Long){
                editor.putLong(key, (Long) written);
                editor.commit();
            }
            else if(written instanceof Float){
                editor.putFloat(key, (Float) written);
                editor.commit();
            }
            else if(written instanceof String){
                editor.putString(key, (String) written);
                editor.commit();
            }
            // Shares the lock with put. Example: put(a,1) posts a message, flush reads 1 and
            // commits it, then put(a,2) updates the live entry. The reference check fails, so a
            // new message is posted, and the next flush commits 2 and removes the entry. The
            // two-argument remove drops the key only while it still maps to this entry object.
            synchronized (this) {
                if (entry.value == written) {
                    entries.remove(key, entry);
                } else {
                    handler.sendMessage(Message.obtain(handler, type, key));
                }
            }
        }

        /**
         * Returns null both when there is no entry and when the entry holds null, and callers
         * treat null as "not cached".
         */
        public V get(String key) {
            CacheEntry<V> entry = entries.get(key);
            return entry != null ? entry.value : null;
        }

        public void put(String key, V value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // Locked against the flush's last check, so a value never lands in an entry already
            // taken out.
            synchronized (this) {
            CacheEntry<V> entry = entries.get(key);
            // Only a new entry posts a message, and updating a live entry relies on the flush's
            // recheck. Three puts to one key before its flush therefore yield a single message,
            // and the last value is the one committed.
            if(entry == null || entry.key == null || entry.value == null){
                entries.put(key, new CacheEntry<>(key, value));
                handler.sendMessage(Message.obtain(handler, type, key));
            }
            else{
                entry.value = value;
            }
            }
        }

        class CacheEntry<V> {

            private final String key;
            /**
             * Volatile so the write thread sees a value set by put on another thread.
             */
            private volatile V value;

            CacheEntry(String key, V value) {
                this.key = key;
                this.value = value;
            }

        }

    }

    // Returns true as soon as the value is cached, before anything reaches the file.
    public boolean putInt2(final String key, int value) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        intCache.put(key, value);
        return true;
    }

    public boolean putBoolean2(final String key, boolean value) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        boolCache.put(key, value);
        return true;
    }

    public boolean putString2(final String key, String value) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        String param;
        // A null could not be cached: flush skips entries holding null and get would report no
        // entry, so null is stored as an empty string instead.
        if(value == null) {
            param = "";
        }
        else{
            param = value;
        }
        stringCache.put(key, param);
        return true;
    }

    public boolean putLong2(final String key, long value) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        longCache.put(key, value);
        return true;
    }

    public boolean putFloat2(final String key, float value) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        floatCache.put(key, value);
        return true;
    }

    // Commits directly and leaves any cached entry for the key in place, so getX2 keeps returning
    // that value and a pending flush writes it back.
    public boolean remove(String key) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }

    // Clears only the file; values still in the caches survive and are flushed later.
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    // Checks only the file, so a key whose value is still waiting in a cache reports false.
    public boolean contains(String key) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        return prefs.contains(key);
    }

    // Also only the file's contents; cached values not yet flushed are absent.
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    // A cached value wins over the file. SharedPreferences throws ClassCastException when the key
    // holds another type; the catch logs it, deletes the key from the file, and returns the
    // default.
    public int getInt2(final String key, final int defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try{
            Integer value = intCache.get(key);
            if (value != null) {
                return (int) value;
            }
            return prefs.getInt(key, defaultValue);
        } catch (Exception e){
            Debug.printThrowable(e);
            remove(key);
        }
        return defaultValue;
    }

    // Same cache-then-file lookup and recovery as getInt2, for floats.
    public float getFloat2(final String key, final float defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try{
            Float value = floatCache.get(key);
            if (value != null) {
                return (float) value;
            }
            return prefs.getFloat(key, defaultValue);
        } catch (Exception e){
            Debug.printThrowable(e);
            remove(key);
        }
        return defaultValue;
    }

    // Same lookup as getInt2. A cached empty string, which putString2 stores for null, is returned
    // as "" and not as the default.
    public String getString2(final String key, final String defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try{
            String value = stringCache.get(key);
            if (value != null) {
                return value;
            }
            return prefs.getString(key, defaultValue);
        } catch (Exception e){
            Debug.printThrowable(e);
            remove(key);
        }
        return defaultValue;
    }

    // Same cache-then-file lookup and recovery as getInt2, for booleans.
    public boolean getBoolean2(final String key, final boolean defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try{
            Boolean value = boolCache.get(key);
            if (value != null) {
                return (boolean) value;
            }
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e){
            Debug.printThrowable(e);
            remove(key);
        }
        return defaultValue;
    }

    // Same cache-then-file lookup and recovery as getInt2, for longs.
    public long getLong2(final String key, final long defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try{
            Long value = longCache.get(key);
            if (value != null) {
                return (long) value;
            }
            return prefs.getLong(key, defaultValue);
        } catch (Exception e){
            Debug.printThrowable(e);
            remove(key);
        }
        return defaultValue;
    }
}
