/*
 * Builds a GidResult from the Firebase Analytics app instance id. The id lookup runs in Firebase,
 * and the mapping into a result runs on the given executor with provider name "firebase" and the
 * limit flag set to false. The analytics instance is created on first use.
 */
package app.identifier.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutorService;

import app.identifier.EventSource;

/**
 * 基于本地 Firebase 能力的 {@link EventSource} 的实现，实际使用了
 * {@link FirebaseAnalytics} 实现，而非 FirebaseInstanceId
 */
public final class NativeEventSink implements EventSource {

    public static final String PROVIDER_NAME = "firebase";

    /**
     * Left null until getAnalytics first runs.
     */
    private FirebaseAnalytics analytics;

    private final Context context;
    private final ExecutorService executor;

    public NativeEventSink(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    private FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        return analytics;
    }

    @NonNull
    @Override
    public Task<GidResult> get() {
        // continueWith runs the mapping below on the executor once the instance id lookup
        // finishes.
        return getAnalytics()
                .getAppInstanceId()
                .continueWith(executor,
                        new Continuation<String, GidResult>() {
                            @Override
                            public GidResult then(@NonNull Task<String> task) throws Exception {
                                // If the lookup failed, getResult throws and that failure becomes
                                // the failure of the returned task.
                                String id = task.getResult();
                                GidResult.GidResultBuilder builder = GidResult.builder();
                                // A null instance id makes setId throw, failing the task.
                                builder.setId(id);
                                // This provider always reports the flag as false.
                                builder.setLimitAdTrackingEnabled(false);
                                builder.setProviderName(PROVIDER_NAME);
                                return builder.build();
                            }
                        });
    }

    @Override
    public String getKey() {
        // "fiid" keeps this source apart from the advertising-id sources, which all use "adid".
        return "fiid";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
