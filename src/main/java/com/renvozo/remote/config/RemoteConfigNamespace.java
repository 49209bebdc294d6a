/*
 * Keeps one instance per namespace. Each instance is backed by the preferences file
 * "remote_config_<namespace>", which holds the active and fetched JSON strings, the ETag, fetch
 * time, status and a generated installation id. fetch stores a new config as "fetched" only when
 * the server reports a change. activate moves "fetched" to "active" and deletes it, so a second
 * activate returns false. Readers merge the in-memory defaults with the active JSON on every call.
 * Async work runs on the RemoteExecutors executor, and fetch, activate and installationId
 * synchronize on the instance.
 */
package com.renvozo.remote.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renvozo.remote.config.fetch.ConfigFetcher;
import com.renvozo.remote.config.fetch.FetchClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.remote.ServiceRegistry;
import app.remote.threading.RemoteExecutors;

/**
 * The remote config of one namespace: defaults from the app, values fetched from the config
 * server (kept as "fetched" until activated), and the active values the app reads. State lives
 * in the namespace's preferences, so the last active config is there at the next start.
 * getInstance(namespace) gives the namespace's instance; fetchAndActivate() fetches and
 * activates, activateAsync() activates, getInfoAsync() gives the state, getAllValues()/getAll()
 * the values, setDefaults() sets the defaults, setConfigSettings() the settings.
 */
public class RemoteConfigNamespace {

    /**
     * Access goes through the map's own monitor in getInstance. Entries are never removed, so a
     * namespace always maps to the same object.
     */
    private static final Map<String, RemoteConfigNamespace> INSTANCES = new HashMap<>();

    private static final String KEY_ACTIVE = "active";
    private static final String KEY_FETCHED = "fetched";
    private static final String KEY_ETAG = "etag";
    private static final String KEY_FETCH_TIME = "fetch_time";
    private static final String KEY_FETCH_STATUS = "fetch_status";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final long FETCH_TIMEOUT_SECONDS = 60;

    private final String namespace;
    private final Context context;
    private final SharedPreferences prefs;
    private final Map<String, String> defaults = new HashMap<>();
    /**
     * volatile so that a setConfigSettings call from another thread is seen by the next fetch
     * running on the executor.
     */
    private volatile ConfigSettings settings = new ConfigSettings.Builder().build();

    private RemoteConfigNamespace(String namespace, Context context) {
        this.namespace = namespace;
        this.context = context;
        this.prefs = context.getSharedPreferences("remote_config_" + namespace, Context.MODE_PRIVATE);
    }

    public static RemoteConfigNamespace getInstance(String namespace) {
        synchronized (INSTANCES) {
            RemoteConfigNamespace manager = INSTANCES.get(namespace);
            if (manager == null) {
                // The preferences file is opened once here, using the registry's context.
                manager = new RemoteConfigNamespace(namespace, ServiceRegistry.getInstance().getContext());
                INSTANCES.put(namespace, manager);
            }
            return manager;
        }
    }

    /** Sets the settings the next fetches use. */
    public void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    /** Sets the values used for keys the active config does not hold. */
    public void setDefaults(Map<String, Object> defaults) {
        // Defaults are replaced, not merged, and each value is stored as String.valueOf. For
        // example, a Boolean true becomes "true" and a null value becomes "null".
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /** Makes the last fetched config the active one; true when there was one to activate. */
    public Task<Boolean> activateAsync() {
        return Tasks.call(RemoteExecutors.getExecutor(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activate();
            }
        });
    }

    /** The namespace's state once its stored config is loaded. */
    public Task<ConfigInfoImpl> getInfoAsync() {
        return Tasks.call(RemoteExecutors.getExecutor(), new Callable<ConfigInfoImpl>() {
            @Override
            public ConfigInfoImpl call() {
                return getInfo();
            }
        });
    }

    /**
     * Fetches the config unless the last fetch is more recent than the fetch interval, then
     * activates it; true when a new config became active.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(RemoteExecutors.getExecutor(), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                fetch();
                // activate runs even after a throttled or not-modified fetch, so a config fetched
                // earlier is still activated. An exception from fetch skips activation and fails
                // the task.
                return activate();
            }
        });
    }

    /** All values: the active config over the defaults. */
    public Map<String, ConfigValueImpl> getAllValues() {
        Map<String, ConfigValueImpl> values = new HashMap<>();
        synchronized (defaults) {
            for (Map.Entry<String, String> entry : defaults.entrySet()) {
                // Example: defaults {a=1, b=x} with active {"b":"y"} give a="1" from the default
                // source and b="y" from the remote source.
                values.put(entry.getKey(), new ConfigValueImpl(entry.getValue(), ConfigValue.SOURCE_DEFAULT));
            }
        }
        JSONObject active = read(KEY_ACTIVE);
        for (Iterator<String> keys = active.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns numbers, booleans and nested JSON into their string form.
            values.put(key, new ConfigValueImpl(active.optString(key), ConfigValue.SOURCE_REMOTE));
        }
        return values;
    }

    public Map<String, ConfigValue> getAll() {
        // This is an unmodifiable view over a freshly built map, so it does not reflect later
        // activations or default changes.
        return Collections.<String, ConfigValue>unmodifiableMap(getAllValues());
    }

    private synchronized void fetch() throws RemoteConfigException {
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_FETCH_TIME, 0);
        // Example: with the default 43200 s interval and a last fetch one hour ago, 3,600,000 <
        // 43,200,000, so the call is throttled. The fetch time is left unchanged and only the
        // status is overwritten. A stored time of 0 lets the first fetch proceed.
        if (now - last < settings.getFetchIntervalSeconds() * 1000L) {
            prefs.edit().putInt(KEY_FETCH_STATUS, ConfigInfo.LAST_FETCH_STATUS_THROTTLED).apply();
            return;
        }
        try {
            FetchClient client = FetchClient.create(context, ServiceRegistry.getInstance().getConfig(), namespace,
                    settings.getMinimumFetchIntervalSeconds(), FETCH_TIMEOUT_SECONDS);
            // The stored ETag, which is null before the first fetch, is passed along so the server
            // can answer "not modified".
            ConfigFetcher.FetchOutcome outcome = client.fetch(installationId(), Collections.<String, String>emptyMap(),
                    prefs.getString(KEY_ETAG, null), new Date(now));
            SharedPreferences.Editor editor = prefs.edit()
                    .putLong(KEY_FETCH_TIME, now)
                    .putInt(KEY_FETCH_STATUS, ConfigInfo.LAST_FETCH_STATUS_SUCCESS);
            // On a not-modified outcome the time and status are still updated, but the previous
            // fetched config and ETag are kept.
            if (outcome.getStatus() == ConfigFetcher.FetchOutcome.STATUS_FETCHED) {
                // Only the entries are kept, as JSON text. read parses them back into a
                // JSONObject.
                editor.putString(KEY_FETCHED, outcome.getResponse().getEntries().toString())
                        .putString(KEY_ETAG, outcome.getETag());
            }
            editor.apply();
        } catch (RemoteConfigException | RuntimeException e) {
            // The fetch time is not touched, so the next call is not throttled and retries. The
            // status is recorded before the exception is rethrown to fail the task.
            prefs.edit().putInt(KEY_FETCH_STATUS, ConfigInfo.LAST_FETCH_STATUS_FAILURE).apply();
            throw e;
        }
    }

    private synchronized boolean activate() {
        String fetched = prefs.getString(KEY_FETCHED, null);
        if (fetched == null) {
            return false;
        }
        // A single editor sets "active" and removes "fetched" in the same commit.
        prefs.edit().putString(KEY_ACTIVE, fetched).remove(KEY_FETCHED).apply();
        return true;
    }

    private ConfigInfoImpl getInfo() {
        // With nothing stored this gives time 0 and NO_FETCH_YET. The status reflects the last
        // attempt, including a throttled one.
        return new ConfigInfoImpl(prefs.getLong(KEY_FETCH_TIME, 0),
                prefs.getInt(KEY_FETCH_STATUS, ConfigInfo.LAST_FETCH_STATUS_NO_FETCH_YET), settings);
    }

    private JSONObject read(String key) {
        try {
            // A missing key reads as "{}", and unparsable text also yields an empty object, so
            // getAllValues then falls back to the defaults alone.
            return new JSONObject(prefs.getString(key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The id is generated once and persisted, so later fetches send the same id. Holding the
     * instance monitor keeps two first calls from writing different ids.
     */
    private synchronized String installationId() {
        String id = prefs.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }
}
