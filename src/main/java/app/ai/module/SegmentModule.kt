/*
 * Wraps the engine's segmentation module. The init block builds one MTSegmentOption, with a shader
 * file for each segmentation mode, and stores it as registerOption. setEngineConfig turns single
 * bits of that option's mask on or off and marks the config dirty. registerModule registers with
 * the engine only while the config is dirty, and syncRegisterToDetect copies the mask into the
 * detect-time enableOption. Face rectangles and points reach enableOption through updateFaces,
 * from a face result, or through setFaces, from the caller.
 */
package app.ai.module

import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.Stopwatch
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame
import app.core.context.AppContext
import java.util.ArrayList

/**
 * All three constructor arguments go unchanged to BaseAiModule. This class keeps its own state in
 * the inherited registerOption and enableOption and in the isConfigDirty and isRegistered flags.
 */
class SegmentModule internal constructor(engine: MeituAiEngine, moduleKey: Int, detectOption: MTAiEngineEnableOption)
    : BaseAiModule(engine, moduleKey, detectOption) {
    /**
     * Each key below is matched by setEngineConfig and controls exactly one bit of the segment
     * option mask.
     */
    companion object {
        const val BODY_KEY = "SEGMENT_BODY"
        const val HAIR_KEY = "SEGMENT_HAIR"
        const val SKIN_KEY = "SEGMENT_SKIN"
        const val FACE_CONTOUR_SKIN_KEY = "SEGMENT_FACECONTOURSKIN"
        const val SKY_KEY = "SEGMENT_SKY"
        const val DEPEND_OUTSIDE_KEY = "SEGMENT_DEPEND_OUTSIDE"
    }

    /**
     * Gives the tag "SegmentModule_mtai".
     */
    val logTag = SegmentModule::class.java.simpleName + "_mtai"
    /**
     * 注册前是否已更新过抠图模式
     */
    var isOptionsApplied: Boolean = false

    /**
     * Each shader path is the subdirectory that StoragePaths returns for an empty name, followed
     * by a fixed file name. One path is set per mode: half body, hair, skin, face contour and sky.
     */
    init {
        val option = MTSegmentOption()
        option.SetShaderFilePath(MTSegmentOption.MTSegmentModuleMode.MTSegmentModuleMode_HALFBODY, StoragePaths.getSubDir(AppContext.getContext(), "") + "segment_shader_halfbody.bin")
        option.SetShaderFilePath(MTSegmentOption.MTSegmentModuleMode.MTSegmentModuleMode_HAIR, StoragePaths.getSubDir(AppContext.getContext(), "") + "segment_shader_hair.bin")
        option.SetShaderFilePath(MTSegmentOption.MTSegmentModuleMode.MTSegmentModuleMode_SKIN, StoragePaths.getSubDir(AppContext.getContext(), "") + "segment_shader_skin.bin")
        option.SetShaderFilePath(MTSegmentOption.MTSegmentModuleMode.MTSegmentModuleMode_FACECONTOUR, StoragePaths.getSubDir(AppContext.getContext(), "") + "segment_shader_facecontour.bin")
        option.SetShaderFilePath(MTSegmentOption.MTSegmentModuleMode.MTSegmentModuleMode_SKY, StoragePaths.getSubDir(AppContext.getContext(), "") + "segment_shader_sky.bin")
        registerOption = option
        // isSupported is set to true here. Without it, every setEngineConfig switch would evaluate
        // to false and could only clear bits.
        isSupported = true
    }

    /**
     * All six keys follow the same pattern, and keys not listed, or values that are not Boolean,
     * are ignored. For example, a mask of 0b0001 with HAIR_KEY set to true becomes 0b0101 and the
     * config is marked dirty. Sending HAIR_KEY true again changes nothing and leaves the dirty
     * flag alone, so the module is not registered again.
     */
    override fun setEngineConfig(key: String, aBoolean: Any?) {
        if (key == BODY_KEY && aBoolean is Boolean) {
            val value = aBoolean
            // The requested value is ANDed with isSupported, so a true request still clears the
            // bit when isSupported is false.
            val checked = value && isSupported
            val oldOption = registerOption
            // If registerOption is not an MTSegmentOption, the switch is skipped without any log.
            if (oldOption is MTSegmentOption) {
                val maskWidth = oldOption.maskWidth
                val oldBodyOption = oldOption.option
                // BODY_KEY owns bit value 1, and the check reads only that bit.
                val originChecked = oldBodyOption and 1L != 0L
                // Only a real change writes the mask and sets the dirty flag.
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 1L
                    } else {
                        // ANDing with the inverted bit clears just this bit, and every other
                        // switch keeps its state.
                        oldOption.option = oldBodyOption and 1L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 身体抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    // The dirty flag makes the next registerModule call register again, and that
                    // call returns early unless the flag is set.
                    isConfigDirty = true
                }
            }
        }
        if (key == HAIR_KEY && aBoolean is Boolean) {
            val value = aBoolean
            val checked = value && isSupported
            val oldOption = registerOption
            if (oldOption is MTSegmentOption) {
                val oldBodyOption = oldOption.option
                // HAIR_KEY owns bit value 4.
                val originChecked = oldBodyOption and 4L != 0L
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 4L
                    } else {
                        oldOption.option = oldBodyOption and 4L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 头发抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    isConfigDirty = true
                }
            }
        }
        if (key == SKIN_KEY && aBoolean is Boolean) {
            val value = aBoolean
            val checked = value && isSupported
            val oldOption = registerOption
            if (oldOption is MTSegmentOption) {
                val oldBodyOption = oldOption.option
                // SKIN_KEY owns bit value 8.
                val originChecked = oldBodyOption and 8L != 0L
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 8L
                    } else {
                        oldOption.option = oldBodyOption and 8L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 皮肤抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    isConfigDirty = true
                }
            }
        }
        if (key == FACE_CONTOUR_SKIN_KEY && aBoolean is Boolean) {
            val value = aBoolean
            val checked = value && isSupported
            val oldOption = registerOption
            if (oldOption is MTSegmentOption) {
                val oldBodyOption = oldOption.option
                // FACE_CONTOUR_SKIN_KEY owns bit 0x40.
                val originChecked = oldBodyOption and 0x40L != 0L
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 0x40L
                    } else {
                        oldOption.option = oldBodyOption and 0x40L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 面部轮廓抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    isConfigDirty = true
                }
            }
        }
        if (key == SKY_KEY && aBoolean is Boolean) {
            val value = aBoolean
            val checked = value && isSupported
            val oldOption = registerOption
            if (oldOption is MTSegmentOption) {
                val oldBodyOption = oldOption.option
                // SKY_KEY owns bit 0x10.
                val originChecked = oldBodyOption and 0x10L != 0L
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 0x10L
                    } else {
                        oldOption.option = oldBodyOption and 0x10L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 天空分割抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    isConfigDirty = true
                }
            }
        }
        if (key == DEPEND_OUTSIDE_KEY && aBoolean is Boolean) {
            val value = aBoolean
            val checked = value && isSupported
            val oldOption = registerOption
            if (oldOption is MTSegmentOption) {
                val oldBodyOption = oldOption.option
                // DEPEND_OUTSIDE_KEY owns bit 0x100000.
                val originChecked = oldBodyOption and 0x100000L != 0L
                if (checked != originChecked) {
                    if (checked) {
                        oldOption.option = oldBodyOption or 0x100000L
                    } else {
                        oldOption.option = oldBodyOption and 0x100000L.inv()
                    }
                    if (isDebugLog) {
                        Log.i(logTag, "setEngineConfig: 依赖外部人脸抠图开关变化：" + originChecked + " ----> " + checked)
                    }
                    isConfigDirty = true
                }
            }
        }
    }


    /**
     * Returns false at once when the module is not registered. Otherwise it returns whether the
     * engine reported 0, and it also returns false when engine is null.
     */
    override fun unregisterModule(): Boolean {
        if (!isRegistered) {
            return false
        }
        var rst = false
        if (engine != null) {
            // Uses the fixed module id 4, the same id that registerModule passes.
            rst = engine!!.unregisterModule(4) == 0
            if (!rst) {
                Log.e(logTag, "unregisterFace fail, mRegisterOption = $registerOption")
            }

            if (isDebugLog) {
                val segmentOption = registerOption as MTSegmentOption
                Log.i(logTag, "unregisterModule: 注销抠图 faceOption = " + java.lang.Long.toBinaryString(segmentOption.option) + " mode =  " + segmentOption.mode + " isUnRegisterSuccess = " + rst)
            }
            // Marks the config dirty even when unregistering fails, so the next registerModule
            // call goes to the engine instead of returning the cached isRegistered.
            isConfigDirty = true
        }
        return rst
    }

    /**
     * Returns the cached isRegistered while the config is clean. With a null engine nothing
     * changes and the previous isRegistered is returned.
     */
    override fun registerModule(): Boolean {
        if (!isConfigDirty) {
            return isRegistered
        }

        if (engine != null) {
            // The segment mode is computed only before the first registration. Later changes to
            // engineMode are not applied, because isOptionsApplied stays true.
            if (!isOptionsApplied) {
                updateSegmentMode()
                isOptionsApplied = true
            }
            // 将结果注册到engine中
            val stopwatch = Stopwatch.createStarted()
            // Passes the app's asset manager along with the option. A return of 0 counts as
            // success.
            isRegistered = engine!!.registerModule(4, registerOption, AppContext.getContext().assets) == 0
            if (!isRegistered) {
                Log.i(logTag, "register Segment fail, mRegisterOption = $registerOption")
            }
            if (isDebugLog) {
                val segmentOption = registerOption as MTSegmentOption
                Log.i(logTag, "registerModule: 注册抠图！ bodyOption = " + segmentOption.option + " mode = " + segmentOption.mode + " isRegisterSuccess = " + isRegistered + " time = " + stopwatch.elapsed())
            }

            // The dirty flag is cleared even when registration fails. Later calls then return
            // false without retrying until setEngineConfig or unregisterModule marks the config
            // dirty again.
            isConfigDirty = false
        }

        return isRegistered
    }

    /**
     * Sets mode to 1 only when engineMode is non-zero and MeituAiEngine.isSupport() is true, and
     * to 0 in every other case.
     */
    private fun updateSegmentMode() {
        // engineMode 非 0 且引擎支持时才开启抠图模式
        (this.registerOption as MTSegmentOption).mode = if (engineMode != 0 && MeituAiEngine.isSupport())
            1
        else
            0
    }

    /**
     * This override and the frame and result overrides below are empty, so this module neither
     * reacts to config callbacks nor reads frames or results.
     */
    override fun onConfigChanged(config: String?, value: Boolean) {

    }

    override fun onFrame(frame: MTAiEngineFrame?) {
    }

    override fun onResult(frame: MTAiEngineFrame?, result: MTAiEngineResult?) {
    }

    /**
     * Copies only the option bitmask into enableOption.segmentOption. Mode and mask width are not
     * copied.
     */
    override fun syncRegisterToDetect() {
        if (registerOption is MTSegmentOption) {
            val segmentOption = registerOption as MTSegmentOption
            enableOption.segmentOption.option = segmentOption.option
            if (isDebugLog) {
                Log.i(logTag, "syncRegisterToDetect:同步注册抠图 enableDetectFace = " + java.lang.Long.toBinaryString(enableOption.segmentOption.option) + ",registerOption.option = " + java.lang.Long.toBinaryString(segmentOption.option))
            }
        }
    }


    /**
     * A null result, null faces or an empty face array leaves enableOption unchanged. A negative
     * faceIndex copies every face in order: with three faces and index -1, enableOption gets three
     * rectangles and three point arrays. Any other index copies one face and must be below
     * faces.size.
     */
    fun updateFaces(faceResult: MTFaceResult?, faceIndex: Int) {
        // 用人脸识别结果更新 enableOption
        if (enableOption != null && faceResult != null && faceResult.faces != null && faceResult.faces.size > 0) {
            if (faceIndex < 0) {
                val faceRects = arrayOfNulls<RectF>(faceResult.faces.size)
                val facePointsArray = ArrayList<Array<PointF?>?>()
                for (idx in 0..faceResult.faces.size - 1) {
                    faceRects[idx] = faceResult.faces[idx].faceBounds
                    facePointsArray.add(faceResult.faces[idx].facePoints)
                }
                enableOption.faceRects = faceRects
                enableOption.facePointsList = facePointsArray
            } else {
                val facePointsArray = ArrayList<Array<PointF>>()
                val faceRect = faceResult.faces[faceIndex].faceBounds
                val facePoints = faceResult.faces[faceIndex].facePoints
                facePointsArray.add(facePoints)
                enableOption.faceRects = arrayOf(faceRect)
                enableOption.facePointsList = facePointsArray
            }
        }
    }

    /**
     * Overwrites both face fields as given. Passing nulls clears them, unlike updateFaces, which
     * keeps the old values when there are no faces.
     */
    fun setFaces(faceRects: Array<RectF>?, facePointsList: ArrayList<Array<PointF>>?) {
        if (enableOption != null) {
            enableOption.faceRects = faceRects
            enableOption.facePointsList = facePointsList
        }
    }
}
