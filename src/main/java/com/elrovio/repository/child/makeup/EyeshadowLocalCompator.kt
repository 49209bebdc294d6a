/*
 * Converts the online eyeshadow list into MakeupMaterial rows of type 7 and reads the stored type
 * 7 rows through getConfigTwoByType. storeChanges writes whatever insert, update and delete lists
 * it is given through the DAO, in that order.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local eyeshadow materials in step with the online ones.
 */
class EyeshadowLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial>(key) {
    override fun remoteToDatabase(onlineData: List<FileMakeup>)
            = arrayListOf<MakeupMaterial>().also { array ->

        (onlineData as List<FileMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                // Sort records online position: an empty online list yields an empty result, and
                // three items get sorts 0, 1 and 2.
                it.sort = index
                it.makeupType = 7
                array.add(it)
            }
        }

    }

    override fun localData(): List<MakeupMaterial>? =
            MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(7)

    override fun storeChanges(
        insertList: List<MakeupMaterial>?,
        updateList: List<MakeupMaterial>?,
        deleteList: List<MakeupMaterial>?
    ) {
        // A null list skips its DAO call.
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
