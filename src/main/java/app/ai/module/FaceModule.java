/*
 * Wraps the engine's face capability. The constructor, setMode and setOption fill in the mode and
 * option bit flags of a registration option, and most changes mark the module dirty. register()
 * sends that option to the engine under module id 0, but only while dirty. unregister() marks it
 * dirty again, so the next register() sends it again. syncRegisterToDetect copies the registered
 * bit flags into the per-frame detection options. prepareFrame turns asynchronous face detection
 * off for the first frame, and handleResult restores the saved flag and copies each face's lip
 * mask into a new direct buffer.
 */
package app.ai.module;

import android.util.Log;

import app.core.context.AppContext;
import com.elrovio.util.DeviceLevel;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.library.storage.FileUtils;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 人脸算法的能力 module，用来绑定并使用人脸算法的能力
 */
public class FaceModule extends BaseAiModule {
    public static final String TAG = FaceModule.class.getSimpleName() + "_mtai";

    /**
     * Keys accepted by setOption. Each one drives its own bit or bit group in the face option
     * flags, and a value that is not a Boolean is ignored.
     */
    public static final String faceEnableKey = "face_faceEnable";
    public static final String refineEnableKey = "face_refineEnable";
    public static final String genderEnableKey = "face_genderEnable";
    public static final String ageEnableKey = "face_ageEnable";
    public static final String raceEnableKey = "face_raceEnable";
    public static final String poseEstimateIntervalKey = "face_poseEstimateInterval";
    public static final String visibleEnableKey = "face_visibleEnable";
    public static final String neckEnableKey = "face_neckEnable";
    public static final String maskEnableKey = "face_maskEnable";

    /**
     * Becomes true only in setNeckModelFolderPath and is never reset here. The neck bit in
     * setOption cannot be turned on before it is true.
     */
    private boolean neckModelReady = false;

    private static final String neckConfigPath = "necklace_config/config.xml";

    public FaceModule(MeituAiEngine engine, int aiType, MTAiEngineEnableOption detectOption) {
        super(engine, aiType, detectOption);

        // Created here so that the casts to MTFaceOption elsewhere in the class hold.
        registerOption = new MTFaceOption();

        MTFaceOption faceOption = (MTFaceOption) registerOption;

        //mode要根据使用场景设置
        if (aiType == 0) {
            // Example of the mode choice: aiType 0 gives mode 2, and aiType 1 or 2 gives mode 6 on
            // a low-end device or 7 otherwise. Any other aiType keeps the default mode of
            // MTFaceOption.
            faceOption.mode = 2;
        } else if (aiType == 2 || aiType == 1) {
            if (DeviceLevel.isLowEnd()) {
                faceOption.mode = 6;
            } else {
                faceOption.mode = 7;
            }
        }
    }

    @Override
    protected void prepareFrame(MTAiEngineFrame frame) {
        // The current asyncFd is saved on every frame, so handleResult puts back exactly what was
        // there before. On the first frame it is forced off. If handleResult is not called for
        // that frame, asyncFd stays false.
        asyncFdSaved = enableOption.faceOption.asyncFd;
        if (frame.firstFrame) {
            enableOption.faceOption.asyncFd = false;
        }
    }

    /**
     * Shared between prepareFrame and handleResult for the frame in flight.
     */
    private boolean asyncFdSaved;
    @Override
    protected void handleResult(MTAiEngineFrame frame, MTAiEngineResult result) {
        // This is restored before the null checks, so an empty or failed result still puts the
        // saved flag back.
        enableOption.faceOption.asyncFd = asyncFdSaved;

        if (result == null || result.faceResult == null || result.faceResult.faces == null) {
            return;
        }
        MTFace[] faces = result.faceResult.faces;
        for (MTFace face : faces) {
            // put copies from the source's position up to its limit, and the source is then
            // rewound to position zero. flip sets the copy's limit to the bytes written and its
            // position to zero. Example: a 1024-byte mask at position 0 gives a copy with position
            // 0 and limit 1024.
            if (face.lipMaskData != null) {
                // 将唇部蒙版数据复制到新的直接内存中
                ByteBuffer maskDataDirect = ByteBuffer.allocateDirect(face.lipMaskData.capacity());
                maskDataDirect.rewind();
                maskDataDirect.put(face.lipMaskData);
                face.lipMaskData.rewind();
                maskDataDirect.flip();
                // The face now holds the copied buffer in place of the engine's.
                face.lipMaskData = maskDataDirect;
            }
        }
    }

    @Override
    @Deprecated
    public void setModelFolder(String modelFolderPath, boolean setDefaultPath) {
        // 空实现
    }

    /**
     * 设置项链模型文件夹
     */
    public void setNeckModelFolderPath(String modelFolderPath, boolean setDefaultPath) {
        // Example: "/data/models" becomes "/data/models/MTNeck_ptr_model.manis". If setDefaultPath
        // is true, the paths are set even when this file is missing.
        String model_file = modelFolderPath + File.separatorChar + "MTNeck_ptr_model.manis";
        // 模型文件存在或 setDefaultPath == true 时设置模型路径
        if ((FileUtils.isFileExist(model_file) || setDefaultPath)) {
            engine.setSingleModelPath("MTAIENGINE_MODEL_FACE_NECK_CONFIG", neckConfigPath);
            engine.setSingleModelPath("MTAIENGINE_MODEL_FACE_NECK", model_file);
            // From here on, setOption(neckEnableKey, true) can set bit 0x1000. On the failure
            // branch below, neckModelReady keeps its earlier value.
            neckModelReady = true;

            if (debugEnabled) {
                Log.i(TAG, "setModelFolderPath: 设置项链模型 成功！！");
            }

        } else {
            Log.i(TAG, "setNeckModelFolderPath: model file not exist!! path = " + model_file);
        }
    }

    @Override
    public void setOption(String key, Object value) {
        // option 的各个位对应不同的检测能力

        if (faceEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_face_on = (faceOption.option & 0x1L) != 0;
                if (toggle != current_face_on) {
                    if (toggle) {
                        faceOption.option |= 0x1L;
                    } else {
                        faceOption.option &= ~0x1L;
                    }
                    dirty = true;
                }
            }
        }

        if (refineEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                // Refine counts as on if either bit of 0xc00000 is set. Example: with only
                // 0x400000 set, true changes nothing, while false clears both bits.
                boolean current_refine_on = (faceOption.option & 0xc00000L) != 0;
                if (toggle != current_refine_on) {
                    if (toggle) {
                        faceOption.option |= 0xc00000L;
                    } else {
                        faceOption.option &= ~0xc00000L;
                    }
                    dirty = true;
                }
            }
        }

        if (genderEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_gender_on = (faceOption.option & 0x10L) != 0;
                if (toggle != current_gender_on) {
                    if (toggle) {
                        faceOption.option |= 0x10L;
                    } else {
                        faceOption.option &= ~0x10L;
                    }
                    dirty = true;
                }
            }
        }

        if (ageEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_age_on = (faceOption.option & 0x40000000L) != 0;
                if (toggle != current_age_on) {
                    if (toggle) {
                        faceOption.option |= 0x40000000L;
                    } else {
                        faceOption.option &= ~0x40000000L;
                    }
                    dirty = true;
                }
            }
        }


        if (raceEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_face_on = (faceOption.option & 0x20L) != 0;
                if (toggle != current_face_on) {
                    if (toggle) {
                        faceOption.option |= 0x20L;
                    } else {
                        faceOption.option &= ~0x20L;
                    }
                    dirty = true;
                }
            }
        }

        // Unlike most keys, this change leaves dirty untouched, so register() does not send it on
        // its own. The bit still reaches the detection options when syncRegisterToDetect copies
        // the flags.
        if (poseEstimateIntervalKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_ = (faceOption.option & 0x4L) != 0;
                if (toggle != current_) {
                    if (toggle) {
                        faceOption.option |= 0x4L;
                    } else {
                        faceOption.option &= ~0x4L;
                    }
                }
            }
        }

        if (maskEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;

                // The mask bit is set only when refine is available, through mode 1 or 2 or a
                // refine bit. Example: in mode 7 with refine off, true still clears the bit.
                // Turning refine on later does not set the mask bit again, so mask must be set
                // after refine.
                boolean refineMode = faceOption.mode == 1 || faceOption.mode == 2;
                boolean refineOn = (faceOption.option & 0xc00000L) != 0;
                boolean refineEnable = refineMode || refineOn;
                boolean targetValue = toggle && refineEnable;

                boolean current_face_on = (faceOption.option & 0x8000L) != 0;
                if (targetValue != current_face_on) {
                    if (targetValue) {
                        faceOption.option |= 0x8000L;
                    } else {
                        faceOption.option &= ~0x8000L;
                    }
                    dirty = true;
                }
            }
        }

        // Like the pose interval key, this changes the bit without marking the module dirty.
        if (visibleEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            boolean toggle = (Boolean)value;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_face_on = (faceOption.option & 0x2L) != 0;
                if (toggle != current_face_on) {
                    if (toggle) {
                        faceOption.option |= 0x2L;
                    } else {
                        faceOption.option &= ~0x2L;
                    }
                }
            }
        }

        if (neckEnableKey.contentEquals(key) && (value instanceof Boolean)) {
            // A request for true is turned into false until the neck model is ready, so asking too
            // early clears bit 0x1000.
            boolean toggle = (Boolean)value && neckModelReady;
            if (registerOption instanceof MTFaceOption) {
                MTFaceOption faceOption = (MTFaceOption) registerOption;
                boolean current_face_on = (faceOption.option & 0x1000L) != 0;
                if (toggle != current_face_on) {
                    if (toggle) {
                        faceOption.option |= 0x1000L;
                    } else {
                        faceOption.option &= ~0x1000L;
                    }
                    dirty = true;
                }
            }
        }
    }

    @Override
    public boolean register() {
        // When nothing has changed, the cached result is returned without calling the engine. With
        // a null engine, dirty stays set and registered stays unchanged.
        if (!dirty) return registered;

        if (engine != null) {
            // Only a return value of 0 counts as success. dirty is cleared even after a failure,
            // so a failed registration is not tried again until some other change marks the module
            // dirty.
            this.registered = engine.registerModule(0, this.registerOption,  AppContext.getContext().getAssets()) == 0;
            if (!registered) {
                MTFaceOption faceOption = (MTFaceOption) this.registerOption;
                Log.i(TAG, "registerModule: 注册人脸 faceOption = " + Long.toBinaryString(faceOption.option) + " mode =  " + faceOption.mode + " isRegisterSuccess = " + registered);
            }
            if (debugEnabled) {
                MTFaceOption faceOption = (MTFaceOption) this.registerOption;
                Log.i(TAG, "registerModule: 注册人脸 faceOption = " + Long.toBinaryString(faceOption.option) + " mode =  " + faceOption.mode + " isRegisterSuccess = " + registered);
            }
            dirty = false;
        }
        return registered;
    }

    @Override
    public boolean unregister() {
        // Returns false without calling the engine when the module is not registered.
        if (!registered) return false;

        boolean unregisterSuccess;
        if (engine != null) {
            unregisterSuccess = engine.unregisterModule(0) == 0;
            if (!unregisterSuccess) {
                Log.e(TAG, "unregisterFace fail, mRegisterOption = " + registerOption);
            }
            if (debugEnabled) {
                MTFaceOption faceOption = (MTFaceOption) this.registerOption;
                Log.i(TAG, "unregisterModule: 注销人脸 faceOption = " + Long.toBinaryString(faceOption.option) + " mode =  " + faceOption.mode + " isUnRegisterSuccess = " + unregisterSuccess);
            }
            // Set whether or not unregistering worked, so the next register() sends the option
            // again.
            dirty = true;
        } else {
            unregisterSuccess = false;
        }
        return unregisterSuccess;
    }

    @Override
    protected void syncRegisterToDetect() {
        if (this.registerOption instanceof MTFaceOption) {
            MTFaceOption faceOption = (MTFaceOption) this.registerOption;
            // Only the option bits are copied; mode is not.
            enableOption.faceOption.option = faceOption.option;
            if (debugEnabled) {
                Log.i(TAG, "syncRegisterToDetect:同步注册人脸 enableDetectFace = "
                        + Long.toBinaryString(enableOption.faceOption.option)
                        + ",registerOption.option = " + Long.toBinaryString(faceOption.option));
            }
        }
    }

    /**
     * 获取人脸检测模式
     */
    public int getMode() {
        MTFaceOption faceOption = (MTFaceOption) this.registerOption;
        // The mode set by the constructor or by setMode.
        return faceOption.mode;
    }

    /**
     * 设置人脸检测模式
     *
     * @param mode 检测模式
     */
    public void setMode(int mode) {
        if (registerOption instanceof MTFaceOption) {
            MTFaceOption faceOption = (MTFaceOption) this.registerOption;
            // The module is marked dirty only on a real change, and the new mode reaches the
            // engine at the next register().
            if (faceOption.mode != mode) {
                faceOption.mode = mode;
                dirty = true;
                if (debugEnabled) {
                    Log.i(TAG, "setFaceDetectMode: 外部设置人脸检测模式：" + mode);
                }
            }
        }
    }

    /** Same as {@link #setMaxFaceNum}. */
    public void setMaxFaceCount(int maxFaceCount) {
        setMaxFaceNum(maxFaceCount);
    }

    public void setMaxFaceNum(int maxFaceNum) {
        if (enableOption != null) {
            // Written straight to the detection options, so it does not mark the module dirty or
            // need a new registration. It is skipped when enableOption is null.
            enableOption.faceOption.maxFaceNum = maxFaceNum;
        }
    }
}
