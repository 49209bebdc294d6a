/*
 * Refreshes the repository's local doodle data first, then fetches online materials.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

object LoadDataTask : Runnable {
    override fun run() {
        ANRTrace.begin(12199)
        val repository = NewDoodleRepository
        repository.refreshLocalData()
        repository.fetchOnlineMaterials()
        ANRTrace.end(12199)
    }
}
