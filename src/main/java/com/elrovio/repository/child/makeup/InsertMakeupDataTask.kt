/*
 * Seeds the makeup table with nineteen built-in materials, localIds 1 to 19, written in one
 * insertMakeups call. The first twelve use configType 2, a materialName from ResourceUtil, a
 * defaultAlpha and downloaded = 1. The last seven use configType 1, a short code name and a
 * styleConfig colour string. Some rows list other rows' onlineIds in recommends, so a row and the
 * rows it names arrive in the same batch. All nineteen set inside = 1.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.util.ResourceUtil
import com.elrovio.util.NamedTask
import com.res.provider.ResSTRING

class InsertMakeupDataTask(name: String) : NamedTask(name) {

    override fun execute() {
        // Each MakeupMaterial comes from a fresh constructor call, so a field left out of its
        // apply block keeps the class default.
        val dao = MakeupMaterialRepository.makeupMaterialDao
        val lipStick = MakeupMaterial().apply {
            localId = 1
            onlineId = "BP_LIP_00000002"
            // getString is called once, when this task runs, so the stored text is whatever that
            // call returns at that moment.
            materialName = ResourceUtil.getString(ResSTRING.t_lip_stick_misty)
            makeupType = 3
            configType = 2
            inside = 1
            defaultAlpha = 20
            // downloaded = 1 is the value DownloadStateListener.onSuccess writes, so these rows
            // start in the state a finished download leaves.
            downloaded = 1
        }
        val eyebrow = MakeupMaterial().apply {
            localId = 2
            onlineId = "BP_EYB_00000002"
            materialName = ResourceUtil.getString(ResSTRING.t_eye_brow_standard)
            makeupType = 4
            configType = 2
            inside = 1
            defaultAlpha = 50
            downloaded = 1
            // Both ids match browBlack and browBrown further down; browLightBrown
            // (BP_EBC_00000004) is not among them.
            recommends = listOf("BP_EBC_00000002", "BP_EBC_00000003")
        }
        val blush = MakeupMaterial().apply {
            localId = 3
            onlineId = "BP_BLU_00000001"
            materialName = ResourceUtil.getString(ResSTRING.t_blush_fresh)
            // Type 10 is the type BlushColorCompatorTask stamps and queries; blushCheek below
            // shares it.
            makeupType = 10
            configType = 2
            inside = 1
            defaultAlpha = 20
            downloaded = 1
        }
        val eyeshadowRust = MakeupMaterial().apply {
            localId = 4
            onlineId = "BP_EYS_00000002"
            materialName = ResourceUtil.getString(ResSTRING.t_eye_shadow_rust)
            makeupType = 7
            configType = 2
            inside = 1
            defaultAlpha = 80
            downloaded = 1
        }
        val eyeshadowMauve = MakeupMaterial().apply {
            localId = 5
            onlineId = "BP_EYS_00000003"
            materialName = ResourceUtil.getString(ResSTRING.t_eye_shadow_mauve)
            makeupType = 7
            configType = 2
            inside = 1
            defaultAlpha = 80
            downloaded = 1
        }
        val contour = MakeupMaterial().apply {
            localId = 6
            onlineId = "BP_CON_00000002"
            materialName = ResourceUtil.getString(ResSTRING.t_trimming_daily)
            makeupType = 11
            configType = 2
            inside = 1
            defaultAlpha = 60
            downloaded = 1
        }
        // The two hair rows share makeupType 14; hairCaramel holds the higher onlineId but the
        // lower localId.
        val hairCaramel = MakeupMaterial().apply {
            localId = 7
            onlineId = "BP_HAD_00000002"
            materialName = ResourceUtil.getString(ResSTRING.t_hair_caramel)
            makeupType = 14
            configType = 2
            inside = 1
            defaultAlpha = 80
            downloaded = 1
        }
        val hairBlueberry = MakeupMaterial().apply {
            localId = 8
            onlineId = "BP_HAD_00000001"
            materialName = ResourceUtil.getString(ResSTRING.t_hair_blueberry)
            makeupType = 14
            configType = 2
            inside = 1
            defaultAlpha = 80
            downloaded = 1
        }
        val eyelashPure = MakeupMaterial().apply {
            localId = 9
            onlineId = "BP_EYL_00000001"
            materialName = ResourceUtil.getString(ResSTRING.t_eye_lash_pure)
            makeupType = 9
            configType = 2
            inside = 1
            defaultAlpha = 95
            downloaded = 1
            // eyelashPure and eyelashSoft recommend the same pair, lashBlack and lashBrown. They
            // differ only in id, name and defaultAlpha (95 vs 85).
            recommends = listOf("BP_ELC_00000001", "BP_ELC_00000002")
        }
        val eyelashSoft = MakeupMaterial().apply {
            localId = 10
            onlineId = "BP_EYL_00000002"
            materialName = ResourceUtil.getString(ResSTRING.t_eye_lash_soft)
            makeupType = 9
            configType = 2
            inside = 1
            defaultAlpha = 85
            downloaded = 1
            recommends = listOf("BP_ELC_00000001", "BP_ELC_00000002")
        }
        val pupilChoco = MakeupMaterial().apply {
            localId = 11
            onlineId = "BP_PUP_00000001"
            materialName = ResourceUtil.getString(ResSTRING.t_beauty_pupil_choco)
            // Type 5 is the type BeautyPupilCompatorTask syncs, and InsertPupilColorTask adds two
            // more rows of it.
            makeupType = 5
            configType = 2
            inside = 1
            defaultAlpha = 80
            downloaded = 1
        }
        val eyesmiles = MakeupMaterial().apply {
            localId = 12
            onlineId = "BP_AES_00000001"
            // This is the only row of makeupType 23. Its assignments come in a different order,
            // which has no effect on the stored values.
            makeupType = 23
            materialName = ResourceUtil.getString(ResSTRING.t_edit_makeup_eyesmiles_crescent)
            configType = 2
            defaultAlpha = 80
            inside = 1
            downloaded = 1
        }
        // From here on the rows use configType 1. materialName is a fixed code instead of a
        // resource string, styleConfig carries a '#rrggbb' colour, and downloaded is never set.
        val lipLiner = MakeupMaterial().apply {
            localId = 13
            onlineId = "BP_LIC_00000002"
            makeupType = 3
            materialName = "RD01"
            configType = 1
            defaultAlpha = 40
            styleConfig = "#aa0000"
            inside = 1
            // Points back to lipStick by onlineId. This runs from a configType 1 row to a
            // configType 2 row, the reverse of the links on eyebrow and the eyelash rows.
            recommends = listOf("BP_LIP_00000002")
        }
        val blushCheek = MakeupMaterial().apply {
            localId = 14
            onlineId = "BP_BLC_00000001"
            makeupType = 10
            materialName = "RD01"
            configType = 1
            defaultAlpha = 55
            styleConfig = "#aa0000"
            inside = 1
            // Likewise points back to blush, BP_BLU_00000001.
            recommends = listOf("BP_BLU_00000001")
        }
        // The five brow and lash colour rows set no defaultAlpha, unlike lipLiner (40) and
        // blushCheek (55).
        val browBlack = MakeupMaterial().apply {
            localId = 15
            onlineId = "BP_EBC_00000002"
            makeupType = 4
            materialName = "BK01"
            configType = 1
            styleConfig = "#000000"
            inside = 1
        }
        val browBrown = MakeupMaterial().apply {
            localId = 16
            onlineId = "BP_EBC_00000003"
            makeupType = 4
            materialName = "BR01"
            configType = 1
            styleConfig = "#6c4218"
            inside = 1
        }
        val browLightBrown = MakeupMaterial().apply {
            localId = 17
            onlineId = "BP_EBC_00000004"
            makeupType = 4
            materialName = "LB01"
            configType = 1
            styleConfig = "#896429"
            inside = 1
        }
        val lashBlack = MakeupMaterial().apply {
            localId = 18
            onlineId = "BP_ELC_00000001"
            makeupType = 9
            materialName = "BK01"
            configType = 1
            styleConfig = "#000000"
            inside = 1
        }
        val lashBrown = MakeupMaterial().apply {
            localId = 19
            onlineId = "BP_ELC_00000002"
            makeupType = 9
            materialName = "BR01"
            configType = 1
            styleConfig = "#663908"
            inside = 1
        }
        // All nineteen rows go to the DAO as one array in localId order, so every recommends
        // target is inserted in the same call as the row that names it.
        dao.insertMakeups(
                listOf(
                        lipStick,
                        eyebrow,
                        blush,
                        eyeshadowRust,
                        eyeshadowMauve,
                        contour,
                        hairCaramel,
                        hairBlueberry,
                        eyelashPure,
                        eyelashSoft,
                        pupilChoco,
                        eyesmiles,
                        lipLiner,
                        blushCheek,
                        browBlack,
                        browBrown,
                        browLightBrown,
                        lashBlack,
                        lashBrown).toTypedArray())
    }
}
