/*
 * Function object that returns the material DAO from NewDoodleRepository's database, asking the
 * database for it again on each call.
 */
package com.elrovio.studio.doodle

import app.database.dao.DoodleMaterialDao
import com.res.ANRTrace

object DoodleMaterialDaoFactory : () -> DoodleMaterialDao {
    override fun invoke(): DoodleMaterialDao {
        ANRTrace.begin(25386)
        return NewDoodleRepository.getDatabase().doodleMaterialDao().apply {
            ANRTrace.end(25386)
        }
    }
}
