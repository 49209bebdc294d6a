/*
 * Maps online eyelash colors to MakeupMaterial rows of type 9, reads stored rows through
 * getConfigOneByType(9), and writes the insert, update and delete lists through the DAO.
 * EyelashLocalCompator also writes type 9 but reads with getConfigTwoByType, and localData here
 * must query the same type that remoteToDatabase writes.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local eyelash colors in step with the online ones.
 */
class EyelashColorLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<ColorMakeup>>, ColorMakeup, MakeupMaterial>(key) {
    override fun remoteToDatabase(onlineData: List<ColorMakeup>) = arrayListOf<MakeupMaterial>().also { list ->
        (onlineData as List<ColorMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                // Sort is the online index, so the list order survives storage.
                it.sort = index
                it.makeupType = 9
                list.add(it)
            }
        }
    }

    override fun localData() = MakeupMaterialRepository.makeupMaterialDao.getConfigOneByType(9)

    override fun storeChanges(
        insertList: List<MakeupMaterial>?,
        updateList: List<MakeupMaterial>?,
        deleteList: List<MakeupMaterial>?
    ) {
        // Inserts run first, then updates, then deletes, and a null list skips its step.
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
