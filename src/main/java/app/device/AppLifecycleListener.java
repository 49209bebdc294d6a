/*
 * Receives core application lifecycle callbacks for an MTMVCoreFragment. Creation submits an
 * InitTimeLineTask to TaskExecutor for timeline setup, and disposal only logs. Each callback sits
 * inside an ANRTrace begin/end pair that uses one id.
 */
package app.device;

import android.util.Log;

import com.elrovio.util.TaskExecutor;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.res.ANRTrace;

/**
 * 监视application生命周期
 *
 */
class AppLifecycleListener implements MTMVCoreApplication.Listener {

    /**
     * holder
     */
    final MTMVCoreFragment owner;

    AppLifecycleListener(MTMVCoreFragment owner) {
        this.owner = owner;
    }

    // Called when the core application has been created
    @Override
    public void onInit(final MTMVCoreApplication application) {
        ANRTrace.begin(15443);
        Log.d(MTMVCoreFragment.TAG, "onApplicationCreated");
        // The task reaches the fragment through this listener's owner field.
        TaskExecutor.submit(new InitTimeLineTask(this, "InitTimeLineTask"));
        ANRTrace.end(15443);
    }

    // Called when the core application is destroyed
    @Override
    public void onDispose(MTMVCoreApplication application) {
        ANRTrace.begin(15444);
        Log.d(MTMVCoreFragment.TAG, "onApplicationDestroyed");
        ANRTrace.end(15444);
    }
}
