/*
 * Converts the online eyelash list to MakeupMaterial rows of type 9, with sort set from position,
 * and stores the insert, update and delete lists handed to storeChanges. Stored rows are read with
 * getConfigTwoByType(9), while EyelashColorLocalCompator uses the same type with
 * getConfigOneByType.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local eyelash materials in step with the online ones.
 */
class EyelashLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<EyelashMakeup>>, EyelashMakeup, MakeupMaterial>(key) {
    override fun remoteToDatabase(onlineData: List<EyelashMakeup>) = arrayListOf<MakeupMaterial>().also { list ->
        (onlineData as List<EyelashMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                it.sort = index
                // Must match the type passed to getConfigTwoByType in localData.
                it.makeupType = 9
                list.add(it)
            }
        }
    }

    override fun localData() = MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(9)

    override fun storeChanges(
        insertList: List<MakeupMaterial>?,
        updateList: List<MakeupMaterial>?,
        deleteList: List<MakeupMaterial>?
    ) {
        // Each non-null list reaches the DAO, an empty one included.
        insertList?.run {
            MakeupMaterialRepository.makeupMaterialDao.insertMakeups(toTypedArray())
        }
        updateList?.run {
            MakeupMaterialRepository.makeupMaterialDao.updateMakeups(toTypedArray())
        }
        deleteList?.run {
            MakeupMaterialRepository.makeupMaterialDao.deleteMakeups(toTypedArray())
        }
    }
}
