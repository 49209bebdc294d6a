/*
 * Maps download callbacks onto one MakeupMaterial. Start, success and error set its isChecked and
 * downloaded flags, save the row through the makeup DAO and then post it to
 * MakeupMaterialRepository.downloadObserver. Progress only updates extraValue and posts it, with
 * no database write.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.material.download.callback.DownloadCallback

internal class DownloadStateListener(private val material: MakeupMaterial, private val fallbackMaterial: MakeupMaterial, private val notifyError: Boolean) : DownloadCallback {
    override fun onProgress(progress: Int) {
        material.extraValue = progress
        MakeupMaterialRepository.downloadObserver.postResult(material)
    }

    /**
     * onError resets extraValue, isChecked and downloaded before saving the row; notifyError is
     * only passed on to postState.
     */
    override fun onError(e: Exception) {
        material.extraValue = 0
        material.isChecked = false
        material.downloaded = 0
        val repo = MakeupMaterialRepository
        repo.makeupMaterialDao.updateMakeup(material)
        repo.downloadObserver.postState(material, e, notifyError)
    }

    override fun onStart() {
        material.isChecked = true
        material.downloaded = 0
        val repo = MakeupMaterialRepository
        repo.makeupMaterialDao.updateMakeup(material)
        repo.downloadObserver.postContent(material)
    }

    override fun onSuccess() {
        material.downloaded = 1
        material.isChecked = false
        val repo = MakeupMaterialRepository
        repo.makeupMaterialDao.updateMakeup(material)
        repo.downloadObserver.postProgress(material)
    }

}
