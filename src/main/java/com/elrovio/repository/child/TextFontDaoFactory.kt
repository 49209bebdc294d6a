/*
 * Returns the text font DAO on each invoke by fetching it from TextFontRepository's database,
 * between ANRTrace.e and ANRTrace.a calls.
 */
package com.elrovio.repository.child

import com.res.ANRTrace

import app.database.dao.TextFontMaterialDao

internal object TextFontDaoFactory : Function0<TextFontMaterialDao> {

    override fun invoke(): TextFontMaterialDao {
        ANRTrace.e(2213)
        val textFontMaterialDao =  TextFontRepository.getDatabase().textFontMaterialDao()
        ANRTrace.a(2213)
        return textFontMaterialDao
    }
}
