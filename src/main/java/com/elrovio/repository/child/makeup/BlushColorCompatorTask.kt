/*
 * Adapts OnlineLocalMaterialCompator to makeupType 10 rows. Remote BlushMakeup items become
 * MakeupMaterial entities, local rows come from getConfigOneByType(10), and the add, update and
 * delete lists go through the shared makeup DAO.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator

class BlushColorCompatorTask(name: String) : OnlineLocalMaterialCompator<ApiResponse<List<BlushMakeup>>, BlushMakeup, MakeupMaterial>(name) {
    override fun remoteToDatabase(onlineData: List<BlushMakeup>): MutableList<MakeupMaterial>? {
        val makeups = mutableListOf<MakeupMaterial>()
        onlineData.forEachIndexed { index, blushMakeup ->
            val makeup = blushMakeup.toEntity()
            // List order becomes sort, so [a, b] gives 0 and 1. Every row is stamped with type 10,
            // the type the local query reads back.
            makeup.sort = index
            makeup.makeupType = 10
            makeups.add(makeup)
        }
        return makeups
    }

    override fun localData(): MutableList<MakeupMaterial>? {
        return MakeupMaterialRepository.makeupMaterialDao.getConfigOneByType(10)
    }

    override fun storeChanges(allAdd: List<MakeupMaterial>?, allUpdate: List<MakeupMaterial>?, allDelete: List<MakeupMaterial>?) {
        // A null list is skipped, and the order is insert, update, delete.
        if (allAdd != null) {
            MakeupMaterialRepository.makeupMaterialDao.insertMakeups(allAdd.toTypedArray())
        }
        if (allUpdate != null) {
            MakeupMaterialRepository.makeupMaterialDao.updateMakeups(allUpdate.toTypedArray())
        }
        if (allDelete != null) {
            MakeupMaterialRepository.makeupMaterialDao.deleteMakeups(allDelete.toTypedArray())
        }
    }
}
