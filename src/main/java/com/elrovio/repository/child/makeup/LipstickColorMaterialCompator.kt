/*
 * Maps online LipstickMakeup entries to MakeupMaterial rows of makeup type 3 and stores them
 * through MakeupMaterialRepository's DAO. LipstickMaterialCompator also writes type 3 rows. This
 * class instead reads them back with getConfigOneByType, while that class uses getConfigTwoByType.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * 口红颜色材质
 */
internal class LipstickColorMaterialCompator(name: String) : OnlineLocalMaterialCompator<ApiResponse<List<LipstickMakeup>>, LipstickMakeup, MakeupMaterial>(name) {

    override fun localData(): List<MakeupMaterial>? {
        return MakeupMaterialRepository.makeupMaterialDao.getConfigOneByType(3)

    }

    override fun remoteToDatabase(onlineData: List<LipstickMakeup>): List<MakeupMaterial>? {
        val makeups = onlineData as List<LipstickMakeup>

        val local = ArrayList<MakeupMaterial>()
        // Index i becomes sort, so an entry at position 2 sorts as 2. makeupType is fixed at 3 for
        // every entity.
        makeups.forEachIndexed { i, fileMakeup ->
            val entity = fileMakeup.toEntity()
            entity.sort = i
            entity.makeupType = 3
            local.add(entity)
        }

        return local
    }

    /**
     * The DAO sees inserts, then updates, then deletes. A null list causes no DAO call.
     */
    override fun storeChanges(toInsert: List<MakeupMaterial>?, toUpdate: List<MakeupMaterial>?, toDelete: List<MakeupMaterial>?) {
        toInsert?.let {
            MakeupMaterialRepository.makeupMaterialDao.insertMakeups(it.toTypedArray())

        }

        toUpdate?.let {
            MakeupMaterialRepository.makeupMaterialDao.updateMakeups(it.toTypedArray())

        }

        toDelete?.let {
            MakeupMaterialRepository.makeupMaterialDao.deleteMakeups(it.toTypedArray())
        }
    }

}
