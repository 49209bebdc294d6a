/*
 * Wraps a native AI engine. It creates a native engine instance and a frame convertor, registers
 * modules with their options, and runs frames through the engine. Each option or frame is pushed
 * into its native object by its sync method right before the native call that reads it. Both
 * native handles are freed only when the object is finalized. The static methods report support,
 * version and device details without needing an instance.
 */
package com.renvozo.mtlab.MTAiInterface;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.mtlab.MTAiInterface.common.DeviceInfo;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class MeituAiEngine extends MTAiEngineNativeBase {
    @Retention (RetentionPolicy.SOURCE)
    public @interface LevelParams{}

    /**
     * Log levels passed as the level argument to nativeCreateInstance; the shorter constructors
     * use MTAI_LOG_LEVEL_INFO.
     */
    public static final int MTAI_LOG_LEVEL_INFO = 0;
    public static final int MTAI_LOG_LEVEL_DEBUG = 1;
    public static final int MTAI_LOG_LEVEL_TIME = 2;
    public static final int MTAI_LOG_LEVEL_THREAD = 3;

    private static final String TAG = "MeituAiEngine";
    /**
     * Handles for the native engine and frame convertor; zero means not yet created, and finalize
     * sets each back to zero after destroying it.
     */
    private long mNativeInstance = 0;
    private long mNativeConvertor = 0;
    /**
     * Mode given at construction, stored here and returned by GetAiEngineMode.
     */
    private int  mAiEngineMode = 0;
    /**
     * Kept so registerModule can fall back to this context's AssetManager.
     */
    private Context mContext;

    /**
     * Defaults to multi-threaded creation with info-level logging.
     */
    public MeituAiEngine(Context context, int mode) {

        engineCreate(context, mode, true, MTAI_LOG_LEVEL_INFO);
    }

    public MeituAiEngine(Context context, int mode, boolean multiThread) {

            engineCreate(context, mode, multiThread, MTAI_LOG_LEVEL_INFO);
    }

    public MeituAiEngine(Context context, int mode, boolean multiThread, @LevelParams int level) {

            engineCreate(context, mode, multiThread, level);
    }

    /**
     * The body runs through the base class's handleUnsatisfiedLinkError, and the zero checks make
     * sure each handle is created at most once.
     */
    private void engineCreate(final Context context, final int mode, final boolean multiThread, @LevelParams final int level) {
        mContext = context;
        mAiEngineMode = mode;
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                if (mNativeInstance == 0) {
                    mNativeInstance = nativeCreateInstance(context, mode, multiThread, level);

                    // Set and sync model directory right after instance be created.
                    setModelDirectory(getDefaultModelDirectory());
                }

                // The convertor is created apart from the engine instance and is passed to every
                // nativeRun call.
                if (mNativeConvertor == 0) {
                    mNativeConvertor = nativeCreateConvertor();
                }
            }
        });
    }

    private static native long nativeCreateInstance(Context context, int engineMode,
                                                    boolean multiThread, @LevelParams int level);

    private static native void nativeDestroyInstance(long instance);

    private static native boolean nativeIsSupport();

    private static native String nativeGetDeviceInfo(long instance);

    private static native String nativeGetMeituAiEngineVersion();

    private static native DeviceInfo nativeGetCpuAndGpuInfo();

    private static native boolean nativeNeedGPU(long instance);

    private static native HashMap<String,String> nativeGetCurrentModelsName(long context,long instance);

    private static native int nativeRegisterGpuEnvironment(long instance);

    private static native int nativeUnregisterGpuEnvironment(long instance);

    private static native void nativeEnableParamsCapture(long instance, boolean enable);

    private static native String nativeGetParamsCaptureResult(long instance);

    private static native MTAiEngineResult nativeRun(long instance,long convertor,long frame,long option, int runType);

    private static native int nativeUnregisterModule(long instance, int module);

    private static native int nativeRegisterModule(long instance,int module,long option, AssetManager assetManager);

    private static native void nativeDestroyConvertor(long instance);

    private static native long nativeCreateConvertor();

    private static native void nativeSetModelDirectory(long instance, String modelPath);

    private static native void nativeSetSingleModelPath(long instance, String moduleName, String singleModelPath);

    private static native void nativeSetApmParam(boolean algoType, String groupName, int paramValue);

    public static boolean isSupport() {
        return nativeIsSupport();
    }


    public static void setApmParam(boolean algoType, String groupName, int paramValue) {
        nativeSetApmParam(algoType, groupName, paramValue);
    }

    public String getDeviceInfo() {
        return nativeGetDeviceInfo(mNativeInstance);
    }

    /* get MeituAiEngine version and special info */

    public static String GetMeituAiEngineVersion() {
        return nativeGetMeituAiEngineVersion();
    }

    public static DeviceInfo GetCpuAndGpuInfo() {
        return nativeGetCpuAndGpuInfo();
    }

    /* get aiengine mode */
    public int GetAiEngineMode() {
        return mAiEngineMode;
    }

    public boolean needGPU() {
        return nativeNeedGPU(mNativeInstance);
    }

    /**
     * Syncs the option so the native lookup sees its current mask before the model names are
     * fetched.
     */
    public HashMap<String,String> getCurrentModelsName(MTAiEngineOption option) {
        if (option != null) {
            option.syncOption();
        }
        return nativeGetCurrentModelsName(mNativeInstance,option.getNativeInstance());
    }



    public int registerGpuEnvironment() {
        return nativeRegisterGpuEnvironment(mNativeInstance);
    }

    public int unregisterGpuEnvironment() {
        return nativeUnregisterGpuEnvironment(mNativeInstance);
    }

    /**
     * Relative directory name applied during construction; setModelDirectory can replace it
     * afterwards.
     */
    public String getDefaultModelDirectory() {
        return "MTAiModel";
    }
    /**
     * 设置模型存储目录
     * @param modelPath 模型存储目录路径，app目录
     */
    public void setModelDirectory(String modelPath) {
        // A null path is ignored, and the directory set before stays in use.
        if (modelPath != null) {
            nativeSetModelDirectory(mNativeInstance, modelPath);
        }
    }

    /**
     * 设置单个模型存储目录
     * @param moduleName 模型种类
     * @param singleModelPath 独立模型存储目录
     */
    public void setSingleModelPath(String moduleName, String singleModelPath) {
        // Both arguments must be non-null, otherwise the call does nothing.
        if (moduleName != null && singleModelPath != null) {
            nativeSetSingleModelPath(mNativeInstance, moduleName, singleModelPath);
        }
    }


    /**
     * 哪个模块需要使用可调用此函数注册
     * @param module 模块编号
     * @param option 需要注册的模块的选项
     * @return -1: option为空，否则为native注册结果
     */
    public int registerModule(int module,MTAiEngineOption option) {
        return registerModule(module,option,null);
    }
    /**
     * When am is null the stored context's assets are used, and if both are null, null is passed
     * to native code. The option is synced first so native registration reads its current
     * settings; a null option returns -1 without calling native code.
     */
    public int registerModule(int module, MTAiEngineOption option,AssetManager am) {
        AssetManager assetManager = am;
        if (am == null && mContext != null) {
            assetManager = mContext.getAssets();
        }
        if (option!= null) {
            option.syncOption();
            return nativeRegisterModule(mNativeInstance,module,option.getNativeInstance(),assetManager);
        }
        return -1;
    }

    public int unregisterModule(int module) {
        return nativeUnregisterModule(mNativeInstance, module);
    }

    /**
     * 是否参数采样
     * @param enable 是否开启采样
     */
    public void EnableParamsCapture(boolean enable) {
        nativeEnableParamsCapture(mNativeInstance, enable);
    }

    public String GetParamsCaptureResult() {
        return nativeGetParamsCaptureResult(mNativeInstance);
    }

    /**
     * Passes 1 as the step, which nativeRun receives as its runType.
     */
    public MTAiEngineResult run(MTAiEngineFrame frame, MTAiEngineEnableOption option) {
        return run(frame,option,1);
    }



    /**
     * 总的接口。
     * @param frame 输入图像，实现了MTAiEngineFrame的接口.
     * @param  option 表明开哪些功能
     * @return MTAiEngineResult可nullptr
     */
    public MTAiEngineResult run(MTAiEngineFrame frame, MTAiEngineEnableOption option, int step) {
        // Null input returns null before any sync or native call.
        if(frame == null || option == null){
            return null;
        }
        // Frame and option are synced right before nativeRun so native code reads the caller's
        // latest Java-side values; the step is passed on as the run type.
        frame.syncFrame();
        option.syncOption();
        MTAiEngineResult result = nativeRun(mNativeInstance,mNativeConvertor,frame.getNativeInstance(),option.getNativeInstance(), step);
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroyInstance(mNativeInstance);
            mNativeInstance = 0;

            nativeDestroyConvertor(mNativeConvertor);
            mNativeConvertor = 0;
        } finally {
            super.finalize();
        }
    }
}
