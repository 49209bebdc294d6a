/*
 * Reads go straight to a SharedPreferences opened with MODE_MULTI_PROCESS, and writes go through
 * ChangeEditor, which broadcasts the touched keys after saving. The broadcast receiver is
 * registered only while at least one listener is held: the first register call adds it and the
 * unregister that empties the list removes it. The listener list and receiver are both guarded by
 * locking the list.
 */
package com.renvozo.library;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Preferences shared by the app's processes: reads and writes go to the named preference file,
 * and each commit broadcasts the changed keys (extras "name" and "value") so that the listeners
 * registered in every process hear of them through {@link ChangeReceiver}.
 */
public class MultiProcessSharedPreferences implements SharedPreferences {
    /**
     * Appended to the package name to form the action, so only this app's broadcasts match the
     * filter.
     */
    static final String ACTION_CHANGED = ".MULTI_PROCESS_PREFERENCES_CHANGED";

    private final Context context;
    private final String prefName;
    private final SharedPreferences store;
    /**
     * Soft references let a listener held only here be collected; cleared entries are pruned
     * during unregister.
     */
    private final List<SoftReference<OnSharedPreferenceChangeListener>> listeners = new ArrayList<>();
    private ChangeReceiver receiver;

    @SuppressWarnings("deprecation")
    public MultiProcessSharedPreferences(Context context, String prefName) {
        // The application context is preferred so the registered receiver does not keep an
        // Activity alive; the given context is used when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefName = prefName;
        this.store = this.context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Static package-level accessors for ChangeReceiver, which lives outside this class.
     */
    static String getPrefName(MultiProcessSharedPreferences preferences) {
        return preferences.prefName;
    }

    static List<SoftReference<OnSharedPreferenceChangeListener>> getListeners(MultiProcessSharedPreferences preferences) {
        synchronized (preferences.listeners) {
            // A copy taken under the lock, so the receiver can iterate while other threads
            // register or unregister.
            return new ArrayList<>(preferences.listeners);
        }
    }

    private String action() {
        return context.getPackageName() + ACTION_CHANGED;
    }

    @Override
    public Map<String, ?> getAll() {
        return store.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return store.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return store.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return store.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key);
    }

    @Override
    public Editor edit() {
        return new ChangeEditor(store.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            listeners.add(new SoftReference<>(listener));
            // One receiver per instance, however many listeners are added.
            if (receiver == null) {
                receiver = new ChangeReceiver(this);
                context.registerReceiver(receiver, new IntentFilter(action()));
            }
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            Iterator<SoftReference<OnSharedPreferenceChangeListener>> it = listeners.iterator();
            while (it.hasNext()) {
                OnSharedPreferenceChangeListener held = it.next().get();
                // Removes every entry of that listener, duplicates included, and any reference
                // already cleared.
                if (held == null || held == listener) {
                    it.remove();
                }
            }
            // The next register call creates and registers a fresh receiver.
            if (listeners.isEmpty() && receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    private void notifyChanged(ArrayList<String> keys) {
        // An edit that touched no keys sends no broadcast.
        if (keys.isEmpty()) {
            return;
        }
        Intent intent = new Intent(action());
        // Restricts delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("name", prefName);
        intent.putExtra("value", keys);
        context.sendBroadcast(intent);
    }

    /** Writes through to the file and remembers the keys it touched, for the broadcast. */
    private final class ChangeEditor implements Editor {
        private final Editor editor;
        private final ArrayList<String> keys = new ArrayList<>();
        /**
         * Set by clear(); changedKeys then also reports every key stored before the write.
         */
        private boolean clear;

        ChangeEditor(Editor editor) {
            this.editor = editor;
        }

        /**
         * Keeps first-touch order without duplicates, e.g. putInt("a"), putInt("a"), remove("b")
         * gives [a, b].
         */
        private Editor touched(String key) {
            if (!keys.contains(key)) {
                keys.add(key);
            }
            return this;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            editor.putString(key, value);
            return touched(key);
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            editor.putStringSet(key, values);
            return touched(key);
        }

        @Override
        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return touched(key);
        }

        @Override
        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return touched(key);
        }

        @Override
        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return touched(key);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return touched(key);
        }

        @Override
        public Editor remove(String key) {
            editor.remove(key);
            return touched(key);
        }

        @Override
        public Editor clear() {
            editor.clear();
            clear = true;
            return this;
        }

        /**
         * Must run before the write, while cleared keys still exist: with store {x, y},
         * putInt("z") and clear() give [z, x, y].
         */
        private ArrayList<String> changedKeys() {
            ArrayList<String> changed = new ArrayList<>(keys);
            if (clear) {
                for (String key : store.getAll().keySet()) {
                    if (!changed.contains(key)) {
                        changed.add(key);
                    }
                }
            }
            return changed;
        }

        @Override
        public boolean commit() {
            ArrayList<String> changed = changedKeys();
            // Listeners hear of the change only if the write succeeded.
            boolean done = editor.commit();
            if (done) {
                notifyChanged(changed);
            }
            return done;
        }

        @Override
        public void apply() {
            // apply gives no success flag, so the broadcast is sent without waiting for or
            // checking the write.
            ArrayList<String> changed = changedKeys();
            editor.apply();
            notifyChanged(changed);
        }
    }

    /** The bodies of the woven calls around this class's reflective calls: each invokes its method. */
    public static class ReflectInvoker {
        /**
         * The three bodies behave the same; the join point is not used.
         */
        public static Object invokeBody0(Method method, Object target, Object[] args, JoinPoint joinPoint) {
            return invoke(method, target, args);
        }

        public static Object invokeBody1(Method method, Object target, Object[] args, JoinPoint joinPoint) {
            return invoke(method, target, args);
        }

        public static Object invokeBody2(Method method, Object target, Object[] args, JoinPoint joinPoint) {
            return invoke(method, target, args);
        }

        /**
         * A RuntimeException thrown by the method is rethrown unchanged, while checked exceptions,
         * Errors and access failures arrive wrapped in IllegalStateException.
         */
        private static Object invoke(Method method, Object target, Object[] args) {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
