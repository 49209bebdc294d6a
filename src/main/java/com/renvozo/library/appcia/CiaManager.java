/*
 * Holds the process-wide state of the monitoring library: a singleton manager, a static Director
 * and a shared LaunchRecord. A CiaBuilder collects settings and start passes it to a new Director,
 * after unregistering callbacks on any previous one. Some settings live on the builder, while
 * others are written straight into static CiaConfig fields. The manager's public methods forward
 * to the current Director and do nothing when none has been started, so calls made before start
 * are dropped. Most methods bracket their work in ANRTrace begin and end calls with a numeric id.
 */
package com.renvozo.library.appcia;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.appcia.common.config.CiaConfig;
import com.renvozo.library.appcia.diskspace.storage.AppPackageInspector.StatsCallback;
import com.renvozo.library.appcia.lifecycle.ActivityLifecycleMonitor;
import com.renvozo.library.appcia.director.Director;
import com.renvozo.library.appcia.launch.LaunchRecord;
import com.renvozo.library.appcia.launch.LaunchTimeline;
import com.renvozo.library.appcia.log.writer.LogWriter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

public final class CiaManager {

    /**
     * Collects two kinds of setting. The retry, sample, batch, upload, timeout, thread and trace
     * methods write static CiaConfig fields at once, so they apply globally even if start is never
     * called. enabled, logWriter, level, sink, key, secret and token stay on this instance and
     * reach the Director only when start passes the builder.
     */
    public static final class CiaBuilder {
        /**
         * Passed to the Director on start. CIAProvider supplies its own context cast to
         * Application.
         */
        private final Application application;
        /**
         * False unless withEnabled or setEnabled changes it.
         */
        private boolean enabled;
        @Nullable
        private LogWriter logWriter;
        /**
         * A priority constant from android.util.Log, set to Log.ERROR (6) by the constructor.
         */
        private int level;
        /**
         * Initialised to the manager's shared LaunchRecord, so every builder that never calls
         * setSink refers to the same record.
         */
        @NonNull
        private LaunchRecord sink;
        /**
         * key, secret and token are nullable and unchecked. They are stored as given and handed
         * over with the builder at start.
         */
        @Nullable
        private String key;
        @Nullable
        private String secret;
        @Nullable
        private String token;

        public CiaBuilder(@NonNull Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
            level = Log.ERROR;
            // Calling a static method of CiaManager first completes its static initialiser, so
            // defaultSink already exists here.
            sink = getDefaultSink(CiaManager.INSTANCE);
        }

        @NonNull
        public final CiaBuilder withMaxRetry(int maxRetry) {
            try {
                ANRTrace.begin(51991);
                // A global write: the value outlives this builder and is seen by every later
                // builder, whether or not start runs.
                CiaConfig.maxRetry = maxRetry;
                return this;
            } finally {
                ANRTrace.end(51991);
            }
        }

        @NonNull
        public final CiaBuilder withSampleLimit(int sampleLimit) {
            try {
                ANRTrace.begin(51990);
                CiaConfig.sampleLimit = sampleLimit;
                return this;
            } finally {
                ANRTrace.end(51990);
            }
        }

        @NonNull
        public final CiaBuilder withBatchSize(int batchSize) {
            try {
                ANRTrace.begin(51993);
                CiaConfig.batchSize = batchSize;
                return this;
            } finally {
                ANRTrace.end(51993);
            }
        }

        @NonNull
        public final CiaBuilder withUploadEnabled(boolean uploadEnabled) {
            try {
                ANRTrace.begin(51995);
                CiaConfig.uploadEnabled = uploadEnabled;
                return this;
            } finally {
                ANRTrace.end(51995);
            }
        }

        @NonNull
        public final CiaBuilder withTimeoutMillis(int timeoutMillis) {
            try {
                ANRTrace.begin(51992);
                CiaConfig.timeoutMillis = timeoutMillis;
                return this;
            } finally {
                ANRTrace.end(51992);
            }
        }

        @NonNull
        public final CiaBuilder withThreadCount(int threadCount) {
            try {
                ANRTrace.begin(51994);
                CiaConfig.threadCount = threadCount;
                return this;
            } finally {
                ANRTrace.end(51994);
            }
        }

        public final boolean isEnabled() {
            try {
                ANRTrace.begin(51988);
                return enabled;
            } finally {
                ANRTrace.end(51988);
            }
        }

        @Nullable
        public final LogWriter getLogWriter() {
            try {
                ANRTrace.begin(51976);
                return logWriter;
            } finally {
                ANRTrace.end(51976);
            }
        }

        public final int getLevel() {
            try {
                ANRTrace.begin(51978);
                return level;
            } finally {
                ANRTrace.end(51978);
            }
        }

        @NonNull
        public final LaunchRecord getSink() {
            try {
                ANRTrace.begin(51980);
                return sink;
            } finally {
                ANRTrace.end(51980);
            }
        }

        public final void setSink(@NonNull LaunchRecord launchRecord) {
            ANRTrace.begin(51981);
            // Throws on null, which keeps the sink field non-null for getSink.
            Intrinsics.checkNotNullParameter(launchRecord, "<set-?>");
            sink = launchRecord;
            ANRTrace.end(51981);
        }

        @Nullable
        public final String getKey() {
            try {
                ANRTrace.begin(51982);
                return key;
            } finally {
                ANRTrace.end(51982);
            }
        }

        @Nullable
        public final String getSecret() {
            try {
                ANRTrace.begin(51984);
                return secret;
            } finally {
                ANRTrace.end(51984);
            }
        }

        @Nullable
        public final String getToken() {
            try {
                ANRTrace.begin(51986);
                return token;
            } finally {
                ANRTrace.end(51986);
            }
        }

        public final void setEnabled(boolean enabled) {
            try {
                ANRTrace.begin(51989);
                this.enabled = enabled;
            } finally {
                ANRTrace.end(51989);
            }
        }

        public final void setKey(@Nullable String key) {
            try {
                ANRTrace.begin(51983);
                this.key = key;
            } finally {
                ANRTrace.end(51983);
            }
        }

        public final void setLevel(int level) {
            try {
                ANRTrace.begin(51979);
                this.level = level;
            } finally {
                ANRTrace.end(51979);
            }
        }

        public final void setLogWriter(@Nullable LogWriter logWriter) {
            try {
                ANRTrace.begin(51977);
                this.logWriter = logWriter;
            } finally {
                ANRTrace.end(51977);
            }
        }

        public final void setSecret(@Nullable String secret) {
            try {
                ANRTrace.begin(51985);
                this.secret = secret;
            } finally {
                ANRTrace.end(51985);
            }
        }

        public final void setToken(@Nullable String token) {
            try {
                ANRTrace.begin(51987);
                this.token = token;
            } finally {
                ANRTrace.end(51987);
            }
        }

        @NonNull
        public final CiaBuilder withEnabled(boolean enabled) {
            try {
                ANRTrace.begin(51996);
                this.enabled = enabled;
                return this;
            } finally {
                ANRTrace.end(51996);
            }
        }

        @NonNull
        public final CiaBuilder withKey(@Nullable String key) {
            try {
                ANRTrace.begin(51998);
                this.key = key;
                return this;
            } finally {
                ANRTrace.end(51998);
            }
        }

        @NonNull
        public final CiaBuilder withLevel(int level) {
            try {
                ANRTrace.begin(52001);
                this.level = level;
                return this;
            } finally {
                ANRTrace.end(52001);
            }
        }

        @NonNull
        public final CiaBuilder withLogWriter(@NonNull LogWriter logWriter) {
            ANRTrace.begin(52000);
            // Throws on null, so unlike setLogWriter this method cannot clear the writer.
            Intrinsics.checkNotNullParameter(logWriter, "appCIALogWriter");
            this.logWriter = logWriter;
            ANRTrace.end(52000);
            return this;
        }

        @NonNull
        public final CiaBuilder withSecret(@Nullable String secret) {
            try {
                ANRTrace.begin(51999);
                this.secret = secret;
                return this;
            } finally {
                ANRTrace.end(51999);
            }
        }

        @NonNull
        public final CiaBuilder withToken(@Nullable String token) {
            try {
                ANRTrace.begin(51997);
                this.token = token;
                return this;
            } finally {
                ANRTrace.end(51997);
            }
        }

        /**
         * Turns the block monitor's ANR trace reporting on or off (CiaConfig.debugEnabled).
         */
        @NonNull
        public final CiaBuilder withTraceSwitch(boolean traceSwitch) {
            // Like the other CiaConfig settings, this applies globally as soon as it is called,
            // not at start.
            CiaConfig.debugEnabled = traceSwitch;
            return this;
        }

        // Replaces any running director with a new one built from this configuration.
        public final void start() {
            ANRTrace.begin(52002);
            // Calling start a second time unregisters the previous director's callbacks before the
            // new one is stored.
            Director old = CiaManager.getDirector(CiaManager.INSTANCE);
            if (old != null) {
                old.unregisterCallbacks();
            }
            // Until this assignment, addCallback, release, setLabel, setSource, setTrace and
            // getStatistics all do nothing.
            CiaManager.setDirector(CiaManager.INSTANCE, new Director(application, this));
            ANRTrace.end(52002);
        }
    }

    /**
     * Null until the first start. The forwarding methods copy it into a local before checking it,
     * so the null check and the call use the same reference.
     */
    private static Director director;
    /**
     * Created once in the static initialiser and shared by every builder's default sink and by
     * getSink.
     */
    private static final LaunchRecord defaultSink;

    public static final CiaManager INSTANCE;

    static {
        // Runs on first use of CiaManager, which CIAProvider triggers at process start by reading
        // INSTANCE.
        ANRTrace.begin(51962);
        INSTANCE = new CiaManager();
        defaultSink = new LaunchRecord();
        ANRTrace.end(51962);
    }

    /**
     * Private, so INSTANCE is the only manager.
     */
    private CiaManager() {
    }

    @NonNull
    public final CiaBuilder newBuilder(@NonNull Application application) {
        ANRTrace.begin(51961);
        Intrinsics.checkNotNullParameter(application, "application");
        // Each call returns a fresh builder with the default level and sink. CiaConfig values
        // written by earlier builders remain in place.
        CiaBuilder builder = new CiaBuilder(application);
        ANRTrace.end(51961);
        return builder;
    }


    public final void addCallback(@NonNull StatsCallback callback) {
        ANRTrace.begin(51956);
        Intrinsics.checkNotNullParameter(callback, "callback");
        Director director = CiaManager.director;
        if (director != null) {
            // With no director the callback is discarded, not queued, so callbacks added before
            // start are lost.
            director.registerDiskSpaceCallback(callback);
        }
        ANRTrace.end(51956);
    }

    @NonNull
    public final LaunchTimeline getSink() {
        try {
            ANRTrace.begin(51954);
            // Always the shared record, never a sink that was replaced on a builder through
            // setSink.
            return CiaManager.defaultSink;
        } finally {
            ANRTrace.end(51954);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    public final Map<String, JSONObject> getStatistics() {
        ANRTrace.begin(51960);
        Director director = CiaManager.director;
        // Null, not an empty map, when no director has been started.
        Map<String, JSONObject> statistics = director != null ? director.collectReports() : null;
        ANRTrace.end(51960);
        return statistics;
    }

    public final void release() {
        ANRTrace.begin(51955);
        Director director = CiaManager.director;
        if (director != null) {
            // The only work is the current director's checkDiskSpace. The director stays stored
            // and usable afterwards.
            director.checkDiskSpace();
        }
        ANRTrace.end(51955);
    }
    /**
     * setLabel, setSource and setTrace map to the director's recordStart, recordPause and
     * recordStop. Each passes its string through unchanged, including null.
     */
    public final void setLabel(@Nullable String label) {
        ANRTrace.begin(51959);
        Director director = CiaManager.director;
        if (director != null) {
            director.recordStart(label);
        }
        ANRTrace.end(51959);
    }

    public final void setSource(@Nullable String source) {
        ANRTrace.begin(51957);
        Director director = CiaManager.director;
        if (director != null) {
            director.recordPause(source);
        }
        ANRTrace.end(51957);
    }

    public final void setTrace(@Nullable String trace) {
        ANRTrace.begin(51958);
        Director director = CiaManager.director;
        if (director != null) {
            director.recordStop(trace);
        }
        ANRTrace.end(51958);
    }

    /**
     * These static accessors ignore their CiaManager argument. The builder uses them to read and
     * replace the private static fields.
     */
    public static final /* synthetic */ LaunchRecord getDefaultSink(CiaManager $this) {
        try {
            ANRTrace.begin(51965);
            return defaultSink;
        } finally {
            ANRTrace.end(51965);
        }
    }

    public static final /* synthetic */ Director getDirector(CiaManager $this) {
        try {
            ANRTrace.begin(51963);
            return director;
        } finally {
            ANRTrace.end(51963);
        }
    }

    /**
     * The only writer of director in this class, called from CiaBuilder.start.
     */
    public static final /* synthetic */ void setDirector(CiaManager $this, Director director) {
        try {
            ANRTrace.begin(51964);
            CiaManager.director = director;
        } finally {
            ANRTrace.end(51964);
        }
    }
}
