/*
 * Loads the replacement bitmap for one photo position through the activity's puzzle editor. When
 * loading finishes, the pair (position, bitmap) is sent to the stitched LiveData. The loading
 * dialog opened by PhotoChangedListener is then dismissed on the main thread. If the editor is
 * null, nothing loads and the dialog stays open.
 */
package com.elrovio.puzzle.patchedworld.frame

import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.puzzle.patchedworld.core.ImagePipelineWarehouse
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask
import com.res.ANRTrace

class ReplaceImageTask(
    private val owner: PhotoChangedListener,
    private val position: Int,
    private val info: CAImageInfo,
    name: String
) : NamedTask(
    name
) {
    override fun execute() {
        ANRTrace.e(12081)
        owner.activity.puzzleEditor
            ?.loadPhotoBitmap(position, info.imagePath, object : ImagePipelineWarehouse.OnLoadListener {
                override fun onLoaded(warehouse: ImagePipelineWarehouse) {
                    ANRTrace.e(9121)
                    // postValue is used because it may be called from any thread, unlike setValue.
                    owner.activity.getViewModel()?.getStitchedLiveData()
                        ?.postValue(Pair(position, warehouse.getBitmap(position, false)))
                    owner.activity.runOnUiThread(Runnable {
                        ANRTrace.e(21302)
                        owner.activity.dismissDialog()
                        ANRTrace.a(21302)
                    })
                    ANRTrace.a(9121)
                }
            })
        ANRTrace.a(12081)

    }
}
