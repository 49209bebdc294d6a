/*
 * Supplies an identifier read from the analytics SDK as an asynchronous event source: get()
 * performs the read on the injected executor and wraps the value in a GidResult that is marked as
 * not cached and tagged with the fixed APP_NAME constant.
 */
package device.identity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renvozo.library.analytics.AnalyticsSdk;

import app.identifier.EventSource;
import app.identifier.EventSource.GidResult;
import app.identifier.EventSource.GidResult.GidResultBuilder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class GidProvider implements EventSource {
    private final Context context;
    private final ExecutorService executor;

    public static final String APP_NAME = "acme";

    public GidProvider(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    @NonNull
    public Task<GidResult> get() {
        // The callable runs on the supplied executor, so the SDK read happens off the calling
        // thread, and any exception thrown inside fails the returned Task.
        return Tasks.call(executor, new Callable<GidResult>() {
            @Override
            public GidResult call() throws Exception {
                return loadGid();
            }

            private GidResult loadGid() throws Exception {
                String gid = AnalyticsSdk.getGid();
                GidResultBuilder builder = GidResult.builder();
                builder.setFromCache(false);
                builder.setAppName(APP_NAME);
                // A null id is stored as an empty string, so the built result always carries a
                // non-null value.
                if (gid != null) {
                    builder.setGid(gid);
                } else {
                    builder.setGid("");
                }
                return builder.build();
            }
        });
    }

    @Override
    @NonNull
    public String getKey() {
        return "gid";
    }

    @Override
    public boolean isEnabled() {
        // Hard-coded to false, independent of whether the SDK returns an id.
        return false;
    }


}
