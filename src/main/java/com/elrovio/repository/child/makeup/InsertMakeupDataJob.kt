/*
 * Version step whose apply() hands a new InsertMakeupDataTask to TaskExecutor rather than
 * inserting rows itself.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.repository.VersionTask
import com.elrovio.util.TaskExecutor

class InsertMakeupDataJob(version: Int) : VersionTask(version) {
    override fun apply() {
        TaskExecutor.execute(InsertMakeupDataTask("insertMakeupData"))
    }

}
