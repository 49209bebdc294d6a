/*
 * Defines the public face of the library's ARCore camera: static helpers that check whether ARCore
 * is installed and available, an abstract API for session, preview and lifecycle control, and the
 * value types and hooks that configure it. Builder gathers callback nodes into a NodeServer named
 * "ARCORE". build then adds the detect, faces and info providers and creates an ARCoreCameraImpl.
 * It walks the nodes twice: the first pass resets gesture listeners and hands the camera to
 * ArCoreCameraNode nodes, and the second notifies ArComponent nodes. Hooks let a caller adjust
 * params, camera spec and priority, and selectPreviewSize turns the chosen spec into a preview
 * size.
 */
package com.renvozo.library.arcore;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.ar.core.ArCoreApk;
import com.renvozo.library.arcore.camera.node.ArCoreCameraNode;
import com.renvozo.library.arcore.input.ArCoreInput;
import com.renvozo.library.arcore2.ArCoreDetectProvider;
import com.renvozo.library.arcore2.ArCoreInfoProvider;
import com.renvozo.library.arcore2.AugmentedFacesProvider;
import com.renvozo.library.camera.CameraBootstrap;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.GestureListener;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.TraceUtils;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.annotation.GlThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"AbstractClassName", "ClassNameUpperCameCase"})
@TargetApi(21)
/**
 * 对外使用的ARCore
 */
public abstract class ArCoreCamera {

    // Log tag for the debug lines written by the static checks below.
    private static final String tag = "MTArCoreCamera";


    // Package-private, so only classes in this package, such as ARCoreCameraImpl, can subclass it;
    // callers get instances from Builder.build.
    ArCoreCamera() {
    }

    /**
     * 检查 ARCore 平台的安装情况。
     *
     * @param activity             上下文对象。
     * @param skipDialogToInstall  若此值为 true，则不展示安装弹框。
     * @return ARCore 平台整体的支持情况
     */
    public static boolean isArCoreInstalled(Activity activity, boolean skipDialogToInstall) {
        // Always passes install as true, so this call behaves like checkArCoreInstall with
        // installation requested.
        return checkArCoreInstall(activity, skipDialogToInstall, true);
    }

    /**
     * @param activity
     * @param skipDialogToInstall 若此值为 true，则不展示安装弹框。
     * @param install             是否安装
     * @return ARCore 平台整体是否ready
     */
    public static boolean checkArCoreInstall(Activity activity, boolean skipDialogToInstall, boolean install) {
        // The answer comes entirely from ArCoreSessionManager.requestInstall; the logging below
        // does not change it.
        boolean result = ArCoreSessionManager.requestInstall(activity, skipDialogToInstall, install);
        // The message is built only when CameraLog is enabled, so no string work happens when
        // logging is off.
        if (CameraLog.isEnabled()) {
            StringBuilder result1 = new StringBuilder();
            result1.append("checkArCoreInstall,skipDialogToInstall:").append(skipDialogToInstall).append("，install:").append(install).append(",result is ").append(result);
            Log.d(tag, result1.toString());
        }
        return result;
    }

    /**
     * 获取 ARCore 的支持情况。
     *
     * @return ARCore 的支持情况
     */
    public static ArCoreApk.Availability getArCoreAvailability(Context context) {
        // Passes needCheckDevice as true, so a model missing from DeviceSupportChecker's list is
        // reported as not capable without querying the session manager.
        return checkArCoreSupport(context, true);
    }

    /**
     * 获取 ARCore 的支持情况。
     *
     * @param needCheckDevice 是否检查设备支持
     * @return ARCore 的支持情况
     */
    public static ArCoreApk.Availability checkArCoreSupport(Context context, boolean needCheckDevice) {
        ArCoreApk.Availability result;
        // Short-circuits. With needCheckDevice false, the model list is never consulted and
        // ArCoreSessionManager.checkAvailability decides. With it true on an unlisted model, the
        // result is UNSUPPORTED_DEVICE_NOT_CAPABLE.
        if (needCheckDevice && !DeviceSupportChecker.isListedModel()) {
            result = ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        } else {
            result = ArCoreSessionManager.checkAvailability(context);
        }
        if (CameraLog.isEnabled()) {
            StringBuilder result1 = new StringBuilder();
            result1.append("checkArCoreSupport,result is ").append(result);
            Log.d(tag, result1.toString());
        }
        return result;
    }

    // Source retention means the annotation is dropped at compile time; only its string constants
    // remain usable as error codes.
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
        String unknown = "UNKNOWN";
        String openSessionError = "OPEN_AR_CORE_SESSION_ERROR";
        String cameraUnavailable = "AR_CORE_CAMERA_NOT_AVAILABLE";
    }

    public interface CameraProvider {
        MTCamera.PictureInfo getCameraSpec();

        List<MTCamera.PictureInfo> getCameraSpecs();

        MTCamera.AspectRatio getCameraConfig();

        String getName();

        /** A camera is named by its lens facing (MTCamera.FACING_FRONT or FACING_BACK). */
        default String getFacing() {
            // By default this returns the same string as getName, so an implementation that
            // overrides only getName changes both values.
            return getName();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @GlThread
    public abstract void setAutoFocus(boolean enable);

    public abstract boolean applyConfig(ArCoreParams params);

    public abstract boolean isSessionRunning();

    public abstract boolean isPreviewing();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void setPreviewView(MTSurfaceView view);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void startPreview();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void stopPreview();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @CallbackTarget
    public abstract void startSession();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void pauseSession();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void resumeSession();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void closeSession();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void onStart();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void onStop();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract FrameListener getFrameListener();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract NodeServer getPreviewParams();

    public abstract boolean isPaused();

    public abstract ArCoreParams getParams();

    public abstract void onCreate(@Nullable Bundle savedInstanceState);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    public abstract void onDestroy();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void setVisible(boolean visible);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void setHandler(Handler handler);

    public abstract void onSaveInstanceState(@NonNull Bundle outState);

    public abstract void onStartSession();

    public abstract void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    public abstract void onStopSession();

    @SuppressLint("WrongConstant")
    public static class ArCoreParams extends MTCamera.PreviewParams {

        public ArCoreParams() {
            // The default aspect ratio is set only here; the copy constructor takes every field,
            // aspectRatio included, from the source through super.
            aspectRatio = MTCamera.AspectRatios.DEFAULT;
        }

        ArCoreParams(ArCoreParams source) {
            super(source);
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @Override
        public MTCamera.PreviewParams createCopy() {
            // Delegates to copy, so a caller holding only a PreviewParams reference still gets an
            // ArCoreParams back.
            return copy();
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public ArCoreParams copy() {
            return new ArCoreParams(this);
        }
    }

    @SuppressLint("WrongConstant")
    public interface FrameListener {
        /**
         * arcore状态变化
         *
         * @param isSessionRunning
         */
        void onStateChanged(boolean isSessionRunning);

        /**
         * 相机走帧接口
         *
         * @param textures         纹理
         * @param width            宽
         * @param height           高
         * @param transform        转换矩阵
         * @param finishedCallback 给相机的回调
         */
        @GlThread
        void onFrame(int[] textures, int width, int height, int timestampInNs, FloatBuffer transform, ArCoreInput.FrameCallback finishedCallback);
    }


    public static class Builder {

        /**
         * Collects the callback nodes; build adds the providers here and then iterates it.
         */
        NodeServer params;
        /**
         * Set only by setSmartLighting, together with the global TraceUtils switch.
         */
        boolean cameraFlag = false;
        boolean enabled = false;
        CameraContainer camera;
        Hooks hooks;

        public Builder(Object o) {
            // Default Hooks apply until setHooks replaces them. The constructor argument goes to
            // CameraContainer, whose context build later passes to CameraBootstrap.init.
            hooks = new Hooks();
            params = new NodeServer.Builder().build("ARCORE");
            camera = new CameraContainer(o);
        }

        public Builder setSkipDialog(boolean skipDialog) {
            // Toggles CameraLog, the static switch that gates the Log.d output of
            // checkArCoreInstall and checkArCoreSupport.
            CameraLog.setEnabled(skipDialog);
            return this;
        }

        public Builder setSmartLighting(boolean smartLighting) {
            cameraFlag = smartLighting;
            // TraceUtils is switched statically, so the change affects every camera, not only the
            // one this builder creates.
            TraceUtils.setEnabled(smartLighting);
            return this;
        }

        public Builder setHooks(Hooks hooks) {
            this.hooks = hooks;
            return this;
        }

        public Builder addCallback(com.renvozo.library.camera.node.Node callback) {
            // Nodes must be added before build, because build's two passes only see what params
            // holds at that point.
            this.params.addNode(callback);
            return this;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ArCoreCamera build() {
            // Bootstraps the camera library with the container's context before any provider or
            // camera object is created.
            CameraBootstrap.init(camera.getContext());
            ArCoreDetectProvider detectProvider = new ArCoreDetectProvider();
            AugmentedFacesProvider facesProvider = new AugmentedFacesProvider();
            // Reuses the first ArCoreInfoProvider the caller added. Only when none exists is a new
            // one created and registered, so the caller's instance takes priority.
            ArCoreInfoProvider infoProvider = findListener();
            if (infoProvider == null) {
                infoProvider = new ArCoreInfoProvider();
                params.addNode(infoProvider);
            }
            // The implementation receives the builder itself, so it can read params, hooks, camera
            // and the flags as they stand now.
            ARCoreCameraImpl arCoreCamera = new ARCoreCameraImpl(this, detectProvider, facesProvider, infoProvider);
            // The detect and faces providers join the node list after the camera is constructed
            // but before the passes below, so they are visited too.
            params.addNode(detectProvider);
            params.addNode(facesProvider);
            ArrayList<Node> nodes = params.getDataNodes();
            for (int i = 0; i < nodes.size(); i++) {
                // Because of the else-if, a node that is both a GestureListener and an
                // ArCoreCameraNode is only reset and never receives the camera in this pass.
                if (nodes.get(i) instanceof GestureListener) {
                    ((GestureListener) nodes.get(i)).reset(null, 0L);
                } else if (nodes.get(i) instanceof ArCoreCameraNode) {
                    ((ArCoreCameraNode) nodes.get(i)).setArCoreCamera(arCoreCamera);
                }
            }
            // The camera is handed to its components once it exists (the camera switch keeps it this way).
            for (int i = 0; i < nodes.size(); i++) {
                // This runs as a separate second pass, so every ArCoreCameraNode already holds the
                // camera before any ArComponent is notified.
                if (nodes.get(i) instanceof com.renvozo.library.arcore.camera.listener.ArComponent) {
                    ((com.renvozo.library.arcore.camera.listener.ArComponent) nodes.get(i)).onArCoreCameraAttached(arCoreCamera);
                }
            }

            return arCoreCamera;
        }

        /**
         * Linear scan that stops at the first match and returns null when the caller added no info
         * provider.
         */
        private ArCoreInfoProvider findListener() {
            ArrayList<Node> nodes = params.getDataNodes();
            ArCoreInfoProvider provider = null;
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof ArCoreInfoProvider) {
                    provider = (ArCoreInfoProvider) nodes.get(i);
                    break;
                }
            }
            return provider;
        }
    }

    public static class Hooks {
        /**
         * Allowed return values of getPriority.
         */
        public @interface Kind {
            int modeDefault = 0;
            int modeFast = 1;
        }

        protected ArCoreParams configure(@NonNull ArCoreParams params) {
            // The default keeps the params unchanged; a subclass can return adjusted or
            // replacement params.
            return params;
        }

        protected MTCamera.PictureInfo createCameraSpec(@NonNull CameraProvider arCamera) {
            // Returning null here makes selectPreviewSize return null, so the session keeps its
            // own preview size.
            return null;
        }

        protected String getName() {
            return null;
        }

        /**
         * 模式类型
         *
         * @see ArCoreCamera.Hooks.Kind
         */
        @Kind
        protected int getPriority(CameraProvider arCamera) {
            // Unless overridden, every camera provider reports default mode.
            return Kind.modeDefault;
        }

        /**
         * The preview size the camera picks for the ARCore camera: the camera spec this hook
         * chooses, or null to keep the session's own.
         */
        MTCamera.PreviewSize selectPreviewSize(CameraProvider arCamera) {
            MTCamera.PictureInfo spec = createCameraSpec(arCamera);
            // The spec's dimensions become the preview size; for example, a spec of 1920 by 1080
            // yields PreviewSize(1920, 1080).
            return spec == null ? null : new MTCamera.PreviewSize(spec.width, spec.height);
        }
    }

    // What the ARCore render manager hands to its frame source.
    private boolean surfaceAvailable;

    /**
     * The render thread's handler, on which the camera's frames are handled.
     */
    public void setRenderHandler(Handler handler) {
        // Only forwards to the abstract setHandler, so the implementation decides what the handler
        // is used for.
        setHandler(handler);
    }

    /**
     * Whether the render surface exists, so that frames can be drawn.
     */
    public void setSurfaceAvailable(boolean available) {
        // Only records the flag in surfaceAvailable.
        surfaceAvailable = available;
    }

    // The lifecycle calls above, under the names the camera implementation gives them.

    public abstract void onStart3();

    public abstract void onCreate2(@Nullable Bundle savedInstanceState);

    public abstract void onResume2();

    public abstract void onPause3();

    public abstract void onSaveInstanceState2(@NonNull Bundle outState);

    /**
     * Switches to the other ARCore camera; false when no switch can start now. The
     * implementation's isSessionRunning starts the switch.
     */
    public boolean switchCamera() {
        return isSessionRunning();
    }
}
