/*
 * Maps the online eyebrow list to MakeupMaterial rows and persists the insert, update and delete
 * lists passed to storeChanges. It writes type 4 and reads stored rows through
 * getConfigTwoByType(4), the same type that EyebrowColorLocalCompator reads with
 * getConfigOneByType.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local eyebrow materials in step with the online ones.
 */
class EyebrowLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<EyebrowMakeup>>, EyebrowMakeup, MakeupMaterial>(key) {
    override fun remoteToDatabase(onlineData: List<EyebrowMakeup>) = arrayListOf<MakeupMaterial>().also { list ->
        (onlineData as List<EyebrowMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                // The index becomes the sort, so online order is kept and the fifth item gets sort
                // 4.
                it.sort = index
                it.makeupType = 4
                list.add(it)
            }
        }
    }

    override fun localData() = MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(4)

    override fun storeChanges(insertList: List<MakeupMaterial>?, updateList: List<MakeupMaterial>?, deleteList: List<MakeupMaterial>?) {
        // Null lists are skipped, and non-null ones go to the DAO as arrays.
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
