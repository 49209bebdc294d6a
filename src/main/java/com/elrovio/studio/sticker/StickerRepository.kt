/*
 * Forwards create, read, update and delete requests for stickers, sticker categories and sticker
 * groups to three data access objects taken from the shared database helper. Each method hands its
 * argument straight to one DAO call, converting lists to arrays where the DAO expects them. It
 * adds no caching, validation or thread switching, so the database work runs on the caller's
 * thread. Deletion is offered only in bulk.
 */
package com.elrovio.studio.sticker

import app.database.dao.StickerCategoryDao
import app.database.dao.StickerDao
import app.database.dao.StickerGroupDao
import com.renvozo.room.database.DBHelper
import com.renvozo.template.bean.Sticker
import com.renvozo.template.bean.StickerCategory
import com.renvozo.template.bean.StickerGroup

object StickerRepository {
    /**
     * Resolved on first use rather than when the object loads. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one DAO instance.
     */
    private val stickerDao: StickerDao by lazy {
        DBHelper.getDB().stickerDao()
    }

    /**
     * Fetched independently of the other two DAOs, so the database helper is asked once for each
     * DAO, on that DAO's first use.
     */
    private val stickerCategoryDao: StickerCategoryDao by lazy {
        DBHelper.getDB().stickerCategoryDao()
    }

    private val stickerGroupDao: StickerGroupDao by lazy {
        DBHelper.getDB().stickerGroupDao()
    }

    /**
     * 插入多条数据
     */
    fun insertCategories(entities: List<StickerCategory>) {
        // The DAO takes an array, so the list is copied into one; an empty list gives an empty
        // array.
        stickerCategoryDao.insertStickerCategories(entities.toTypedArray())
    }

    fun insertGroups(entities: List<StickerGroup>) {
        stickerGroupDao.insertGroups(entities.toTypedArray())
    }

    fun insertStickers(entities: List<Sticker>) {
        stickerDao.insertStickers(entities.toTypedArray())
    }

    /**
     * 获取信息
     */
    fun getAllCategories(): List<StickerCategory> {
        return stickerCategoryDao.allStickerCategories
    }

    fun getAllGroups(): List<StickerGroup> {
        return stickerGroupDao.allGroups
    }

    fun getAllStickers(): List<Sticker> {
        return stickerDao.allStickers
    }

    /**
     * 根据id，获取信息
     */
    fun getCategoryById(id: Int): StickerCategory? {
        // The result is nullable, so callers must handle a null result.
        return stickerCategoryDao.getStickerCategory(id)
    }

    fun getGroupById(id: Int): StickerGroup? {
        return stickerGroupDao.getGroupById(id)
    }

    fun getStickerById(id: Int): Sticker? {
        return stickerDao.getSticker(id);
    }

    /**
     * 插入单条数据
     */
    fun addCategory(categoryInfo: StickerCategory) {
        stickerCategoryDao.insertStickerCategory(categoryInfo)
    }

    fun addGroup(group: StickerGroup) {
        stickerGroupDao.insertGroup(group)
    }

    fun addSticker(sticker: Sticker) {
        stickerDao.insertSticker(sticker)
    }

    /**
     * 更新多条数据
     */
    fun updateCategories(entities: List<StickerCategory>) {
        stickerCategoryDao.updateStickerCategories(entities.toTypedArray())
    }

    fun updateGroups(entities: List<StickerGroup>) {
        stickerGroupDao.updateGroups(entities.toTypedArray())
    }

    fun updateStickers(entities: List<Sticker>) {
        stickerDao.updateStickers(entities.toTypedArray())
    }

    /**
     * 更新单条数据
     */
    fun updateCategory(categoryInfo: StickerCategory) {
        stickerCategoryDao.updateStickerCategory(categoryInfo)
    }

    fun updateGroup(group: StickerGroup) {
        stickerGroupDao.updateGroup(group)
    }

    fun updateSticker(sticker: Sticker) {
        stickerDao.updateSticker(sticker)
    }

    /**
     * 删除多条数据
     */
    fun deleteCategories(entities: List<StickerCategory>) {
        // Uses the same array conversion as the bulk inserts; there is no single-item delete
        // counterpart.
        stickerCategoryDao.deleteStickerCategories(entities.toTypedArray())
    }

    fun deleteGroups(entities: List<StickerGroup>) {
        stickerGroupDao.deleteGroups(entities.toTypedArray())
    }

    fun deleteStickers(entities: List<Sticker>) {
        stickerDao.deleteStickers(entities.toTypedArray())
    }
}
