/*
 * Gives one shared access point for doodles and their categories, forwarding each read, insert,
 * update and delete to one of two DAOs. List methods convert their list to an array before the DAO
 * call, while single-item methods pass the entity through unchanged.
 */
package com.elrovio.studio.doodle

import app.database.dao.DoodleCategoryDao
import app.database.dao.DoodleDao
import com.renvozo.room.database.DBHelper
import com.renvozo.template.bean.Doodle
import com.renvozo.template.bean.DoodleCategory

object DoodleRepository {

    /**
     * Fetched only on first access, so DBHelper.getDatabase() is not called until a doodle method
     * runs; later calls reuse the same DAO.
     */
    private val doodleDao: DoodleDao by lazy {
        DBHelper.getDatabase().doodleDao()
    }

    /**
     * Lazy like doodleDao, but set up separately by the first category call.
     */
    private val doodleCategoryDao: DoodleCategoryDao by lazy {
        DBHelper.getDatabase().doodleCategoryDao()
    }

    /**
     * An empty list is still passed on, as an empty array.
     */
    fun deleteDoodles(entities: List<Doodle>) {
        doodleDao.deleteAll(entities.toTypedArray())
    }

    fun deleteCategories(entities: List<DoodleCategory>) {
        doodleCategoryDao.deleteCategories(entities.toTypedArray())
    }

    fun getCategories(): List<DoodleCategory> {
        return doodleCategoryDao.getAllCategories()
    }

    fun getDoodles():List<Doodle>{
        return doodleDao.getAll()
    }

    /**
     * Null means the DAO found no category for that id.
     */
    fun getCategory(id: Int): DoodleCategory? {
        return doodleCategoryDao.getById(id)
    }

    fun getDoodle(id: Int): Doodle? {
        return doodleDao.getById(id)
    }

    fun insertDoodles(entities: List<Doodle>){
        doodleDao.insertAll(entities.toTypedArray())
    }

    fun insertCategories(entities: List<DoodleCategory>) {
        doodleCategoryDao.insertCategories(entities.toTypedArray())
    }

    fun insertCategory(categoryInfo:DoodleCategory){
        doodleCategoryDao.insertCategory(categoryInfo)
    }

    fun insertDoodle(doodle: Doodle){
        doodleDao.insert(doodle)
    }

    fun updateDoodles(entities: List<Doodle>){
        doodleDao.updateAll(entities.toTypedArray())
    }

    fun updateCategories(entities: List<DoodleCategory>) {
        doodleCategoryDao.updateCategories(entities.toTypedArray())
    }

    fun updateCategory(categoryInfo:DoodleCategory){
        doodleCategoryDao.updateCategory(categoryInfo)
    }

    fun updateDoodle(doodle: Doodle){
        doodleDao.update(doodle)
    }
}
