/*
 * Works out when the whole app moves between foreground and background by counting started
 * activities, and reacts to each change. When the first activity starts from a count of zero, it
 * logs a Firebase event, stores the time, broadcasts the foreground status and queues a task that
 * logs the launch type and Bluetooth state. When the count drops back to zero, it broadcasts the
 * background status, queues a Bluetooth log and reports a normal leave to SPMManager. Stops caused
 * by configuration changes go into pendingConfigChanges instead, so recreating an activity is not
 * seen as leaving the app.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.AppTools;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.util.Debug.Debug;
import app.core.context.AppContext;

public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * 前台
     */
    public static final int STATUS_FOREGROUND = 0;
    /**
     * 后台
     */
    public static final int STATUS_BACKGROUND = 1;

    /**
     * Action of the broadcast sent on each transition; EXTRA_PROCESS_STATUS carries
     * STATUS_FOREGROUND or STATUS_BACKGROUND.
     */
    public static final String ACTION_PROCESS_STATUS_CHANGE = "com.elrovio.beautyplus.PROCESS_STATUS_CHANGE";

    public static final String EXTRA_PROCESS_STATUS = "processStatus";

    /**
     * Activities started and not yet stopped, leaving out stops caused by configuration changes.
     */
    private int startedActivityCount = 0;

    /**
     * Goes negative when an activity stops for a configuration change, and is paid back by the
     * next start, which then does not add to startedActivityCount.
     */
    private int pendingConfigChanges = 0;

    private long foregroundStartTime = 0;

    //用于区分冷启动与热启动
    private boolean isFirstLaunch = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the count is updated, so only the start that leaves zero behind counts as
        // entering the foreground; a recreated activity finds the count still above zero.
        if (startedActivityCount <= 0) {
            onAppForeground();
        }

        // Example with one activity that is rotated: the stop sets this to -1 and leaves the count
        // at 1; the restart brings it back to 0 and the count stays 1, so no event fires.
        if (pendingConfigChanges < 0) {
            pendingConfigChanges++;
        }else {
            startedActivityCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stops caused by configuration changes never lower the count, so they never trigger
        // onAppBackground.
        if (activity.isChangingConfigurations()) {
            pendingConfigChanges--;
        }else {
            startedActivityCount--;
            if (startedActivityCount <= 0) {
                onAppBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void onAppForeground() {
        Context context = AppContext.get();

        // With no context, the Firebase event, timestamp and broadcast are skipped, but the
        // analytics task below is still queued.
        if (context != null) {
            //记录进入前台的时间
            FirebaseAgent.logEvent(context, "app_start_bd");
            foregroundStartTime = System.currentTimeMillis();
            sendProcessStatus(context, STATUS_FOREGROUND);
        }

        // Handed to TaskExecutor rather than run in the lifecycle callback; reportLaunchType runs
        // inside this task, so it counts foreground entries.
        TaskExecutor.submit(new NamedTask("logBluetoothTask") {
            @Override
            public void execute() {
                reportLaunchType();
                // Any error from the Bluetooth adapter is printed and kept inside the task.
                try {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        String status = bluetoothAdapter.isEnabled() ? "开" : "关";
                        AnalyticsAgent2.logSingleParamEvent("app_bluetooth_status", "进入app蓝牙状态", status);
                    }
                } catch (Throwable throwable) {
                    Debug.printThrowable(throwable);
                }
            }
        });
    }

    public void onAppBackground() {
        Context context = AppContext.get();

        if (context != null) {
            sendProcessStatus(context, STATUS_BACKGROUND);
        }

        TaskExecutor.submit(new NamedTask("logBluetoothTask") {
            @Override
            public void execute() {
                try {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        String status = bluetoothAdapter.isEnabled() ? "开" : "关";
                        AnalyticsAgent2.logSingleParamEvent("app_bluetooth_status", "退出后台蓝牙状态", status);
                    }
                } catch (Throwable throwable) {
                    Debug.printThrowable(throwable);
                }
            }
        });
        SPMManager.Companion.getInstance().reportNormalLeave();
    }
    /**
     * The first call reports a cold launch and clears isFirstLaunch, so every later foreground
     * entry in this instance reports a warm launch.
     */
    private void reportLaunchType() {
        boolean isColdLaunch = isFirstLaunch;
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }

        AnalyticsAgent2.logSingleParamEvent("bp_app_start", "启动方式", isColdLaunch ? "冷启动" : "热启动");
    }

    private void sendProcessStatus(Context context, int status) {
        // The broadcast goes out only when AppTools.isTestFeatureDisabled() returns true; the
        // intent names no component, so any matching receiver can get it.
        if (AppTools.isTestFeatureDisabled()) {
            Intent intent = new Intent();
            intent.setAction(ACTION_PROCESS_STATUS_CHANGE);
            intent.putExtra(EXTRA_PROCESS_STATUS, status);
            context.sendBroadcast(intent);
        }
    }
}
