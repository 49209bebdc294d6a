/*
 * Handles a newly picked photo. It acts only when an editor exists, the image info is non-null and
 * a photo is selected. It then updates the view model, broadcasts an ImageSlot event and shows a
 * loading dialog. Finally it starts a ReplaceImageTask, which loads the bitmap and dismisses that
 * dialog.
 */
package com.elrovio.puzzle.patchedworld.frame

import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.puzzle.patchedworld.layout.ImageSlot
import com.elrovio.util.TaskExecutor
import com.res.ANRTrace
import org.greenrobot.eventbus.EventBus

class PhotoChangedListener(val activity: PuzzleActivity) : (CAImageInfo?) -> Unit {
    override fun invoke(imageInfo: CAImageInfo?) {
        ANRTrace.e(11271)
        if (activity.puzzleEditor != null && imageInfo != null) {
            // A null editor gives -1, so it is treated the same as no selection.
            val index = activity.puzzleEditor?.getSelectedPhotoIndex() ?: -1
            if (index != -1) {
                activity.getViewModel()?.also {
                    it.replaceImage(index, imageInfo)
                    val slot = ImageSlot()
                    // With a single-photo puzzle, the slot index is always 0, whatever the
                    // selected index.
                    slot.index = if (activity.puzzleNum == 1) 0 else index
                    slot.imageInfo = imageInfo
                    EventBus.getDefault().post(slot)
                }
                activity.showLoadingDialog()
                TaskExecutor.execute(ReplaceImageTask(this, index, imageInfo, "replaceImagePipWare"))
            }
        }
        ANRTrace.a(11271)

    }
}
