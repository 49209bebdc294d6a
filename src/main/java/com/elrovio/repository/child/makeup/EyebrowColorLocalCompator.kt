/*
 * Turns the online eyebrow color list into MakeupMaterial rows of type 4 and writes the insert,
 * update and delete lists it is given through the DAO. Stored rows come from
 * getConfigOneByType(4), while EyebrowLocalCompator stores the same type 4 and reads it with
 * getConfigTwoByType.
 */
package com.elrovio.repository.child.makeup

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator

/**
 * Keeps the local eyebrow colors in step with the online ones.
 */
class EyebrowColorLocalCompator internal constructor(key: String) : OnlineLocalMaterialCompator<ApiResponse<List<ColorMakeup>>, ColorMakeup, MakeupMaterial>(key) {

    override fun remoteToDatabase(onlineData: List<ColorMakeup>) = arrayListOf<MakeupMaterial>().also { list ->
        (onlineData as List<ColorMakeup>).forEachIndexed { index, makeup ->
            makeup.toEntity().also {
                // Sort follows online position, so the first color gets 0.
                it.sort = index
                it.makeupType = 4
                list.add(it)
            }
        }
    }

    override fun localData() = MakeupMaterialRepository.makeupMaterialDao.getConfigOneByType(4)

    override fun storeChanges(
        insertList: List<MakeupMaterial>?,
        updateList: List<MakeupMaterial>?,
        deleteList: List<MakeupMaterial>?
    ) {
        // Each non-null list, even an empty one, goes to the DAO in this order: inserts, updates,
        // deletes.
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
