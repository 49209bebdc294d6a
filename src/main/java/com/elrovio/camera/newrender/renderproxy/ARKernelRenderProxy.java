/*
 * Drives a native AR kernel inside a render chain: on the render thread it initializes the kernel,
 * feeds each frame's preview size, orientation, gray and buffer images, face data and timeline,
 * then draws the input texture into the output, optionally wrapped by a skin filter that blends or
 * masks before and after the kernel draw. Effects are chosen through apply requests that carry
 * makeup params keyed by integer type; submitting one loads plists on a worker, or inline when
 * called off the main thread, then swaps them into the kernel on the render thread. Sub-modules
 * added through addModule are called at each stage: new params, plist application, per-frame
 * native data, touch, reset and release. A shared lock guards kernel initialization, plist loading
 * and release, because loading runs off the render thread. initRender must run before a request
 * takes effect; a request submitted earlier is stored and replayed then.
 */
package com.elrovio.camera.newrender.renderproxy;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.util.ArJsonConfigUtil;
import com.elrovio.camera.CameraEventListener;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceReconstructor;
import com.elrovio.camera.mvp.f.IndexCallback;
import com.elrovio.camera.mvp.f.RenderStateListener;
import com.elrovio.camera.newrender.renderproxy.ar.AnimalDataSync;
import com.elrovio.camera.newrender.renderproxy.ar.BodyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.GyroscopeRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.HandGestureEffect;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.NeedDataEffect;
import com.elrovio.camera.newrender.renderproxy.ar.RenderParamBinder;
import com.elrovio.camera.newrender.renderproxy.ar.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.SoundRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.TouchRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.RgbaColor;
import com.elrovio.camera.xcamera.util.ArConfigCache;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.AppTools;
import com.elrovio.util.ArParamLoader;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelImageDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPreviewDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelTextureDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelTimeLineDataInterfaceJNI;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import app.settings.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Extends the render proxy base of the parent package, while the sub-modules it holds use the
 * class of the same simple name from the ar package.
 */
public class ARKernelRenderProxy extends com.elrovio.camera.newrender.renderproxy.RenderProxyBase {

    // ================= 内部类和接口 =================

    /**
     * plist加载结果回调
     */
    public interface MemoryListener {
        /**
         * Called from applyResult only when AppSettings.isScanArPerformance() is on and a callback
         * is set, with the summed getMemoryUsage() of all loaded plists divided by 1024; an empty
         * plist map reports 0.
         */
        void onMemoryUsage(long memoryUsage);
        /**
         * Called at the end of applyPlists each time plists are applied, after the modules'
         * applyData and before the eye-shadow part alphas are set and the parts reloaded.
         */
        void onPrepared();
    }

    /**
     * 配置获取回调
     */
    public interface ConfigCallback {
        /**
         * Receives genConfigJSONBuffer() from the render thread, or null when the render is not
         * ready, either at once from fetchConfigAsync or after the second check in
         * fetchConfigJson.
         */
        void onConfig(@Nullable String configJson);
    }

    /**
     * 妆容应用请求
     */
    public class MakeupApplyRequest {
        private IndexCallback info;
        private String name;
        /**
         * Listener for memory usage and preparation; submit copies the previous request's listener
         * into this field when this one has none and the render is not ready.
         */
        private MemoryListener callback;
        /**
         * When set, applyParams matches the plists found under this path against the params' plist
         * paths instead of loading each param's own plist.
         */
        private String configPath = null;
        /**
         * Makeup params keyed by integer type; submit copies them into pendingMakeupParams, and
         * applyResult makes this same map object the proxy's makeupParams.
         */
        private HashMap<Integer, MakeupParam> params;
        private boolean forceReload;
        private String inputText;
        private boolean needUpdateTime;

        public IndexCallback getInfo() {
            return info;
        }

        public MakeupApplyRequest setInfo(IndexCallback info) {
            this.info = info;
            return this;
        }

        public String getName() {
            return name;
        }

        public MakeupApplyRequest setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isForceReload() {
            return forceReload;
        }

        public MakeupApplyRequest setForceReload(boolean forceReload) {
            this.forceReload = forceReload;
            return this;
        }

        public HashMap<Integer, MakeupParam> getParams() {
            return params;
        }

        /**
         * Passes false, so applyParams posts applyResult to the render thread rather than running
         * it on the loading thread.
         */
        public void finish() {
            submit(false);
        }

        /**
         * 提交请求；渲染未就绪时仅记录为待执行的请求
         *
         * @param isSync 是否在当前线程直接应用加载结果
         */
        public void submit(Boolean isSync) {
            // pendingChange is recomputed on every submit: true only when the params contain type
            // 144 or 145, false for null or empty params.
            ARKernelRenderProxy.this.pendingChange = false;
            if (params != null && !params.isEmpty()) {
                ARKernelRenderProxy.this.pendingChange = params.containsKey(144) || params.containsKey(145);
            }
            // Before initRender, or after releaseRender, nothing is loaded; the request is only
            // stored below, and initRender calls finish on it later.
            if (!isRenderReady()) {
                // Keeps the listener of the request being replaced when this one has none, so the
                // later replay still reports memory usage and preparation to it.
                if (ARKernelRenderProxy.this.applyRequest != null && callback == null) {
                    callback = ARKernelRenderProxy.this.applyRequest.callback;
                }
            } else {
                // Snapshot of the params for callers of getPendingMakeupParamsMap, taken before
                // loading starts; applyResult does not clear it, only unloadKernel and
                // releaseRender do.
                pendingMakeupParams = new HashMap<>(16);
                pendingMakeupParams.putAll(params);
                // Loading goes through runOnWorkThread: from the main thread it is queued on the
                // worker, from any other thread it runs before submit returns.
                runOnWorkThread(() -> applyParams(isSync));
            }
            // The request becomes current whether or not it was applied, so initRender,
            // refreshState and notifyPendingRequest can submit it again.
            ARKernelRenderProxy.this.applyRequest = this;
        }

        public void cancel() {
            // Clearing the current request first leaves nothing for a later initRender,
            // refreshState or notifyPendingRequest to replay.
            ARKernelRenderProxy.this.applyRequest = null;
            ARKernelRenderProxy.this.pendingChange = false;

            // 在渲染线程卸载当前配置
            runOnRenderThread(() -> unloadKernel());
        }

        /**
         * 设置化妆参数
         *
         * @param params 化妆参数
         */
        /** Text shown by the material's text part until the user types another. */
        public MakeupApplyRequest setDefaultText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public String getInputText() {
            return inputText;
        }

        /** Whether the text part also takes the date and time when the request is applied. */
        public MakeupApplyRequest setTextEnabled(boolean needUpdateTime) {
            this.needUpdateTime = needUpdateTime;
            return this;
        }

        public boolean isNeedUpdateTime() {
            return needUpdateTime;
        }

        public MakeupApplyRequest setParams(HashMap<Integer, MakeupParam> params) {
            this.params = params;
            return this;
        }

        /** Same as {@link #setParams}, under the name the Kotlin processors call. */
        public MakeupApplyRequest setMakeupParams(HashMap<Integer, MakeupParam> params) {
            return setParams(params);
        }

        /** Same as {@link #finish}: submits with the result applied on the render thread. */
        public void commit() {
            finish();
        }

        public MakeupApplyRequest setCallback(MemoryListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 指定所要读取的配置文件路径
         *
         * @param configPath ar配置文件路径
         */
        public MakeupApplyRequest setConfigPath(String configPath) {
            this.configPath = configPath;
            return this;
        }

        /**
         * Runs on the render thread, posted by cancel; when the render is not ready it returns and
         * leaves the maps as they are.
         */
        void unloadKernel() {
            if (!isRenderReady()) {
                return;
            }
            // Parts are unloaded before their plists are released, the same order applyResult and
            // releaseRender follow.
            kernel.unloadPart();
            ARKernelUtils.releasePlists(kernel, partPlists);

            // 清空配置
            makeupParams = null;
            pendingMakeupParams = null;
            partPlists = null;
        }


        /**
         * Runs on the thread chosen by submit; every module receives the new params before any
         * plist is loaded, and readiness is checked first so a released kernel is never asked to
         * load.
         */
        void applyParams(Boolean isSync) {
            if (!isRenderReady()) {
                return;
            }

            for (RenderProxyBase module : renderModules) {
                module.setMakeupParams(params);
            }
            // The two load paths differ in keying: one loads one plist per param, the other loads
            // every plist under configPath and keys them by matching paths.
            Map<Integer, ARKernelPlistDataInterfaceJNI> plists;
            if (configPath != null) {
                plists = matchPlistsByPath(configPath, params);
            } else {
                plists = loadMakeupPlists(params);
            }

            // The lambda captures this load's map, so the render thread applies exactly the plists
            // this call produced.
            Runnable runnable = () -> applyResult(plists);
            // With isSync true the result is applied on the loading thread itself; finish and
            // commit pass false, so only a direct submit(true) takes this branch.
            if (isSync) {
                runnable.run();
            } else {
                runOnRenderThread(runnable);
            }
        }

        /**
         * Swaps newly loaded plists into the kernel; readiness is checked again because a release
         * may happen between loading and this call, in which case nothing is applied.
         */
        void applyResult(Map<Integer, ARKernelPlistDataInterfaceJNI> plists) {
            if (!isRenderReady()) {
                return;
            }
            // makeupParams now refers to the request's own map, so applyMakeupEffects and
            // applyPartAlpha below read the same entries the request was built with.
            makeupParams = params;

            // 彻底卸载原有的化妆参数配置
            kernel.unloadPart();
            ARKernelUtils.releasePlists(kernel, partPlists);

            // The new plists are prepared and stored in partPlists before applyMakeupEffects,
            // which looks up each color's plist through partPlists.
            ARKernelUtils.preparePlists(plists);
            partPlists = plists;

            // 重新应用各部位的颜色
            applyMakeupEffects();

            // 由子功能的结果决定重载时是否使用PartControl
            partControlMode = applyPlists(plists);

            // Type 2's alpha scales the alpha of each listed part type; its default of 1 only
            // matters if a plist exists without a param, and then the loop below is skipped.
            ARKernelPlistDataInterfaceJNI eyeShadowPlist = plists.get(2);
            MakeupParam eyeShadowParam = makeupParams.get(2);
            float totalAlpha = eyeShadowParam != null ? eyeShadowParam.getAlpha() : 1f;
            // 用类型2的整体强度同步其各个部位的强度
            if (eyeShadowPlist != null && eyeShadowParam != null) {
                // For example, a type 2 alpha of 0.5 and a suit-single param of alpha 0.8 for type
                // 4 set that part to 0.4 in type 2's plist; a listed type without a suit-single
                // param is switched off there instead.
                applyPartAlpha(totalAlpha, eyeShadowPlist, 4);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 3);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 10);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 7);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 11);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 9);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 5);
                applyPartAlpha(totalAlpha, eyeShadowPlist, 23);
            }

            // Reloading comes after the colors, module data and part alphas are set, so the kernel
            // picks all of them up in this one pass.
            reloadPartsForMode();

            // Modules are asked for extra data only after the parts have been reloaded into the
            // kernel.
            for (RenderProxyBase module : renderModules) {
                module.requestData(plists, this);
            }

            // Memory reporting happens only with performance scanning on and a listener present;
            // the sum is in the plists' own unit, divided by 1024 before reporting.
            if (AppSettings.isScanArPerformance() && callback != null) {
                long memoryUsage = 0;
                if (!plists.isEmpty()) {
                    for (ARKernelPlistDataInterfaceJNI plist : plists.values()) {
                        memoryUsage += plist.getMemoryUsage();
                    }
                }
                // The performance data is cached only when no cached config exists yet; later
                // loads leave the cached value as it is.
                ArConfigCache config = ArConfigCache.INSTANCE;
                if (config.getCachedConfig() == null) {
                    config.setCachedConfig(AppSettings.getArPerformanceData());
                }
                callback.onMemoryUsage(memoryUsage / 1024);
            }
        }


        /**
         * 应用plist，步骤如下：
         * 1. 对每个plist做预处理
         * 2. 将plist表传递给各个子功能去适配
         * 3. 汇总各子功能的返回结果
         *
         * @param plists 所要应用的plist表
         * @return 是否有子功能返回true
         */
        private boolean applyPlists(Map<Integer, ARKernelPlistDataInterfaceJNI> plists) {
            boolean wearPlugin = false;
            // A null or empty map skips preprocessing, but every module is still called with it
            // and the listener is still notified.
            if (plists != null && !plists.isEmpty()) {
                for (Map.Entry<Integer, ARKernelPlistDataInterfaceJNI> entry : plists.entrySet()) {
                    ARKernelPlistDataInterfaceJNI plist = entry.getValue();

                    // 预处理plist
                    ARKernelUtils.processPlist(plist);
                }
            }

            // 检测相应的功能
            for (RenderProxyBase module : renderModules) {
                // Every module is called even after one returns true, because the compound OR does
                // not short-circuit; the combined result becomes partControlMode.
                wearPlugin |= module.applyData(plists, this);
            }

            // 通知加载完成
            if (callback != null) {
                callback.onPrepared();
            }

            return wearPlugin;
        }
    }

    // ================= 成员变量 =================

    // 核心JNI接口
    private ARKernelInterfaceJNI kernel;
    /**
     * Camera-running state set from outside through setCameraRunning and read back through
     * isCameraRunning.
     */
    private boolean captureActive;
    // 相机事件监听
    private CameraEventListener cameraHelper;
    // kernel是否已经初始化
    private volatile boolean initialized;
    // kernel是否已开始运行
    private volatile boolean running;

    // Filter配置
    private volatile boolean filterEnabled = false;
    /**
     * Either this or filterEnabled makes initRender load the blend filter and set kernel option
     * 14, so both must be set before initRender to take effect that way.
     */
    private volatile boolean maskEnabled = false;
    /**
     * Created on the first loadBlendFilter and released with its GL state in releaseRender, which
     * sets it back to null.
     */
    private com.renvozo.render.SkinFilterRender renderFilter = null;
    /**
     * Copy of the input texture taken before the kernel draws, used as the blend texture of the
     * mask pass; it is recreated whenever the frame size changes.
     */
    private FboEntity offscreenTarget = null;

    // 子功能模块列表
    private List<RenderProxyBase> renderModules = new LinkedList<>();

    // 各类子功能Module的缓存
    private RenderParamBinder inputModule;
    /**
     * Each cached field holds the last added module of its type, set by addModule; it stays null
     * when registration never added such a module, so getter callers must check for null.
     */
    private FaceLiftRenderProxy previewModule;
    private MakeupRenderProxy shapeModule;
    private GyroscopeRenderProxy sceneListener;
    private MakeupRenderNode cameraListener;
    private SoundRenderProxy beautyModule;
    private FaceEffect makeupModule;
    private HandGestureEffect filterModule;
    private ColorGradeRenderNode effectModule;
    private BodyRenderProxy eventModule;

    // 当前的应用请求
    private MakeupApplyRequest applyRequest;

    /**
     * True when the last submitted params contained type 144 or 145; cleared by cancel and
     * releaseRender.
     */
    private boolean pendingChange = false;
    /**
     * Set by onDebugChanged and consumed by notifyPendingRequest, which clears it whether or not
     * it resubmits.
     */
    private boolean pendingFinish = false;

    /**
     * Passed as the mode flag to each ARKernelUtils.loadPlist call through isOfflineMode;
     * matchPlistsByPath loads without it.
     */
    private boolean forceFullLoad = false;

    /**
     * When false, renderToTexture2 returns the input texture at once, before any frame data is
     * sent to the kernel.
     */
    public boolean renderEnabled = true;

    // 参数和配置映射表
    private Map<Integer, ARKernelPlistDataInterfaceJNI> partPlists;
    /**
     * Params of the last applied request; read each frame for types 122 and 144, and by
     * applyMakeupEffects and applyPartAlpha.
     */
    private Map<Integer, MakeupParam> makeupParams;
    /**
     * Params of the last submitted request while it is being loaded or after; see submit.
     */
    private Map<Integer, MakeupParam> pendingMakeupParams;
    /**
     * Colors per makeup type, kept across requests; applyResult reapplies them to each new plist
     * set, and only clearMakeupEffects or a null put removes them.
     */
    private SparseArray<RgbaColor> makeupEffects = new SparseArray<>();

    // 渲染与JNI交互同步锁
    private final Object lock = new Object();

    /**
     * Set from any thread by requestReset and consumed once on the next frame that reaches the
     * kernel; volatile so the render thread sees the write.
     */
    private volatile boolean pendingResetState = false;

    // 各类现存的渲染配置
    private ARKernelPreviewDataInterfaceJNI previewData = new ARKernelPreviewDataInterfaceJNI();
    /**
     * Created on the first frame that has a FaceDataHolder component, then reused and reset after
     * each draw.
     */
    private ARKernelFaceInterfaceJNI faceData;
    private ARKernelAugmentedRealityDataInterfaceJNI arData = new ARKernelAugmentedRealityDataInterfaceJNI();
    private ARKernelImageDataInterfaceJNI imageData = new ARKernelImageDataInterfaceJNI();
    private ARKernelTextureDataInterfaceJNI textureData = new ARKernelTextureDataInterfaceJNI();

    // 时间轴配置
    private ARKernelTimeLineDataInterfaceJNI timeLineData = new ARKernelTimeLineDataInterfaceJNI();
    /**
     * Chooses reloadPartControl over reloadPartDefault in reloadPartsForMode; set from the
     * modules' applyData results in applyResult.
     */
    private boolean partControlMode = false;
    private FaceReconstructor faceReconstructor;
    /**
     * Forwarded to FaceDataHolder.applyToFaceJni on every frame that sends face data.
     */
    private boolean faceDataFlag = false;
    /**
     * Selects the public param configuration path in initKernel and gates both the edit-flag
     * message and the per-frame timeline data.
     */
    public boolean useArConfig = true;

    // 时间轴配置
    private boolean timeLineEnabled = false;

    // ================= 构造函数 =================

    public ARKernelRenderProxy() {
        // FaceDataHolder is enabled as a component so updateFaceData finds it each frame; without
        // it no face data reaches the kernel.
        setComponentEnabled(true, FaceDataHolder.class);
    }

    /**
     * Same as the default constructor with the AR config flag given, which must be set before
     * initRender reads it in initKernel.
     */
    public ARKernelRenderProxy(boolean useArConfig) {
        this.useArConfig = useArConfig;
        setComponentEnabled(true, FaceDataHolder.class);
    }

    // ================= 公开API方法 =================

    /**
     * 向Kernel发送FACEQ消息
     *
     * @param message 消息内容
     */
    public void sendFaceMessage(String message) {
        // Messages sent while the render is not ready are dropped without notice.
        if (!isRenderReady()) {
            return;
        }

        kernel.postMessage("FACEQ", message);
    }

    /**
     * 通知Kernel当前处于编辑模式
     */
    public void sendEditFlag() {
        // Unlike sendFaceMessage, this checks only that a kernel object exists, not that the
        // kernel is initialized and running.
        if (useArConfig && kernel != null) {
            kernel.postMessage("BPARConfig", "Param_isEdit;true;");
        }
    }

    /**
     * 有待重新提交的标记且正在运行时，重新提交当前请求
     */
    public void notifyPendingRequest() {
        // Resubmits only when a debug change was recorded, the kernel is running and a request
        // exists; the flag is cleared either way.
        if (pendingFinish && running && applyRequest != null) {
            applyRequest.finish();
        }
        pendingFinish = false;
    }

    /**
     * 记录之后是否需要重新提交当前请求
     *
     * @param debug 标记
     */
    @Override
    public void onDebugChanged(boolean debug) {
        // Only records the flag; the resubmission waits for notifyPendingRequest.
        pendingFinish = debug;
    }

    // ================= 设置方法 =================

    public boolean isTimeLineEnabled() {
        return timeLineEnabled;
    }

    public void setTimeLineEnabled(boolean timeLineEnabled) {
        this.timeLineEnabled = timeLineEnabled;
    }

    /**
     * 新增相应的子功能模块
     *
     * @param module 模块
     * @return 当前代理
     */
    public ARKernelRenderProxy addModule(RenderProxyBase module) {
        // Modules keep insertion order, and every lifecycle, per-frame and touch call walks them
        // in that order.
        renderModules.add(module);
        module.setRenderProxy(this);

        // The checks are independent, so one module may fill several caches, and a later module of
        // the same type replaces the earlier cached one.
        if (module instanceof RenderParamBinder) {
            inputModule = (RenderParamBinder) module;
        }

        if (module instanceof FaceLiftRenderProxy) {
            previewModule = (FaceLiftRenderProxy) module;
        }

        if (module instanceof MakeupRenderProxy) {
            shapeModule = (MakeupRenderProxy) module;
        }

        if (module instanceof GyroscopeRenderProxy) {
            sceneListener = (GyroscopeRenderProxy) module;
        }

        if (module instanceof MakeupRenderNode) {
            cameraListener = (MakeupRenderNode) module;
        }

        if (module instanceof SoundRenderProxy) {
            beautyModule = (SoundRenderProxy) module;
        }

        if (module instanceof FaceEffect) {
            makeupModule = (FaceEffect) module;
        }

        if (module instanceof HandGestureEffect) {
            filterModule = (HandGestureEffect) module;
        }

        if (module instanceof ColorGradeRenderNode) {
            effectModule = (ColorGradeRenderNode) module;
        }

        if (module instanceof BodyRenderProxy) {
            eventModule = (BodyRenderProxy) module;
        }

        return this;
    }

    /**
     * 设置相机事件监听
     *
     * @param listener 监听
     */
    public void setCameraHelper(CameraEventListener listener) {
        this.cameraHelper = listener;
    }

    /**
     * 设置当前相机是否还处于运作中
     *
     * @param captureActive 状态
     */
    public void setCameraRunning(boolean captureActive) {
        this.captureActive = captureActive;
    }

    /**
     * 注册基础模块
     *
     * @param sceneManager 相机
     */
    public void registerBasicModules(MTCamera.Builder sceneManager) {
        // Registers six modules and none of RenderParamBinder, MakeupRenderNode, FaceEffect,
        // HandGestureEffect or BodyRenderProxy, so those getters return null on this path.
        addModule(new FaceLiftRenderProxy()).addModule(new MakeupRenderProxy())
                .addModule(new GyroscopeRenderProxy())
                .addModule(new SoundRenderProxy())
                .addModule(new TouchRenderProxy())
                .addModule(new ColorGradeRenderNode());
        // sceneListener is the GyroscopeRenderProxy added just above, so registration must follow
        // addModule.
        sceneManager.addNode(sceneListener);
    }

    /**
     * 注册全部模块
     */
    public void registerAllModules(MTCamera.Builder sceneManager, com.renvozo.library.arcore.ArCoreCamera.Builder builder, RenderStateListener listener) {
        // Registers thirteen modules, passing the render-state listener to MakeupRenderNode; no
        // BodyRenderProxy is added, so getEventModule stays null unless one is added through
        // addModule.
        addModule(new RenderParamBinder())
                .addModule(new FaceLiftRenderProxy()).addModule(new MakeupRenderProxy())
                .addModule(new GyroscopeRenderProxy()).addModule(new MakeupRenderNode(listener))
                .addModule(new SoundRenderProxy())
                .addModule(new TouchRenderProxy())
                .addModule(new AnimalDataSync())
                .addModule(new HandGestureEffect())
                .addModule(new ColorGradeRenderNode())
                .addModule(new NeedDataEffect())
                .addModule(new Face3DRenderProxy())
                .addModule(new FaceEffect(0)
                        .setSmoothing(true)
                        .setFaceTracking(true));

        // Camera的响应
        sceneManager.addNode(sceneListener);
        // AR的响应
        builder.addCallback(sceneListener);
    }

    /**
     * 应用单独化妆部件的效果
     */
    public void applyMakeupEffects() {
        // Expects partPlists and makeupParams to be set, as they are when applyResult calls it; a
        // color is applied only when its type has both a plist and a param, using that param's
        // alpha, e.g. red 1.0, green 0.5, blue 0 at alpha 0.7.
        for (int i = 0; i < makeupEffects.size(); i++) {
            int makeupType = makeupEffects.keyAt(i);
            ARKernelPlistDataInterfaceJNI plist = partPlists.get(makeupType);
            RgbaColor color2 = makeupEffects.get(makeupType);
            if (plist == null || color2 == null) {
                continue;
            }

            MakeupParam param = makeupParams.get(makeupType);
            if (param == null) {
                continue;
            }

            // 应用该部位的颜色
            ARKernelUtils.applyMakeupColor(getKernel(), plist, makeupType, color2.getRedFloat(), color2.getGreenFloat(), color2.getBlueFloat(), param.getAlpha());
        }
    }

    /**
     * 清空当前的所有效果
     */
    public void clearMakeupEffects() {
        // Affects only later applyMakeupEffects calls, which happen when the next request is
        // applied.
        makeupEffects.clear();
    }

    /**
     * 设置类型146的plist中可控部件是否生效
     *
     * @param apply 是否生效
     */
    public void setPartControlApply(boolean apply) {
        // The face effect module is toggled even when no type 146 plist is loaded.
        if (makeupModule != null) {
            makeupModule.setEnabled(apply);
        }
        if (partPlists != null) {
            ARKernelPlistDataInterfaceJNI plist = partPlists.get(146);
            if (plist != null) {
                ARKernelPartControlInterfaceJNI[] partControls = plist.getPartControl();
                // An empty part list ends the call without reloading the kernel.
                if (partControls == null || partControls.length == 0) {
                    return;
                }
                for (ARKernelPartControlInterfaceJNI partControl : partControls) {
                    // Only parts accepted by ARKernelUtils.isControlPart change; the reload below
                    // uses part-control mode regardless of partControlMode.
                    if (ARKernelUtils.isControlPart(partControl.getPartType())) {
                        partControl.setApply(apply);
                    }
                }
                kernel.reloadPartControl();
            }
        }
    }

    public FaceLiftRenderProxy getPreviewModule() {
        return previewModule;
    }

    public RenderParamBinder getInputModule() {
        return inputModule;
    }

    public FaceEffect getMakeupModule() {
        return makeupModule;
    }

    public SoundRenderProxy getBeautyModuleOf() {
        return beautyModule;
    }

    public HandGestureEffect getFilterModule() {
        return filterModule;
    }

    public ColorGradeRenderNode getEffectModule() {
        return effectModule;
    }

    public MakeupRenderProxy getSceneModule() {
        return shapeModule;
    }

    public MakeupRenderNode getTrackingModule() {
        return cameraListener;
    }

    public BodyRenderProxy getEventModule() {
        return eventModule;
    }

    public GyroscopeRenderProxy getCameraListener() {
        return sceneListener;
    }

    /**
     * 在渲染线程获取Ar配置，渲染未就绪时回调null
     *
     * @param callback 回调监听
     */
    public void fetchConfigAsync(ConfigCallback callback) {
        // Readiness is checked here on the caller's thread and again on the render thread in
        // fetchConfigJson, since a release may come in between; either failed check answers null.
        if (isRenderReady()) {
            runOnRenderThread(() -> fetchConfigJson(callback));
        } else {
            callback.onConfig(null);
        }
    }

    @Nullable
    public MakeupParam getResetParam() {
        // Type 144 is the reset part used by requestReset and by the frame skip in
        // renderToTexture2; null before any request is applied.
        if (makeupParams == null) {
            return null;
        }
        return makeupParams.get(144);
    }

    @Nullable
    public ARKernelPlistDataInterfaceJNI getResetPlist() {
        if (partPlists == null) {
            return null;
        }
        return partPlists.get(144);
    }

    public ARKernelFaceInterfaceJNI getFaceData() {
        return faceData;
    }

    /**
     * 获取指定部位的颜色配置
     *
     * @param makeupType 化妆部位
     * @return 化妆颜色
     */
    public RgbaColor getMakeupEffect(int makeupType) {
        // Returns null for a type with no stored color.
        return makeupEffects.get(makeupType);
    }

    /**
     * 获取kernel接口
     *
     * @return kernel接口
     */
    public ARKernelInterfaceJNI getKernel() {
        return kernel;
    }

    /**
     * 直接获取参数配置表
     *
     * @return 参数配置表
     */
    public Map<Integer, MakeupParam> getMakeupParamsMap() {
        return makeupParams;
    }

    /**
     * 直接获取待应用化妆配置表
     *
     * @return 待应用化妆配置表
     */
    public Map<Integer, MakeupParam> getPendingMakeupParamsMap() {
        return pendingMakeupParams;
    }

    /**
     * 直接获取plist配置表
     *
     * @return plist配置表
     */
    public Map<Integer, ARKernelPlistDataInterfaceJNI> getPartPlistsMap() {
        return partPlists;
    }

    public ARKernelTextureDataInterfaceJNI getTextureDataOf() {
        return textureData;
    }

    public ARKernelAugmentedRealityDataInterfaceJNI getArData() {
        return arData;
    }

    public boolean isCameraRunning() {
        return captureActive;
    }

    public CameraEventListener getCameraHelper() {
        return cameraHelper;
    }

    /**
     * 获取针对局部特定化妆类型的plist
     *
     * @param makeupType 化妆类型
     * @return plist
     */
    public ARKernelPlistDataInterfaceJNI getPartPlist(int makeupType) {
        // Null before the first request is applied and after unload or release.
        if (partPlists != null) {
            return partPlists.get(makeupType);
        }

        return null;
    }

    /** Same as {@link #getPartPlist(int)}. */
    public ARKernelPlistDataInterfaceJNI getPlistData(int partType) {
        return getPartPlist(partType);
    }

    /** Same as {@link #getMakeupModule()}: the face effect module. */
    public FaceEffect getFaceEffect() {
        return getMakeupModule();
    }


    /**
     * 设置针对面部局部化妆品的化妆效果
     *
     * @param makeupType 化妆类型
     * @param color2     化妆颜色
     */
    public void putMakeupEffect(int makeupType, RgbaColor color2) {
        // A null color removes the type, so later applyMakeupEffects calls skip it.
        if (color2 != null) {
            makeupEffects.put(makeupType, color2);
        } else {
            makeupEffects.remove(makeupType);
        }
    }

    protected boolean isOfflineMode() {
        return forceFullLoad;
    }

    /**
     * 设置加载plist时传入的模式标记
     *
     * @param enabled 启用状态
     */
    public void setOfflineMode(boolean enabled) {
        this.forceFullLoad = enabled;
    }

    /**
     * 创建应用请求
     */
    public MakeupApplyRequest newApplyRequest() {
        // Each call makes a fresh request bound to this proxy; it changes nothing until submit,
        // finish or commit is called.
        MakeupApplyRequest request = new MakeupApplyRequest();
        return request;
    }

    /**
     * Runs work off the render thread (plist loading): jobs go to the app's worker one after
     * another, in the order they were submitted.
     */
    /**
     * Off the main thread (an offline render such as the photo's effect chain, which reads the
     * plists right after its request) the work runs here; from the main thread it goes to the worker.
     */
    private void runOnWorkThread(Runnable runnable) {
        // Work queued from the main thread has not run when this returns, so a main-thread caller
        // cannot read the new plists right after submitting.
        if (com.elrovio.util.MainThread2.isMainThread()) {
            app.network.AsyncRunner.runOnWorker(runnable);
        } else {
            runnable.run();
        }
    }

    public void setFaceDataFlag(boolean f) {
        faceDataFlag = f;
    }

    /**
     * 开启蒙板
     */
    public ARKernelRenderProxy setMaskEnabled(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
        return this;
    }

    /**
     * 开启滤镜混合
     */
    public ARKernelRenderProxy setFilterEnabled(boolean flag) {
        filterEnabled = flag;
        return this;
    }

    /**
     * 按当前模式重载部件
     */
    public void reloadPartsForMode() {
        // Called by applyResult after the parts are set; needs a kernel object, so it must not run
        // before initKernel.
        if (partControlMode) {
            kernel.reloadPartControl();
        } else {
            kernel.reloadPartDefault();
        }
    }

    /**
     * 判断是否具备渲染执行条件
     *
     * @return 是否可执行
     */
    public boolean isRenderReady() {
        // All three must hold: running and initialized are set in initRender and cleared in
        // releaseRender, while the kernel reference is never set back to null.
        return running && kernel != null && initialized;
    }

    public void resetTimeLine() {
        // Sets timeline type 1 with interval 0 and sends it at once when a kernel exists;
        // renderToTexture2 also resends timeLineData each frame when useArConfig and
        // timeLineEnabled are both on.
        timeLineData.reset();
        timeLineData.setTimeLineType(1);
        timeLineData.setInterval(0);
        if (kernel != null) {
            kernel.setNativeData(timeLineData);
        }
    }

    public void resetTimeLineType() {
        // Sets timeline type 0, with the interval left as reset() leaves it.
        timeLineData.reset();
        timeLineData.setTimeLineType(0);
        if (kernel != null) {
            kernel.setNativeData(timeLineData);
        }
    }

    /**
     * 应用重置部件的参数
     */
    private void applyResetParam() {
        // Runs on the render thread from renderToTexture2 after requestReset, and needs both a
        // type 144 param and a type 144 plist.
        MakeupParam param = getResetParam();
        ARKernelPlistDataInterfaceJNI plist = getResetPlist();
        if (param == null || plist == null) {
            return;
        }

        if (param.isNeedResetState()) {
            // The same timeline settings as resetTimeLine, sent before the plist's state is reset.
            timeLineData.setTimeLineType(1);
            timeLineData.setInterval(0);
            kernel.setNativeData(timeLineData);

            plist.controlResetState();
        }

        if (param.isNeedResetBGM()) {
            plist.replayBGM();
        }

        // Posts the param's own message type and content when a type is given.
        if (!TextUtils.isEmpty(param.messageType)) {
            kernel.postMessage(param.messageType, param.messageWhat);
        }
    }

    public void requestReset() {
        pendingResetState = true;
    }

    /**
     * 按部位的套装配置设置强度，否则关闭该部位
     */
    private void applyPartAlpha(float alpha, ARKernelPlistDataInterfaceJNI plist, int partType) {
        // A part type without a suit-single param is switched off in the plist passed in; with
        // one, its alpha is multiplied by the given overall alpha.
        MakeupParam param = makeupParams.get(partType);
        if (param != null && param.isSuitSingleConfig()) {
            ARKernelUtils.setPartAlpha(plist, param.getMakeupType(), param.getAlpha() * alpha);
        } else {
            ARKernelUtils.setPartApply(plist, partType, false);
        }
    }

    /**
     * 检查人脸数据是否可用
     */
    private boolean hasFaceData() {
        // Ready face info is required; a missing component counts as no face data.
        FaceInfo faceInfo = getComponent(FaceInfo.class);
        return faceInfo != null && faceInfo.isReady();
    }

    /**
     * 特定参数的部件是否存在
     *
     * @return 存在
     */
    private boolean hasResetPart() {
        // True only after a request with a type 144 param has been applied.
        return makeupParams != null && makeupParams.get(144) != null;
    }

    /**
     * Loads one plist per param with a non-empty plist path, keyed by the param's makeup type;
     * params sharing a type keep whichever loads last in map order.
     */
    private Map<Integer, ARKernelPlistDataInterfaceJNI> loadMakeupPlists(HashMap<Integer, MakeupParam> makeupParams) {
        Map<Integer, ARKernelPlistDataInterfaceJNI> results = new HashMap<>(16);
        // Held through the whole load so releaseRender, which takes the same lock, cannot release
        // the kernel mid-load.
        synchronized (lock) {
            // 调试开关打开时额外加载调试用的配置
            if (AppTools.isTestFeatureDisabled() && AppSettings.isPrintFaceInfos(BaseApplication.getApplication())) {
                MakeupParam param = ArParamLoader.createDebugArParam();
                ARKernelPlistDataInterfaceJNI plist = ARKernelUtils.loadPlist(kernel, param.getPlistPath(), isOfflineMode());
                // The debug plist is kept under key 0.
                results.put(0, plist);
            }

            if (makeupParams != null) {
                for (MakeupParam param : makeupParams.values()) {
                    // Checked before each plist: a release during loading clears everything, the
                    // debug plist included, and the method returns an empty map.
                    if (!isRenderReady()) {
                        results.clear();
                        break;
                    }
                    if (TextUtils.isEmpty(param.getPlistPath())) {
                        continue;
                    }
                    ARKernelPlistDataInterfaceJNI plist = ARKernelUtils.loadPlist(kernel, param.getPlistPath(), isOfflineMode());
                    results.put(param.getMakeupType(), plist);
                }
            }
        }

        return results;
    }

    /**
     * 加载配置路径下的plist，并按化妆参数的plist路径匹配类型
     *
     * @param path         配置路径
     * @param makeupParams 化妆参数
     * @return 类型与plist的映射
     */
    private Map<Integer, ARKernelPlistDataInterfaceJNI> matchPlistsByPath(String path, HashMap<Integer, MakeupParam> makeupParams) {
        // A plist whose config array lists several paths can end up under several types; a plist
        // matching no param path is not returned.
        Map<Integer, ARKernelPlistDataInterfaceJNI> results = new HashMap<>(16);
        synchronized (lock) {
            // A null path or a not-ready render returns an empty map; applyResult then unloads the
            // old parts and applies nothing new.
            if (path == null || !isRenderReady()) {
                return results;
            }

            ARKernelPlistDataInterfaceJNI[] plists = ARKernelUtils.loadPlists(kernel, path);
            if (plists == null || plists.length <= 0) {
                return results;
            }

            for (ARKernelPlistDataInterfaceJNI plist : plists) {
                // Each plist's JSON buffer is parsed to read the config paths it lists.
                ArJsonConfigUtil config = com.renvozo.webview.utils.GsonUtils.fromJson6(plist.getPlistDataJSONBuffer(), ArJsonConfigUtil.class);
                ArrayList<ArJsonConfigUtil.ConfigPathItem> items = config.getPlistArray();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        // 读取到相应路径后做匹配
                        String itemPath = items.get(i).getConfigPath();
                        if (makeupParams != null) {
                            for (MakeupParam param : makeupParams.values()) {
                                // Exact string comparison of each listed path against each param's
                                // plist path; params with empty paths never match.
                                if (!TextUtils.isEmpty(param.getPlistPath()) && itemPath.equals(param.getPlistPath())) {
                                    results.put(param.getMakeupType(), plist);
                                }
                            }
                        }
                    }
                }
            }

        }

        return results;
    }

    /**
     * 渲染引擎初始化时的布置
     */
    @WorkerThread
    private void initKernel() {
        // The kernel object is created once and reused across initRender calls; releaseRender
        // releases it but keeps the reference.
        if (kernel == null) {
            kernel = new ARKernelInterfaceJNI();
        }
        synchronized (lock) {
            // initialized is set under the lock, so a loader holding the lock never sees a
            // half-initialized kernel marked as ready.
            kernel.initialize();
            initialized = true;
        }
        // 载入公共参数配置
        kernel.loadPublicParamConfiguration(ArParamLoader.getKernelPublicParamPath(useArConfig));

        // Starts on data source type 0; setArCoreActive switches between the ARCore and gyroscope
        // sources later.
        arData.setDataSourceType(0);
    }

    /**
     * 载入mask蒙版
     */
    private void loadBlendFilter() {
        if (renderFilter == null) {
            renderFilter = new com.renvozo.render.SkinFilterRender();
        }

        // Parses the filter description from the bundled plist path on every call, reusing the
        // same filter object.
        FilterData filterData = FilterDataHelper.parserFilterData("armaterial/AlphaProcessFilter/drawArray.plist");
        renderFilter.setFilterData(filterData);
    }

    private void configureGlobalKernel() {
        // Global kernel settings must be in place before the kernel is created and initialized in
        // initKernel.
        ARKernelGlobalInterfaceJNI.setContext(BaseApplication.getApplication());
        ARKernelGlobalInterfaceJNI.setInternalLogLevel(0);
        ARKernelGlobalInterfaceJNI.setDirectory("ARKernelBuiltin", 0);
    }

    /**
     * 更新人脸数据
     *
     * @param width  宽
     * @param height 高
     */
    private void updateFaceData(int width, int height, boolean bFullFrame) {
        // Without a FaceDataHolder component nothing is sent, and the face data object is not even
        // created.
        FaceDataHolder faceDataHolder = getComponent(FaceDataHolder.class);
        if (faceDataHolder == null) {
            return;
        }

        if (faceData == null) {
            faceData = new ARKernelFaceInterfaceJNI();
        }

        faceDataHolder.applyToFaceJni(faceData, faceDataFlag);
        kernel.setNativeData(faceData);

        // The type 15 query is passed as the background flag; the landmark flag is set by a type
        // 122 param or the type 37 query; either flag triggers reconstruction.
        boolean bRequireBgData = kernel.needDataRequireType(15);
        boolean bNeedLandmark = (null != makeupParams && null != makeupParams.get(122))
                || kernel.needDataRequireType(37);

        if (bNeedLandmark || bRequireBgData) {
            if (faceReconstructor == null) {
                faceReconstructor = new FaceReconstructor();
            }
            // The reconstructor is created on first need and reused, and only the reconstructors
            // it produced are sent to the kernel.
            faceReconstructor.reconstructFromHolder(faceDataHolder, width, height, bRequireBgData, bNeedLandmark);


            if (null != faceReconstructor.getBackgroundReconstructor()) {
                kernel.setNativeData(faceReconstructor.getBackgroundReconstructor());
            }
            if (null != faceReconstructor.getFaceReconstructor()) {
                kernel.setNativeData(faceReconstructor.getFaceReconstructor());
            }
        }

        // Face results are computed only when the kernel asks for type 16 data.
        if (kernel.needDataRequireType(16)) {
            faceDataHolder.applyFaceResult(width, height, bFullFrame);
        }
    }

    /**
     * 更新预览信息
     *
     * @param packetData 数据包信息
     */
    private void updatePreviewFrame(com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult packetData) {
        // Sets the preview size from the byte data; renderToTexture2 later overwrites it with the
        // texture size for the drawn frame.
        previewData.setPreviewSize(packetData.byteData.width, packetData.byteData.height);
        // 前后摄像头
        boolean isFrontCamera = packetData.frameInfo.mirrored;
        arData.setIsFrontCamera(isFrontCamera);
        //  设定设备方向
        int orientation = ARKernelUtils.getOrientationType(isFrontCamera, packetData.orientation);
        arData.setDeviceOrientationType(orientation);
        // 是否拍摄帧
        previewData.setIsCaptureFrame(packetData.dirty);

        FaceInfo faceInfo = getComponent(FaceInfo.class);
        // Without valid face info only size, camera side, orientation and capture flag are set; no
        // image is pushed.
        if (!FaceInfo.isValid(faceInfo)) {
            return;
        }

        Rect cropRect = faceInfo.getCropRect();
        Rect displayRect = faceInfo.getDisplayRect();

        // 更新图像数据
        int index = imageData.pushSourceGrayImageData(
                packetData.byteData.data, packetData.byteData.width, packetData.byteData.height,
                packetData.byteData.width, packetData.byteData.orientation);

        // The valid rect is the crop rect moved into display coordinates, e.g. crop left 120 and
        // display left 20 give x 100, with the crop's width and height; an index of -1 means the
        // push gave no slot, so no rect is set.
        if (index != -1) {
            imageData.setImageValidRect(index, cropRect.left - displayRect.left, cropRect.top - displayRect.top, cropRect.width(), cropRect.height());
        }

        if (packetData.bufferData.buffer != null && packetData.bufferData.width > 0 && packetData.bufferData.height > 0 && packetData.bufferData.stride > 0) {
            index = imageData.pushImageDataWithByteBuffer(2, 1, packetData.bufferData.buffer,
                    packetData.bufferData.width, packetData.bufferData.height, packetData.bufferData.stride, packetData.bufferData.orientation);
            if (index != -1) {
                imageData.setImageValidRect(index, cropRect.left - displayRect.left, cropRect.top - displayRect.top, cropRect.width(), cropRect.height());
            }
        } else {
            // A frame without a usable buffer pushes an empty image into that slot so the kernel
            // sees no stale buffer.
            imageData.pushImageDataWithByteBuffer(2, 1, null, 0, 0, 0, 0);
        }

        if (faceInfo.getAnchor() != null) {
            // The anchor's y is passed first and its x second.
            previewData.setPreviewResolution(faceInfo.getAnchor().y, faceInfo.getAnchor().x);
        }
    }

    /**
     * 每帧渲染结束后的后处理，目前会重置所有数据
     */
    private void resetRenderData() {
        // Called after each kernel draw and for frames that lack data, so no frame's data carries
        // into the next.
        if (arData != null) {
            arData.reset();
        }

        if (previewData != null) {
            previewData.reset();
        }

        if (imageData != null) {
            imageData.reset();
            // 重置有效图像区域
            imageData.pushSourceGrayImageData(null, 0, 0, 0, 0);
            imageData.pushImageDataWithByteBuffer(2, 1, null, 0, 0, 0, 0);
        }

        if (textureData != null) {
            textureData.reset();
        }

        if (faceData != null) {
            faceData.reset();
        }

        if (faceReconstructor != null) {
            if (null != faceReconstructor.getBackgroundReconstructor()) {
                faceReconstructor.getBackgroundReconstructor().reset();
            }
            if (null != faceReconstructor.getFaceReconstructor()) {
                faceReconstructor.getFaceReconstructor().reset();
            }
        }
    }


    // ================= 生命周期方法 =================

    @Override
    public void updateFromData(com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult packetData) {
        // The base class takes the frame first; readiness is then checked so nothing is pushed
        // before initRender.
        super.updateFromData(packetData);

        if (!isRenderReady()) {
            return;
        }

        // Both the gray bytes and the buffer must be present; otherwise all frame data is reset
        // and modules are not told about the frame.
        if (packetData.byteData.data != null && packetData.bufferData.buffer != null) {
            updatePreviewFrame(packetData);

            // 通知各子功能
            for (RenderProxyBase module : renderModules) {
                module.onDataReady(packetData);
            }
        } else {
            resetRenderData();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every module sees each event; the event counts as handled if any module handled it.
        boolean handled = false;
        for (RenderProxyBase module : renderModules) {
            handled |= module.onTouchEvent(event);
        }
        return handled;
    }

    @Override
    public void initRender() {
        // Global settings come before initKernel so the kernel is created with them.
        configureGlobalKernel();

        initKernel();

        if (filterEnabled || maskEnabled) {
            loadBlendFilter();
            // Option 14 is set only when the blend filter is in use.
            kernel.setOption(14, true);
        }

        // running is set after the kernel is initialized, so isRenderReady turns true only once
        // loading can use the kernel.
        running = true;
        // 渲染子功能的初始化
        for (RenderProxyBase module : renderModules) {
            module.onStart();
        }

        // 待执行作用参数
        if (applyRequest != null) {
            // A request submitted before the render was ready is applied now; finish reruns
            // submit, which loads on the worker from the main thread and inline from any other.
            applyRequest.finish();
        }
    }

    @Override
    public int renderToTexture2(int fx, int dx, int input, int output, int width, int height, boolean fbo) {
        // 是否启用ar，UI可主动关闭
        if (!renderEnabled) {
            // Disabled AR passes the input through unchanged and skips the kernel's frame data
            // entirely.
            return input;
        }

        if (!isRenderReady()) {
            return input;
        }
        // 存在重置部件且人脸信息可用时跳过
        if (hasResetPart() && hasFaceData()) {
            // The frame is passed through without sending data or drawing, and without resetting
            // the data set for it.
            return input;
        }

        // The texture size replaces the byte-data size set in updatePreviewFrame.
        previewData.setPreviewSize(width, height);

        // 更新各项参数
        for (RenderProxyBase module : renderModules) {
            // Modules push their native data before face data and the shared data objects are
            // sent.
            module.updateNativeData(width, height, fbo);
        }

        updateFaceData(width, height, fbo);

        // The kernel decides when the loaded plists need an update; the update runs on the render
        // thread before drawing.
        if (ARKernelUtils.needUpdatePlists(kernel)) {
            ARKernelUtils.updatePlists(partPlists);
        }

        // The flag is cleared before the reset is applied, so one requestReset leads to one reset.
        if (pendingResetState) {
            pendingResetState = false;
            applyResetParam();
        }

        if (useArConfig && timeLineEnabled) {
            kernel.setNativeData(timeLineData);
        }

        // 其他的相关模块数据更新
        kernel.setNativeData(arData);
        kernel.setNativeData(previewData);
        kernel.setNativeData(imageData);
        kernel.setNativeData(textureData);
        // updateCacheData follows every setNativeData call for this frame.
        kernel.updateCacheData();

        // 备份输入纹理，用于之后的蒙版混合
        if (maskEnabled && renderFilter != null) {
            // The copy target is made on the first masked frame and rebuilt when the size changes,
            // e.g. from 720x1280 to 1080x1920.
            if (offscreenTarget == null) {
                offscreenTarget = TextureHelper.createTexture(width, height);
            } else if (offscreenTarget.width != width || offscreenTarget.height != height) {
                offscreenTarget.release();
                offscreenTarget = TextureHelper.createTexture(width, height);
            }
            // The input is copied before the pre-blend or the kernel can write over it.
            TextureHelper.copyTextureRegion(input, offscreenTarget.textureId, width, height, fx);
        }

        // Kernel绘制前的混合
        int filtered;
        if ((filterEnabled || maskEnabled) && renderFilter != null) {
            // Mode 2.0 pre-blends the input into output before the kernel draws.
            renderFilter.changeUniformValue("calculateModeFlag", 2.0f);
            renderFilter.setInputCustomMask("blendTexture", input);
            filtered = renderFilter.renderToTexture(fx, input, dx, output, width, height);
        } else {
            filtered = input;
        }


        // Kernel绘制，得到结果所在的纹理
        int result;
        // After the pre-blend the image sits in output, so the kernel draws from output into input
        // with the two ids swapped; otherwise from input into output. The result names whichever
        // texture now holds the latest image: the draw target on success, the draw source on
        // failure.
        if (filtered == input ? !kernel.onDrawFrame(input, output, width, height, fx, dx)
                : kernel.onDrawFrame(output, input, width, height, dx, fx)) {
            result = input;
        } else {
            result = output;
        }

        // 重置有效参数
        resetRenderData();
        // 渲染子功能各自的重置
        for (RenderProxyBase module : renderModules) {
            module.reset();
        }

        // mask蒙版的渲染
        if (maskEnabled && offscreenTarget != null && renderFilter != null) {
            // Mode 10.0 blends with the pre-draw copy of the input; the filter reads whichever
            // texture holds the result and writes into the other.
            renderFilter.changeUniformValue("calculateModeFlag", 10.0f);
            renderFilter.setInputCustomMask("blendTexture", offscreenTarget.textureId);
            if (result == input) {
                result = renderFilter.renderToTexture(fx, input, dx, output, width, height);
            } else {
                result = renderFilter.renderToTexture(dx, output, fx, input, width, height);
            }
        } else if (filterEnabled) {
            // 滤镜的混合
            if (renderFilter != null) {
                // Mode 0.0 blends the result with itself as the blend texture, again writing into
                // the other texture.
                renderFilter.changeUniformValue("calculateModeFlag", 0.0f);
                if (result == input) {
                    renderFilter.setInputCustomMask("blendTexture", input);
                    result = renderFilter.renderToTexture(fx, input, dx, output, width, height);
                } else {
                    renderFilter.setInputCustomMask("blendTexture", output);
                    result = renderFilter.renderToTexture(dx, output, fx, input, width, height);
                }
            }
        }
        return result;
    }

    @Override
    public void releaseRender() {
        // A second call, or a call before initRender, does nothing.
        if (!initialized) {
            return;
        }
        // Readiness drops first, so a loader checking isRenderReady under the lock stops before
        // the kernel is released.
        running = false;
        initialized = false;

        pendingChange = false;

        for (RenderProxyBase module : renderModules) {
            module.release();
        }

        synchronized (lock) {
            // Callbacks are cleared, parts unloaded and plists released before the kernel itself,
            // all under the loading lock.
            kernel.clearCallbackObject();
            kernel.unloadPart();

            ARKernelUtils.releasePlists(kernel, partPlists);
            kernel.release();
        }

        if (renderFilter != null) {
            renderFilter.releaseGL();
            renderFilter = null;
        }

        if (offscreenTarget != null) {
            offscreenTarget.release();
            offscreenTarget = null;
        }

        // 清空配置表
        partPlists = null;
        makeupParams = null;
        pendingMakeupParams = null;
    }

    void fetchConfigJson(ConfigCallback callback) {
        // Readiness may change between fetchConfigAsync and this render-thread call, so it is
        // checked again.
        if (!isRenderReady()) {
            callback.onConfig(null);
            return;
        }

        // 执行配置调用，并回传配置文件
        callback.onConfig(getKernel().genConfigJSONBuffer());
    }

    /** ARCore frames carry their own pose; the normal camera's pose comes from the gyroscope. */
    public void setArCoreActive(boolean active) {
        arData.setDataSourceType(active ? ARKernelAugmentedRealityDataInterfaceJNI.DataSourceType.kDataSourceARCore
                : ARKernelAugmentedRealityDataInterfaceJNI.DataSourceType.kDataSourceGyroscope);
    }

    /**
     * The kernel came back (resumed): the current apply request is submitted again, so the kernel
     * takes the present parts and params once more.
     */
    public void refreshState() {
        // Resubmits only when the kernel is ready; a request submitted while not ready is picked
        // up by initRender instead.
        if (isRenderReady() && applyRequest != null) {
            applyRequest.finish();
        }
    }

    /**
     * Hands the tracking module's render-state changes (toggle, level, mode) to this listener.
     * Without camera modules (the studio's proxies) there is no tracking module to hand them on.
     */
    public void setRenderListener(RenderStateListener listener) {
        // Does nothing when no MakeupRenderNode was registered; registerAllModules is the path
        // here that adds one.
        if (cameraListener != null) {
            cameraListener.setRenderStateListener(listener);
        }
    }
}
