/*
 * Supplies the category-specific steps of the online/local comparison. Online categories pass
 * through unchanged as database rows, and the local list comes from the category DAO. The computed
 * insert, update and delete sets are written back through the same DAO.
 */
package com.elrovio.studio.doodle

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.res.ANRTrace

class CategorySyncer : OnlineLocalMaterialCompator<ApiResponse<List<DoodleCategory>>, DoodleCategory, DoodleCategory>() {
    override fun remoteToDatabase(onlineData: List<DoodleCategory>): List<DoodleCategory>? {
        ANRTrace.begin(12834)

        return onlineData.apply { ANRTrace.end(12834) }
    }

    override fun localData(): MutableList<DoodleCategory>? {
        ANRTrace.begin(12833)
        return NewDoodleRepository.getDoodleCategoryDao().getCategoryName().apply {
            ANRTrace.end(12833)
        }
    }

    /**
     * Inserts run before updates, and updates before deletes; a null list skips its step, while an
     * empty list still reaches the DAO as an empty array.
     */
    override fun storeChanges(
        newData: List<DoodleCategory>?,
        updateData: List<DoodleCategory>?,
        deleteData: List<DoodleCategory>?
    ) {
        ANRTrace.begin(12835)
        newData?.let {
            NewDoodleRepository.getDoodleCategoryDao().insertAll(it.toTypedArray())
        }
        updateData?.let {
            NewDoodleRepository.getDoodleCategoryDao().updateAll(it.toTypedArray())
        }
        deleteData?.let {
            NewDoodleRepository.getDoodleCategoryDao().deleteAll(it.toTypedArray())
        }
        ANRTrace.end(12835)
    }
}
