package com.renvozo.library.optimus.apm;

import android.app.Application;
import android.content.Context;

import com.renvozo.library.optimus.apm.File.UploadFileInfo;
import com.renvozo.library.optimus.apm.File.UploadResultCache;
import com.renvozo.library.optimus.apm.upload.ApmRequestSender;
import com.renvozo.library.optimus.apm.upload.ApmTransport;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The APM (performance log) client: uploads JSON logs with optional files to the stat server
 * that the engine's settings name, keeping failed payloads to send again. Built with
 * ApmClientBuilder; ApmImpl does the work.
 */
public abstract class ApmClient {
    /**
     * Null until the first build(); every build() sets it again.
     */
    private static volatile Context appContext;
    /**
     * Volatile so a result recorded on the executor is seen by isServiceUsable() on other threads.
     */
    private static volatile boolean serviceUsable;

    protected ApmEngine dataEngine;
    /** Results of attached-file uploads already done, so a retry does not send them again. */
    protected final UploadResultCache resultCache = new UploadResultCache();
    /** Attached files wait for a network when there is none. */
    protected boolean networkListening = true;
    /** The log type that file uploads are filed under; empty means "apm". */
    protected String uploadUrl;
    /** Whether the payload is posted even when no attached file was uploaded. */
    protected boolean enabled = true;
    /** How requests go out and what is done with the files' results. */
    protected ApmTransport uploadStrategy = new ApmRequestSender();

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Checks on the given executor that the client's pieces are there (its processor loads and
     * its cache store opens), and records the result.
     */
    public static void isServiceUsable(Executor executor) {
        // The check runs later on the executor. Until it finishes, isServiceUsable() returns the
        // last recorded result, which is false before any check.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Context context = appContext;
                // With no client built yet there is no context to load with, and the result is
                // whatever isLibLoaded already says.
                if (context != null) {
                    DataProcessor.loadLibrariesOnce(context);
                }
                serviceUsable = DataProcessor.isLibLoaded();
            }
        });
    }

    public static boolean isServiceUsable() {
        return serviceUsable;
    }

    public ApmEngine getDataEngine() {
        return dataEngine;
    }

    /** Sends the payloads kept after earlier failures. */
    public abstract void startUpload();

    public abstract ApmResponse submit(UploadRequest request, UploadListener listener);

    public abstract void uploadAsync(UploadRequest request, UploadListener listener);

    public abstract void uploadBytes(String logType, byte[] data, List<UploadFileInfo> files, UploadListener listener);

    public abstract ApmResponse executeSync(UploadRequest request);

    public abstract ApmResponse executeAsync(UploadRequest request, UploadListener listener);

    public abstract ApmResponse uploadBytesSync(String logType, byte[] data, List<UploadFileInfo> files, UploadListener listener);

    /** Uploads a JSON log of the given type in the background. */
    public void uploadJson(String logType, JSONObject json, List<UploadFileInfo> files, UploadListener listener) {
        // A null json uploads an empty body; otherwise the JSON text goes as UTF-8 bytes.
        byte[] data = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        uploadBytes(logType, data, files, listener);
    }

    /**
     * Uploads a JSON log of the given type on the calling thread and returns the collector's
     * response (a failed one when the upload can't be made).
     */
    public ApmResponse uploadJsonSync(String logType, JSONObject json, List<UploadFileInfo> files, UploadListener listener) {
        // Same encoding as uploadJson, but this waits for the collector's answer on the calling
        // thread.
        byte[] data = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        return uploadBytesSync(logType, data, files, listener);
    }

    /** Told of an upload's files, start, progress and result. */
    public interface UploadListener {
        void onFiles(List<UploadFileInfo> files);

        void onStart();

        void onProgress(int total, int count);

        void onResult(boolean success, ApmResponse response);
    }

    public static class ApmClientBuilder {
        /** The config the app gave once at start; builders without their own use it. */
        private static volatile ApmConfig sharedConfig;
        private final Application application;
        private ApmConfig config;

        public ApmClientBuilder(Application application) {
            this.application = application;
        }

        public ApmClientBuilder config(ApmConfig config) {
            this.config = config;
            // Also becomes the shared config, so later builders with no config() call use it. The
            // last one set wins for all of them.
            sharedConfig = config;
            return this;
        }

        public ApmClient build() {
            // The application context, so no Activity is kept by the static field.
            appContext = application.getApplicationContext();
            ApmImpl client = new ApmImpl(application);
            // The builder's own config comes first, then the shared one. Both can be null, and the
            // engine then answers empty strings for the credentials.
            client.dataEngine = new ApmEngine(application, config != null ? config : sharedConfig);
            return client;
        }
    }
}
