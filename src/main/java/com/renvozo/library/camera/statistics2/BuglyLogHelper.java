/*
 * Sends camera-SDK diagnostics to Bugly: log lines at each level, caught exceptions, slow-event
 * reports, and a per-key timing report for pause steps. init checks whether the Bugly log class is
 * present and stores the debug and verbose flags. Every logging call then passes through
 * isLogEnabled or isPauseLogEnabled and does nothing while its gate is closed. Pause timing needs
 * setPauseLogging first. logPauseStart and logPauseEnd fill pauseEntities and pauseError, and
 * collectPauseReport turns them, together with what each engine queue is running, into a map that
 * it sends to the EventReporter. All state is static, and the pause methods synchronize on the
 * class.
 */
package com.renvozo.library.camera.statistics2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.strategy.CameraStrategy;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.egl.queue.EngineBase;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.renderarch.arch.input.camerainput.EventAnalysisEntity;
import com.res.ANRTrace;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 该类用于开启Bugly进行异常监控
 */
public class BuglyLogHelper {
    private static final String OPEN_CAMERA_KEY = "";
    public static final String OPEN_CAMERA = "open_camera";
    public static final String QUIT_CAMERA = "quit_camera";
    public static final String SWITCH_CAMERA = "switch_camera";
    public static final String SWITCH_RATIO = "switch_ratio";
    public static final String TAKE_PICTURE_EVENT = "take_picture_event";
    public static final String CAPTURE_EVENT = "capture_event";
    public static final String EVENT_LABEL_1 = "";
    public static final String EVENT_LABEL_2 = "";
    public static final String EVENT_LABEL_3 = "";
    public static final String PRIMARY_RUNNABLE = "primary_runnable";
    public static final String RENDER_RUNNABLE = "render_runnable";
    public static final String RESOURCE_RUNNABLE = "resource_runnable";
    public static final String PRIMARY_RUNNABLE_DURATION = "primary_runnable_duration";
    public static final String RENDER_RUNNABLE_DURATION = "render_runnable_duration";
    public static final String RESOURCE_RUNNABLE_DURATION = "resource_runnable_duration";
    private static final String QUIT_CAMERA_KEY = "";
    /**
     * Set only by init, and only when debug or verbose is requested; if both flags are false it
     * keeps the value an earlier init left, which still leaves both gates closed because each gate
     * also needs one of those flags.
     */
    private static boolean buglyAvailable = false;
    public static final String TAG = "BuglyLogHelper";
    private static final String SWITCH_CAMERA_KEY = "";
    /**
     * Default threshold for checkEventTimeout, 60 * 1000 = 60000; it is compared directly with the
     * totals callers pass, so those totals must use the same unit.
     */
    private static final long DEFAULT_TIME_LIMIT = 60 * 1000L;
    private static final String SWITCH_RATIO_KEY = "";
    private static final String TAKE_PICTURE_KEY = "";
    private static final String CAPTURE_KEY = "";
    private static final String CODE_KEY_1 = "";
    private static final String CODE_KEY_2 = "";
    private static final String CODE_KEY_3 = "";
    private static final String CODE_KEY_4 = "";
    private static final String CODE_KEY_5 = "";
    private static final String CODE_KEY_6 = "";
    private static final String CODE_KEY_7 = "";
    private static final String CODE_KEY_8 = "";
    private static final String CODE_KEY_9 = "";
    private static final String CODE_KEY_10 = "";
    private static final String CODE_KEY_11 = "";
    private static final String CODE_KEY_12 = "";
    private static final String CODE_KEY_13 = "";
    /**
     * debugEnabled opens isLogEnabled, while verboseEnabled together with pauseLogEnabled opens
     * isPauseLogEnabled, so pause timing does not depend on the debug flag.
     */
    private static boolean debugEnabled = false;
    private static boolean verboseEnabled = false;
    /**
     * Switched only by setPauseLogging; turning it off also wipes the collected pause data.
     */
    private static boolean pauseLogEnabled = false;
    /**
     * Engine whose primary, render and resource queues collectPauseReport inspects for the running
     * runnable; when it is null, that part of the report is skipped.
     */
    private static EngineBase engine;
    /**
     * Receiver of the pause report; it is stored even when setPauseLogging disables pause logging,
     * and when it is null the report map is only returned.
     */
    private static EventReporter reporter;
    /**
     * A value of zero or less turns the timeout check off entirely.
     */
    private static long timeLimit = DEFAULT_TIME_LIMIT;
    /**
     * Opaque value stored by setState and read by getState; nothing in this class interprets it,
     * and it starts at -2.
     */
    private static int state = -2;
    public static final String STAT_LABEL_1 = "";
    public static final String STAT_LABEL_2 = "";
    public static final String STAT_LABEL_3 = "";
    public static final String STAT_LABEL_4 = "";
    public static final String STR_P = "str_p";
    public static final String STAT_LABEL_5 = "";
    public static final String STAT_LABEL_6 = "";
    public static final String CC = "cc";
    public static final String STAT_LABEL_7 = "";
    public static final String STAT_LABEL_8 = "";
    /**
     * Middle part of the timeout exception message; setOotName ignores null or empty names, so it
     * is never empty.
     */
    private static String ootName = "report_oot_exception";
    public static final String PAUSE_ANR = "camera_sdk_pause_anr";
    /**
     * Event names joined by appendEventRecord, each followed by '|', e.g.
     * "open_camera|switch_ratio|"; checkEventTimeout writes the whole record to the log when an
     * event overruns.
     */
    private static StringBuilder eventRecord = new StringBuilder();

    /**
     * Concatenated markers such as "noStart:k1existsStart:k2" for mismatched pause calls; sent
     * under the "error" key and reset when pause logging is turned off.
     */
    private static StringBuilder pauseError = new StringBuilder();
    /**
     * Maps each pause step key to its timing entity; it is only accessed inside synchronized
     * methods, so start, end, report and reset see one consistent map.
     */
    private static Map<String, EventAnalysisEntity> pauseEntities = new HashMap<>(16);

    public static final String FETCH_REMOTE = "camera_sdk_fetch_remote";

    public static final String RESULT = "result";

    public static final String WAIT_RESUME = "wait_resume";

    public static final String WAIT_LAST_FRAME_RENDER = "wait_last_frame_render";

    public static final String CLEAR_FBO_CACHE = "clear_fbo_cache";

    public static final String DRAW_TO_TEXTURE = "draw_to_texture";

    public static final String BEFORE_SWAP_BUFFER = "before_swap_bugger";

    public static final String SWAP_BUFFER = "swap_bugger";

    public static final String AFTER_SWAP_BUFFER = "after_swap_bugger";

    public static final String RELEASE_CONSUMER = "release_consumer";

    public static final String RELEASE_PRODUCER = "release_producer";

    public static final String RELEASE_INPUT = "release_input";

    public static final String MAKE_CURRENT = "-make_current";

    public static final String ERROR = "error";

    /**
     * Bugly可用且开启了日志
     */
    private static boolean isLogEnabled() {
        // Gate for every non-pause log call, exception post and timeout check: it needs both a
        // successful init probe and the debug flag.
        ANRTrace.begin(46699);
        boolean z;
        if (buglyAvailable && debugEnabled) {
            z = true;
        } else {
            z = false;
        }
        ANRTrace.end(46699);
        return z;
    }

    public static int getState() {
        ANRTrace.begin(46708);
        int current = state;
        ANRTrace.end(46708);
        return current;
    }

    private static String stackToString(StackTraceElement[] stackTraceElementArr) {
        ANRTrace.begin(46719);
        // Each frame is preceded by a newline, so the stack starts on its own line after the
        // label; a null array yields an empty string.
        StringBuilder sb = new StringBuilder();
        if (stackTraceElementArr != null) {
            for (int i = 0; i < stackTraceElementArr.length; i++) {
                sb.append("\n");
                sb.append(stackTraceElementArr[i]);
            }
        }
        String result = sb.toString();
        ANRTrace.end(46719);
        return result;
    }

    /**
     * Must run before any logging. The Class.forName probe catches the case where the Bugly
     * library is absent, so the gates stay closed and no BuglyLog call is reached.
     */
    public static void init(boolean enableDebug, boolean enableVerbose) {
        ANRTrace.begin(46696);
        debugEnabled = enableDebug;
        verboseEnabled = enableVerbose;
        if (enableDebug || enableVerbose) {
            try {
                Class.forName("com.tencent.bugly.crashreport.BuglyLog");
                buglyAvailable = true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                buglyAvailable = false;
            }
        }
        ANRTrace.end(46696);
    }

    public static void logDebug(String tag, String log) {
        ANRTrace.begin(46712);
        // When the gate is open the message goes to Bugly at debug level; if the throttled camera
        // log is on, it is also echoed locally at debug level, a pattern that logError, logInfo,
        // logWarn and logVerbose repeat for their own Bugly levels.
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("log d to bugly log,tag:");
                sb.append(tag);
                sb.append(",msg:");
                sb.append(log);
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            BuglyLog.d(tag, log);
        }
        ANRTrace.end(46712);
    }

    public static void logError(String tag, String log) {
        ANRTrace.begin(46713);
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("log e to bugly log,tag:");
                sb.append(tag);
                sb.append(",msg:");
                sb.append(log);
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            BuglyLog.e(tag, log);
        }
        ANRTrace.end(46713);
    }

    public static void logByCode(String eventName, int errorCode) {
        ANRTrace.begin(46702);
        // Translates the event name through eventNameToKey and the code (1 to 13) through
        // codeToKey, then writes them as one verbose line with the event key as tag and the code
        // key as message.
        if (isLogEnabled()) {
            String eventNameToKey = eventNameToKey(eventName);
            String codeToKey = codeToKey(errorCode);
            logVerbose(eventNameToKey, codeToKey);
        }
        ANRTrace.end(46702);
    }

    public static void logByName(String eventName, String log) {
        ANRTrace.begin(46701);
        // Works like logByCode, but the free-form text is the message; checkEventTimeout uses it
        // for the "totalTime:" line.
        if (isLogEnabled()) {
            String eventNameToKey = eventNameToKey(eventName);
            logVerbose(eventNameToKey, log);
        }
        ANRTrace.end(46701);
    }

    public static void logInfo(String tag, String log) {
        ANRTrace.begin(46711);
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("log i to bugly log,tag:");
                sb.append(tag);
                sb.append(",msg:");
                sb.append(log);
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            BuglyLog.i(tag, log);
        }
        ANRTrace.end(46711);
    }

    /**
     * Records one pause step under key and writes it to Bugly as a verbose "key:time" line, e.g.
     * "release_input:1234"; a null time means "end the step that logPauseStart opened".
     */
    public static synchronized void logPauseStep(String key, Long time) {
        ANRTrace.begin(46717);
        if (isPauseLogEnabled()) {
            EventAnalysisEntity entity = pauseEntities.get(key);
            if (entity == null) {
                // A first sighting with an explicit time seeds a new entity with that time; a
                // first sighting without one is an end with no start and is recorded as "noStart:"
                // in pauseError.
                if (time != null) {
                    entity = new EventAnalysisEntity();
                    entity.refreshTime(time.longValue());
                    pauseEntities.put(key, entity);
                } else {
                    if (ThrottledCameraLog.isEnabled()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("l[logPause]og a end time without a start,key:");
                        sb.append(key);
                        ThrottledCameraLog.warn(TAG, sb.toString());
                    }
                    StringBuilder stringBuilder = pauseError;
                    stringBuilder.append("noStart:");
                    stringBuilder.append(key);
                }
            } else if (time == null) {
                // Normal end: the entity stamps its end time, and the value it returns is what
                // goes into the logged line.
                time = entity.logEndTime();
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("[logPause]log a end time but already exists start,key:");
                    sb2.append(key);
                    ThrottledCameraLog.warn(TAG, sb2.toString());
                }
                // An explicit time for a key that already started is not applied to the entity; it
                // is only noted as "existsStart:" and still logged.
                StringBuilder stringBuilder2 = pauseError;
                stringBuilder2.append("existsStart:");
                stringBuilder2.append(key);
            }
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(key);
            stringBuilder3.append(":");
            stringBuilder3.append(time);
            String sb = stringBuilder3.toString();
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("[logPause]log pause step,msg:");
                sb3.append(sb);
                ThrottledCameraLog.debug(TAG, sb3.toString());
            }
            // Logged under this class's TAG through BuglyLog directly, so it depends only on
            // isPauseLogEnabled, not on isLogEnabled.
            BuglyLog.v(TAG, sb);
        }
        ANRTrace.end(46717);
    }

    /**
     * Passes a null time so logPauseStep takes its end-time path; re-entering the class lock from
     * logPauseStep works because Java monitors are reentrant.
     */
    public static synchronized void logPauseEnd(String key) {
        ANRTrace.begin(46716);
        logPauseStep(key, null);
        ANRTrace.end(46716);
    }

    public static synchronized void logPauseStart(String key) {
        ANRTrace.begin(46715);
        if (isPauseLogEnabled()) {
            // Opens timing for a key only once; a second start for a key already present is
            // ignored, so the first start time is kept until setPauseLogging(false) clears the
            // map.
            if (pauseEntities.get(key) == null) {
                EventAnalysisEntity entity = new EventAnalysisEntity();
                pauseEntities.put(key, entity);
                entity.logStartTime();
            }
        }
        ANRTrace.end(46715);
    }

    public static void appendEventRecord(String name) {
        ANRTrace.begin(46706);
        // Appends even when logging is off, since no gate is checked; the record is read only by
        // checkEventTimeout.
        StringBuilder sb = eventRecord;
        sb.append(name);
        sb.append("|");
        ANRTrace.end(46706);
    }

    public static void setState(int state) {
        ANRTrace.begin(46707);
        BuglyLogHelper.state = state;
        ANRTrace.end(46707);
    }

    public static void logVerbose(String tag, String log) {
        ANRTrace.begin(46710);
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("log v to bugly log,tag:");
                sb.append(tag);
                sb.append(",msg:");
                sb.append(log);
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            BuglyLog.v(tag, log);
        }
        ANRTrace.end(46710);
    }

    public static void logWarn(String tag, String log) {
        ANRTrace.begin(46709);
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("log w to bugly log,tag:");
                sb.append(tag);
                sb.append(",msg:");
                sb.append(log);
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            BuglyLog.w(tag, log);
        }
        ANRTrace.end(46709);
    }

    /**
     * Bugly可用且开启了暂停日志
     */
    private static boolean isPauseLogEnabled() {
        ANRTrace.begin(46700);
        // Pause timing needs the Bugly probe, setPauseLogging(true) and the verbose flag from
        // init; the debug flag plays no part.
        boolean enabled = buglyAvailable && pauseLogEnabled && verboseEnabled;
        ANRTrace.end(46700);
        return enabled;
    }

    public static void reportException(@NonNull Throwable throwable) {
        ANRTrace.begin(46720);
        // Posts the throwable as a caught exception only when the log gate is open; the argument
        // must be non-null because its message is read for the local echo.
        if (isLogEnabled()) {
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("post exception to bugly:");
                sb.append(throwable.getMessage());
                ThrottledCameraLog.debug(TAG, sb.toString());
            }
            CrashReport.postCatchedException(throwable);
        }
        ANRTrace.end(46720);
    }

    public static synchronized Map<String, String> collectPauseReport(String tag) {
        ANRTrace.begin(46718);
        // Reports only when pause logging is on and the tag names a class under the render-arch
        // package. It returns null in all other cases and when pauseEntities is empty. On success
        // the map is both sent and returned, and the collected entries stay in place.
        if (isPauseLogEnabled() && !TextUtils.isEmpty(tag) && tag.contains("com.renvozo.library.renderarch.arch")) {
            Set<Map.Entry<String, EventAnalysisEntity>> entrys = pauseEntities.entrySet();
            if (entrys.size() > 0) {
                Map<String, String> map = new HashMap<>(4);
                for (Map.Entry<String, EventAnalysisEntity> entry : entrys) {
                    EventAnalysisEntity entity = entry.getValue();
                    String key = entry.getKey();
                    StringBuilder sb = new StringBuilder();
                    // Each step's value is its accumulated duration as text; appending an empty
                    // string forces the conversion to text.
                    sb.append(entity.getSumTimeConsuming());
                    sb.append("");
                    map.put(key, sb.toString());
                }
                // The mismatch markers are always included, as an empty value when there were
                // none.
                map.put("error", pauseError.toString());
                if (engine != null) {
                    String p = engine.getPrimaryQueue().getRunningName();
                    String p2 = engine.getRenderQueue().getRunningName();
                    String p3 = engine.getResourceQueue().getRunningName();
                    Long l = engine.getPrimaryQueue().getRunningStartTime();
                    Long l6 = engine.getRenderQueue().getRunningStartTime();
                    Long l7 = engine.getResourceQueue().getRunningStartTime();
                    // A queue contributes its runnable name and elapsed time only when both a
                    // start time and a non-empty name are known; the elapsed value is
                    // EngineClock.now() minus that start, converted to milliseconds.
                    if (!(l == null || TextUtils.isEmpty(p))) {
                        map.put("primary_runnable", p);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(EngineClock.toMillis(EngineClock.now() - l.longValue()));
                        stringBuilder.append("");
                        map.put("primary_runnable_duration", stringBuilder.toString());
                    }
                    if (!(l6 == null || TextUtils.isEmpty(p2))) {
                        map.put("render_runnable", p2);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(EngineClock.toMillis(EngineClock.now() - l6.longValue()));
                        stringBuilder2.append("");
                        map.put("render_runnable_duration", stringBuilder2.toString());
                    }
                    if (!(l7 == null || TextUtils.isEmpty(p3))) {
                        map.put("resource_runnable", p3);
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(EngineClock.toMillis(EngineClock.now() - l7.longValue()));
                        stringBuilder3.append("");
                        map.put("resource_runnable_duration", stringBuilder3.toString());
                    }
                    // Queue stack traces go only to the local log, never into the reported map.
                    if (ThrottledCameraLog.isEnabled()) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("[logPause]primaryStack:");
                        sb2.append(stackToString(engine.getPrimaryQueue().getStackTrace()));
                        ThrottledCameraLog.debug(TAG, sb2.toString());

                        StringBuilder sb3 = new StringBuilder();

                        sb3.append("[logPause]renderStack:");

                        sb3.append(stackToString(engine.getRenderQueue().getStackTrace()));

                        ThrottledCameraLog.debug(TAG, sb3.toString());
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("[logPause]resourceStack:");
                        sb4.append(stackToString(engine.getResourceQueue().getStackTrace()));
                        ThrottledCameraLog.debug(TAG, sb4.toString());
                    }
                }
                if (ThrottledCameraLog.isEnabled()) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("[logPause]reportPauseLog,map:");
                    sb5.append(map);
                    ThrottledCameraLog.debug(TAG, sb5.toString());
                }
                // Without a reporter, the map is still returned to the caller.
                EventReporter eventReporter = reporter;
                if (eventReporter != null) {
                    eventReporter.reportMap(PAUSE_ANR, map);
                }
                ANRTrace.end(46718);
                return map;
            }
        }
        ANRTrace.end(46718);
        return null;
    }

    public static synchronized void setPauseLogging(boolean isPauseLog, EngineBase server, EventReporter eventReporter) {
        ANRTrace.begin(46714);
        // Enabling keeps any entities and errors left from before. Disabling drops the engine
        // reference and resets both collections, but the reporter is stored in either case.
        pauseLogEnabled = isPauseLog;
        engine = server;
        reporter = eventReporter;
        if (!isPauseLog) {
            engine = null;
            pauseEntities.clear();
            StringBuilder sb = pauseError;
            sb.setLength(0);
        }
        ANRTrace.end(46714);
    }

    public static void setTimeLimit(long limit) {
        ANRTrace.begin(46697);
        timeLimit = limit;
        ANRTrace.end(46697);
    }

    public static void setOotName(String name) {
        ANRTrace.begin(46698);
        // Null or empty names are ignored, keeping the current name.
        if (!TextUtils.isEmpty(name)) {
            ootName = name;
        }
        ANRTrace.end(46698);
    }

    private static String eventNameToKey(String eventName) {
        ANRTrace.begin(46704);
        String str;
        // Only the six event constants (open, quit, switch camera, switch ratio, take picture,
        // capture) have a key; any other name yields null.
        if ("open_camera".equals(eventName)) {
            str = "";
        } else if ("quit_camera".equals(eventName)) {
            str = "";
        } else if ("switch_camera".equals(eventName)) {
            str = "";
        } else if ("switch_ratio".equals(eventName)) {
            str = "";
        } else if ("take_picture_event".equals(eventName)) {
            str = "";
        } else if ("capture_event".equals(eventName)) {
            str = "";
        } else {
            str = null;
        }
        ANRTrace.end(46704);
        return str;
    }

    private static String codeToKey(int code) {
        ANRTrace.begin(46703);
        String key;
        // Codes 1 to 13 each select their own key constant; 0, negative codes and anything above
        // 13 yield null.
        switch (code) {
            case 1:
                key = "";
                break;
            case 2:
                key = "";
                break;
            case 3:
                key = "";
                break;
            case 4:
                key = "";
                break;
            case 5:
                key = "";
                break;
            case 6:
                key = "";
                break;
            case 7:
                key = "";
                break;
            case 8:
                key = "";
                break;
            case 9:
                key = "";
                break;
            case 10:
                key = "";
                break;
            case 11:
                key = "";
                break;
            case 12:
                key = "";
                break;
            case 13:
                key = "";
                break;
            default:
                key = null;
                break;
        }
        ANRTrace.end(46703);
        return key;
    }

    public static void checkEventTimeout(String eventName, long totalTimeConsuming) {
        ANRTrace.begin(46705);
        if (isLogEnabled()) {
            long limit = timeLimit;
            // A limit of zero or less disables the check. Otherwise only totals strictly above it
            // count, so with the default 60000 a total of 60000 is logged as normal and 60001 is
            // reported.
            if (limit > 0) {
                if (totalTimeConsuming > limit) {
                    // On overrun the accumulated event record is logged first, then the total
                    // through logByName, so the Bugly log shows the sequence of events before the
                    // slow one.
                    logVerbose("", eventRecord.toString());
                    StringBuilder sb = new StringBuilder();
                    sb.append("totalTime:");
                    sb.append(totalTimeConsuming);
                    logByName(eventName, sb.toString());
                    if (ThrottledCameraLog.isEnabled()) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("event cost time out of limit,name:");
                        sb2.append(eventName);
                        sb2.append(",totalTime:");
                        sb2.append(totalTimeConsuming);
                        ThrottledCameraLog.debug(TAG, sb2.toString());
                    }
                    // The exception message names the event: "report_oot_exception:open_camera"
                    // with the default name and no test version, or the same text prefixed by the
                    // strategy's test version when one is set, e.g.
                    // "v2:report_oot_exception:open_camera".
                    String testVersion = CameraStrategy.getDefault().getTestVersion();
                    String sb3;
                    if (TextUtils.isEmpty(testVersion)) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(ootName);
                        sb4.append(":");
                        sb4.append(eventName);
                        sb3 = sb4.toString();
                    } else {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(testVersion);
                        sb5.append(":");
                        sb5.append(ootName);
                        sb5.append(":");
                        sb5.append(eventName);
                        sb3 = sb5.toString();
                    }
                    CrashReport.postCatchedException(new Exception(sb3));
                } else if (ThrottledCameraLog.isEnabled()) {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append("event cost time,name:");
                    sb6.append(eventName);
                    sb6.append(",totalTime:");
                    sb6.append(totalTimeConsuming);
                    ThrottledCameraLog.debug(TAG, sb6.toString());
                }
            }
        }
        ANRTrace.end(46705);
    }
}
