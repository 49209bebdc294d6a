/*
 * Tracks the app's activities through lifecycle callbacks and times image editing for analytics.
 * Created activities are appended to a weak-reference list whose last entry is treated as the top,
 * and they are removed again on destroy. Created or resumed activities become the current one.
 * Start and stop counts tell when the app moves between foreground and background, and stops
 * caused by configuration changes are counted apart so that a rotation is not taken as leaving.
 * While an image studio exists, stops report the time elapsed since the last foreground return or
 * studio start.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.util.AppTools;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 用来记录当前界面的栈顶Activity
 */
public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {

    private static ActivityStackTracker instance;
    /**
     * Entries are kept oldest first by creation. Weak references let activities be collected, so
     * get() may return null for an entry.
     */
    private ArrayList<WeakReference<Activity>> activityRefs;
    /**
     * This is a strong reference, which getCurrentActivity drops once the activity is destroyed.
     */
    private Activity currentActivity;
    //记录已经被调了start的界面数量
    private int startedCount;
    //记录因配置改变而待重新start的界面数量
    private int configChangeCount;
    //最后一次在图片编辑操作的时间
    private long lastActionTime;

    private StringBuilder buffer = new StringBuilder();
    /**
     * A single flag rather than a count, so destroying any ImageStudioActivity clears it even if
     * another instance is still alive.
     */
    private boolean hasImageStudio;


    private ActivityStackTracker() {
        activityRefs = new ArrayList<>();
        startedCount = 0;
        configChangeCount = 0;
        lastActionTime = System.currentTimeMillis();
        hasImageStudio = false;
    }

    public static ActivityStackTracker getInstance() {
        ANRTrace.e(16522);
        if (instance == null) {
            synchronized (ActivityStackTracker.class) {
                if (instance == null) {
                    instance = new ActivityStackTracker();
                }
            }
        }
        ANRTrace.a(16522);
        return instance;
    }

    private boolean isTopImageStudio() {
        ANRTrace.e(16529);
        // A cleared reference yields null, which fails instanceof, so this returns false.
        if (!activityRefs.isEmpty() && activityRefs.get(activityRefs.size() - 1).get() instanceof ImageStudioActivity) {
            ANRTrace.a(16529);
            return true;
        }
        ANRTrace.a(16529);
        return false;
    }

    private boolean isTopAlbum() {
        ANRTrace.e(16530);
        if (!activityRefs.isEmpty() && activityRefs.get(activityRefs.size() - 1).get() instanceof BpAlbumActivity) {
            ANRTrace.a(16530);
            return true;
        }
        ANRTrace.a(16530);
        return false;
    }

    private void reportApprTime() {
        ANRTrace.e(16534);
        // The elapsed time is in milliseconds: a start at 1000 and a stop at 6000 logs "5000".
        AnalyticsAgent2.logSingleParamEvent("beauty_appr_time", "time", String.valueOf(System.currentTimeMillis() - lastActionTime));
        ANRTrace.a(16534);
    }

    /**
     * 退出当前的所有界面
     */
    public void finishAll() {
        ANRTrace.e(16537);
        Activity activity;
        for (int i = 0; i < activityRefs.size(); i++) {
            activity = activityRefs.get(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Clearing the list means the later onActivityDestroyed calls for these activities find no
        // entry to remove.
        activityRefs.clear();
        ANRTrace.a(16537);
    }

    /**
     * 获取对应位置的Activity
     */
    public Activity getActivityAt(int index) {
        ANRTrace.e(16524);
        if (activityRefs.isEmpty()) {
            ANRTrace.a(16524);
            return null;
        }
        // Index must lie in 0..count-1, with 0 the oldest. Only an empty list is handled as a
        // special case.
        Activity a = activityRefs.get(index).get();
        ANRTrace.a(16524);
        return a;
    }

    /**
     * 获取当前时间的格式化字符串
     */
    public String getFormattedTime() {
        ANRTrace.e(16538);
        String s = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
        ANRTrace.a(16538);
        return s;
    }

    /**
     * 获取上一个Activity
     */
    public Activity getPreviousActivity() {
        ANRTrace.e(16525);
        // Returns the second-to-last entry, which can still be null if that activity was
        // collected.
        if (activityRefs.isEmpty() || getActivityCount() < 2) {
            ANRTrace.a(16525);
            return null;
        }
        Activity a = activityRefs.get(getActivityCount() - 2).get();
        ANRTrace.a(16525);
        return a;
    }

    /**
     * 返回当前拥有的Activity实例个数
     */
    public int getActivityCount() {
        ANRTrace.e(16526);
        int size = activityRefs.size();
        ANRTrace.a(16526);
        return size;
    }

    /** Same as {@link #getCurrentActivity()}. */
    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /**
     * 获取当前的Activity实例
     */
    public Activity getCurrentActivity() {
        ANRTrace.e(16523);
        // Drops a stale reference so that a destroyed activity is not handed out.
        if (AppTools.isActivityDestroyed(currentActivity)) {
            currentActivity = null;
            ANRTrace.a(16523);
            return null;
        } else {
            ANRTrace.a(16523);
            return currentActivity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.e(16527);
        activityRefs.add(new WeakReference<Activity>(activity));
        currentActivity = activity;
        if (activity instanceof ImageStudioActivity) {
            hasImageStudio = true;
        }
        ANRTrace.a(16527);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.e(16536);
        Activity tempA;
        // Matches by identity and removes only the first match. Entries whose referent was
        // collected are never removed here.
        for (int i = 0; i < activityRefs.size(); i++) {
            tempA = activityRefs.get(i).get();
            if (tempA == activity) {
                activityRefs.remove(i);
                break;
            }
        }
        if (activity instanceof ImageStudioActivity) {
            hasImageStudio = false;
        }
        ANRTrace.a(16536);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.e(16532);
        ANRTrace.a(16532);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.e(16531);
        this.currentActivity = activity;
        ANRTrace.a(16531);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.e(16535);
        ANRTrace.a(16535);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.e(16528);
        // Computed before the count changes: true when nothing was started, as on first launch or
        // on return from background.
        boolean onFront = startedCount <= 0;
        // A negative value means configuration-change stops are pending. Their restarts repay them
        // instead of counting as new starts: on rotation the stop makes it -1, the start brings it
        // back to 0, and startedCount is unchanged.
        if (configChangeCount < 0) {
            configChangeCount++;
        } else {
            startedCount++;
        }
        // Timing restarts when the app returns to the front with a studio alive, or when a studio
        // starts while it is on top.
        boolean play = ((onFront && hasImageStudio) || (activity instanceof ImageStudioActivity && isTopImageStudio()));
        if (play) {
            lastActionTime = System.currentTimeMillis();
        }
        ANRTrace.a(16528);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.e(16533);
        // Configuration-change stops leave startedCount alone, so a rotation never looks like
        // going to background.
        if (activity.isChangingConfigurations()) {
            //方向切换, 配置改变导致的界面重建
            configChangeCount--;
        } else {
            startedCount--;
            // The last started activity has stopped, so the app left the foreground. The time is
            // reported unless the album is the one stopping.
            if (startedCount <= 0) {
                if (hasImageStudio && !(activity instanceof BpAlbumActivity)) {
                    reportApprTime();
                }
            } else {
                // Other activities are still started, so the time is reported only if a studio
                // stops while a studio or the album is on top.
                if (activity instanceof ImageStudioActivity && (isTopImageStudio() || (hasImageStudio && isTopAlbum()))) {
                    reportApprTime();
                }
            }
        }
        ANRTrace.a(16533);
    }

}
