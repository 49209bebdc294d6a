package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.res.ANRTrace
import com.res.provider.ResSTRING
import java.io.File

/**
 * Helper class for makeup material related operations.
 *
 * Makeup types are integer codes: 2 one-key makeup, 3 lipstick, 4 eyebrow, 5 beauty pupil,
 * 7 eye shadow, 9 eyelash, 10 blush, 11 contouring, 14 hair dye, 23 eye smiles.
 */
class MakeupMaterialHelper {
    companion object {
        /**
         * Held as a companion constant and not read anywhere in this helper.
         */
        private const val moduleName = "camera_makeup"

        /**
         * Maps onlineid values (1-9) to makeup type values
         */
        fun mapOnlineIdToType(onlineId: String): Int {
            // Every branch calls ANRTrace.exit with the same code before returning, so enter and
            // exit stay paired on each path.
            ANRTrace.enter(27002)
            when (onlineId) {
                "1" -> {
                    ANRTrace.exit(27002)
                    return 3
                }
                "2" -> {
                    ANRTrace.exit(27002)
                    return 4
                }
                "3" -> {
                    ANRTrace.exit(27002)
                    return 10
                }
                "4" -> {
                    ANRTrace.exit(27002)
                    return 11
                }
                "5" -> {
                    ANRTrace.exit(27002)
                    return 7
                }
                "6" -> {
                    ANRTrace.exit(27002)
                    return 14
                }
                "7" -> {
                    ANRTrace.exit(27002)
                    return 9
                }
                "8" -> {
                    ANRTrace.exit(27002)
                    return 5
                }
                "9" -> {
                    ANRTrace.exit(27002)
                    return 23
                }
                else -> {
                    ANRTrace.exit(27002)
                    // Unknown IDs, including "0" and the empty string, fall back to lipstick (3),
                    // the same type as "1".
                    return 3
                }
            }
        }

        /**
         * Gets the localized type name for display
         */
        fun getTypeName(type: Int): String {
            ANRTrace.enter(27010)
            val typeName: String
            // Lipstick (3) has no case of its own and is reached through else, as are unknown
            // types.
            when (type) {
                2 -> typeName = "一键美妆"
                11 -> typeName = "修容"
                10 -> typeName = "腮红"
                9 -> typeName = "睫毛"
                7 -> typeName = "眼妆"
                14 -> typeName = "染发"
                23 -> typeName = "卧蚕"
                5 -> typeName = "美瞳"
                4 -> typeName = "眉毛"
                else -> typeName = "口红"
            }
            ANRTrace.exit(27010)
            return typeName
        }

        /**
         * Gets appropriate string resource ID for type
         */
        fun getTypeResId(type: Int): Int {
            ANRTrace.enter(26998)
            val resId: Int
            // One-key makeup (2), unknown types and eyebrow (4) all get the eyebrow string, since
            // type 4 falls through to else.
            resId = when (type) {
                3 -> ResSTRING.lip_stick
                7 -> ResSTRING.eye_shadow
                10 -> ResSTRING.blush
                11 -> ResSTRING.makeup_type_trimming
                14 -> ResSTRING.hair_dye
                5 -> ResSTRING.makeup_type_beauty_pupil
                9 -> ResSTRING.makeup_type_eye_lash
                23 -> ResSTRING.t_edit_makeup_eyesmiles
                else -> ResSTRING.eye_brow
            }
            ANRTrace.exit(26998)
            return resId
        }

        /**
         * Returns new type resource ID.
         *
         * @param type makeup type
         * @return Resource ID for string resources
         */
        fun getNewTypeResId(type: Int): Int {
            ANRTrace.enter(27000)
            val resId: Int
            // Types 2 and 4 and any unknown type reach the else branch and get the eyebrow string.
            resId = when (type) {
                3 -> ResSTRING.if_new_makeup_lipstick
                11 -> ResSTRING.if_new_makeup_highlight
                10 -> ResSTRING.if_new_makeup_brush
                9 -> ResSTRING.if_new_makeup_eye_lash
                7 -> ResSTRING.if_new_makeup_eye_shadow
                14 -> ResSTRING.if_new_makeup_hair
                23 -> ResSTRING.if_new_makeup_eye_smiles
                5 -> ResSTRING.if_new_makeup_beauty_pupil
                else -> ResSTRING.if_new_makeup_eye_brown
            }
            ANRTrace.exit(27000)
            return resId
        }

        /**
         * Gets material URL based on entity type
         */
        fun getMaterialUrl(entity: MakeupMaterial): String? {
            ANRTrace.enter(27001)
            val result: String?
            if (entity.isPresetType) {
                if (entity.isInside()) {
                    result = if (!TextUtils.isEmpty(entity.icon)) {
                        entity.icon
                    } else {
                        "file:///android_asset/makeup_style_material" + File.separator + entity.onlineId + ".png"
                    }
                } else {
                    // Materials that are not built in always use icon as is, even when it is null
                    // or empty.
                    result = entity.icon
                }
            } else {
                if (entity.isInside()) {
                    if (!TextUtils.isEmpty(entity.icon)) {
                        result = entity.icon
                    } else {
                        result = (
                            "file:///android_asset/makeup_material" + File.separator +
                                entity.onlineId + File.separator +
                                entity.onlineId + ".png"
                            )
                    }
                } else {
                    result = entity.icon
                }
            }
            ANRTrace.exit(27001)
            return result
        }

        /**
         * Gets the proper onlineId for a given makeup type.
         *
         * @param makeupType makeup type
         * @return String representation of the onlineId
         */
        fun getOnlineIdForType(makeupType: Int): String {
            ANRTrace.enter(27003)
            val result: String
            // This is the inverse of mapOnlineIdToType for the nine mapped types; type 2 and
            // unknown types map to "0", which isValidOnlineId rejects.
            result = when (makeupType) {
                3 -> "1"
                11 -> "4"
                10 -> "3"
                9 -> "7"
                7 -> "5"
                14 -> "6"
                23 -> "9"
                5 -> "8"
                4 -> "2"
                else -> "0"
            }
            ANRTrace.exit(27003)
            return result
        }

        /**
         * Never treats the given material as enabled.
         *
         * @param makeupWrapper The material wrapper
         * @return always false
         */
        fun isEnabledForEntity(@Suppress("UNUSED_PARAMETER") makeupWrapper: MakeupMaterial): Boolean {
            // The enter and exit calls are kept so the trace stays paired even though the result
            // never depends on the material.
            ANRTrace.enter(27004)
            ANRTrace.exit(27004)
            return false
        }

        /**
         * Parses String color format to RgbaColor
         *
         * @param colorDesc String color description in hex format
         * @return Parsed RgbaColor instance with RGBA values or default black transparent
         */
        fun parseColor(colorDesc: String?): RgbaColor {
            ANRTrace.enter(27005)
            var colorObject: RgbaColor
            try {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; for "#80FF0000" the result is
                // red 255, green 0, blue 0, alpha 128.
                val color = Color.parseColor(colorDesc)
                colorObject = RgbaColor(
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color),
                    Color.alpha(color)
                )
            } catch (e: Throwable) {
                // Any parse failure, including a null or empty colorDesc or a malformed hex
                // string, yields fully transparent black instead of throwing.
                colorObject = RgbaColor(0, 0, 0, 0)
            }
            ANRTrace.exit(27005)
            return colorObject
        }

        /**
         * Validates if an onlineId is within the valid range (1-9)
         *
         * @param onlineId The onlineId string to validate
         * @return true if valid, false otherwise
         */
        fun isValidOnlineId(onlineId: String): Boolean {
            ANRTrace.enter(27006)
            when (onlineId) {
                "1", "2", "3", "4", "5", "6", "7", "8", "9" -> {
                    ANRTrace.exit(27006)
                    return true
                }
                else -> {
                    ANRTrace.exit(27006)
                    return false
                }
            }
        }

        /**
         * Collects material IDs for SPM cache.
         * This method gathers the material IDs from the given arrays whose materials
         * are not in the enabled state and are paid.
         *
         * @param locationMakeupRReceive Array of received location makeup materials
         * @param hashMapNewMakeup Array of new makeup materials
         * @return the collected material IDs
         */
        fun collectMaterialIds(
            locationMakeupRReceive: SparseArray<MakeupMaterial>?,
            hashMapNewMakeup: SparseArray<MakeupMaterial>?
        ): HashSet<String> {
            ANRTrace.enter(27007)
            var mids = ""
            var tags = ""
            val newOneKeyMids = HashSet<String>()

            // Collect from locationMakeupRReceive
            if (locationMakeupRReceive != null) {
                val size = locationMakeupRReceive.size()
                for (i in 0 until size) {
                    // Only materials that are paid and not in the enabled state are collected;
                    // everything else in either array is ignored.
                    if (!locationMakeupRReceive.valueAt(i).isEnabledState &&
                        locationMakeupRReceive.valueAt(i).isPaid
                    ) {
                        val onlineIdText = locationMakeupRReceive.valueAt(i).safeOnlineId
                        // The returned set removes duplicate IDs, but the cached mids string keeps
                        // every occurrence, including an ID present in both arrays.
                        newOneKeyMids.add(onlineIdText)
                        mids += onlineIdText + ','
                        tags += "-1,"
                    }
                }
            }

            // Collect from hashMapNewMakeup
            if (hashMapNewMakeup != null) {
                val size = hashMapNewMakeup.size()
                for (i in 0 until size) {
                    if (!hashMapNewMakeup.valueAt(i).isEnabledState &&
                        hashMapNewMakeup.valueAt(i).isPaid
                    ) {
                        val onlineIdText = hashMapNewMakeup.valueAt(i).safeOnlineId
                        newOneKeyMids.add(onlineIdText)
                        mids += onlineIdText + ','
                        tags += "-1,"
                    }
                }
            }

            // Add to SPM cache if there are material IDs
            if (!TextUtils.isEmpty(mids)) {
                // Drops the trailing comma left by the loop, so "12,15," becomes "12,15" before it
                // is cached.
                mids = mids.substring(0, mids.length - 1)
                SpmCache.put("mids_material", mids)
            }
            if (!TextUtils.isEmpty(tags)) {
                // Each collected material adds exactly one "-1," entry, so after trimming the tag
                // list has as many entries as mids has IDs.
                tags = tags.substring(0, tags.length - 1)
                SpmCache.put("mids_material_tag", tags)
            }
            ANRTrace.exit(27007)
            return newOneKeyMids
        }

        /**
         * Gets the material ID label for SPM logging based on material type
         *
         * @param materialType The material type
         * @return The corresponding material ID label
         */
        fun getMaterialIdLabel(materialType: Int): String {
            ANRTrace.enter(27008)
            val label: String
            label = when (materialType) {
                2 -> "一键美妆素材ID"
                3 -> "口红素材ID"
                11 -> "修容素材ID"
                10 -> "腮红素材ID"
                9 -> "睫毛素材ID"
                7 -> "眼妆素材ID"
                14 -> "染发素材ID"
                23 -> "卧蚕素材ID"
                5 -> "美瞳素材ID"
                4 -> "眉毛素材ID"
                else -> "口红素材ID"
            }
            ANRTrace.exit(27008)
            return label
        }

        /**
         * Gets the slider label for SPM logging based on material type
         *
         * @param materialType The material type
         * @return The corresponding slider label
         */
        fun getSliderLabel(materialType: Int): String {
            ANRTrace.enter(27009)
            val label: String
            label = when (materialType) {
                2 -> "一键美妆滑竿值"
                3 -> "口红滑竿值"
                11 -> "修容滑竿值"
                10 -> "腮红滑竿值"
                9 -> "睫毛滑竿值"
                7 -> "眼妆滑竿值"
                14 -> "染发滑竿值"
                23 -> "卧蚕滑竿值"
                5 -> "美瞳滑竿值"
                4 -> "眉毛滑竿值"
                else -> "口红滑竿值"
            }
            ANRTrace.exit(27009)
            return label
        }

        /**
         * Checks if the given type is a slider-based makeup type
         *
         * @param type The makeup type to check
         * @return true if it's a slider type, false otherwise
         */
        fun isSliderType(type: Int): Boolean {
            ANRTrace.enter(26999)
            val result: Boolean
            result = when (type) {
                // Only lipstick (3) and blush (10) count as slider types; every other code returns
                // false.
                3, 10 -> true
                else -> false
            }
            ANRTrace.exit(26999)
            return result
        }

        /**
         * Types that list materials; lipstick and blush (the slider types) list colours instead.
         */
        fun isMaterialType(type: Int): Boolean = !isSliderType(type)

        /**
         * Types whose strength is one alpha set on the slider (lipstick and blush): it is read
         * from the type's default material when one is given.
         */
        fun isSingleAlphaType(type: Int): Boolean = isSliderType(type)
    }
}
