/*
 * Version step whose apply() hands the InsertPupilColorTask singleton to TaskExecutor.executeNamed
 * under a fixed name.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.repository.VersionTask
import com.elrovio.util.TaskExecutor

class InsertPupilColorJob(version: Int) : VersionTask(version) {
    override fun apply() {
        TaskExecutor.executeNamed("insert 美瞳", InsertPupilColorTask)
    }
}
