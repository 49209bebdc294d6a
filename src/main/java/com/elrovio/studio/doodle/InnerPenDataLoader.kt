/*
 * Seeds the database with the bundled doodle pen categories and materials. It parses the category
 * JSON at the given path and numbers the categories and their materials by position. It then adds
 * the configured filter tabs. Last, it inserts new rows or updates existing ones, keeping the
 * ordering and download values already stored.
 */
package com.elrovio.studio.doodle

import app.core.context.AppContext
import com.elrovio.util.ResourceUtil
import com.renvozo.library.storage.FileUtils
import com.renvozo.webview.utils.GsonUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING

object InnerPenDataLoader : Runnable {
    override fun run() {
        ANRTrace.begin(25694)
        val filter: ArrayList<DoodleCategory> = GsonUtils.fromJson6(
            FileUtils.readText(
                AppContext.getContext(),
                "studio/doodle/inner_doodle_pen.json"
            ), CategoryListToken().type
        )
        val materials = ArrayList<DoodleMaterial>()
        // Each bundled category's categorySort is its index in the JSON array, and each material's
        // sort is its index inside its category.
        filter.forEachIndexed { categorySort, category ->
            category.categorySort = categorySort
            category.categoryName = ResourceUtil.getString(ResSTRING.doodle_base_category)
            category.materials?.forEachIndexed { sort, material ->
                material.sort = sort
                material.categoryId = category.keys()
                // Bundled materials start as downloaded and internal.
                material.downloadState = 1
                material.internalState = 1
            }
            category.materials?.let {
                materials.addAll(it)
            }
        }

        // Filter tabs are appended after numbering, so they keep their own categorySort values.
        filter.addAll(DoodleConfig.INSTANCE.filterTabs)

        //add new category ,update old category
        filter.forEach {
            val old = NewDoodleRepository.getDoodleCategoryDao().getById(it.keys())
            if (null == old) {
                NewDoodleRepository.getDoodleCategoryDao().insert(it)
            } else {
                // An existing category keeps its stored categorySort, so running this again does
                // not reset the order.
                it.categorySort = old.categorySort
                NewDoodleRepository.getDoodleCategoryDao().update(it)
            }
        }
        NewDoodleRepository.syncCollectState(materials)
        materials.forEach {
            val old = NewDoodleRepository.getDoodleDao().findMaterialByKey(it.id)
            if (null == old) {
                NewDoodleRepository.getDoodleDao().insertDoodleMaterial(it)
            } else {
                // An existing material keeps its stored sort and downloadState; all other fields
                // come from the bundled JSON.
                it.sort = old.sort
                it.downloadState = old.downloadState
                NewDoodleRepository.getDoodleDao().updateDoodleMaterial(it)
            }
        }
        ANRTrace.end(25694)
    }
}
