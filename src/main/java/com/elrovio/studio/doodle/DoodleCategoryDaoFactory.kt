/*
 * Function object that returns the category DAO from NewDoodleRepository's database, asking the
 * database for it again on each call.
 */
package com.elrovio.studio.doodle

import app.database.dao.DoodleCategoryDao
import com.res.ANRTrace

object DoodleCategoryDaoFactory : () -> DoodleCategoryDao {
    override fun invoke(): DoodleCategoryDao {
        ANRTrace.begin(37870)
        return NewDoodleRepository.getDatabase().doodleCategoryDao().apply {
            ANRTrace.end(37870)
        }
    }
}
