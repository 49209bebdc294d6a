/*
 * Asks the activity's puzzle editor to set up bitmap callbacks for the given pipeline config.
 * Nothing happens if the editor is null. When the warehouse reports it is loaded, UI updates run
 * on the main thread, and only if a bean adapter exists: the dialog is dismissed, item 0 is
 * selected, and non-empty cached bitmaps are published to the view model. In strip mode, tab 1 is
 * also selected and the stitch fragment is switched on.
 */
package com.elrovio.puzzle.patchedworld.frame

import com.elrovio.puzzle.patchedworld.core.ImagePipelineWarehouse
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.renvozo.library.util.Debug.Debug
import com.res.ANRTrace

class LoadImagesTask(
    private val activity: PuzzleActivity, private val config: ImagePipelineWarehouse.PipelineConfig,
    name: String
) : NamedTask(
    name
) {
    override fun execute() {
        ANRTrace.e(39573)
        activity.puzzleEditor?.setBitmapCallbacks(config, object : ImagePipelineWarehouse.OnLoadListener {
            override fun onLoaded(warehouse: ImagePipelineWarehouse) {
                ANRTrace.e(23776)
                Debug.e("puzzle", "图片仓库准备完成")
                if (activity.beanAdapter != null) {
                    // The UI work and LiveData.setValue are posted to the main thread, where
                    // setValue must be called.
                    activity.runOnUiThread(Runnable {
                        ANRTrace.e(38111)
                        activity.dismissDialog()
                        activity.beanAdapter?.selectItem(0)
                        // A null result from getCachedBitmaps counts as empty, so the LiveData is
                        // set only for a non-null, non-empty collection.
                        if (!(warehouse.getCachedBitmaps()?.isEmpty() ?: true))
                            activity.getViewModel()?.getPairsLiveData()
                                ?.setValue(warehouse.getCachedBitmaps())
                        if (activity.getViewModel()?.isStripMode() == true) {
                            activity.mViewBinding.tabView.setSelectItem(1)
                            activity.toggleStitchFragmentState(true)
                        }
                        ANRTrace.a(38111)
                    })
                }
                ANRTrace.a(23776)
            }
        })
        ANRTrace.a(39573)

    }
}
