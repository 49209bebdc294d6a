/*
 * Converts the online blush list into MakeupMaterial rows, supplies the stored rows, and writes
 * the insert, update and delete lists it is given through the DAO, as the three hooks of
 * OnlineLocalMaterialCompator. The makeup type 10 written in remoteToDatabase and the type queried
 * in localData must stay equal.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local blush materials in step with the online ones.
 */
class BlushLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial>(key) {

    override fun remoteToDatabase(onlineData: List<FileMakeup>) = arrayListOf<MakeupMaterial>().also { list ->
        (onlineData as List<FileMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                // Online order becomes sort order, so the third item gets sort 2.
                it.sort = index
                it.makeupType = 10
                list.add(it)
            }
        }
    }

    override fun localData() = MakeupMaterialRepository.makeupMaterialDao.getConfigTwoByType(10)

    override fun storeChanges(
        insertList: List<MakeupMaterial>?,
        updateList: List<MakeupMaterial>?,
        deleteList: List<MakeupMaterial>?
    ) {
        // A null list is skipped, but an empty one still reaches the DAO.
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
