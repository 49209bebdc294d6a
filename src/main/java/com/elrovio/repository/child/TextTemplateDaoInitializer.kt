/*
 * Supplies the text template material DAO on demand: invoking this function object fetches it from
 * TextTemplateRepository's database.
 */
package com.elrovio.repository.child

import app.database.dao.TextTemplateMaterialDao
import com.res.ANRTrace

object TextTemplateDaoInitializer: () -> TextTemplateMaterialDao {
    override fun invoke(): TextTemplateMaterialDao {
        ANRTrace.e(15699)
        val dao = TextTemplateRepository.database.textTemplateMaterialDao()
        ANRTrace.a(15699)
        return dao
    }
}
