package app.analytics.event;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.AtomicFile;

import com.res.ANRTrace;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Holds a Context, an ExecutorService, a Handler on the main looper and an AtomicFile in the app's
 * private files directory, together with a concurrent map of user properties. getAllProperties and
 * getPropertiesFor return null, so callers must handle null rather than an empty list. The other
 * public methods take their arguments and return without a result.
 */
final class ConditionalPropertyStore {
    private static final String CHARSET = "UTF-8";
    private static final String FILE_NAME = "meituRemoteConditionalUserProperty";

    private final Context context;
    private final ExecutorService executor;
    private final Handler mainHandler;

    /**
     * AtomicFile writes through a backup file, so an interrupted write leaves the previous
     * contents readable.
     */
    private final AtomicFile storageFile;

    @GuardedBy("MeituConditionalUserProperty.class")
    private final Map<String, EventSink.UserProperty> conditionalProperties = new ConcurrentHashMap<>();

    ConditionalPropertyStore(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        mainHandler = new Handler(Looper.getMainLooper());
        // Only builds the file path; nothing is read or written at construction.
        storageFile = new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    public void putProperty(@NonNull EventSink.UserProperty property) {
        ANRTrace.e(55280);
        Map<String, EventSink.UserProperty> properties = new HashMap<>(1);
        ANRTrace.a(55280);
    }

    public List<EventSink.UserProperty> getAllProperties() {
        ANRTrace.e(55282);
        ANRTrace.a(55282);
        return null;
    }

    public List<EventSink.UserProperty> getPropertiesFor(@NonNull String origin, @Nullable String event) {
        ANRTrace.e(55284);
        ANRTrace.a(55284);
        return null;
    }

    public void deleteProperty(@NonNull String name) {
        ANRTrace.e(55281);
        ANRTrace.a(55281);
    }

    public void logEvent(@NonNull String name, @Nullable String origin, @Nullable Bundle parameters) {
        ANRTrace.e(55283);
        ANRTrace.a(55283);
    }
}
