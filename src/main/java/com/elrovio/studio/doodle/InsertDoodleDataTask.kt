/*
 * Version task whose apply hands InnerPenDataLoader to TaskExecutor under the name
 * InsertDoodleData.
 */
package com.elrovio.studio.doodle

import com.elrovio.repository.VersionTask
import com.elrovio.util.TaskExecutor
import com.res.ANRTrace

class InsertDoodleDataTask(version: Int) : VersionTask(version) {
    override fun apply() {
        ANRTrace.begin(10819)
        TaskExecutor.execute("InsertDoodleData", InnerPenDataLoader)
        ANRTrace.end(10819)
    }
}
