/*
 * Named task whose execute writes its material back through the doodle material DAO's update call.
 */
package com.elrovio.studio.doodle

import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.res.ANRTrace

class SaveMaterialTask(private val material: DoodleMaterial,name:String): NamedTask(name) {
    override fun execute() {
        ANRTrace.begin(33572)
        NewDoodleRepository.getDoodleDao().updateDoodleMaterial(material)
        ANRTrace.end(33572)
    }

}
