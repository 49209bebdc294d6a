package com.elrovio.studio.doodle

import com.elrovio.repository.OnlineLocalMaterialCompator
import com.res.ANRTrace

/**
 * Syncs online categories against those stored locally, writing the differences to the category
 * DAO.
 */
class CategorySyncer : OnlineLocalMaterialCompator<DoodleCategory>() {
    override fun filterOnlineData(onlineData: MutableList<DoodleCategory>): MutableList<DoodleCategory>? {
        ANRTrace.begin(12834)

        // Online data passes through unfiltered.
        return onlineData.apply { ANRTrace.end(12834) }
    }

    override fun loadLocalData(): MutableList<DoodleCategory>? {
        ANRTrace.begin(12833)
        return NewDoodleRepository.getDoodleCategoryDao().getCategoryName().apply {
            ANRTrace.end(12833)
        }
    }

    override fun applyChanges(
        newData: MutableList<DoodleCategory>?,
        updateData: MutableList<DoodleCategory>?,
        deleteData: MutableList<DoodleCategory>?
    ) {
        ANRTrace.begin(12835)
        // Each list may be null, and a null list is skipped; inserts run before updates and
        // deletes.
        newData?.let {
            NewDoodleRepository.getDoodleCategoryDao().insertAll(*it.toTypedArray())
        }
        updateData?.let {
            NewDoodleRepository.getDoodleCategoryDao().updateAll(*it.toTypedArray())
        }
        deleteData?.let {
            NewDoodleRepository.getDoodleCategoryDao().deleteAll(*it.toTypedArray())
        }
        ANRTrace.end(12835)
    }
}
