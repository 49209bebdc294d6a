/*
 * Records wall-clock timestamps for the stages of an app launch (app init, splash, ad load, ad
 * ready, ad show, main page init, data load, main page shown) plus named scene durations, and
 * turns them into one JSON metric of durations. Each mark method writes its timestamp only while
 * that field is zero or less, and most of them are ignored once stop() has set interrupted.
 * attach() posts a 500 ms main-thread check: if start() has not run by then, flagged is set and
 * appInitTime cleared, and a later start() stamps appInitTime again. The callback's onStop() fires
 * when the main page is shown and data loaded with all scenes ended, when stop() comes before the
 * main page shows, or on resume() after data loaded, while isReady() holds reporting back until
 * the main page shows or the launch was interrupted.
 */
package com.renvozo.library.appcia.launch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

import com.renvozo.library.appcia.log.Logger;
import com.renvozo.library.appcia.metric.Metric;
import com.renvozo.library.appcia.metric.MetricObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化, 启动时间打点
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LaunchRecord implements LaunchTimeline, Metric {
    /**
     * 是否准备完成
     */
    private volatile AtomicBoolean ready = new AtomicBoolean(true);

    /**
     * 从哪个界面启动
     */
    private volatile boolean flagged;

    /**
     * 被stop打断
     */
    private volatile boolean interrupted;

    /**
     * Reported unchanged as the default_page label; it stays 1 until setDefaultPage changes it.
     */
    private volatile int defaultPage = 1;

    /**
     * 主页面数据加载开始/完毕, 主页面初始化, 主页面真正展示
     */
    private volatile long mainDataLoadedTime;
    /**
     * Timestamps in epoch milliseconds from System.currentTimeMillis(); zero or less means not yet
     * marked, which is what makes each mark method write only once.
     */
    private volatile long mainDataLoadStartTime;
    private volatile long mainInitTime;
    private volatile long mainShownTime;

    /**
     * Scene name to start time, and scene name to duration; a scene counts as done only once it
     * has a stored duration.
     */
    private volatile HashMap<String, Long> sceneStartTimes = new HashMap<>();
    private volatile HashMap<String, Long> sceneDurations = new HashMap<>();

    /**
     * toJson pairs these as splash minus app init, ad ready minus ad load start, and ad show end
     * minus ad show start.
     */
    private volatile long appInitTime;
    private volatile long splashShownTime;
    private volatile long adLoadStartTime;
    private volatile long adReadyTime;
    private volatile long adShowStartTime;
    private volatile long adShowEndTime;
    /**
     * Caller-supplied ad type; toJson may overwrite it with 4 or 5 depending on whether an ad show
     * duration was recorded.
     */
    private volatile int adType;

    /**
     * 数据回调
     */
    private MetricObserver callback;
    /**
     * Set by start(); the delayed check posted by attach() reads it to decide whether to set
     * flagged.
     */
    private volatile AtomicBoolean attached = new AtomicBoolean(false);

    /**
     * Compares only the two counts, so with no scenes started it returns true. A scene started but
     * never ended, or ended with a zero duration, keeps it false: scenes a and b started with only
     * a ended gives 1 vs 2, false.
     */
    public boolean isAllScenesDone() {
        ANRTrace.begin(52599);
        if (sceneDurations.size() == sceneStartTimes.size()) {
            ANRTrace.end(52599);
            return true;
        }
        ANRTrace.end(52599);
        return false;
    }

    /**
     * LaunchRecordGuard's constructor passes its observer here; null means no onStop
     * notifications, since each call site checks for it.
     */
    public void setCallback(@Nullable MetricObserver callback) {
        ANRTrace.begin(52604);
        this.callback = callback;
        ANRTrace.end(52604);
    }

    @Override
    public void start() {
        ANRTrace.begin(52594);
        // Marks that start ran, so the delayed check in attach() will no longer set flagged.
        attached.getAndSet(true);
        // Only once the delayed check has set flagged and cleared appInitTime; appInitTime is
        // stamped here only if still unset.
        if (flagged) {
            if (appInitTime <= 0) {
                appInitTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52594);
    }

    @Override
    public void stop() {
        ANRTrace.begin(52595);
        // A stop before the main page shows counts as an interrupted launch: marks guarded by
        // interrupted are ignored afterwards, isReady() lets the record report, and toJson sends
        // function "3".
        if (mainShownTime <= 0) {
            interrupted = true;
            if (callback != null) {
                callback.onStop();
            }
        }
        ANRTrace.end(52595);
    }

    @Override
    public void markAdShowStart() {
        ANRTrace.begin(52583);
        if (!interrupted) {
            //没有被stop, 接口进行标识; interrupted == 0
            if (adShowStartTime <= 0) {
                adShowStartTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52583);
    }

    @Override
    public void markMainDataLoaded() {
        ANRTrace.begin(52588);
        // First call only. If the main page is already shown and every started scene has ended,
        // the observer is told; markMainShown does the mirror check, so whichever of the two comes
        // last triggers onStop. Not skipped after stop().
        if (mainDataLoadedTime <= 0) {
            mainDataLoadedTime = System.currentTimeMillis();
            if (mainShownTime > 0 && isAllScenesDone()) {
                if (callback != null) {
                    callback.onStop();
                }
            }
        }
        ANRTrace.end(52588);
    }

    @Override
    public void setAdType(int adType) {
        ANRTrace.begin(52589);
        this.adType = adType;
        ANRTrace.end(52589);
    }

    @Override
    public void endScene(@NonNull String s) {
        ANRTrace.begin(52593);
        // A scene never started is ignored. A duration of zero or less is not stored, so that
        // scene stays unfinished for isAllScenesDone; a repeated end overwrites the duration with
        // the newer elapsed time.
        if (sceneStartTimes.containsKey(s)) {
            Long start = sceneStartTimes.get(s);
            long duration = System.currentTimeMillis() - start;
            if (duration > 0) {
                sceneDurations.put(s, duration);
            }
        }
        ANRTrace.end(52593);
    }

    @Override
    public void markMainDataLoadStart() {
        ANRTrace.begin(52587);
        // Like markMainDataLoaded, and unlike the other mark methods, this one is not skipped
        // after stop().
        if (mainDataLoadStartTime <= 0) {
            mainDataLoadStartTime = System.currentTimeMillis();
        }
        ANRTrace.end(52587);
    }

    @NonNull
    @Override
    public String getName() {
        ANRTrace.begin(52602);
        ANRTrace.end(52602);
        return "Launch";
    }


    @Override
    public void markAppInit() {
        ANRTrace.begin(52579);
        if (!interrupted) {
            //没有被stop, 接口进行标识; interrupted == 0

            if (appInitTime <= 0) {
                appInitTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52579);
    }

    @Override
    public void markAdLoadStart() {
        ANRTrace.begin(52581);
        if (!interrupted) {
            //没有被stop, 接口进行标识; interrupted == 0

            if (adLoadStartTime <= 0) {
                adLoadStartTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52581);
    }

    /**
     * 上报结果以前，需要确认接入配置与接口是否完成
     */
    @Override
    public boolean isReady() {
        ANRTrace.begin(52598);
        // setReady(false) blocks reporting outright; otherwise the record waits for the main page
        // to show, unless stop() already interrupted the launch.
        if (!ready.get()) {
            ANRTrace.end(52598);
            return false;
        }
        if (!interrupted && mainShownTime <= 0) {
            Logger.info("lanuch", null, "Not ready now!");
            ANRTrace.end(52598);
            return false;
        }
        ANRTrace.end(52598);
        return true;
    }

    @Override
    public void startScene(@NonNull String s) {
        ANRTrace.begin(52592);
        // The first start of a scene name wins; a repeated start does not reset its clock.
        if (!sceneStartTimes.containsKey(s)) {
            sceneStartTimes.put(s, System.currentTimeMillis());
        }
        ANRTrace.end(52592);
    }

    @Override
    public void markMainShown(boolean ready) {
        ANRTrace.begin(52586);
        // Ignored when the caller passes false, after stop(), or once already stamped.
        if (ready && !interrupted && mainShownTime <= 0) {
            mainShownTime = System.currentTimeMillis();
            if (mainDataLoadedTime > 0 && isAllScenesDone()) {
                if (callback != null) {
                    callback.onStop();
                }
            }
        }
        ANRTrace.end(52586);
    }

    @Override
    public void markAdShowEnd() {
        ANRTrace.begin(52584);
        if (!interrupted) {
            //没有被stop, 接口进行标识; interrupted == 0

            if (adShowEndTime <= 0) {
                adShowEndTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52584);
    }

    /**
     * 闪屏页展示
     */
    @Override
    public void markSplashShown(boolean ready) {
        ANRTrace.begin(52580);
        // Stamps the splash time once, only when the caller reports it shown and the launch was
        // not interrupted.
        if (ready && ready && !interrupted) {
            //没有被stop, 接口进行标识; interrupted == 0
            if (splashShownTime <= 0 && ready) {
                splashShownTime = System.currentTimeMillis();
            }
        }
        ANRTrace.end(52580);
    }

    @Override
    public void setReady(boolean ready) {
        ANRTrace.begin(52591);
        // The flag starts true, so reporting is allowed by default; passing false holds isReady()
        // at false.
        this.ready.set(ready);
        ANRTrace.end(52591);
    }

    @Override
    public void markMainInit() {
        ANRTrace.begin(52585);
        if (!interrupted && mainInitTime <= 0) {
            mainInitTime = System.currentTimeMillis();
        }
        ANRTrace.end(52585);
    }

    /**
     * 当前默认显示页传递
     */
    @Override
    public void setDefaultPage(int index) {
        ANRTrace.begin(52590);
        this.defaultPage = index;
        ANRTrace.end(52590);
    }

    /**
     * 时间戳自动转为时间段
     */
    @WorkerThread
    @NonNull
    @Override
    public JSONObject toJson() {
        ANRTrace.begin(52601);
        // Builds one action holding a label object (source, SDK version, launch kind, default
        // page, ad type) and a metric object of durations in milliseconds.
        JSONObject json = new JSONObject();
        Metric.MetricKeys keys = Metric.keys;
        try {
            json.put(keys.getName(), "app_start_stat");
            json.put(keys.getCategory(), "metric");
            JSONArray actions = new JSONArray();
            json.put(keys.getActions(), actions);

            JSONObject actionObject = new JSONObject();
            actions.put(actionObject);

            JSONObject label = new JSONObject();
            actionObject.put(keys.getLabel(), label);
            //采集来源
            label.put("event_source", 1);
            //版本
            label.put("sdk_version", "1002020");
            //采集主流程来源
            if (interrupted) {
                // Interruption takes precedence over the flagged cold/warm choice when setting the
                // function label.
                label.put("function", "3");
            } else {
                if (flagged) {
                    //冷启
                    label.put("function", "4");
                } else {
                    //热启
                    label.put("function", "1");
                }
            }

            JSONObject metric = new JSONObject();
            actionObject.put(keys.getMetric(), metric);

            //进行统计
            for (Map.Entry<String, Long> entry : sceneDurations.entrySet()) {
                String key = entry.getKey();
                Long value = entry.getValue();
                // Scenes with an empty name are skipped; only ended scenes appear, since the loop
                // reads sceneDurations.
                if (!TextUtils.isEmpty(key)) {
                    metric.put(key, value.longValue());
                    Logger.debug("lanuch", null, "consumeTimeEvent: " + key + ':' + value);
                }
            }

            //默认页
            label.put("default_page", defaultPage);
            //启动
            int startupTime = toIntDuration(splashShownTime - appInitTime);
            // toIntDuration clamps negatives to zero and zero results are left out. Example:
            // splash at 1200 and app init at 1000 gives startup_time 200; with splash unmarked, 0
            // - 1000 clamps to 0 and the key is omitted.
            if (startupTime > 0) {
                metric.put("startup_time", startupTime);
            }

            //广告加载
            int adLoadTime = toIntDuration(adReadyTime - adLoadStartTime);
            if (adLoadTime > 0) {
                metric.put("ad_load_time", adLoadTime);
            }

            //广告展示
            int adShowTime = toIntDuration(adShowEndTime - adShowStartTime);
            // With a show duration, a type of 0 or 4 becomes 5; without one the type is forced to
            // 4 whatever setAdType passed. The field itself is rewritten, so a later toJson starts
            // from the new value.
            if (adShowTime > 0) {
                metric.put("ad_show_time", adShowTime);
                if (adType == 0 || adType == 4) {
                    adType = 5;
                }
            } else {
                adType = 4;
            }
            //广告类型
            label.put("ad_type", adType);

            //主页面渲染
            int renderTime = toIntDuration(mainShownTime - mainInitTime);
            if (renderTime > 0) {
                metric.put("homepage_render_time", renderTime);
            }


            //app_start_all_time: 主页面展示时间 - app初始化时间
            int appStartAllTime = toIntDuration(mainShownTime - appInitTime);
            if (appStartAllTime > 0) {
                metric.put("app_start_all_time", appStartAllTime);
            }

            int homepageLoadTime = toIntDuration(mainDataLoadedTime - mainDataLoadStartTime);
            if (homepageLoadTime > 0) {
                metric.put("homepage_load_time", homepageLoadTime);
            }
            Logger.debug("lanuch", null, "report over");
            // The raw timestamps only go to the debug log; none of them are put into the JSON.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("splashShowTimestamp:")
                    .append(splashShownTime)
                    .append(',')
                    .append("appInitTimestamp:")
                    .append(appInitTime)
                    .append(",adReadyTimestamp:")
                    .append(adReadyTime)
                    .append(',')
                    .append("adLoadTimestamp:")
                    .append(adLoadStartTime)
                    .append(",adEndTimestamp:")
                    .append(adShowEndTime)
                    .append(',')
                    .append(':')
                    .append(adShowStartTime)
                    .append(",mainShowTimestamp:")
                    .append(mainShownTime)
                    .append(',')
                    .append("mainInitTimestamp:")
                    .append(mainInitTime)
                    .append(',')
                    .append(':')
                    .append(mainDataLoadedTime)
                    .append(",mainLoadDataTimestamp:")
                    .append(mainDataLoadStartTime)
                    .append(',')
                    .append("default_page:")
                    .append(defaultPage);
            Logger.debug("lanuch", null, stringBuilder.toString());
        } catch (JSONException e) {
            // JSONException from put is rethrown unchecked, so toJson declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
        ANRTrace.end(52601);
        return json;
    }

    @Override
    public void pause() {
        // Does nothing here; LaunchRecordGuard's pause() sets its own flag and does not forward to
        // this method.
        ANRTrace.begin(52600);
        ANRTrace.end(52600);
    }

    @Override
    public void resume() {
        ANRTrace.begin(52596);
        // Any resume after main data has loaded notifies the observer, without the main-shown or
        // scene checks used elsewhere.
        if (mainDataLoadedTime > 0) {
            if (callback != null) {
                callback.onStop();
            }
        }
        ANRTrace.end(52596);
    }

    @Override
    public void markAdReady() {
        ANRTrace.begin(52582);
        if (!interrupted && adReadyTime <= 0) {
            adReadyTime = System.currentTimeMillis();
        }
        ANRTrace.end(52582);
    }

    @Override
    public void attach(@NonNull Context context) {
        ANRTrace.begin(52597);
        //记录当前启动方式: 热启 or 冷启
        //500ms 内没有 start 时进行标记
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.begin(52611);
                if (!attached.get()) {
                    flagged = true;
                    appInitTime = 0;
                }
                ANRTrace.end(52611);
            }
        }, 500);
        ANRTrace.end(52597);
    }

    private int toIntDuration(long duration) {
        ANRTrace.begin(52603);
        // A missing or out-of-order pair yields zero or less, which becomes 0 and is then treated
        // by toJson as absent.
        int result = (int) (duration <= 0 ? 0 : duration);
        ANRTrace.end(52603);
        return result;
    }
}
