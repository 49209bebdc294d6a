/*
 * Converts online makeup entries into MakeupMaterial rows of makeup type 3, the same type
 * LipstickColorMaterialCompator writes. It persists them through MakeupMaterialRepository's DAO.
 * Local rows are read back with getConfigTwoByType rather than getConfigOneByType.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * 口红材质
 */
internal class LipstickMaterialCompator(name: String) : OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial>(name) {

    override fun localData(): List<MakeupMaterial>? {
        return MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(3)
    }

    override fun remoteToDatabase(onlineData: List<FileMakeup>): List<MakeupMaterial>? {
        val makeups = onlineData as List<FileMakeup>

        val local = ArrayList<MakeupMaterial>()
        // Sort mirrors position in the online list, for example 0, 1, 2 for three entries.
        // makeupType is forced to 3.
        makeups.forEachIndexed { i, fileMakeup ->
            val entity = fileMakeup.toEntity()
            entity.sort = i
            entity.makeupType = 3
            local.add(entity)
        }

        return local
    }

    /**
     * Lists are applied in the order insert, update, delete. A null list skips its DAO call, while
     * an empty one is still passed on.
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
