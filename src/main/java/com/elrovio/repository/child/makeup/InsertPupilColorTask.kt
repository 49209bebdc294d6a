/*
 * Inserts two more makeupType 5 materials through one insertMakeups call on the shared DAO. They
 * are built field by field with the same values as the configType 2 seed rows.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.util.ResourceUtil
import com.res.provider.ResSTRING

object InsertPupilColorTask : Runnable {
    override fun run() {
        val dao = MakeupMaterialRepository.makeupMaterialDao

        val pupilAshGray = MakeupMaterial()
        // localIds 900001 and 900002 sit far from the 1 to 19 used by InsertMakeupDataTask, whose
        // own type 5 row has localId 11.
        pupilAshGray.localId = 900001
        pupilAshGray.onlineId = "BP_PUP_00000002"
        pupilAshGray.materialName = ResourceUtil.getString(ResSTRING.t_beauty_pupil_ash_gray)
        pupilAshGray.makeupType = 5
        pupilAshGray.configType = 2
        pupilAshGray.inside = 1
        pupilAshGray.defaultAlpha = 80
        pupilAshGray.downloaded = 1


        val pupilLilac = MakeupMaterial()
        pupilLilac.localId = 900002
        pupilLilac.onlineId = "BP_PUP_00000003"
        pupilLilac.materialName = ResourceUtil.getString(ResSTRING.t_beauty_pupil_lilac)
        pupilLilac.makeupType = 5
        pupilLilac.configType = 2
        pupilLilac.inside = 1
        pupilLilac.defaultAlpha = 80
        pupilLilac.downloaded = 1
        dao.insertMakeups(arrayOf(pupilAshGray, pupilLilac))
    }
}
