package com.renvozo.pushkit;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.WakeBean;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * 唤起其他应用以及处理本应用被唤起的任务
 */
public class WakeTask {
    public static final long DEFAULT_DELAY_MS = 10 * 1000L;
    public static String actionCheckWake = null;
    public static String actionCheckIsWake = null;
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_FROM = "from";
    public static boolean beenWake = false;
    public static Integer cachedCount = null;
    public static final String PREFIX_JPUSH_WAKE = "jpush.wake.";

    public static final String getCheckWakeAction() {
        // Cached in a static field after the first call, so MeituPush.getContext() must be ready
        // by then. The action ends with the app id from meta-data.
        if (actionCheckWake == null) {
            actionCheckWake = "action.check.wake." + PushKitUtil.getMetaDataString(
                    MeituPush.getContext(), "PUSH_KIT_APP_ID");
        }
        return actionCheckWake;
    }

    public static final String getCheckIsWakeAction() {
        if (actionCheckIsWake == null) {
            actionCheckIsWake = "action.check.is.wake." + PushKitUtil.getMetaDataString(
                    MeituPush.getContext(), "PUSH_KIT_APP_ID");
        }
        return actionCheckIsWake;
    }

    private Handler handler;
    private PushStateHandler callback;
    private List<WakeBean> wakeBeans;
    private List<String> pendingPkgs;
    private String validSourcePkg = null;

    public WakeTask(Handler handler, PushStateHandler callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public void removeExceptionTasks(int type) {
        if (wakeBeans != null) {
            wakeBeans = WakeBean.clearExceptionTask(wakeBeans, type);
        }
    }

    /**
     * 未被其他应用唤起时，延迟十秒发送唤起任务消息
     */
    public void scheduleWakeCheck() {
        // Once startWake has accepted a source, message 19 is not scheduled. startWake also
        // removes any pending 19.
        if (!TextUtils.isEmpty(validSourcePkg)) {
            return;
        }
        handler.sendEmptyMessageDelayed(19, DEFAULT_DELAY_MS);
    }

    public void doAppWake() {
        if (wakeBeans == null || wakeBeans.size() == 0) {
            PushKitUtil.getLogger().debug("do app wake task(0) return.");
            return;
        }
        List<WakeBean> tasks = new LinkedList<>(wakeBeans); // 多线程，保护步骤安全
        List<String> tried = new LinkedList<>();
        for (WakeBean bean : tasks) {
            boolean need = needWake(bean);
            if (!need) {
                continue;
            }
            boolean success = true;
            // Method 2 launches an activity and 1 starts a service. Any other value keeps success
            // true without waking, so the package is still recorded and reported.
            switch (bean.method) {
                case 2:
                    success = wakeActivity(bean);
                    break;
                case 1:
                    success = wakeService(bean);
                    break;
            }

            if (success) {
                // Only successful attempts update the last-wake time that needWake compares
                // against bean.interval.
                PushPrefs.getInstance().setLatestWake(bean.pkg, System.currentTimeMillis());
                tried.add(bean.pkg);
            }
        }
        long delay = DEFAULT_DELAY_MS;
        if (tried.size() > 0) {  // 唤醒尝试成功，发送确认检查消息
            // Replaces any earlier list that has not been checked yet.
            pendingPkgs = tried;
            // Ten seconds later the receiver checks whether the tried packages are now running.
            setWakeAlarm(delay, getCheckIsWakeAction(), true);
        } else {
            pendingPkgs = null;
        }

        // Re-arms the full pass: after 60 s in debug, otherwise after 30 minutes.
        if (wakeBeans != null && wakeBeans.size() > 0) {
            if (PushPrefs.getInstance().isDebug()) {
                delay = 60 * 1000L;
            } else {
                delay = 1000L * 60 * 30;
            }
            setWakeAlarm(delay, getCheckWakeAction(), true);
        } else {
            PushKitUtil.getLogger().error("listWake is empty, don't alarm");
        }
    }

    public void doCheckAppIsWake() {
        if (pendingPkgs == null || pendingPkgs.size() == 0) {
            PushKitUtil.getLogger().error("doCheckAppIsWake tried pkg is empty, return.");
            return;
        }

        // Copy, then clear, so a new wake pass can refill pendingPkgs without its packages being
        // reported twice.
        List<String> tried = new LinkedList<>();
        tried.addAll(pendingPkgs);
        pendingPkgs = null;

        List<String> success = new LinkedList<>();
        for (String s : tried) {
            boolean running = RomUtils.isAppRunning(PushConstants.APP_CONTEXT, s);
            if (running) {
                success.add(s);
            }
        }
        // Reports every tried package along with the subset found running.
        PushServerApi.reportWake(tried, success);
    }

    public void doSelfWakeCount() {
        if (!TextUtils.isEmpty(validSourcePkg)) {
            PushKitUtil.getLogger().debug("doSelfWakeCount return. has validSourcePkg.");
            return;
        }
        long last = PushPrefs.getInstance().getSelfWakeTime();
        boolean todayDoWake = true;
        long now = System.currentTimeMillis();
        // Reports at most once per GMT+8 calendar day. For example, last at 23:00 and now at 01:00
        // the next day gives different days, so the report is sent. After 24 h it always reports.
        if (now - last <= 24 * 60 * 60 * 1000) {
            // 在24小时内，判断天是否不相同
            // 24小时,不过同一天就成
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            calendar.setTimeInMillis(now);
            int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTimeInMillis(last);
            int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
            if (nowDay == lastDay) {
                todayDoWake = false;
                PushKitUtil.getLogger().debug("doSelfWakeCount return. done today.");
            }
        }

        if (!todayDoWake) {
            return;
        }

        PushServerApi.reportBeenWake(PushConstants.APP_CONTEXT.getPackageName());
    }

    /*
     * 下面是被唤醒状态唤起任务
     */

    public void startWake(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        long initTime = MeituPush.initRealTime;
        // now is elapsedRealtime, so initRealTime must be on the same clock. A non-positive
        // initRealTime skips the age check.
        long now = SystemClock.elapsedRealtime();
        long diff = DEFAULT_DELAY_MS;
        boolean isJpush = source.startsWith(PREFIX_JPUSH_WAKE);
        if (isJpush) {
            // jpush 唤起的阈值放宽到20秒
            diff = 20 * 1000;
        }

        // Example: a wake 15 s after init is rejected for a plain source but accepted for a
        // "jpush.wake." source, whose limit is 20 s.
        if (initTime > 0 && (now - initTime) > diff) {// 距初始化超过阈值则视为无效唤起
            PushKitUtil.getLogger().error("Time has passed more then THRESHOLD, isValid=false.");
            return;
        }

        // beenWake is static, so only the first accepted wake in the process counts.
        if (beenWake) {
            PushKitUtil.getLogger().error("beenWake = true, isValid=false.");
            return;
        }

        beenWake = true;
        validSourcePkg = source;
        handler.removeMessages(19);
        Message message = Message.obtain();
        message.what = 18;
        message.obj = source;
        handler.sendMessage(message);
    }

    public void requestStop() {
        handler.sendEmptyMessage(8);
    }

    public void requestRestart() {
        handler.sendEmptyMessage(7);
    }

    /**
     * 给定action，设置或取消Alarm广播
     */
    public void setWakeAlarm(long delay, String action, boolean set) {
        Intent intent = new Intent(action);
        intent.setClassName(MeituPush.getContext(), InnerReceiver.class.getName());
        intent.setPackage(MeituPush.getContext().getPackageName());
        // Request code 0 with the same action, class and package yields the same PendingIntent.
        // The cancel path can then match the scheduled alarm, and FLAG_UPDATE_CURRENT reuses it.
        PendingIntent sender = PendingIntent.getBroadcast(MeituPush.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (set) {
            PushKitUtil.scheduleAlarm(MeituPush.getContext(), sender, delay);
        } else {
            PushKitUtil.cancelAlarm(MeituPush.getContext(), sender);
        }
    }

    /**
     * 更新唤起列表，并设置或取消定时检查
     *
     * @param minInterval 定时检查的延迟时间（毫秒）
     */
    public void notifyWakeTask(long minInterval, List<WakeBean> tasks) {
        // The list is replaced even when it is empty. An empty or null list cancels the periodic
        // alarm, and minInterval is unused.
        wakeBeans = tasks;
        if (tasks == null || tasks.size() == 0) {
            PushKitUtil.getLogger().debug("notifyWakeTask cancel alarm.");
            setWakeAlarm(minInterval, getCheckWakeAction(), false);
            return;
        }

        // Logs the interval in minutes: 1800000 ms prints 30.0.
        PushKitUtil.getLogger().debug("notifyWakeTask.size=" + wakeBeans.size() + " min=" + (1.0 * minInterval / 60 / 1000));
        setWakeAlarm(minInterval, getCheckWakeAction(), true);
    }

    private boolean wakeActivity(WakeBean bean) {
        Intent intent = new Intent();
        intent.setAction(bean.action);
        intent.setPackage(bean.pkg);
        if (!TextUtils.isEmpty(bean.clazz)) {
            intent.setClassName(bean.pkg, bean.clazz);
        }

        Pair<String, String> result = RomUtils.resolveActivity(MeituPush.getContext(), intent);
        if (result == null) {
            PushKitUtil.getLogger().debug("can't find activity:" + bean.action);
            return false;
        }

        // Pins the resolved component so the launch is explicit.
        intent.setClassName(result.first, result.second);

        intent.putExtra(EXTRA_SOURCE, MeituPush.getContext().getPackageName()).putExtra(EXTRA_FROM, MeituPush.getContext().getPackageName());
        // Started from a non-Activity context, so FLAG_ACTIVITY_NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MeituPush.getContext().startActivity(intent);
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("wakeActivity exception", e);
            callback.setState(2);
            return false;
        }
        return true;
    }

    private boolean wakeService(WakeBean bean) {
        Intent intent = new Intent();
        intent.setAction(bean.action);
        intent.setPackage(bean.pkg);
        intent.putExtra(EXTRA_SOURCE, MeituPush.getContext().getPackageName()).putExtra(EXTRA_FROM, MeituPush.getContext().getPackageName());

        if (!TextUtils.isEmpty(bean.clazz)) {
            intent.setClassName(bean.pkg, bean.clazz);
        }

        Pair<String, String> result = RomUtils.resolveService(MeituPush.getContext(), intent);
        if (result == null) {
            PushKitUtil.getLogger().debug("can't find service:" + bean.action);
            return false;
        }

        intent.setClassName(result.first, result.second);

        try {
            MeituPush.getContext().startService(intent);
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("wakeService", e);
            callback.setState(1);
            return false;
        }

        return true;
    }

    private boolean needWake(WakeBean bean) {
        if (bean == null) {
            return false;
        }

        if (PushPrefs.getInstance().isNoWake(bean.method)) {
            return false;
        }

        long prevCall = PushPrefs.getInstance().getLatestWake(bean.pkg);
        long now = System.currentTimeMillis();

        // interval is in seconds. With interval 3600, a package woken 50 minutes ago is skipped.
        long diffSec = (now - prevCall) / 1000; // 看唤醒时间间隔
        if (diffSec < bean.interval) {
            PushKitUtil.getLogger().debug("don't wake, after(m):" + (diffSec * 1.0f / 60));
            return false;
        }

        PackageManager manager = MeituPush.getContext().getPackageManager();
        try {
            // An uninstalled package throws NameNotFoundException. The catch below turns that into
            // no wake.
            PackageInfo info = manager.getPackageInfo(bean.pkg, 0);
            int pkgVersion = info.versionCode;
            if (pkgVersion < bean.min_version) {
                PushKitUtil.getLogger().debug("don't wake. version pkg:" + pkgVersion + " < min:" + bean.min_version);
                return false;
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error("needWake " + e.toString());
            return false;
        }

        // 间隔和版本都满足时，判断目标应用是否正在运行
        boolean running = RomUtils.isAppRunning(PushConstants.APP_CONTEXT, bean.pkg);
        if (running) {
            PushKitUtil.getLogger().debug("don't wake, running:" + bean.pkg);
            return false;
        }

        PushKitUtil.getLogger().debug("need wake " + bean.pkg);
        return true;
    }
}
