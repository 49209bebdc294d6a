/*
 * Collects camera SDK statistics through a lazily built singleton that owns one event session and
 * six event trackers, each given that session and this reporter as listener, and hands them out
 * through the tracer getters. The static init methods must run before the first getInstance call,
 * because the constructor takes the pending session, the filter and the Application they stored,
 * and registers an EventLifecycleCorrector that resets or ends trackers. Reports and events go to
 * the CameraStatistics set by setStatistics, along with a shared params map that collectParams
 * rebuilds. initWithSession also listens for strategy config loads and reapplies Bugly log
 * settings when a load succeeds.
 */
package com.renvozo.library.camera.statistics.event;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.statistics.store.StatisticsStoreUtil;
import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.strategy.CameraStrategy;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.trace.CameraStateTracer;
import com.renvozo.library.camera.statistics2.trace.EventTracer;
import com.renvozo.library.camera.statistics2.trace.PreviewTracer;
import com.renvozo.library.camera.statistics2.trace.RenderTracer;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.remote.config.ConfigInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ApmEventReporter implements StatisticsEvent.EventListener {
    public static final String EVENT_OPEN_CAMERA = "open_camera";
    public static final String EVENT_QUIT_CAMERA = "quit_camera";
    public static final String EVENT_SWITCH_CAMERA = "switch_camera";
    public static final String EVENT_SWITCH_RATIO = "switch_ratio";
    public static final String EVENT_TAKE_PICTURE = "take_picture_event";
    public static final String EVENT_CAPTURE = "capture_event";

    /**
     * Names of the six preset events. The static block adds all of them to
     * TimeConsumingCollector.fpsKeys, and setAllEventsEnabled removes or re-adds them. The
     * double-brace form builds an anonymous ArrayList subclass.
     */
    public static final List<String> eventNames = new ArrayList<String>(){{
        add(EVENT_OPEN_CAMERA);
        add(EVENT_QUIT_CAMERA);
        add(EVENT_SWITCH_CAMERA);
        add(EVENT_SWITCH_RATIO);
        add(EVENT_TAKE_PICTURE);
        add(EVENT_CAPTURE);
    }};

    private static Application application;
    /**
     * Set by initWithSession. The next constructor takes it once and clears it, so only the first
     * instance built after init uses it.
     */
    private static EventSession pendingSession;
    /**
     * Set by initWithSession. Unlike pendingSession it is never cleared, so every instance
     * constructed later receives it.
     */
    private static ActivityFilter pendingFilter;
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed instance.
     */
    private static volatile ApmEventReporter instance;
    private final EventSession session;
    /**
     * One map reused by every collectParams call and returned to callers. A map obtained earlier
     * therefore changes whenever params are collected again.
     */
    private final Map<String, String> params = new HashMap<>(8);
    private CameraStatistics statistics;
    private OpenCameraEvent openCameraTracker;
    private QuitCameraEvent quitCameraTracker;
    private SwitchCameraEvent switchCameraTracker;
    /**
     * Holds the SwitchRatioEvent. getTakePictureTracker and getPreviewTracer return it.
     */
    private SwitchRatioEvent takePictureTracker;
    /**
     * Holds the CaptureEvent. getCameraEventTracker and getCameraStateTracer return it.
     */
    private CaptureEvent cameraEventTracker;
    /**
     * Holds the TakePictureEvent. getCaptureEventTracker and getRenderTracer return it.
     */
    private TakePictureEvent captureEventTracker;
    private EventLifecycleCorrector lifecycleCorrector;
    /**
     * Static, so it is shared by all instances. It stays null until setSessionId or reportEvent
     * sets it.
     */
    private static String sessionId;

    static {
        // Runs once when the class loads, before any instance exists. Every preset event name
        // stays in fpsKeys until setAllEventsEnabled(true) removes it.
        TimeConsumingCollector.fpsKeys.addAll(eventNames);
    }

    public ApmEventReporter() {
        // Uses the session from initWithSession if one is pending; otherwise it falls back to a
        // PresetEventSession. Clearing the pending field means a second construction gets a fresh
        // preset session.
        if (pendingSession != null) {
            session = pendingSession;
            pendingSession = null;
        } else {
            session = new PresetEventSession();
        }
        // prepare runs on whichever session was chosen, before any tracker receives it.
        session.prepare();
        openCameraTracker = new OpenCameraEvent(session, this);
        quitCameraTracker = new QuitCameraEvent(session, this);
        switchCameraTracker = new SwitchCameraEvent(session, this);
        takePictureTracker = new SwitchRatioEvent(session, this);
        cameraEventTracker = new CaptureEvent(session, this);
        captureEventTracker = new TakePictureEvent(session, this);

        // The corrector receives, in order: open, quit, switch camera, the SwitchRatioEvent, the
        // CaptureEvent and the TakePictureEvent. Its fields are named after that position.
        lifecycleCorrector = new EventLifecycleCorrector(
                openCameraTracker, quitCameraTracker, switchCameraTracker,
                takePictureTracker, cameraEventTracker, captureEventTracker);
        // Activity callbacks are registered only if init ran before this constructor. Otherwise
        // the corrector still gets the pipeline hooks but sees no Activity lifecycle.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCorrector);
        }
        // With a null filter, the corrector treats no activity as a camera or preview activity.
        lifecycleCorrector.setActivityFilter(pendingFilter);
    }

    public interface ActivityFilter {
        boolean isPreviewActivity(Activity activity);

        boolean isCameraActivity(Activity activity);
    }

    public static void setSessionId(@NonNull String id){
        sessionId = id;
    }

    /**
     * Both config listeners call this on success. Each call re-reads the default strategy's Bugly
     * flags, time limit and key.
     */
    static void applyRemoteConfig() {
        initBugly();
    }

    /**
     * 使用CameraStrategy中的配置初始化Bugly日志
     */
    private static void initBugly() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraSimpleStrategyAdapter", "initBuglyLog");
        }
        BuglyLogHelper.init(CameraStrategy.getDefault().isBuglyLogOpen(), CameraStrategy.getDefault().isPauseLogOpen());
        BuglyLogHelper.setTimeLimit(CameraStrategy.getDefault().getBuglyReportOotLimit());
        BuglyLogHelper.setOotName(CameraStrategy.getDefault().getBuglyReportKey());
    }

    /**
     * 生成一个唯一的SessionId
     */
    public static String generateSessionId(){
        // A standard UUID string is 36 characters of hex digits and hyphens. The pattern strips
        // only whitespace and '*', so the hyphens stay and the text is returned as generated.
        return UUID.randomUUID().toString().replaceAll("[\\s*\t\n\r]", "");
    }

    @Nullable
    public static Application getApplication() {
        return application;
    }

    /**
     * Lazy singleton with double-checked locking. The first call fixes the session, the filter and
     * the callback registration, so init must be called before it to take effect.
     */
    public static ApmEventReporter getInstance() {
        if (instance == null) {
            synchronized (ApmEventReporter.class) {
                if (instance == null) {
                    instance = new ApmEventReporter();
                }
            }
        }
        return instance;
    }

    public static String getSessionId(){
        return sessionId;
    }

    /**
     * 初始化上报服务
     *
     * @param application    用于注册Activity周期回调
     * @param activityFilter 判断界面活动的过滤器
     */
    public static void init(Application application, ActivityFilter activityFilter) {
        initWithSession(application, null, activityFilter);
    }

    /**
     * 初始化带有自定义session的上报服务
     *
     * @param inApplication    用于注册Activity周期回调
     * @param inSession      自定义事件上报会话
     */
    public static void initWithSession(Application inApplication, EventSession inSession, ActivityFilter inActivityFilter) {
        // Stored only for the next constructor. An instance already built by getInstance is not
        // changed.
        pendingSession = inSession;
        pendingFilter = inActivityFilter;
        StatisticsStoreUtil.setApplicationContext(inApplication);
        application = inApplication;

        // Event records trace config loading. "getLocal" and "getNet" mark each listener as it is
        // added, and each listener appends a summary when its task completes.
        BuglyLogHelper.appendEventRecord("getLocal");
        CameraStrategyManager.getInstance().addConfigListener(new OnCompleteListener<ConfigInfo>() {
            @Override
            public void onComplete(@NonNull Task<ConfigInfo> task) {
                if (ThrottledCameraLog.isEnabled()) {
                    // task.isSuccessful() is the success flag of the loaded config. Bugly settings are
                    // reapplied only on success.
                    ThrottledCameraLog.debug("MTCameraSimpleStrategyAdapter", "load remote config from local complete,successful:" + task.isSuccessful());
                }
                // Example record: "local,blo:true,l:" followed by the limit, then ",s" on success
                // or ",f" on failure.
                StringBuilder builder = new StringBuilder();
                builder.append("local,");

                builder.append("blo:");
                builder.append(CameraStrategy.getDefault().isBuglyLogOpen());
                builder.append(",");
                builder.append("l:");
                builder.append(CameraStrategy.getDefault().getBuglyReportOotLimit());
                if (task.isSuccessful()) {
                    builder.append(",s");
                    ApmEventReporter.applyRemoteConfig();
                } else {
                    builder.append(",f");
                }
                BuglyLogHelper.appendEventRecord(builder.toString());
            }
        });
        BuglyLogHelper.appendEventRecord("getNet");
        // The state stays 0 until the network listener sets it to 1 on success or -1 on failure.
        BuglyLogHelper.setState(0);

        CameraStrategyManager.getInstance().addBooleanListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraSimpleStrategyAdapter", "load remote config from network complete,successful:" + task.isSuccessful());
                }
                StringBuilder builder = new StringBuilder();
                builder.append("net,");

                builder.append("blo:");
                builder.append(CameraStrategy.getDefault().isBuglyLogOpen());
                builder.append(",");
                builder.append("l:");
                builder.append(CameraStrategy.getDefault().getBuglyReportOotLimit());
                // Unlike the local listener, the network one also records its outcome through
                // setState before appending the record.
                if (task.isSuccessful()) {
                    builder.append(",s");
                    BuglyLogHelper.setState(1);
                    ApmEventReporter.applyRemoteConfig();
                } else {
                    BuglyLogHelper.setState(-1);
                    builder.append(",f");
                }
                BuglyLogHelper.appendEventRecord(builder.toString());
            }
        });
    }

    @Override
    public PreviewTracer getPreviewTracer() {
        // Preview tracing goes to the SwitchRatioEvent held in takePictureTracker.
        return getTakePictureTracker();
    }

    @Override
    public EventTracer getSwitchTracer() {
        return getSwitchCameraTracker();
    }

    @Override
    public CameraStateTracer getCameraStateTracer() {
        // Camera state tracing goes to the CaptureEvent held in cameraEventTracker.
        return getCameraEventTracker();
    }

    @Override
    public EventTracer getQuitCameraTracer() {
        return getQuitCameraTracker();
    }

    @Override
    public void onReportSkipped() {
        // A skipped report still rebuilds the shared params, with immediately set to false.
        collectParams(false);
    }

    @Override
    public void onReport(JSONObject objectMap, String extraInfoJson) {
        // Every report uses event id camera_sdk_operate and passes the statistics field, which is
        // null until setStatistics is called.
        CameraStatistics.reportJsonEvent("camera_sdk_operate", objectMap,
                statistics, extraInfoJson);
    }

    @Override
    public RenderTracer getRenderTracer() {
        // Render tracing goes to the TakePictureEvent held in captureEventTracker.
        return getCaptureEventTracker();
    }

    @Override
    public void onEvent(String key, Map<String, String> params) {
        trackEvent(key, params);
    }

    @Override
    public EventTracer getLaunchTracer() {
        return getOpenCameraTracker();
    }

    public void onCameraStartPreview() {
        // Each pipeline hook below only forwards to the corrector, which decides which trackers to
        // reset or end.
        lifecycleCorrector.onCameraStartPreview();
    }

    public void onCameraStopPreview() {
        lifecycleCorrector.onCameraStopPreview();
    }

    public void onDispatchFirstFrame() {
        lifecycleCorrector.onDispatchFirstFrame();
    }

    public void onPrepareRenderPartner() {
        lifecycleCorrector.onPrepareRenderPartner();
    }

    public void onScreenOutputReceiver() {
        lifecycleCorrector.onScreenOutputReceiver();
    }

    public void onStopEGL() {
        lifecycleCorrector.onStopEGL();
    }

    public void onStopRenderPartner() {
        lifecycleCorrector.onStopRenderPartner();
    }

    /**
     * 立即执行上报逻辑
     *
     * @param eventCode 事件码
     * @param params    参数键值对
     */
    public void trackEvent(String eventCode, Map<String, String> params) {
        // setStatistics must come first. While statistics is null, this call throws
        // NullPointerException.
        statistics.trackEvent(eventCode, params);
    }

    @MainThread
    public Map<String, String> getParams() {
        // Passes immediately as true. onReportSkipped and onCaptureEvent call collectParams with
        // false instead.
        return collectParams(true);
    }

    /**
     * 立即重写构建参数字典表，返回指定的HashMap实例
     *
     * @return 已经装配好的统计数据
     */
    @MainThread
    public Map<String, String> collectParams(boolean immediately) {
        // fillParams writes into the shared params map for the camera_sdk_operate event.
        // reportConfig is put afterwards, so its values override fillParams values for equal keys.
        CameraStatistics.fillParams(session, params, "camera_sdk_operate", statistics,
                immediately, true, null);
        params.putAll(reportConfig);
        // Returns the field itself, not a copy.
        return params;
    }

    /**
     * 设置是否启用所有预设事件
     *
     * @param enabled 是否启用
     */
    public void setAllEventsEnabled(boolean enabled) {
        // The session and all six trackers receive the same flag.
        session.setEventsEnabled(enabled);
        openCameraTracker.setReportEnabled(enabled);
        quitCameraTracker.setReportEnabled(enabled);
        switchCameraTracker.setReportEnabled(enabled);
        takePictureTracker.setReportEnabled(enabled);
        cameraEventTracker.setReportEnabled(enabled);
        captureEventTracker.setReportEnabled(enabled);
        // Enabling removes the event names from fpsKeys. Disabling re-adds each name only if it is
        // absent, so repeated calls keep one entry per name.
        if (enabled) {
            TimeConsumingCollector.fpsKeys.removeAll(eventNames);
        } else {
            for (String key :
                    eventNames) {
                if (!TimeConsumingCollector.fpsKeys.contains(key)) {
                    TimeConsumingCollector.fpsKeys.add(key);
                }
            }
        }
    }

    public void setSessionEnabled(boolean enabled) {
        session.setEnabled(enabled);
    }

    /**
     * 设置是否启用所有预设事件
     *
     * @param enabled 是否启用
     * @deprecated 应该使用{@link #setAllEventsEnabled(boolean)}
     */
    @Deprecated
    public void setEnabled(boolean enabled) {
        setAllEventsEnabled(enabled);
    }

    /**
     * 设置当前的统计数据
     *
     * @param inStatistics 当前使用的统计数据引擎
     */
    public void setStatistics(CameraStatistics inStatistics) {
        statistics = inStatistics;
    }

    public CaptureEvent getCameraEventTracker() {
        return cameraEventTracker;
    }

    public OpenCameraEvent getOpenCameraTracker() {
        return openCameraTracker;
    }

    public QuitCameraEvent getQuitCameraTracker() {
        return quitCameraTracker;
    }

    public SwitchCameraEvent getSwitchCameraTracker() {
        return switchCameraTracker;
    }

    public SwitchRatioEvent getTakePictureTracker() {
        return takePictureTracker;
    }

    public TakePictureEvent getCaptureEventTracker() {
        return captureEventTracker;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CameraStatistics getStatistics() {
        return statistics;
    }

    /**
     * 捕获图像事件的完成时机，与{@link #onTakePictureEvent(String)}成对使用
     *
     * @param photoId 标记图像采集事件ID，此ID要与前面的保持一致
     */
    public void onCaptureEvent(String photoId) {
        // Closes the event opened by onTakePictureEvent with the same photoId, and rebuilds params
        // only while the session is active. If the session is disabled or canSample is false,
        // neither method records anything.
        if (session.isEnabled() && session.canSample()){
            session.endEventNow(photoId);
            if (session.isActive()){
                collectParams(false);
            }
        }
    }

    /**
     * 该时间被触发时，也就意味着图像采集事件可以被开启了，与{@link #onCaptureEvent(String)}成对使用
     *
     * @param photoId 标记图像采集事件ID，此ID要与后面的保持一致
     */
    public void onTakePictureEvent(String photoId) {
        if (session.isEnabled() && session.canSample()){
            session.startEvent(photoId);
        }
    }

    /**
     * Declared after the methods, but as an instance field initializer it is created before the
     * constructor body runs.
     */
    private final Map<String, String> reportConfig = new HashMap<>(4);

    /**
     * Device fields that every collected params map carries from now on (see collectParams).
     */
    public void setReportConfig(Map<String, String> config) {
        // Replaces any earlier config; a null map leaves it empty. The new entries are copied into
        // params at once, while params keeps any entries put there earlier.
        reportConfig.clear();
        if (config != null) {
            reportConfig.putAll(config);
        }
        params.putAll(reportConfig);
    }

    /**
     * The quit-camera event: its report waits until the next page shows (see report()).
     */
    public QuitCameraEvent getEvent() {
        return quitCameraTracker;
    }

    /**
     * Called when the analytics session starts: the reporter's events carry that session id.
     */
    public static void reportEvent(String id) {
        // A null id leaves the current session id unchanged.
        if (id != null) {
            setSessionId(id);
        }
    }
}
