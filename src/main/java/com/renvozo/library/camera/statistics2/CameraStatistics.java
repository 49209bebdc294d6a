/*
 * Defines the string keys that label camera timing and statistics steps, and picks the
 * StatisticsProvider that camera code reports to. getStatistics returns the provider registered
 * through setStatistics when one is set. Otherwise it returns a single DefaultStatisticsProvider,
 * created on first need and kept in a static field. The default provider hands out tracers whose
 * methods do nothing beyond an ANRTrace.begin/end pair with a fixed id: queries answer false,
 * methods that return a duration answer -1, and report returns false. Both provider fields are
 * static, so the choice applies to the whole process.
 */
package com.renvozo.library.camera.statistics2;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics2.trace.CameraStateTracer;
import com.renvozo.library.camera.statistics2.trace.EventTracer;
import com.renvozo.library.camera.statistics2.trace.PreviewTracer;
import com.renvozo.library.camera.statistics2.trace.RenderTracer;
import com.renvozo.library.camera.statistics2.trace.StatisticsProvider;
import com.res.ANRTrace;

import java.util.Map;

import org.json.JSONObject;

public class CameraStatistics {
    /**
     * Each key's value is the lower-case form of its constant name, for example
     * BEFORE_SWITCH_CAMERA holds "before_switch_camera". Keep that pattern when adding keys so
     * names and values stay matched. None of these constants is read inside this class.
     */
    public static final String BEFORE_SWITCH_CAMERA = "before_switch_camera";
    public static final String SWITCH_CAMERA_SDK = "switch_camera_sdk";
    public static final String SWITCH_CAMERA_TYPE = "switch_camera_type";
    public static final String BEFORE_SWITCH_RATIO = "before_switch_ratio";
    public static final String SWITCH_RATIO_SDK = "switch_ratio_sdk";
    public static final String SWITCH_RATIO_CHANGE_SIZE = "switch_ratio_change_size";
    public static final String CHANGE_FROM = "change_from";
    public static final String CHANGE_AFTER = "change_after";
    public static final String CAPTURE_TYPE = "capture_type";
    public static final String RATIO = "ratio";
    public static final String IS_OUT_FBO = "is_out_fbo";
    public static final String BEFORE_TAKE_PICTURE = "before_take_picture";
    public static final String CAMERA_THREAD_TAKE_PICTURE = "camera_thread_take_picture";
    public static final String SYSTEM_CALLBACK = "system_callback";
    public static final String TAKE_PIC_SIZE = "take_pic_size";
    public static final String CAMERA_TYPE = "camera_type";
    public static final String PICTURE_PHOTO_HEIGHT = "picture_photo_height";
    public static final String PICTURE_PHOTO_WIDTH = "picture_photo_width";
    public static final String BEFORE_CAMERA_BUILD = "before_camera_build";
    public static final String CAMERA_BUILD = "camera_build";
    public static final String BEFORE_OPEN_PREVIEW = "before_open_preview";
    public static final String OPEN_PREVIEW = "open_preview";
    public static final String EGL_CORE_PREPARE = "egl_core_prepare";
    public static final String START_PREVIEW = "start_preview";
    public static final String HANDLE_FIRST_FRAME = "handle_first_frame";
    public static final String BUILD_TO_CREATE = "build_to_create";
    public static final String CREATE_TO_RESUME = "create_to_resume";
    public static final String RENDER_PARTNER_PREPARE = "render_partner_prepare";
    public static final String GL_RESOURCE_INIT = "gl_resource_init";
    public static final String AFTER_RENDER_PREPARE = "after_render_prepare";
    public static final String INTERNAL_INIT = "internal_init";
    public static final String BOOT_TYPE = "boot_type";
    public static final String WARM = "warm";
    public static final String COLD = "cold";
    public static final String BEFORE_CAMERA_RELEASE = "before_camera_release";
    public static final String CAMERA_RELEASE = "camera_release";
    public static final String AFTER_CAMERA_RELEASE = "after_camera_release";
    public static final String EGL_CORE_RELEASE = "egl_core_release";
    public static final String RENDER_PARTNER_RELEASE = "render_partner_release";
    public static final String GL_RESOURCE_RELEASE = "gl_resource_release";
    public static final String BEFORE_RENDER_RELEASE = "before_render_release";
    public static final String INTERNAL_RELEASE = "internal_release";
    /**
     * Created lazily by getStatistics and never cleared, so once made, the same default instance
     * is returned whenever no custom provider is set.
     */
    private static StatisticsProvider defaultStatistics;
    /**
     * Written only by setStatistics; when non-null it takes priority over the default in
     * getStatistics.
     */
    private static StatisticsProvider customStatistics;

    /**
     * Alias of getStatistics, so both always hand back the same provider for the same state.
     */
    public static StatisticsProvider getInstance() {
        return getStatistics();
    }

    /**
     * Chooses the provider in two steps: a non-null custom provider is returned at once, otherwise
     * the default is created if still null and returned. For example, after setStatistics(p) this
     * returns p, and after setStatistics(null) it returns the default again.
     */
    public static StatisticsProvider getStatistics() {
        ANRTrace.begin(45020);
        // The field is copied to a local so the null test and the return both use the same value.
        StatisticsProvider statistics = customStatistics;
        if (statistics != null) {
            // Each return path closes the ANRTrace span opened above, so begin and end stay paired
            // on both branches.
            ANRTrace.end(45020);
            return statistics;
        }
        // Made the first time the default is needed; a later setStatistics does not discard it, so
        // going back to the default reuses this same instance.
        if (defaultStatistics == null) {
            defaultStatistics = new DefaultStatisticsProvider();
        }
        ANRTrace.end(45020);
        return defaultStatistics;
    }

    /**
     * Replaces any provider set before; the old one is dropped with no close or clear call on it.
     * Passing null makes getStatistics fall back to the default again.
     */
    public static void setStatistics(StatisticsProvider statistics) {
        ANRTrace.begin(45019);
        customStatistics = statistics;
        ANRTrace.end(45019);
    }


    // No-op provider used while no statistics provider has been set.
    private static class DefaultStatisticsProvider implements StatisticsProvider {

        /**
         * One EmptyTracer shared by getLaunchTracer, getSwitchTracer and getCaptureTracer, so all
         * three return the very same object.
         */
        private EmptyTracer emptyTracer = new EmptyTracer();
        /**
         * Camera-state tracer that records nothing: each method only opens and closes an ANRTrace
         * span with its own fixed id.
         */
        private CameraStateTracer cameraStateTracer = new CameraStateTracer() {
            @Override
            public void onCameraOpened(boolean isSuccess, boolean isBack) {
                // Both the success flag and the facing flag are ignored.
                ANRTrace.begin(46661);
                ANRTrace.end(46661);
            }

            @Override
            public void onCameraSwitched(boolean isBack) {
                ANRTrace.begin(46660);
                ANRTrace.end(46660);
            }

            @Override
            public void onAspectRatioSet(MTCamera.AspectRatio ratio) {
                ANRTrace.begin(46658);
                ANRTrace.end(46658);
            }

            @Override
            public void onPreviewSizeSet(int width, int height) {
                ANRTrace.begin(46659);
                ANRTrace.end(46659);
            }

            // Keeps no state, so calling start has no effect on isStarted or on later end calls.
            @Override
            public void start() {
                ANRTrace.begin(46662);
                ANRTrace.end(46662);
            }

            // Answers false even right after start(), since start stores nothing.
            @Override
            public boolean isStarted() {
                ANRTrace.begin(46663);
                ANRTrace.end(46663);
                return false;
            }

            // No begin time is stored for the key, so a matching endTrace has nothing to measure.
            @Override
            public void beginTrace(String key) {
                ANRTrace.begin(46664);
                ANRTrace.end(46664);
            }

            // Returns -1L in place of a measured duration, as beginTrace kept no start time.
            @Override
            public long endTrace(String key) {
                ANRTrace.begin(46665);
                ANRTrace.end(46665);
                return -1L;
            }

            // Nothing is held, so reset and clear leave the tracer exactly as before.
            @Override
            public void reset() {
                ANRTrace.begin(46666);
                ANRTrace.end(46666);
            }

            // Returns false and leaves all three maps exactly as passed in.
            @Override
            public boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
                ANRTrace.begin(46667);
                ANRTrace.end(46667);
                return false;
            }

            // Adds no fields to params.
            @Override
            public void putParams(@NonNull JSONObject params) {
                ANRTrace.begin(46668);
                ANRTrace.end(46668);
            }

            @Override
            public void clear() {
                ANRTrace.begin(46669);
                ANRTrace.end(46669);
            }

            // close and open change nothing; calls may come in any order or be repeated.
            @Override
            public void close() {
                ANRTrace.begin(46670);
                ANRTrace.end(46670);
            }

            @Override
            public void open() {
                ANRTrace.begin(46671);
                ANRTrace.end(46671);
            }

            // The item type is not recorded, so isItemStarted stays false for it.
            @Override
            public void startItem(int type) {
                ANRTrace.begin(46672);
                ANRTrace.end(46672);
            }

            @Override
            public boolean isItemStarted(int type) {
                ANRTrace.begin(46673);
                ANRTrace.end(46673);
                return false;
            }

            // The four end-item variants all use the same ANRTrace id, 46674, and each returns -1
            // whatever key, type, id or duration is passed.
            @Override
            public long endItemWithInfo(@NonNull String key, int type, String id) {
                ANRTrace.begin(46674);
                ANRTrace.end(46674);
                return -1L;
            }

            @Override
            public long endItem(@NonNull String key, int type) {
                ANRTrace.begin(46674);
                ANRTrace.end(46674);
                return -1;
            }

            @Override
            public long endItemAt(@NonNull String key, int type, String id, Long duration) {
                ANRTrace.begin(46674);
                ANRTrace.end(46674);
                return -1;
            }

            @Override
            public long endItemWithResult(@NonNull String key, int type, boolean success, String id, Long duration) {
                ANRTrace.begin(46674);
                ANRTrace.end(46674);
                return -1;
            }
        };

        /**
         * Preview tracer with the same no-op shape as cameraStateTracer, plus onRatioChanged; each
         * method uses its own ANRTrace id apart from the four end-item variants.
         */
        private PreviewTracer previewTracer = new PreviewTracer() {

            @Override
            public void start() {
                ANRTrace.begin(46093);
                ANRTrace.end(46093);
            }

            @Override
            public boolean isStarted() {
                ANRTrace.begin(46094);
                ANRTrace.end(46094);
                return false;
            }

            // Both the new ratio and the native ratio are ignored.
            @Override
            public void onRatioChanged(MTCamera.AspectRatio ratio, MTCamera.AspectRatio nativeRatio) {
                ANRTrace.begin(46092);
                ANRTrace.end(46092);
            }

            @Override
            public void beginTrace(String tag) {
                ANRTrace.begin(46095);
                ANRTrace.end(46095);
            }

            // Returns -1L, the same no-duration value used by every tracer in this class.
            @Override
            public long endTrace(String tag) {
                ANRTrace.begin(46096);
                ANRTrace.end(46096);
                return -1L;
            }

            @Override
            public void reset() {
                ANRTrace.begin(46097);
                ANRTrace.end(46097);
            }

            // Returns false and leaves all three maps as they were.
            @Override
            public boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
                ANRTrace.begin(46098);
                ANRTrace.end(46098);
                return false;
            }

            // Adds no fields to jsonObject.
            @Override
            public void putParams(@NonNull JSONObject jsonObject) {
                ANRTrace.begin(46099);
                ANRTrace.end(46099);
            }

            @Override
            public void clear() {
                ANRTrace.begin(46100);
                ANRTrace.end(46100);
            }

            @Override
            public void close() {
                ANRTrace.begin(46101);
                ANRTrace.end(46101);
            }

            @Override
            public void open() {
                ANRTrace.begin(46102);
                ANRTrace.end(46102);
            }

            @Override
            public void startItem(int type) {
                ANRTrace.begin(46103);
                ANRTrace.end(46103);
            }

            @Override
            public boolean isItemStarted(int type) {
                ANRTrace.begin(46104);
                ANRTrace.end(46104);
                return false;
            }

            // As in cameraStateTracer, the four end-item variants share one ANRTrace id, here
            // 46105, and all return -1.
            @Override
            public long endItemWithInfo(@NonNull String key, int type, String id) {
                ANRTrace.begin(46105);
                ANRTrace.end(46105);
                return -1L;
            }

            @Override
            public long endItem(@NonNull String key, int type) {
                ANRTrace.begin(46105);
                ANRTrace.end(46105);
                return -1;
            }

            @Override
            public long endItemAt(@NonNull String key, int type, String id, Long duration) {
                ANRTrace.begin(46105);
                ANRTrace.end(46105);
                return -1;
            }

            @Override
            public long endItemWithResult(@NonNull String key, int type, boolean success, String id, Long duration) {
                ANRTrace.begin(46105);
                ANRTrace.end(46105);
                return -1;
            }
        };

        /**
         * Render tracer; besides the methods common to the tracers it also accepts a render type
         * and size, which it discards as well.
         */
        private RenderTracer renderTracer = new RenderTracer() {
            @Override
            public void start() {
                ANRTrace.begin(46681);
                ANRTrace.end(46681);
            }

            @Override
            public boolean isStarted() {
                ANRTrace.begin(46682);
                ANRTrace.end(46682);
                return false;
            }

            @Override
            public void beginTrace(String tag) {
                ANRTrace.begin(46683);
                ANRTrace.end(46683);
            }

            // Returns -1, the same no-duration value as in the other tracers.
            @Override
            public long endTrace(String tag) {
                ANRTrace.begin(46684);
                ANRTrace.end(46684);
                return -1;
            }

            @Override
            public void reset() {
                ANRTrace.begin(46685);
                ANRTrace.end(46685);
            }

            @Override
            public boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
                ANRTrace.begin(46686);
                ANRTrace.end(46686);
                return false;
            }

            @Override
            public void putParams(@NonNull JSONObject jsonObject) {
                ANRTrace.begin(46687);
                ANRTrace.end(46687);
            }

            @Override
            public void clear() {
                ANRTrace.begin(46688);
                ANRTrace.end(46688);
            }

            @Override
            public void close() {
                ANRTrace.begin(46689);
                ANRTrace.end(46689);
            }

            @Override
            public void open() {
                ANRTrace.begin(46690);
                ANRTrace.end(46690);
            }

            @Override
            public void startItem(int type) {
                ANRTrace.begin(46691);
                ANRTrace.end(46691);
            }

            @Override
            public boolean isItemStarted(int type) {
                ANRTrace.begin(46692);
                ANRTrace.end(46692);
                return false;
            }

            // The four end-item variants share ANRTrace id 46693 and each returns -1.
            @Override
            public long endItemWithInfo(@NonNull String key, int type, String id) {
                ANRTrace.begin(46693);
                ANRTrace.end(46693);
                return -1;
            }

            @Override
            public long endItem(@NonNull String key, int type) {
                ANRTrace.begin(46693);
                ANRTrace.end(46693);
                return -1;
            }

            @Override
            public long endItemAt(@NonNull String key, int type, String id, Long duration) {
                ANRTrace.begin(46693);
                ANRTrace.end(46693);
                return -1;
            }

            @Override
            public long endItemWithResult(@NonNull String key, int type, boolean success, String id, Long duration) {
                ANRTrace.begin(46693);
                ANRTrace.end(46693);
                return -1;
            }

            // renderType is not stored, so nothing read later reflects it.
            @Override
            public void setRenderType(int renderType) {
                ANRTrace.begin(46680);
                ANRTrace.end(46680);
            }

            // Width and height are dropped without any check on their values.
            @Override
            public void setRenderSize(int width, int height) {
                ANRTrace.begin(46679);
                ANRTrace.end(46679);
            }
        };

        /**
         * Launch, switch and capture getters all return the shared emptyTracer, so calls made
         * through one land on the same object as the others.
         */
        @Override
        public EventTracer getLaunchTracer() {
            ANRTrace.begin(44763);
            ANRTrace.end(44763);
            return emptyTracer;
        }

        @Override
        public EventTracer getSwitchTracer() {
            ANRTrace.begin(44765);
            ANRTrace.end(44765);
            return emptyTracer;
        }

        /**
         * Returns the same field instance on every call rather than building a new tracer.
         */
        @Override
        public CameraStateTracer getCameraStateTracer() {
            ANRTrace.begin(44767);
            ANRTrace.end(44767);
            return cameraStateTracer;
        }

        @Override
        public PreviewTracer getPreviewTracer() {
            ANRTrace.begin(44766);
            ANRTrace.end(44766);
            return previewTracer;
        }

        @Override
        public RenderTracer getRenderTracer() {
            ANRTrace.begin(44768);
            ANRTrace.end(44768);
            return renderTracer;
        }

        @Override
        public EventTracer getCaptureTracer() {
            ANRTrace.begin(44764);
            ANRTrace.end(44764);
            return emptyTracer;
        }
    }

    // Tracer that records nothing.
    private static class EmptyTracer implements EventTracer {
        /**
         * EmptyTracer follows the same pattern as the tracers above: an empty ANRTrace span, then
         * false or -1 wherever a value is returned.
         */
        @Override
        public void start() {
            ANRTrace.begin(46112);
            ANRTrace.end(46112);
        }

        @Override
        public boolean isStarted() {
            ANRTrace.begin(46113);
            ANRTrace.end(46113);
            return false;
        }

        @Override
        public void beginTrace(String key) {
            ANRTrace.begin(46114);
            ANRTrace.end(46114);
        }

        @Override
        public long endTrace(String key) {
            ANRTrace.begin(46115);
            ANRTrace.end(46115);
            return -1;
        }

        @Override
        public void reset() {
            ANRTrace.begin(46116);
            ANRTrace.end(46116);
        }

        /**
         * Returns false and leaves params, durationParams and violationParams untouched.
         */
        @Override
        public boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
            ANRTrace.begin(46117);
            ANRTrace.end(46117);
            return false;
        }

        @Override
        public void putParams(@NonNull JSONObject jsonObject) {
            ANRTrace.begin(46118);
            ANRTrace.end(46118);
        }

        @Override
        public void clear() {
            ANRTrace.begin(46119);
            ANRTrace.end(46119);
        }

        @Override
        public void close() {
            ANRTrace.begin(46120);
            ANRTrace.end(46120);
        }

        @Override
        public void open() {
            ANRTrace.begin(46121);
            ANRTrace.end(46121);
        }

        /**
         * itemPos is not recorded, so isItemStarted still answers false for it.
         */
        @Override
        public void startItem(int itemPos) {
            ANRTrace.begin(46122);
            ANRTrace.end(46122);
        }

        @Override
        public boolean isItemStarted(int itemPos) {
            ANRTrace.begin(46123);
            ANRTrace.end(46123);
            return false;
        }

        /**
         * Here endItemWithInfo and endItemAt share id 46124 while endItem and endItemWithResult
         * share 46125, unlike the other tracers, where all four variants use a single id.
         */
        @Override
        public long endItemWithInfo(@NonNull String key, int itemPos, String stepInfo) {
            ANRTrace.begin(46124);
            ANRTrace.end(46124);
            return -1;
        }

        @Override
        public long endItem(@NonNull String key, int itemPos) {
            ANRTrace.begin(46125);
            ANRTrace.end(46125);
            return -1;
        }

        /**
         * timeStamp and stepInfo are ignored; the result is -1 whatever they hold.
         */
        @Override
        public long endItemAt(@NonNull String key, int itemPos, String stepInfo, Long timeStamp) {
            ANRTrace.begin(46124);
            ANRTrace.end(46124);
            return -1;
        }

        /**
         * The success flag is dropped, so a failed and a successful item end the same way and both
         * return -1.
         */
        @Override
        public long endItemWithResult(@NonNull String key, int itemPos, boolean success, String stepInfo, Long timeStamp) {
            ANRTrace.begin(46125);
            ANRTrace.end(46125);
            return -1;
        }
    }
}
