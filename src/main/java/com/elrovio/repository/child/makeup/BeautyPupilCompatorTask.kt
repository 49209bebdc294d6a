/*
 * Adapts OnlineLocalMaterialCompator to makeupType 5 rows. Remote items become MakeupMaterial
 * entities, local rows come from getConfigTwoByType(5), and the add, update and delete lists are
 * written through MakeupMaterialRepository.makeupMaterialDao.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

class BeautyPupilCompatorTask(name: String) : OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial>(name) {
    override fun remoteToDatabase(onlineData: List<FileMakeup>): MutableList<MakeupMaterial>? {
        val makeups = mutableListOf<MakeupMaterial>()
        onlineData.forEachIndexed { index, fileMakeup ->
            val makeup = fileMakeup.toEntity()
            // sort is the item's index in the remote list, so the third item gets 2; empty input
            // returns an empty list, never null.
            makeup.sort = index
            makeup.makeupType = 5
            makeups.add(makeup)
        }
        return makeups
    }

    override fun localData(): MutableList<MakeupMaterial>? {
        return MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(5)
    }

    override fun storeChanges(allAdd: List<MakeupMaterial>?, allUpdate: List<MakeupMaterial>?, allDelete: List<MakeupMaterial>?) {
        // Writes run insert, then update, then delete, and a null list is skipped.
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
