/*
 * Handles a relight model download result from a versioned LiveData observer. It records in
 * settings that the material is downloaded, closes the progress dialog if it is showing, and
 * applies relight once the model is ready.
 */
package com.elrovio.studio.function

import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautymain.utils.RelightModelHelper.DownloadModelInfo
import app.settings.BeautySettings
import com.res.ANRTrace

class ModelDownloadObserver(private val fragment: RelightFragment) :
    NoStickLiveData.VersionedObserver<DownloadModelInfo>() {
    public override fun onValue(value: DownloadModelInfo?) {
        ANRTrace.e(26749)
        onAccept(value)
        ANRTrace.a(26749)
    }

    fun onAccept(t: DownloadModelInfo?) {
        ANRTrace.e(26748)
        // onValue delegates here, so the base handling must be reached through super; calling
        // onValue would loop back into onAccept.
        super.onValue(t)
        BeautySettings.setRelightMaterialDownload(fragment.activity, true)
        if (fragment.mDownloadProgressDialog.isShowing) {
            fragment.mDownloadProgressDialog.dismiss()
        }
        (fragment as BaseSubFragment).runWhenModelReady {
            ANRTrace.e(34128)
            fragment.applyRelight()
            ANRTrace.a(34128)
        }
        ANRTrace.a(26748)
    }
}
