/*
 * Reads the Google advertising id and its limit-ad-tracking flag on the given executor and returns
 * them as a GidResult task under provider name "google".
 */
package app.identifier.advertising;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import app.identifier.EventSource;

/**
 * Google AdvertisingId
 * <p>
 * see AdvertisingIdClient.
 */
final class GoogleAdIdProvider implements EventSource {

    public static final String PROVIDER_NAME = "google";

    private final Context context;
    private final ExecutorService executor;

    GoogleAdIdProvider(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @NonNull
    @Override
    public Task<GidResult> get() {
        // getAdvertisingIdInfo blocks, so it runs on the executor; any exception it throws becomes
        // the failure of the returned task.
        return Tasks.call(executor,
                new Callable<GidResult>() {
                    @Override
                    public GidResult call() throws Exception {
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        GidResult.GidResultBuilder builder = GidResult.builder();
                        // A null id from the platform makes setId throw, which also fails the
                        // task.
                        builder.setId(info.getId());
                        builder.setProviderName(PROVIDER_NAME);
                        builder.setLimitAdTrackingEnabled(info.isLimitAdTrackingEnabled());
                        return builder.build();
                    }
                });
    }

    @NonNull
    @Override
    public String getKey() {
        return "adid";
    }

    /**
     * Reports false no matter what get would return.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}
