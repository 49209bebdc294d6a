/*
 * Turns online makeup entries into MakeupMaterial rows tagged with makeup type 23, and reads and
 * writes those rows through MakeupMaterialRepository's DAO. The three overrides are hooks of
 * OnlineLocalMaterialCompator, which receives the name this class is built with.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * 卧蚕材质
 */
internal class EyesmileMaterialCompator(name: String) : OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial>(name) {

    override fun localData(): List<MakeupMaterial>? {
        return MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(23)

    }

    override fun remoteToDatabase(onlineData: List<FileMakeup>): List<MakeupMaterial>? {
        val materials = onlineData as List<FileMakeup>

        val local = ArrayList<MakeupMaterial>()
        // Each entry's position in the online list becomes its sort value, so the third entry gets
        // sort 2. makeupType is set to 23 whatever toEntity produced.
        materials.forEachIndexed { i, fileMakeup ->
            val entity = fileMakeup.toEntity()
            entity.sort = i
            entity.makeupType = 23
            local.add(entity)
        }

        return local
    }

    /**
     * A null list is skipped, but an empty list still reaches its DAO call. Inserts run first,
     * then updates, then deletes.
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
