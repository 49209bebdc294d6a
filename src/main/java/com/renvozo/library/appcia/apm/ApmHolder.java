/*
 * Keeps APM settings (enabled flag, user id, channel, extra) and builds one ApmClient from the
 * Application on the first getApm call, copying the stored settings into its data engine. Each
 * setter records the new value and, if the client already exists, forwards it to the engine at
 * once. Before the client exists, the value waits in its field and is applied at build time, so
 * setters may run before or after getApm.
 */
package com.renvozo.library.appcia.apm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.optimus.apm.ApmEngine;

public final class ApmHolder {
    @NonNull
    private final Application application;

    /**
     * Read only when the client is built, and no setter changes it, so it stays fixed for the life
     * of this holder.
     */
    private boolean enabled;

    @Nullable
    private String userId;

    @Nullable
    private String channel;

    @Nullable
    private String extra;

    private ApmClient apm;

    public ApmHolder(@NonNull Application application, boolean enabled, @Nullable String userId, @Nullable String channel, @Nullable String extra) {
        this.application = application;
        this.enabled = enabled;
        this.userId = userId;
        this.channel = channel;
        this.extra = extra;
    }

    @WorkerThread
    @NonNull
    public final ApmClient getApm() {
        // After the first build the cached client is returned as is and the fields are not
        // re-applied; the setters keep the engine in step instead.
        if (apm == null) {
            ApmClient apmInstance = new ApmClient.ApmClientBuilder(application).build();
            // The engine may be null, in which case the client is still cached but with no
            // settings applied.
            ApmEngine engine = apmInstance.getDataEngine();
            if (engine != null) {
                engine.setEnabled(enabled);
            }
            if (engine != null) {
                engine.setUserId(userId);
            }
            if (engine != null) {
                engine.setChannel(channel);
            }
            if (engine != null) {
                engine.setExtra(extra);
            }
            apm = apmInstance;
        }
        return apm;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
        ApmClient inst = this.apm;
        if (inst != null) {
            ApmEngine engine = inst.getDataEngine();
            if (engine != null) {
                engine.setUserId(userId);
            }
        }
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
        ApmClient inst = this.apm;
        if (inst != null) {
            ApmEngine engine = inst.getDataEngine();
            if (engine != null) {
                engine.setChannel(channel);
            }
        }
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
        ApmClient inst = this.apm;
        if (inst != null) {
            ApmEngine engine = inst.getDataEngine();
            if (engine != null) {
                engine.setExtra(extra);
            }
        }
    }
}
