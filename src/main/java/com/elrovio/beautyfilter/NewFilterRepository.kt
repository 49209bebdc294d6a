/*
 * Passes create, read, update and delete calls for filter categories, groups and filters to three
 * DAOs taken from DBHelper's database. Each DAO is created on first use and then reused by every
 * later call. The list methods turn their input into an array for the DAO's batch methods, and the
 * single-item methods call the matching one-row DAO method. The repository adds no checks, caching
 * or ordering of its own, so results and conflict handling are whatever the DAOs define.
 */
package com.elrovio.beautyfilter

import app.database.dao.FilterCategoryDao
import app.database.dao.FilterDao
import app.database.dao.FilterGroupDao
import com.renvozo.room.database.DBHelper
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

class NewFilterRepository {

    /**
     * Fetched from DBHelper.getDatabase() only when a filter method first runs, so constructing
     * the repository does not touch the database.
     */
    private val newFilterDao:FilterDao by lazy {
        DBHelper.getDatabase().filterDao()
    }

    private val filterCategoryInfoDao : FilterCategoryDao by lazy {
        DBHelper.getDatabase().filterCategoryDao()
    }

    private val filterGroupInfoDao : FilterGroupDao by lazy {
        DBHelper.getDatabase().filterGroupDao()
    }

    /**
     * The batch DAO methods take arrays, so each list is copied with toTypedArray(); an empty list
     * is passed through as an empty array rather than skipped.
     */
    fun insertCategories(entities : List<FilterCategoryEntity>) {
        filterCategoryInfoDao.insertAll(entities.toTypedArray())
    }

    fun insertGroups(entities : List<FilterGroup>) {
        filterGroupInfoDao.insertGroupArray(entities.toTypedArray())
    }

    fun insertFilters(entities : List<Filter>) {
        newFilterDao.insertFilterArray(entities.toTypedArray())
    }

    /**
     * get all Categories
     */
    fun getAllCategories() : List<FilterCategoryEntity> {
        // Returns the DAO's result unchanged, with no filtering or sorting applied here.
        return filterCategoryInfoDao.all
    }

    /**
     * get all Groups
     */
    fun getAllGroups() : List<FilterGroup> {
        return filterGroupInfoDao.allGroups
    }

    /**
     * get all Filters
     */
    fun getAllFilters() : List<Filter> {
        return newFilterDao.allFilters
    }

    /**
     * get category info
     */
    fun getCategory(id : Int):FilterCategoryEntity? {
        // Returns null when the DAO finds no category with this id, so callers must handle the
        // null case.
        return filterCategoryInfoDao.findById(id)
    }

    /**
     * get group info
     */
    fun getGroup(id: Int): FilterGroup? {
        return filterGroupInfoDao.findGroupById(id)
    }

    /**
     * get filter info
     */
    fun getFilter(id : Int) : Filter? {
        return newFilterDao.findFilterById(id)
    }

    /**
     * The DAO decides which stored rows match the given entities; this method does not look them
     * up first.
     */
    fun deleteCategories(entities: List<FilterCategoryEntity>) {
        filterCategoryInfoDao.deleteAll(entities.toTypedArray())
    }

    fun deleteGroups(entities: List<FilterGroup>) {
        filterGroupInfoDao.deleteGroupArray(entities.toTypedArray())
    }

    fun deleteFilters(entities: List<Filter>) {
        newFilterDao.deleteFilterArray(entities.toTypedArray())
    }

    /**
     * save Category
     */
    fun saveCategory(categoryInfo: FilterCategoryEntity) {
        // Inserts a single row; whether an existing row with the same key is replaced or rejected
        // depends on the DAO's conflict rule.
        filterCategoryInfoDao.insertCategory(categoryInfo)
    }

    /**
     * save Group
     */
    fun saveGroup(groupInfo: FilterGroup) {
        filterGroupInfoDao.insertGroup(groupInfo)
    }

    /**
     * save Filter
     */
    fun saveFilter(filter: Filter) {
        newFilterDao.insertFilter(filter)
    }

    /**
     * update Category list
     */
    fun updateCategories(entities : List<FilterCategoryEntity>) {
        // Updates are sent as one array call rather than one call per entity.
        filterCategoryInfoDao.updateAll(entities.toTypedArray())
    }

    /**
     * update Group list
     */
    fun updateGroups(entities : List<FilterGroup>) {
        filterGroupInfoDao.updateGroupArray(entities.toTypedArray())
    }

    /**
     * update Filter list
     */
    fun updateFilters(entities: List<Filter>) {
        newFilterDao.updateFilterArray(entities.toTypedArray())
    }


    /**
     * update Category
     */
    fun updateCategory(categoryInfo: FilterCategoryEntity) {
        filterCategoryInfoDao.updateCategory(categoryInfo)
    }

    /**
     * update Group
     */
    fun updateGroup(groupInfo: FilterGroup) {
        filterGroupInfoDao.updateGroup(groupInfo)
    }

    /**
     * update Filter
     */
    fun updateFilter(filter: Filter) {
        // Takes a single filter, unlike updateFilters, and goes straight to the DAO.
        newFilterDao.updateFilter(filter)
    }

}
