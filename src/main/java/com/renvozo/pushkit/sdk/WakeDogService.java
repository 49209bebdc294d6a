/*
 * Started service that passes a wake request to PushControl's wake helper and stops itself within
 * the same onStartCommand call. onCreate sets up logging, and SDK init is retried on each start.
 * Binding is not offered, since onBind returns null.
 */
package com.renvozo.pushkit.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.pushkit.PushControl;
import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushKitUtil;
import com.res.ANRTrace;

public class WakeDogService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        ANRTrace.e(47435);
        ANRTrace.a(47435);
        return null;
    }

    @Override
    public void onCreate() {
        ANRTrace.e(47436);
        super.onCreate();
        PushKitUtil.initLogging(getApplicationContext());
        ANRTrace.a(47436);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ANRTrace.e(47437);
        // If init cannot set APP_CONTEXT, the service stops and returns START_NOT_STICKY, so the
        // system does not recreate it for this start.
        if (null == PushConstants.APP_CONTEXT) {
            PushControl.init(getApplicationContext());
        }
        if (null == PushConstants.APP_CONTEXT) {
            PushKitUtil.getLogger().error("WakeDogService return, initContext failed.");
            stopSelf();
            ANRTrace.a(47437);
            return START_NOT_STICKY;
        }

        // A null intent skips the wake but still reaches stopSelf. As in WakeDogActivity, the
        // source extra wins over from.
        if (null != intent) {
            String source = intent.getStringExtra("source");
            if (TextUtils.isEmpty(source)) {
                source = intent.getStringExtra("from");
            }
            if (!TextUtils.isEmpty(source)) {
                PushControl.getInstance().getWakeHelper().startWake(source);
            }

            PushKitUtil.getLogger().debug("WakeDogService onStartCommand then stop. startId=" + startId + " src=" + source);
        }

        // stopSelf with no start id stops the service even when later starts are pending, and
        // START_NOT_STICKY keeps it from being recreated after the process is killed.
        stopSelf(); // 不需要保活
        ANRTrace.a(47437);
        return START_NOT_STICKY;
    }

}
