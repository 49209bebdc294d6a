/*
 * Keeps user properties in an in-memory concurrent map keyed by name and mirrors them to a JSON
 * file in the app's files directory through an AtomicFile. addProperty updates the map, then
 * queues a task on the executor that serializes every held property into a "properties" array and
 * rewrites the whole file. removeProperty changes only the map, so within this class a removal
 * reaches the file on the next add. readProperties parses the file back into a
 * ConditionalPropertyList, and reads and writes lock on the store instance.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;
import androidx.core.util.AtomicFile;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地存储匹配的自定义条件
 */
final class UserPropertyStore {

    private static final String FILE_NAME = "meituRemoteConditionalUserProperties";
    private static final String UTF8_ENCODING = "UTF-8";
    /**
     * Keyed by property name, so adding a property with an existing name replaces the older entry;
     * the concurrent map lets the write task iterate while other threads add or remove.
     */
    @GuardedBy("UserPropertyStorageClient.class")
    private final Map<String, EventSink.UserProperty> properties = new ConcurrentHashMap<>();
    private final ExecutorService executor;
    private final AtomicFile storageFile;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UserPropertyStore(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        // AtomicFile writes to a separate file and swaps it in on finishWrite, so a failed write
        // leaves the last complete content in place.
        storageFile = new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    /**
     * Gives package callers access to the private read; it throws IOException if the file cannot
     * be read, for instance before any write has created it, and JSONException if the content is
     * not valid JSON.
     */
    static ConditionalPropertyList loadProperties(UserPropertyStore store) throws IOException, JSONException {
        return store.readProperties();
    }

    @WorkerThread
    private ConditionalPropertyList readProperties() throws IOException, JSONException {
        // Locking on the instance keeps a read from overlapping writeProperties.
        synchronized (this) {
            byte[] bytes = storageFile.readFully();
            String json = new String(bytes, UTF8_ENCODING);
            JSONObject jsonObject = new JSONObject(json);
            return ConditionalPropertyList.fromJson(jsonObject);
        }
    }


    @WorkerThread
    private void writeProperties(ConditionalPropertyList propertyList) throws IOException {
        synchronized (this) {
            FileOutputStream fos = null;
            try {
                fos = storageFile.startWrite();
                fos.write(propertyList.getJson().toString().getBytes(UTF8_ENCODING));
            } catch (Throwable e) {
                // failWrite discards the partial new file before the error is rethrown, and
                // finishWrite below runs only after the bytes were written.
                storageFile.failWrite(fos);
                throw e;
            }
            storageFile.finishWrite(fos);
        }
    }

    /**
     * 在SDK这个层面不限制属性名必须是规定好的
     *
     * @param propertyName 属性名字
     */
    void removeProperty(@NonNull @Size(min = 1, max = 24) String propertyName) {
        properties.remove(propertyName);
    }

    @WorkerThread
    List<EventSink.UserProperty> getPropertiesByPrefix(@Nullable @Size(min = 1, max = 23) String prefix) {
        // A null prefix returns a copy of all values; otherwise prefix "ab" matches keys "ab" and
        // "abc" but not "xab".
        if (prefix == null) {
            return new ArrayList<>(properties.values());
        } else {
            List<EventSink.UserProperty> properties = new ArrayList<>(this.properties.size());
            for (Map.Entry<String, EventSink.UserProperty> entry : this.properties.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    properties.add(entry.getValue());
                }
            }
            return properties;
        }
    }

    public void addProperty(@NonNull EventSink.UserProperty property) {
        properties.put(property.name, property);
        // The returned task is not kept, so a failed write stays inside that task and is not seen
        // by the caller.
        Tasks.call(executor, new Callable<Void>() {
            @Nullable
            @Override
            public Void call() throws Exception {
                // Every property held now is written, so the file matches the in-memory map.
                JSONArray array = new JSONArray();
                // String.valueOf turns each value into text, so a null value is stored as "null".
                for (EventSink.UserProperty stored : properties.values()) {
                    array.put(new ConditionalPropertyList.PropertyEntry(stored.name, String.valueOf(stored.value),
                            stored.timeToLive, stored.creationTimestamp).toJson());
                }
                // The array is wrapped under "properties" and passed through fromJson to build the
                // list that writeProperties serializes.
                writeProperties(ConditionalPropertyList.fromJson(new JSONObject().put("properties", array)));
                return null;
            }
        });
    }
}
