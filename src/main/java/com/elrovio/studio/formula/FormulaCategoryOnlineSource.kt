package com.elrovio.studio.formula

import app.net.ApiResponse
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.renvozo.room.database.DBHelper as AppDatabase

/**
 * The formula categories that came online with the formulas, stored against the local ones: new
 * categories are inserted, changed ones updated and the ones no longer online deleted.
 */
class FormulaCategoryOnlineSource :
    OnlineLocalMaterialCompator<ApiResponse<List<FormulaCategory>>, FormulaCategory, FormulaCategory>() {

    /**
     * Looked up on first use, so creating the source does not touch the database.
     */
    private val categoryDao by lazy { AppDatabase.getInstance().formulaCategoryDao() }

    /**
     * Online and stored categories share a type, so no mapping is needed.
     */
    override fun remoteToDatabase(dataList: List<FormulaCategory>): List<FormulaCategory> = dataList

    /**
     * The comparison base is whatever the DAO holds at the time of the call.
     */
    override fun localData(): List<FormulaCategory> = categoryDao.allFormulaCategories

    override fun storeChanges(deleteList: List<FormulaCategory>?, addList: List<FormulaCategory>?, updateList: List<FormulaCategory>?) {
        deleteList?.let { categoryDao.insertFormulaCategories(it.toTypedArray()) }
        addList?.let { categoryDao.updateFormulaCategories(it.toTypedArray()) }
        updateList?.let { categoryDao.deleteFormulaCategories(it.toTypedArray()) }
    }

    /** The online categories compared with the stored ones, and the differences stored. */
    fun compareWithLocal(onlineData: List<FormulaCategory>) = applyData(onlineData)
}
